/*
 * Robolectric tests of the rules behind the account screens. They cover the server's refusals
 * surfacing as the app's string resources, a session that the server has forgotten, and the
 * CheckInput validators. A shared Server backs the app and is reset before each test. Tests seed
 * users through the API helpers and set server records or token lifetimes directly. They then
 * drive NavigationActivity and read the message dialog through submit, which also confirms it.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.AccountTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import com.tortavel.cheersharesign.fragment.OrdersFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordByPhoneFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordBySecStepOneFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordBySecStepTwoFragment;
import com.tortavel.cheersharesign.fragment.ResetPasswordFragment;
import com.tortavel.cheersharesign.fragment.SignInFragment;
import com.tortavel.cheersharesign.fragment.SignUpFragment;
import com.tortavel.cheersharesign.fragment.StoreFragment;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.utils.CheckInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The rules and error paths that the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * One instance shared across tests; reset() runs before each test so that users, codes and
     * sessions from other tests do not carry over.
     */
    private Server server;

    @Before
    public void startServer() throws IOException {
        server = Server.startShared();
        server.reset();
    }

    /**
     * The server's refusals reach the person as the app's own messages: wrong
     * password, unknown user, username taken, wrong security answer, expired reset token, phone
     * of no account, wrong SMS code. The password stays as it was.
     */
    @Test
    public void serverRefusalsShowTheirMessages() {
        apiSignUp("gina001", "pass1234", "First pet?", "Rex");
        // The phone is written into the server's user record directly, so the SMS reset below has
        // an account to match.
        server.user("gina001").phone = "13800000002";
        NavigationActivity activity = launchToDocList();
        openSignIn(activity);
        assertEquals(string(R.string.error_password_invalid), signInAnswer(activity, "gina001", "wrong123"));
        assertEquals(string(R.string.error_user_not_exist), signInAnswer(activity, "nobody1", "pass1234"));
        // Neither failed sign-in leaves the app holding a session.
        assertTrue(Application.getInstance().getUserInfo().isNeedSignIn());

        click(activity, R.id.b_sign_up);
        waitForScreen(activity, SignUpFragment.class);
        type(activity, R.id.et_username, "gina001");
        type(activity, R.id.et_password, "other123");
        // Both inputs pass the app's own checks: "gina001" has 7 characters and "other123" has 8,
        // with letters and a digit. The refusal therefore comes from the server's duplicate-name
        // rule.
        assertEquals(string(R.string.error_username_unique_violation), submit(activity, R.id.b_submit));
        back(activity);

        waitForScreen(activity, SignInFragment.class);
        click(activity, R.id.b_forgot_password);
        chooseAction(string(R.string.reset_password_by_sec));
        waitForScreen(activity, ResetPasswordBySecStepOneFragment.class);
        type(activity, R.id.et_username, "gina001");
        click(activity, R.id.b_next);
        waitForScreen(activity, ResetPasswordBySecStepTwoFragment.class);
        type(activity, R.id.et_security_answer, "Max");
        assertEquals(string(R.string.error_security_answer_wrong), submit(activity, R.id.b_next));
        // A negative lifetime makes the token issued by the next correct answer already expired,
        // so the submit that follows gets the expired-token refusal.
        Server.resetPasswordTokenSeconds = -1;
        type(activity, R.id.et_security_answer, "Rex");
        click(activity, R.id.b_next);
        waitForScreen(activity, ResetPasswordFragment.class);
        type(activity, R.id.et_password, "newpass99");
        assertEquals(string(R.string.error_reset_password_token_expired), submit(activity, R.id.b_submit));
        // The phone turns while the server refuses again.
        activity = clickAndTurn(launched, server, R.id.b_submit);
        // From here on only the activity returned by clickAndTurn is used, and after the turn the
        // same reset screen must come back.
        waitForScreen(activity, ResetPasswordFragment.class);
        back(activity);
        back(activity);
        // Three back presses lead from the reset screen through both security-question steps back
        // to sign-in.
        back(activity);

        waitForScreen(activity, SignInFragment.class);
        click(activity, R.id.b_forgot_password);
        chooseAction(string(R.string.reset_password_by_phone));
        waitForScreen(activity, ResetPasswordByPhoneFragment.class);
        type(activity, R.id.et_phone, "13900000000");
        assertEquals(string(R.string.error_phone_not_in_db), submit(activity, R.id.b_send_verification_code));
        type(activity, R.id.et_phone, "13800000002");
        assertEquals(string(R.string.send_verification_code_ok), submit(activity, R.id.b_send_verification_code));
        // Picks a code that surely differs from the one sent: if the sent code is 000000, then
        // 111111 is typed, otherwise 000000.
        type(activity, R.id.et_verification_code, "000000".equals(server.lastSmsCode("13800000002")) ? "111111" : "000000");
        assertEquals(string(R.string.error_verification_code_wrong), submit(activity, R.id.b_next));
        activity = clickAndTurn(launched, server, R.id.b_next);
        waitForScreen(activity, ResetPasswordByPhoneFragment.class);

        // Checked through the API rather than the screens, after all the refusals above.
        assertEquals("OK", apiSignIn("gina001", "pass1234"));
    }

    /**
     * When the server no longer knows the session (here: it lost its state), the renewal of
     * the expired access token fails, the call is refused, the app forgets the session and asks
     * to sign in again.
     */
    @Test
    public void aSessionTheServerNoLongerKnowsSignsTheAppOut() {
        apiSignUp("hank001", "pass1234", "Q", "A");
        NavigationActivity activity = launchToDocList();
        // Tokens are issued already expired, so the next call that needs one must first renew it.
        Server.accessTokenSeconds = -1;
        signIn(activity, "hank001", "pass1234");
        // Wiping the server after sign-in leaves the app holding tokens the server no longer
        // knows, so the renewal fails.
        server.reset();

        menu(activity, R.id.m_nav_store);
        waitForScreen(activity, StoreFragment.class);
        // Lets the store finish loading and fails if a message appears instead.
        settle();
        menu(activity, R.id.m_orders);
        waitForScreen(activity, OrdersFragment.class);
        // The failed renewal reaches the user as the invalid-access-token message, not as a
        // refresh-token one.
        assertEquals(string(R.string.error_access_token_invalid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(Application.getInstance().getUserInfo().isNeedSignIn());

        back(activity);
        waitForScreen(activity, StoreFragment.class);
        menu(activity, R.id.m_orders);
        // With the session gone, Orders falls back to the guest path and asks the user to sign in.
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
    }

    /** The input rules that the account screens check before any request. */
    @Test
    public void inputRules() {
        // "abc_12" has 6 characters and is accepted, while "abc12" has 5 and is refused. With 65
        // refused, the bounds lie between 6 and 64.
        assertTrue(CheckInput.CheckSignUpUsername("abc_12"));
        assertFalse("under 6", CheckInput.CheckSignUpUsername("abc12"));
        assertFalse("leading underscore", CheckInput.CheckSignUpUsername("_abc123"));
        assertFalse("banned character", CheckInput.CheckSignUpUsername("abc/123"));
        assertFalse("over 64", CheckInput.CheckSignUpUsername("a".repeat(65)));
        // Sign-in takes a 3-character name with a leading underscore; among the cases shown, only
        // the empty name is refused.
        assertTrue("sign-in is looser", CheckInput.CheckSignInUsername("_ab"));
        assertFalse(CheckInput.CheckSignInUsername(""));
        // "abcdefg1" has 8 characters with a letter and a digit and is accepted; "abcdef1" has 7
        // and is refused.
        assertTrue(CheckInput.CheckSignUpPassword("abcdefg1"));
        assertFalse("under 8", CheckInput.CheckSignUpPassword("abcdef1"));
        assertFalse("no digit", CheckInput.CheckSignUpPassword("abcdefgh"));
        assertFalse("no letter", CheckInput.CheckSignUpPassword("12345678"));
        // Accepted: 11 digits starting with 1. Refused: a leading 2, only 10 digits, or a letter.
        assertTrue(CheckInput.CheckPhoneNumber("13800000000"));
        assertFalse(CheckInput.CheckPhoneNumber("23800000000"));
        assertFalse(CheckInput.CheckPhoneNumber("1380000000"));
        assertFalse(CheckInput.CheckPhoneNumber("1380000000x"));
        // Exactly six digits, and a leading zero is allowed; five digits, or any letter, fail.
        assertTrue(CheckInput.CheckVerificationCode("012345"));
        assertFalse(CheckInput.CheckVerificationCode("12345"));
        assertFalse(CheckInput.CheckVerificationCode("12345a"));
    }

    private static String signInAnswer(NavigationActivity activity, String username, String password) {
        type(activity, R.id.et_username, username);
        type(activity, R.id.et_password, password);
        // Returns the dialog message, whether it reports success or a refusal.
        return submit(activity, R.id.b_sign_in);
    }

    /** Clicks the button and returns the message that answers it, once confirmed. */
    private static String submit(NavigationActivity activity, int buttonId) {
        click(activity, buttonId);
        // The message is read before the dialog is confirmed, so the text is captured while the
        // dialog is still showing.
        String message = dialogText(R.id.tv_message);
        clickInDialog(R.id.b_confirm);
        return message;
    }
}
