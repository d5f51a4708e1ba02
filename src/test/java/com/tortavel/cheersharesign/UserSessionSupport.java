package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.tortavel.cheersharesign.api.UnifiedOrderMutation;
import com.tortavel.cheersharesign.api.type.PayMethod;
import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.fragment.AccountSettingFragment;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.MeFragment;
import com.tortavel.cheersharesign.fragment.SignUpFragment;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.server.User;

import java.util.concurrent.atomic.AtomicReference;

/** The account steps of the store, cloud, real-name and profile tests, taken through the app's screens. */
final class UserSessionSupport {
    static final String PASSWORD = "secret123";

    private UserSessionSupport() {
    }

    /** Signs up as a new user, which signs in; back at the documents. */
    static void signUp(NavigationActivity a, String username) {
        AccountTestSupport.openSignIn(a);
        click(a, R.id.b_sign_up);
        waitForScreen(a, SignUpFragment.class);
        type(a, R.id.et_username, username);
        type(a, R.id.et_password, PASSWORD);
        type(a, R.id.et_security_question, "First school?");
        type(a, R.id.et_security_answer, "Riverside");
        click(a, R.id.b_submit);
        assertEquals(string(R.string.sign_up_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(a, DocListFragment.class);
    }

    static void signIn(NavigationActivity a, String username) {
        AccountTestSupport.signIn(a, username, PASSWORD);
    }

    /** Me, Account settings, Sign out, yes. */
    static void signOut(NavigationActivity a) {
        menu(a, R.id.m_nav_me);
        waitForScreen(a, MeFragment.class);
        click(a, R.id.b_account_setting);
        waitForScreen(a, AccountSettingFragment.class);
        click(a, R.id.b_sign_out);
        clickInDialog(R.id.b_confirm);
        waitForScreen(a, DocListFragment.class);
    }

    /**
     * A user whose real-name review passed, signed in again so that the app holds the reviewed
     * fields. The review is not rebuilt: the test plays the reviewer on the server's record.
     */
    static User verifiedUser(NavigationActivity a, Server server, String username, String type) {
        signUp(a, username);
        User user = server.user(username);
        user.type = type;
        user.verifyStatus = "Verified";
        if ("Individual".equals(type)) {
            user.iName = "张三";
            user.iAddress = "北京市海淀区中关村大街1号";
        } else {
            user.cCompany = "北京示例科技有限公司";
            user.cLegalPerson = "李四";
        }
        signOut(a);
        signIn(a, username);
        return user;
    }

    /**
     * The order that the Pay screen places once WeChat is installed (the same API call), then paid:
     * billing is not rebuilt, so the test marks it paid on the server.
     */
    static void paidOrder(Server server, ProductType type, int productId) {
        AtomicReference<String> orderId = new AtomicReference<>();
        Application.getInstance().getUserInfo().getAccessToken(token -> API.UnifiedOrder(token, PayMethod.WEXINPAY, type, productId,
                new API.UnifiedOrderListener() {
                    @Override
                    public void onSuccess(UnifiedOrderMutation.UUnifiedOrder result) {
                        orderId.set(result.orderId());
                    }

                    @Override
                    public void onErr(String message) {
                        orderId.set(message);
                    }
                }));
        waitUntil("the order", () -> orderId.get() != null);
        assertNotNull(orderId.get(), server.orders().get(orderId.get()));
        server.orders().get(orderId.get()).paid = true;
    }
}
