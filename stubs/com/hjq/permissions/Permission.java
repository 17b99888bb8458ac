/*
 * Holds Android's manifest permission strings.
 */
package com.hjq.permissions;

/** Stand-in for XXPermissions' permission names (README, stubs). */
public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";

    public static final class Group {
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
