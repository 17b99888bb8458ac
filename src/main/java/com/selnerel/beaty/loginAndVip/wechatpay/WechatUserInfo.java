package com.selnerel.beaty.loginAndVip.wechatpay;

/** WeChat's user info; errcode is set when WeChat refused. */
public class WechatUserInfo {
    public String openid;
    public String nickname;
    public String errcode;
}
