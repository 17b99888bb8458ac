package com.selnerel.beaty.loginAndVip.wechatpay;

/**
 * 微信登录
 */
public class WechatLoginEvent {
}
