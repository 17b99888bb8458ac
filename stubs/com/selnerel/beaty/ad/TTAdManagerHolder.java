package com.selnerel.beaty.ad;

import android.app.Activity;

/** Stand-in for the ad network's holder (README, stubs): an ad network is not rebuilt here. */
public final class TTAdManagerHolder {
    private static final TTAdManagerHolder INSTANCE = new TTAdManagerHolder();

    public static TTAdManagerHolder get() {
        return INSTANCE;
    }

    /** The ad network would ask for its own optional permissions; the stand-in needs none. */
    public void requestPermissionIfNecessary(Activity activity) {
    }
}
