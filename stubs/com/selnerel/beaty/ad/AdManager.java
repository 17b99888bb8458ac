package com.selnerel.beaty.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network (README, stubs), which is not rebuilt here. Its banner is a
 * placeholder shown in the container it is given; the video ad is only marked as loaded.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;
    private TextView banner;
    public boolean videoLoaded;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadVideoAd() {
        videoLoaded = true;
    }

    public void showBannerBottom(FrameLayout container) {
        banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150));
    }

    /** Takes the ads down and lets go of the activity. */
    public void destory() {
        if (banner != null && banner.getParent() != null) {
            ((FrameLayout) banner.getParent()).removeView(banner);
        }
        banner = null;
        videoLoaded = false;
        activity = null;
    }
}
