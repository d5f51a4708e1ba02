/*
 * Receives the results WeChat sends back after an authorization request and finishes the matching
 * sign-in/sign-up or account-binding flow. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, and the SDK then calls onReq or onResp on this activity. onResp tells the
 * two flows apart by the auth state string that Weixin puts on each request. On success it hands
 * the one-time code to a server mutation, and it stores the resulting user, tokens or profile in
 * the application's UserInfo. Every path dismisses the loading dialog and finishes the activity,
 * either at once or after a message dialog.
 */
package com.tortavel.cheersharesign.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.SignUpOrSignInByWeixinMutation;
import com.tortavel.cheersharesign.api.UpdateWeixinInfoMutation;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.ActivityWxEntryBinding;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    static private final String TAG = "WXEntryActivity";
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI weixinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWxEntryBinding binding = ActivityWxEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(StringUtils.GetString(R.string.wx_entry_activity_title));

        Log.d(TAG, "onCreate");
        // Without handleIntent the SDK never calls onResp, so the activity would stay open and
        // show nothing.
        weixinApi = WXAPIFactory.createWXAPI(this, Weixin.WEIXIN_APP_ID);

        // Exceptions from parsing the intent are only printed, leaving the activity open with an
        // empty screen.
        try {
            Intent intent = getIntent();
            weixinApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent when this instance is reused
        // instead of recreated.
        setIntent(intent);

        try {
            weixinApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onReq: " + baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The loading dialog is shown before any branch, so each exit path below must dismiss it.
        AlertDialog dialog = Dialog.ShowLoadingDialog(this, getLayoutInflater());
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp)baseResp;
            // A response with no state cannot be matched to either flow, so the activity closes
            // without contacting the server.
            if (resp.state == null) {
                dialog.dismiss();
                finish();
                return;
            }
            // These state literals must match exactly the ones set in
            // Weixin.sendSignInOrSignUpAuthRequest and sendUpdateAuthRequest, or the response
            // falls through to the generic close at the end.
            if (resp.state.equals("cheersharesign_wx_auth_sign_in_or_up")) {
                if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    Log.d(TAG, "onAuthDenied");
                    dialog.dismiss();
                    finish();
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    Log.d(TAG, "onAuthCancel");
                    dialog.dismiss();
                    finish();
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    Log.d(TAG, "onAuthOk: " + resp.code);
                    // The dialog is handed over, and the server callback dismisses it later.
                    // Returning here skips the dismiss at the end of the method.
                    onSignInOrUpAuthOk(resp.code, dialog);
                    return;
                }
            } else if (resp.state.equals("cheersharesign_wx_auth_update")) {
                if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    Log.d(TAG, "onAuthDenied");
                    dialog.dismiss();
                    finish();
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    Log.d(TAG, "onAuthCancel");
                    dialog.dismiss();
                    finish();
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    Log.d(TAG, "onAuthOk: " + resp.code);
                    onUpdateAuthOk(resp.code, dialog);
                    return;
                }
            }
        }
        // Reached for other response types, unknown states and any other error code, such as a
        // sent failure. The activity closes silently.
        dialog.dismiss();
        finish();
    }

    /**
     * Exchanges the WeChat authorization code on the server for an account plus tokens. The
     * listener's work runs inside runOnUiThread, so the dialogs are touched on the main thread
     * whichever thread invokes the listener.
     */
    void onSignInOrUpAuthOk(String code, AlertDialog loadingDialog) {
        API.SignUpOrSignInByWeixin(code, new API.SignUpOrSignInByWeixinListener() {
            @Override
            public void onErr(String message) {
                // 登录或注册失败
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    Dialog.ShowMessageDialog(
                        WXEntryActivity.this,
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.message_dialog_title),
                        message,
                        WXEntryActivity.this::finish
                    );
                });
            }

            @Override
            public void onSuccess(SignUpOrSignInByWeixinMutation.USignUpOrSignInByWeixin data) {
                // 登录或注册成功，已经自动登录
                UserFragment user = data.user().fragments().userFragment();
                // The new user id is stored first, then user info is reloaded. The tokens and
                // profile go into the object that getUserInfo returns after that reload.
                Application.getInstance().getAppState().setCurrentUserId(user.id());
                Application.getInstance().loadUserInfo();
                UserInfo userInfo = Application.getInstance().getUserInfo();
                userInfo.setAccessToken(data.accessToken());
                userInfo.setRefreshToken(data.refreshToken());
                userInfo.updateUserInfo(user);
                runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    finish();
                });
            }
        });
    }

    /**
     * Binds WeChat to the account that is already signed in. The access token is fetched
     * asynchronously first, and the mutation is sent only inside that callback.
     */
    void onUpdateAuthOk(String code, AlertDialog dialog) {
        Application.getInstance().getUserInfo().getAccessToken((token) -> {
            API.UpdateWeixinInfo(token, code, new API.UpdateWeixinInfoListener() {
                @Override
                public void onErr(String message) {
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(
                            WXEntryActivity.this,
                            getLayoutInflater(),
                            message,
                            WXEntryActivity.this::finish
                        );
                    });
                }

                @Override
                public void onSuccess(UpdateWeixinInfoMutation.UUpdateWeixinInfo data) {
                    // The profile is updated before any UI is posted, so the stored user already
                    // reflects the binding when the success dialog appears.
                    Application.getInstance().getUserInfo().updateUserInfo(data.user().fragments().userFragment());
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(
                            WXEntryActivity.this,
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.bind_weixin_success),
                            WXEntryActivity.this::finish
                        );
                    });
                }
            });
        });
    }
}
