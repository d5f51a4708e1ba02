package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavel.cheersharesign.api.RefreshAccessTokenMutation;
import com.tortavel.cheersharesign.api.SignInByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.SignUpByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.SignInFragment;
import com.tortavel.cheersharesign.fragment.StoreFragment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The account tests' steps: reaching sign-in as a guest, signing in, reading answers, and asking the server through the app's API. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** A guest reaches sign-in as the app offers it: Store, then Orders, which asks to sign in first. */
    static void openSignIn(NavigationActivity activity) {
        menu(activity, R.id.m_nav_store);
        waitForScreen(activity, StoreFragment.class);
        settle();
        menu(activity, R.id.m_orders);
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, SignInFragment.class);
    }

    /** On the sign-in screen: signs in, confirms the success message and is back at the document list. */
    static void signInHere(NavigationActivity activity, String username, String password) {
        type(activity, R.id.et_username, username);
        type(activity, R.id.et_password, password);
        click(activity, R.id.b_sign_in);
        assertEquals(string(R.string.sign_in_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
    }

    static void signIn(NavigationActivity activity, String username, String password) {
        openSignIn(activity);
        signInHere(activity, username, password);
    }

    /** Waits for the loading dialog to go, and checks that no message came instead. */
    static void settle() {
        waitUntil("the loading dialog to go", () -> dialog() == null || dialog().findViewById(R.id.b_confirm) != null);
        if (dialog() != null) fail("unexpected message: " + dialogText(R.id.tv_message));
    }

    /** Types as a soft keyboard does: through the input connection, whose type tells the keyboard what the field takes. */
    static EditorInfo keyboardType(EditText field, String text) {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info).commitText(text, 1);
        idle();
        return info;
    }

    static String text(NavigationActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    static void listItem(NavigationActivity activity, int viewId, int position) {
        ((ListView) activity.findViewById(viewId)).performItemClick(null, position, position);
        idle();
    }

    static void back(NavigationActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Signs a user up on the server through the app's API (not the screens). */
    static void apiSignUp(String username, String password, String question, String answer) {
        assertEquals("OK", apiResult(r -> API.SignUpByUsernameAndPassword(username, password, question, answer,
                new API.SignUpByUsernameAndPasswordListener() {
                    @Override
                    public void onSuccess(SignUpByUsernameAndPasswordMutation.USignUpByUsernameAndPassword result) {
                        r.set("OK");
                    }

                    @Override
                    public void onErr(String message) {
                        r.set(message);
                    }
                })));
    }

    /** "OK" if the server takes this password, else the app's message. */
    static String apiSignIn(String username, String password) {
        return apiResult(r -> API.SignInByUsernameAndPassword(username, password, new API.SignInByUsernameAndPasswordListener() {
            @Override
            public void onSuccess(SignInByUsernameAndPasswordMutation.USignInByUsernameAndPassword result) {
                r.set("OK");
            }

            @Override
            public void onErr(String message) {
                r.set(message);
            }
        }));
    }

    /** "OK" if the server renews an access token for this refresh token, else the app's message. */
    static String apiRefresh(String refreshToken) {
        return apiResult(r -> API.RefreshAccessToken(refreshToken, new API.RefreshAccessTokenListener() {
            @Override
            public void onSuccess(RefreshAccessTokenMutation.URefreshToken result) {
                r.set("OK");
            }

            @Override
            public void onErr(String message) {
                r.set(message);
            }
        }));
    }

    private static String apiResult(Consumer<AtomicReference<String>> call) {
        AtomicReference<String> result = new AtomicReference<>();
        call.accept(result);
        waitUntil("the server's answer", () -> result.get() != null);
        return result.get();
    }
}
