/*
 * Receives WeChat Pay results and closes the activity once a pay response arrives. Like the auth
 * entry, it creates an IWXAPI and lets handleIntent call back onResp. Only pay-type responses are
 * acted on, and success, failure and any other outcome each end in finish.
 */
package com.tortavel.cheersharesign.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.tortavel.cheersharesign.utils.Dialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    static private final String TAG = "WXPayEntryActivity";
    private IWXAPI weixinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weixinApi = WXAPIFactory.createWXAPI(this, Weixin.WEIXIN_APP_ID);

        try {
            Intent intent = getIntent();
            weixinApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in sync with the intent that is being handled when the activity is
        // reused.
        setIntent(intent);
        try {
            weixinApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AlertDialog dialog = Dialog.ShowLoadingDialog(this, getLayoutInflater());
        // For any other response type the loading dialog stays shown and the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.d(TAG, "paySuccess");
                dialog.dismiss();
                onPaySuccess();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                Log.d(TAG, "payFail");
                dialog.dismiss();
                onPayFail();
            } else {
                Log.d(TAG, "payCancel");
                dialog.dismiss();
                finish();
            }
        }
    }

    /**
     * Currently behaves the same as onPayFail. Both only close the activity on the UI thread.
     */
    void onPaySuccess() {
        runOnUiThread(this::finish);
    }

    void onPayFail() {
        runOnUiThread(this::finish);
    }
}
