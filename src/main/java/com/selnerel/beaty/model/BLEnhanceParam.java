/*
 * Carries the image path for the enhance screen and launches BLEnhanceImageActivity for a result
 * under REQUEST_CODE_ENHANCE. Only the path is written to the Parcel. The bitmap is a static field
 * shared by all instances and by everything in the process, and recycleBitmap frees it.
 */
package com.selnerel.beaty.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnerel.beaty.activty.BLEnhanceImageActivity;
import com.yyx.beautifylib.utils.ActivityUtils;

public class BLEnhanceParam implements Parcelable {

    public static final String KEY = "enhance";
    private String path;
    /**
     * Static, so it is not part of the parceled state and stays until recycleBitmap or another
     * assignment replaces it.
     */
    public static Bitmap bitmap;

    public static void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            // Nulling after recycle makes a second recycleBitmap call do nothing instead of
            // touching a recycled bitmap.
            bitmap = null;
        }
    }

    public BLEnhanceParam() {

    }

    public BLEnhanceParam(String path) {

        this.path = path;

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 启动图片增强界面
     *
     * @param activity
     */
    public static void startActivity(Activity activity, BLEnhanceParam enhanceParam) {
        Intent intent = new Intent(activity, BLEnhanceImageActivity.class);
        intent.putExtra(KEY, enhanceParam);
        // The result returns to the activity's onActivityResult with REQUEST_CODE_ENHANCE as the
        // request code.
        ActivityUtils.startActivityForResult(activity, intent, REQUEST_CODE_ENHANCE);
    }

    public static void startActivity1(Activity activity, BLEnhanceParam enhanceParam) {
    }

    public final static int REQUEST_CODE_ENHANCE = 0x0010;


    @Override
    public int describeContents() {
        // 0 declares that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }

    protected BLEnhanceParam(Parcel in) {
        // Must read fields in the same order writeToParcel writes them; today that is just the
        // path.
        this.path = in.readString();
    }

    public static final Parcelable.Creator<BLEnhanceParam> CREATOR = new Parcelable.Creator<BLEnhanceParam>() {
        @Override
        public BLEnhanceParam createFromParcel(Parcel source) {
            return new BLEnhanceParam(source);
        }

        @Override
        public BLEnhanceParam[] newArray(int size) {
            return new BLEnhanceParam[size];
        }
    };
}
