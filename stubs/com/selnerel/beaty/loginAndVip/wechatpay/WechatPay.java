package com.selnerel.beaty.loginAndVip.wechatpay;

/**
 * Stand-in for WeChat Pay (README, stubs): billing, which is not rebuilt here. Every payment
 * answers unpaid; only test code may set it to paid.
 */
public final class WechatPay {
    static boolean paid;

    public static boolean pay(String planName, String price) {
        return paid;
    }
}
