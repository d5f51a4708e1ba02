/*
 * Robolectric end-to-end tests of the account screens against the shared test Server. They cover
 * sign-up, sign-in with token renewal and sign-out, both password resets, changing the password
 * and security question, and binding a phone. Each test seeds users through apiSignUp and drives
 * NavigationActivity through the account fragments. It then checks the outcome in the app's
 * Application state and on the server, often by calling the API directly through apiSignIn or
 * apiRefresh. Some steps turn the device mid-request with clickAndTurn and carry on with the
 * activity it returns.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.AccountTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.tortavel.cheersharesign.fragment.AccountSettingFragment;
import com.tortavel.cheersharesign.fragment.BindPhoneFragment;
import com.tortavel.cheersharesign.fragment.ChangePasswordFragment;
import com.tortavel.cheersharesign.fragment.ChangeSecurityQuestionFragment;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.MeFragment;
import com.tortavel.cheersharesign.fragment.OrdersFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordByPhoneFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordBySecStepOneFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordBySecStepTwoFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordFragment;
import com.tortavel.cheersharesign.fragment.SignInFragment;
import com.tortavel.cheersharesign.fragment.SignUpFragment;
import com.tortavel.cheersharesign.fragment.StoreFragment;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.server.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared across tests; the reset before each test gives every scenario an empty server.
     */
    private Server server;

    @Before
    public void startServer() throws IOException {
        server = Server.startShared();
        server.reset();
    }

    /**
     * A guest signs up. A too-short password is refused by the app before any request; the
     * password is then typed with the eye on, and shows unmasked.
     */
    @Test
    public void signUp() {
        NavigationActivity activity = launchToDocList();
        openSignIn(activity);
        click(activity, R.id.b_sign_up);
        waitForScreen(activity, SignUpFragment.class);
        type(activity, R.id.et_username, "alice01");
        // "abc123" has 6 characters, under the 8-character minimum, so the app refuses it before
        // sending anything.
        type(activity, R.id.et_password, "abc123");
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.error_password_invalid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // No user exists on the server, which shows that no request went out.
        assertTrue(server.users().isEmpty());

        // Emptied first so that the text committed through the input connection below leaves
        // exactly "abc12345" in the field.
        type(activity, R.id.et_password, "");
        click(activity, R.id.b_pwd_visible);
        EditText password = activity.findViewById(R.id.et_password);
        // keyboardType types through an input connection that fills in the EditorInfo. With the
        // eye turned on, the field must announce plain text with the visible-password variation.
        assertEquals("the keyboard is offered a visible-password text field",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                keyboardType(password, "abc12345").inputType);
        // The layout holds the text as drawn, so a masked field would show mask characters here
        // instead of the typed password.
        assertEquals("abc12345", password.getLayout().getText().toString());
        type(activity, R.id.et_security_question, "First pet?");
        type(activity, R.id.et_security_answer, "Rex");
        printScreen("Sign up", activity);
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.sign_up_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // After sign-up the app returns to the document list already signed in, as the checks at
        // the end of this test confirm.
        waitForScreen(activity, DocListFragment.class);

        User user = server.user("alice01");
        assertEquals("First pet?", user.securityQuestion);
        assertEquals("Rex", user.securityAnswer);
        // The account works with the password that was typed after the eye was turned on.
        assertEquals("OK", apiSignIn("alice01", "abc12345"));
        // The new user becomes the current one: the id saved in the app state matches the server's
        // record.
        assertEquals(user.id, Application.getInstance().getAppState().getCurrentUserId());
        assertEquals("alice01", Application.getInstance().getUserInfo().getUsername());
        assertFalse(Application.getInstance().getUserInfo().isNeedSignIn());
    }

    /**
     * Sign in; the access token, issued already expired, is renewed through
     * RefreshAccessToken by the next call that needs it; sign out ends the session on the server.
     */
    @Test
    public void signInRefreshTheAccessTokenAndSignOut() {
        apiSignUp("bob0001", "pass1234", "Q", "A");
        NavigationActivity activity = launchToDocList();
        // With a lifetime of -1, the token is stored already expired, and getAccessToken(null)
        // then reports it as an empty string.
        Server.accessTokenSeconds = -1;
        signIn(activity, "bob0001", "pass1234");
        UserInfo info = Application.getInstance().getUserInfo();
        assertEquals("bob0001", info.getUsername());
        assertEquals("the access token is expired", "", info.getAccessToken(null));

        // Restoring the default lifetime lets the renewed token stay valid, so Orders loads and
        // the new token is kept.
        Server.accessTokenSeconds = Server.DEFAULT_ACCESS_TOKEN_SECONDS;
        menu(activity, R.id.m_nav_store);
        waitForScreen(activity, StoreFragment.class);
        settle();
        menu(activity, R.id.m_orders);
        waitForScreen(activity, OrdersFragment.class);
        settle();
        // Opening Orders needed a token, so it went through the renewal; a non-empty token shows
        // that a fresh one was stored.
        assertNotEquals("a renewed access token is saved", "", info.getAccessToken(null));

        back(activity);
        // Backs out of Orders and Store before opening Me.
        back(activity);
        menu(activity, R.id.m_nav_me);
        waitForScreen(activity, MeFragment.class);
        click(activity, R.id.b_account_setting);
        waitForScreen(activity, AccountSettingFragment.class);
        click(activity, R.id.b_sign_out);
        assertEquals(string(R.string.sign_out_confirm_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        // A current user id of 0 marks that no one is signed in.
        assertEquals(0, Application.getInstance().getAppState().getCurrentUserId());
        assertTrue(Application.getInstance().getUserInfo().isNeedSignIn());
        // The refresh token read before sign-out is now refused, so the session ended on the
        // server and not only in the app.
        assertEquals(string(R.string.error_refresh_token_invalid), apiRefresh(info.getRefreshToken()));
    }

    /** Reset the password by the security question, then sign in with the new one. */
    @Test
    public void resetPasswordBySecurityQuestion() {
        apiSignUp("carol01", "pass1234", "First pet?", "Rex");
        NavigationActivity activity = launchToDocList();
        openSignIn(activity);
        click(activity, R.id.b_forgot_password);
        chooseAction(string(R.string.reset_password_by_sec));
        waitForScreen(activity, ResetPasswordBySecStepOneFragment.class);
        type(activity, R.id.et_username, "carol01");
        click(activity, R.id.b_next);
        waitForScreen(activity, ResetPasswordBySecStepTwoFragment.class);
        // The second step shows the question stored at sign-up, after the security_question label.
        assertEquals(string(R.string.security_question) + "First pet?", text(activity, R.id.tv_security_question));
        type(activity, R.id.et_security_answer, "Rex");
        click(activity, R.id.b_next);
        waitForScreen(activity, ResetPasswordFragment.class);
        type(activity, R.id.et_password, "newpass99");
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.reset_password_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, SignInFragment.class);
        // The new password works through the screens as well, ending back at the document list.
        signInHere(activity, "carol01", "newpass99");
    }

    /** Reset the password by an SMS code to the account's phone, then sign in with the new one. */
    @Test
    public void resetPasswordBySmsCode() {
        apiSignUp("dave001", "pass1234", "Q", "A");
        // Set on the server record directly, since this test does not bind the phone through the
        // screens.
        server.user("dave001").phone = "13800000001";
        NavigationActivity activity = launchToDocList();
        openSignIn(activity);
        click(activity, R.id.b_forgot_password);
        chooseAction(string(R.string.reset_password_by_phone));
        waitForScreen(activity, ResetPasswordByPhoneFragment.class);
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.b_send_verification_code);
        assertEquals(string(R.string.send_verification_code_ok), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // The code is taken from what the server recorded as sent, so no real SMS is needed.
        type(activity, R.id.et_verification_code, server.lastSmsCode("13800000001"));
        click(activity, R.id.b_next);
        waitForScreen(activity, ResetPasswordFragment.class);
        type(activity, R.id.et_password, "newpass99");
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.reset_password_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, SignInFragment.class);
        signInHere(activity, "dave001", "newpass99");
    }

    /** Change the password, then the security question and answer, from the account settings. */
    @Test
    public void changePasswordAndSecurityQuestion() {
        apiSignUp("erin001", "pass1234", "Q", "A");
        NavigationActivity activity = launchToDocList();
        signIn(activity, "erin001", "pass1234");
        menu(activity, R.id.m_nav_me);
        waitForScreen(activity, MeFragment.class);
        click(activity, R.id.b_account_setting);
        waitForScreen(activity, AccountSettingFragment.class);

        // The first entry of the account settings list opens the password change and the second
        // opens the security question.
        listItem(activity, R.id.lv_nav_list, 0);
        waitForScreen(activity, ChangePasswordFragment.class);
        // The action bar title is checked as well, so each entry leads to its own screen.
        assertEquals(string(R.string.fragment_change_password_title), activity.getSupportActionBar().getTitle());
        type(activity, R.id.et_password, "newpass99");
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.change_password_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, AccountSettingFragment.class);

        listItem(activity, R.id.lv_nav_list, 1);
        waitForScreen(activity, ChangeSecurityQuestionFragment.class);
        assertEquals(string(R.string.fragment_update_security_question_title), activity.getSupportActionBar().getTitle());
        type(activity, R.id.et_security_question, "Home town?");
        type(activity, R.id.et_security_answer, "Lyon");
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.change_security_question_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, AccountSettingFragment.class);

        assertEquals("OK", apiSignIn("erin001", "newpass99"));
        // The old password is refused after the change, so the password was replaced rather than a
        // second one added.
        assertEquals(string(R.string.error_password_invalid), apiSignIn("erin001", "pass1234"));
        assertEquals("Home town?", server.user("erin001").securityQuestion);
        assertEquals("Lyon", server.user("erin001").securityAnswer);

        // The phone turns while the server changes the password; the screen is made anew.
        listItem(activity, R.id.lv_nav_list, 0);
        waitForScreen(activity, ChangePasswordFragment.class);
        type(activity, R.id.et_password, "newpass77");
        // No success dialog is checked here; the server-side change is proven by signing in with
        // "newpass77" after the rebuilt screen appears.
        activity = clickAndTurn(launched, server, R.id.b_submit);
        waitForScreen(activity, ChangePasswordFragment.class);
        assertEquals("OK", apiSignIn("erin001", "newpass77"));
    }

    /** Bind a phone from Me with the SMS code sent to it; Me then shows the phone. */
    @Test
    public void bindPhone() {
        apiSignUp("fred001", "pass1234", "Q", "A");
        NavigationActivity activity = launchToDocList();
        signIn(activity, "fred001", "pass1234");
        menu(activity, R.id.m_nav_me);
        waitForScreen(activity, MeFragment.class);
        click(activity, R.id.b_bind_phone);
        waitForScreen(activity, BindPhoneFragment.class);
        type(activity, R.id.et_phone, "13800000003");
        click(activity, R.id.b_send_verification_code);
        assertEquals(string(R.string.send_verification_code_ok), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // The phone turns while the server refuses a mistyped code.
        type(activity, R.id.et_verification_code, "000000".equals(server.lastSmsCode("13800000003")) ? "111111" : "000000");
        // The mistyped code is refused during the turn, and the rebuilt bind screen still accepts
        // the right code afterwards.
        activity = clickAndTurn(launched, server, R.id.b_submit);
        waitForScreen(activity, BindPhoneFragment.class);
        // The server's record of the code it sent is the correct code to type.
        type(activity, R.id.et_verification_code, server.lastSmsCode("13800000003"));
        click(activity, R.id.b_submit);
        assertEquals(string(R.string.bind_phone_ok), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        waitForScreen(activity, MeFragment.class);
        printScreen("Phone bound", activity);
        assertEquals("13800000003", text(activity, R.id.tv_phone));
        // Me swaps the bind button for the phone number. The button becomes INVISIBLE, so it keeps
        // its space, and the number becomes VISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.b_bind_phone).getVisibility());
        assertEquals("13800000003", server.user("fred001").phone);
    }
}
