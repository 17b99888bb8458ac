package com.selnerel.beaty.util;

import android.app.Activity;

import com.zero.magicshow.common.entity.MagicShowResultEntity;
import com.zero.magicshow.common.iface.ImageEditCallBack;

/**
 * Stand-in for the camera and beauty editor (README, stubs): a device and a renderer, which are
 * not rebuilt here. Opening it reports a finished edit.
 */
public final class MagicShowManager {
    private static final MagicShowManager INSTANCE = new MagicShowManager();

    public static MagicShowManager getInstance() {
        return INSTANCE;
    }

    public void openCameraAndEdit(Activity activity, ImageEditCallBack callBack) {
        callBack.onCompentFinished(new MagicShowResultEntity());
    }
}
