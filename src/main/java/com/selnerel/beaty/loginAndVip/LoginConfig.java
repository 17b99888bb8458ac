package com.selnerel.beaty.loginAndVip;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.ad.AdManager;

/** The logged-in user's VIP state: VIP while the account's end time ("vipTime") lies ahead. */
public class LoginConfig {
    private static long vipTime;

    /** Reads the logged-in account's VIP end time. */
    public static void checkTempVip() {
        BmobUser user = BmobUser.getCurrentUser();
        Object time = user == null ? null : user.getValue("vipTime");
        vipTime = time == null ? 0 : ((Number) time).longValue();
    }

    public static long getVipTime() {
        return vipTime;
    }

    public static boolean isVip() {
        return BmobUser.isLogin() && vipTime > System.currentTimeMillis();
    }

    /** Takes the ads down for a VIP. */
    public static void checkAdState() {
        if (isVip()) {
            AdManager.getInstance().destory();
        }
    }

    /** The WeChat nickname of a WeChat user, else the account. */
    public static String getUserName() {
        BmobUser user = BmobUser.getCurrentUser();
        Object nickName = user.getValue("nickName");
        return nickName == null ? user.getUsername() : nickName.toString();
    }
}
