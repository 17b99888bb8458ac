package com.yyx.beautifylib.utils;

/** Stand-in for the beauty library's colours (README, stubs): not served by Maven Central. */
public class BLConfig {
    public int statusBarColor;
    public int toolBarColor;
    public int primaryColor;

    public BLConfig statusBarColor(int color) {
        statusBarColor = color;
        return this;
    }

    public BLConfig toolBarColor(int color) {
        toolBarColor = color;
        return this;
    }

    public BLConfig primaryColor(int color) {
        primaryColor = color;
        return this;
    }
}
