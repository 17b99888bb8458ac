package com.zero.magicshow.common.iface;

import com.zero.magicshow.common.entity.MagicShowResultEntity;

/** Stand-in for the editor's callback (README, stubs). */
public interface ImageEditCallBack {

    void onCompentFinished(MagicShowResultEntity entity);
}
