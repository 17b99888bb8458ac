package com.zero.magicshow.common.config;

/** Stand-in for the camera and editor's paths (README, stubs). */
public final class PathConfig {
    public static String tempCache;

    public static void setTempCache(String path) {
        tempCache = path;
    }
}
