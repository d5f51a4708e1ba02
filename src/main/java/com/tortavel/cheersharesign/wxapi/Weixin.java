/*
 * Wraps one IWXAPI instance, registered with the app id, for sending requests to WeChat: login or
 * bind authorization, payment and PDF sharing. The constructor registers the app right away and
 * adds a broadcast receiver that registers it again whenever WeChat sends its refresh action.
 * Responses do not come back here; they arrive at WXEntryActivity or WXPayEntryActivity, which
 * match auth replies against the state strings set below.
 */
package com.tortavel.cheersharesign.wxapi;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tortavel.cheersharesign.utils.FileUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class Weixin {
    /**
     * The entry activities also use this id when they create their own IWXAPI, so all of them
     * share one value.
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private Application context;
    private IWXAPI weixinApi;

    public Weixin(Application context) {
        this.context = context;
        regToWx();
    }

    private void regToWx() {
        // The third argument, true, turns on the SDK's signature check.
        weixinApi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, true);
        weixinApi.registerApp(WEIXIN_APP_ID);

        // The receiver is registered on the application context and is never unregistered, so it
        // lasts as long as the process.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                weixinApi.registerApp(WEIXIN_APP_ID);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    public IWXAPI getWeixinApi() {
        return weixinApi;
    }

    public boolean isWeChatInstalled() {
        return weixinApi.isWXAppInstalled();
    }

    public void sendSignInOrSignUpAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WXEntryActivity routes the reply to its sign-in or sign-up path only when this exact
        // string comes back.
        req.state = "cheersharesign_wx_auth_sign_in_or_up";
        weixinApi.sendReq(req);
    }

    public void sendUpdateAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cheersharesign_wx_auth_update";
        weixinApi.sendReq(req);
    }

    /**
     * Every field is copied into PayReq unchanged, so the server must supply matching,
     * already-signed values.
     */
    public void sendPayRequest(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        weixinApi.sendReq(req);
    }

    /**
     * Makes a per-request id from the current time. For example, type "pdf" at 1000 ms gives
     * "pdf1000", and a null type gives just "1000".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void sendSharePDFRequest(File pdfFile) {
        WXFileObject file = new WXFileObject();
        // The path is a URI built by FileUtils for the WeChat package name, not a raw file-system
        // path.
        file.setFilePath(FileUtils.GetFileUri(context, pdfFile, "com.tencent.mm").toString());
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = pdfFile.getName();
        msg.mediaObject = file;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("pdf");
        req.message = msg;
        // WXSceneSession sends the file into a chat conversation rather than a timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        weixinApi.sendReq(req);
    }
}
