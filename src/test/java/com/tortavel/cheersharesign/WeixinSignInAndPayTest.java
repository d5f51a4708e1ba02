package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.MeFragment;
import com.tortavel.cheersharesign.fragment.PayFragment;
import com.tortavel.cheersharesign.fragment.SignInFragment;
import com.tortavel.cheersharesign.fragment.StoreFragment;
import com.tortavel.cheersharesign.server.Order;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.wxapi.WXEntryActivity;
import com.tortavel.cheersharesign.wxapi.WXPayEntryActivity;
import com.tortavel.cheersharesign.wxapi.Weixin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** WeChat, played by the test: installed where the code asks, answering as WeChat does through the served WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
public class WeixinSignInAndPayTest {
    private static final String WECHAT = "com.tencent.mm";
    /** Where the SDK sends auth and share requests in WeChat. */
    private static final String WECHAT_ENTRY = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
    /** The stand-in WeChat's pay screen, named in its metadata where the SDK looks for it. */
    private static final String WECHAT_PAY_ENTRY = "com.tencent.mm.pay.EntryActivity";

    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /** A guest signs in with WeChat; from WeChat's auth code the server makes a new user. A cancel in WeChat changes nothing. */
    @Test
    public void signInWithWeChatMakesANewUser() throws Exception {
        Server server = server();
        installWeChat();
        ActivityController<NavigationActivity> screen = startApp();
        AccountTestSupport.openSignIn(screen.get());

        click(screen.get(), R.id.b_sign_in_by_weixin);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.state = new SendAuth.Req(weChatReceives(screen, WECHAT_ENTRY)).state;
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        backToApp(screen, weChatAnswers(WXEntryActivity.class, cancelled));
        waitForScreen(screen.get(), SignInFragment.class);
        assertTrue(server.users().isEmpty());

        signInWithWeChat(screen, "alice");
        assertEquals("alice", server.user("wx_alice").wxOpenid);
        assertEquals(server.user("wx_alice").id, Application.getInstance().getAppState().getCurrentUserId());
        assertFalse(Application.getInstance().getUserInfo().isNeedSignIn());
    }

