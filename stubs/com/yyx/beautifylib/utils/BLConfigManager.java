package com.yyx.beautifylib.utils;

/** Stand-in for the beauty library's settings (README, stubs): keeps the registered colours. */
public final class BLConfigManager {
    public static BLConfig config;

    public static BLConfig register(BLConfig blConfig) {
        config = blConfig;
        return blConfig;
    }
}
