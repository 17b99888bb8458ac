/*
 * Wraps the WeChat open SDK for sign-in as one process-wide instance created by init, so init must
 * run before getInstance is used. wechatLogin stores the caller's callback and sends an auth
 * request. When WeChat answers, WXEntryActivity passes its intent to handleIntent, the SDK calls
 * onResp, and the result code picks the success, cancel or error method on that stored callback.
 */
package com.selnerel.beaty.loginAndVip;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: sends WeChat the auth request; WXEntryActivity hands back its answer, which
 * reaches the callback.
 */
public class WechatLogin implements IWXAPIEventHandler {
    private static WechatLogin instance;
    private final IWXAPI api;
    private WechatLoginResultCallBack callBack;

    private WechatLogin(Context context, String appId) {
        // The application context keeps this long-lived API object from holding on to whichever
        // activity called init.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new WechatLogin(context, appId);
    }

    public static WechatLogin getInstance() {
        return instance;
    }

    /** The setting "wechat.api": the WeChat API's address, which the sign-in calls start with. */
    public static String apiAddress() {
        // The property is read on every call, so a test can send the sign-in calls to a local
        // server by setting it and restore the default by clearing it.
        return System.getProperty("wechat.api", "https://api.weixin.qq.com");
    }

    public void wechatLogin(WechatLoginResultCallBack callBack) {
        this.callBack = callBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** Reads WeChat's answer from the intent that started WXEntryActivity. */
    public void handleIntent(Intent intent) {
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only a successful auth answer carries a code, so the cast is made on this branch
            // alone; any result other than OK or user-cancel, such as auth denied, counts as an
            // error.
            callBack.onSuccess(((SendAuth.Resp) resp).code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callBack.onCancel();
        } else {
            callBack.onError();
        }
    }

    public interface WechatLoginResultCallBack {
        void onSuccess(String code);

        void onError();

        void onCancel();
    }
}
