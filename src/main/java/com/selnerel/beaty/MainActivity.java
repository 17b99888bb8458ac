/*
 * Home screen of the app. On start it requests permissions, shows the privacy dialog, loads a
 * video ad and fills bannerView with a bottom banner, then registers the black-and-orange colour
 * scheme for the beautify library. A tap on setting opens SettingActivity. A tap on camera
 * requests storage and camera permissions together and opens the camera-and-edit flow only when
 * every one is granted. The AdManager singleton is released in onDestroy.
 */
package com.selnerel.beaty;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.selnerel.beaty.activty.SettingActivity;
import com.selnerel.beaty.ad.AdManager;
import com.selnerel.beaty.ad.TTAdManagerHolder;
import com.selnerel.beaty.base.BaseActivity;
import com.selnerel.beaty.util.MagicShowManager;
import com.selnerel.beaty.view.PrivacyDialog;
import com.yyx.beautifylib.utils.BLConfig;
import com.yyx.beautifylib.utils.BLConfigManager;
import com.zero.magicshow.common.config.PathConfig;
import com.zero.magicshow.common.entity.MagicShowResultEntity;
import com.zero.magicshow.common.iface.ImageEditCallBack;

import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Applies the fade animations as this screen appears, replacing the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        PrivacyDialog.showPrivacy(this);
        /*加载视频广告并展示底部横幅广告*/
        AdManager.getInstance().setActivity(this).loadVideoAd();
        // bannerView must already be bound when init runs, because the banner is attached to it
        // here.
        AdManager.getInstance().setActivity(this).showBannerBottom(bannerView);
        /*
         * 状态栏颜色、标题栏颜色、主题色
         * */
        BLConfigManager.register(new BLConfig())
                .statusBarColor(Color.parseColor("#000000"))
                .toolBarColor(Color.parseColor("#000000"))
                .primaryColor(Color.parseColor("#FF6121"));

        // Set once during init, so the temp cache path is in place before any camera flow from
        // onClick can start.
        PathConfig.setTempCache("/sdcard/DCIM");
    }

    @OnClick({R.id.camera, R.id.setting})
    public void onClick(View view) {
        // Only the setting and camera ids are wired to this handler, so any view that is not
        // setting is treated as camera.
        if (view.getId() == R.id.setting) {
            startActivity(new Intent(this, SettingActivity.class));
            return;
        }

        // Both permission groups go in one request and get one callback. A single missing grant
        // blocks the camera flow.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> grantedList, boolean allGranted) {
                        // With a partial grant, for example storage allowed but camera refused,
                        // allGranted is false and the user sees the same message as a full denial.
                        if (allGranted) {
                            MagicShowManager.getInstance().openCameraAndEdit(MainActivity.this, new ImageEditCallBack() {
                                @Override
                                public void onCompentFinished(MagicShowResultEntity entity) {
                                    Toast.makeText(MainActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(MainActivity.this, "无法访问相机", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedList, boolean never) {
                        // deniedList and never are ignored, so a permanent denial shows the same
                        // toast as a one-time refusal.
                        Toast.makeText(MainActivity.this, "无法访问相机", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AdManager singleton, which init bound to this activity through setActivity.
        AdManager.getInstance().destory();
    }
}