    /** A user signed in with a password binds WeChat from Me; the server binds WeChat's auth code, and Me shows the WeChat name. */
    @Test
    public void bindWeChatToASignedInUser() throws Exception {
        Server server = server();
        installWeChat();
        API.SignUpByUsernameAndPassword("bob_smith", "secret123", "Pet?", "Rex", null);
        waitUntil("bob on the server", () -> server.user("bob_smith") != null);
        ActivityController<NavigationActivity> screen = startApp();
        NavigationActivity activity = screen.get();
        AccountTestSupport.openSignIn(activity);
        type(activity, R.id.et_username, "bob_smith");
        type(activity, R.id.et_password, "secret123");
        click(activity, R.id.b_sign_in);
        assertEquals(string(R.string.sign_in_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        menu(activity, R.id.m_nav_me);
        waitForScreen(activity, MeFragment.class);

        click(activity, R.id.b_update_weixin);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = new SendAuth.Req(weChatReceives(screen, WECHAT_ENTRY)).state;
        resp.code = "bob-wechat";
        WXEntryActivity entry = weChatAnswers(WXEntryActivity.class, resp);
        assertEquals(string(R.string.bind_weixin_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        backToApp(screen, entry);
        assertEquals("bob-wechat", server.user("bob_smith").wxOpenid);
        assertEquals("wx_bob-wechat", ((TextView) activity.findViewById(R.id.tv_weixin)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.b_update_weixin).getVisibility());
    }

    /** A user buys sign counts: an order on the server, its pay parameters to WeChat, and back in the app the order shown unpaid (no billing here). */
    @Test
    public void payForSignCountsWithWeChat() throws Exception {
        Server server = server();
        installWeChat();
        ActivityController<NavigationActivity> screen = startApp();
        NavigationActivity activity = screen.get();
        AccountTestSupport.openSignIn(activity);
        signInWithWeChat(screen, "carol");
        menu(activity, R.id.m_nav_store);
        RecyclerView products = waitForScreen(activity, StoreFragment.class).requireView().findViewById(R.id.rv_product_sign_count);
        waitUntil("the products", () -> products.getAdapter().getItemCount() > 0);
        products.getChildAt(0).findViewById(R.id.b_buy).performClick();
        waitForScreen(activity, PayFragment.class);

        click(activity, R.id.b_next);
        waitUntil("the pay request", () -> shadowOf(app).peekNextStartedActivity() != null);
        Order order = server.orders().values().iterator().next();
        assertEquals(server.user("wx_carol").id, order.userId);
        assertEquals(990, order.price);
        PayReq req = new PayReq();
        req.fromBundle(weChatReceives(screen, WECHAT_PAY_ENTRY));
        assertEquals(Server.WEIXIN_APP_ID, req.appId);
        assertEquals(Server.WEIXIN_PARTNER_ID, req.partnerId);
        PayResp paid = new PayResp();
        paid.prepayId = req.prepayId;
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        backToApp(screen, weChatAnswers(WXPayEntryActivity.class, paid));
        assertEquals(string(R.string.pay_fail), dialogText(R.id.tv_message));
        // The person leaves the app and comes back while the result shows: it is not asked again.
        android.app.Dialog result = dialog();
        screen.pause().stop();
        screen.restart().resume();
        clickInDialog(R.id.b_confirm);
        assertFalse(result.isShowing());
        waitForScreen(activity, StoreFragment.class);

        // The phone turns while the server makes the next order.
        products.getChildAt(0).findViewById(R.id.b_buy).performClick();
        waitForScreen(activity, PayFragment.class);
        activity = clickAndTurn(screen, server, R.id.b_next);
        waitForScreen(activity, PayFragment.class);
        assertEquals(2, server.orders().size());
    }

    private static Server server() throws Exception {
        Server server = Server.startShared();
        server.reset();
        return server;
    }

    /** On the sign-in screen: WeChat, which answers with the auth code; signed in, back to the documents. */
    private void signInWithWeChat(ActivityController<NavigationActivity> screen, String code) {
        click(screen.get(), R.id.b_sign_in_by_weixin);
        SendAuth.Req req = new SendAuth.Req(weChatReceives(screen, WECHAT_ENTRY));
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = req.state;
        resp.code = code;
        backToApp(screen, weChatAnswers(WXEntryActivity.class, resp));
        assertEquals(string(R.string.sign_in_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(screen.get(), DocListFragment.class);
    }

    /** WeChat comes to the front with the app's request, which it reads from the intent's extras. */
    private Bundle weChatReceives(ActivityController<NavigationActivity> screen, String wechatScreen) {
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing sent to WeChat", sent);
        assertEquals(new ComponentName(WECHAT, wechatScreen), sent.getComponent());
        screen.pause().stop();
        return sent.getExtras();
    }

    /**
     * WeChat answers at the app's wxapi entry (exported in its manifest), with what the SDK's
     * handleIntent checks: the response's extras, WeChat's token key, and the message checksum made
     * by the SDK's own channel code.
     */
    private <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Weixin.WEIXIN_APP_ID;
        Intent answer = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi." + entry.getSimpleName())
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT));
        assertTrue(app.getPackageManager().resolveActivity(answer, 0).activityInfo.exported);
        return Robolectric.buildActivity(entry, answer).setup().get();
    }

    /** The entry activity finishes, and the app's screen comes back to the front. */
    private static void backToApp(ActivityController<NavigationActivity> screen, Activity entry) {
        waitUntil("the answer handled", entry::isFinishing);
        screen.restart().resume();
        idle();
    }

    /**
     * The test's WeChat: signed with the certificate that the SDK compares (its WX_APP_SIGNATURE),
     * and naming its pay screen in its metadata, where the SDK reads it.
     */
    static void installWeChat() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT_PAY_ENTRY);
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The app from its launcher, terms agreed, past the welcome; the controller pauses it while WeChat is in front. */
    static ActivityController<NavigationActivity> startApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Application.getInstance().getAppState().setIsAgreeToTerms(true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, launcher).setup();
        waitForScreen(controller.get(), DocListFragment.class);
        clickInDialog(R.id.b_confirm);
        return controller;
    }
}
