/*
 * Holds the request code used to identify photo-picker results.
 */
package com.selnerel.beaty.model;

import android.app.Activity;

/**
 * 跳转图片选择的参数
 */
public class BLPickerParam  {
    public static final int REQUEST_CODE_PHOTO_PICKER = 0x1003;

    public static void startActivity(Activity activity) {
    }


}
