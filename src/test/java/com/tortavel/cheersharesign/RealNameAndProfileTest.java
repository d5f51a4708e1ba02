package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.DocTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static com.tortavel.cheersharesign.UserSessionSupport.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.server.Feedback;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.server.User;
import com.tortavel.cheersharesign.utils.CheckInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;

/** The signed-in user's own screens: real-name verification, the profile (Me) and feedback, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAndProfileTest {
    private static final String PHONE = "13800138000";
    private static final String ADDRESS = "北京市海淀区中关村大街1号";

    private Server server;

    @Before
    public void startServer() throws IOException {
        server = Server.startShared();
        server.reset();
    }

    /**
     * Go verify binds a phone first, then individual, the bank step, the form (a missing
     * address refused) and three photos from the camera; the server keeps the fields and photos,
     * and Me shows Verifying.
     */
    @Test
    public void individualSubmitsRealNameInfoWithCameraPhotos() throws IOException {
        grantCameraAndStorage();
        NavigationActivity a = startAtDocList();
        signUp(a, "realname_01");
        menu(a, R.id.m_nav_me);
        waitForScreen(a, MeFragment.class);
        assertEquals(string(R.string.verify_status_unverified), text(a, R.id.tv_verify_status));
        click(a, R.id.b_go_verify);
        waitForScreen(a, BindPhoneFragment.class);
        type(a, R.id.et_phone, PHONE);
        click(a, R.id.b_send_verification_code);
        assertEquals(string(R.string.send_verification_code_ok), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        type(a, R.id.et_verification_code, server.lastSmsCode(PHONE));
        click(a, R.id.b_submit);
        assertEquals(string(R.string.bind_phone_ok), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(a, RealnameVerifyStepSelectTypeFragment.class);
        click(a, R.id.rb_individual);
        click(a, R.id.b_next);
        waitForScreen(a, RealnameVerifyStepPayFragment.class);
        click(a, R.id.b_next);
        waitForScreen(a, RealnameVerifyStepFillInfoFragment.class);

        type(a, R.id.et_real_name, "张三");
        type(a, R.id.et_id_card, "11010519491231002x");
        click(a, R.id.b_submit);
        assertEquals(string(R.string.error_address_invalid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        type(a, R.id.et_address, ADDRESS);
        byte[][] photos = {photo(Color.RED), photo(Color.GREEN), photo(Color.BLUE)};
        int[] slots = {R.id.iv_idcard_front_img, R.id.iv_idcard_back_img, R.id.iv_self_img};
        for (int i = 0; i < slots.length; i++) {
            click(a, slots[i]);
            takePhoto(a, photos[i]);
        }
        // The server refuses while the phone turns: the screen is made anew, without the photos.
        server.user("realname_01").verifyStatus = "Verified";
        a = clickAndTurn(launched, server, R.id.b_submit);
        server.user("realname_01").verifyStatus = "Unverified";
        waitForScreen(a, RealnameVerifyStepFillInfoFragment.class);
        // They are taken again, the last one first, and the phone turns while the camera is in front.
        for (int i = slots.length - 1; i >= 0; i--) {
            click(a, slots[i]);
            a = (NavigationActivity) takePhoto(a, i == slots.length - 1 ? launched : null, photos[i]);
        }
        click(a, R.id.b_submit);
        assertEquals(string(R.string.submit_verify_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        waitForScreen(a, MeFragment.class);
        assertEquals(string(R.string.verify_status_verifying), text(a, R.id.tv_verify_status));
        assertEquals(PHONE, text(a, R.id.tv_phone));
        User user = server.user("realname_01");
        assertEquals("Individual Verifying 张三 11010519491231002X " + ADDRESS,
                user.type + " " + user.verifyStatus + " " + user.iName + " " + user.iIdcardNum + " " + user.iAddress);
        String[] stored = {user.iIdcardFrontImg, user.iIdcardBackImg, user.iImg};
        for (int i = 0; i < stored.length; i++) {
            assertArrayEquals(photos[i], Files.readAllBytes(server.filesDir().resolve(stored[i])));
        }
    }

    /** Me shows the user's fields as the server has them: name, verified individual, real name and address, and no phone or WeChat yet. */
    @Test
    public void meShowsTheUsersFieldsFromTheServer() {
        NavigationActivity a = startAtDocList();
        verifiedUser(a, server, "profile_01", "Individual");
        menu(a, R.id.m_nav_me);
        waitForScreen(a, MeFragment.class);
        assertEquals("profile_01", text(a, R.id.tv_username));
        assertEquals(string(R.string.verify_status_verified), text(a, R.id.tv_verify_status));
        assertEquals(string(R.string.user_type_individual), text(a, R.id.tv_user_type));
        assertEquals("张三", text(a, R.id.tv_name));
        assertEquals(ADDRESS, text(a, R.id.tv_address));
        assertTrue(shown(a, R.id.b_bind_phone) && shown(a, R.id.b_update_weixin));
        assertFalse(shown(a, R.id.b_go_verify));
    }

    /** Feedback asks a guest to sign in; signed in, an empty message is refused, and a sent one is kept by the server and the form empties. */
    @Test
    public void signedInUserSendsFeedback() {
        NavigationActivity a = startAtDocList();
        openFeedback(a);
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        a.onBackPressed();
        waitForScreen(a, DocListFragment.class);
        signUp(a, "feedback_01");

        openFeedback(a);
        waitForScreen(a, FeedbackFragment.class);
        type(a, R.id.et_phone_model, "Pixel 8");
        click(a, R.id.b_submit);
        assertEquals(string(R.string.feedback_no_msg_err), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        type(a, R.id.et_msg, "Please add a dark theme.");
        click(a, R.id.b_submit);
        assertEquals(string(R.string.feedback_success), dialogText(R.id.tv_message));
        assertEquals("", text(a, R.id.et_msg));
        Feedback sent = server.feedbacks().get(0);
        assertEquals(server.user("feedback_01").id + "|Pixel 8|Please add a dark theme.|",
                sent.userId + "|" + sent.phoneInfo + "|" + sent.message + "|" + sent.contact);

        // The phone turns while the server takes the next message.
        type(a, R.id.et_msg, "And a larger font.");
        a = clickAndTurn(launched, server, R.id.b_submit);
        waitForScreen(a, FeedbackFragment.class);
        assertEquals("And a larger font.", server.feedbacks().get(1).message);
    }

    /** The real-name form's rules: an 18-character ID of digits and an upper-case X; names and addresses without special characters. */
    @Test
    public void realNameFormRules() {
        assertTrue(CheckInput.CheckIdNumber("11010519491231002X"));
        for (String id : new String[] {null, "11010519491231002", "11010519491231002x", "1101051949123100-X"}) {
            assertFalse(id, CheckInput.CheckIdNumber(id));
        }
        assertTrue(CheckInput.CheckRealName("张三") && CheckInput.CheckAddress(ADDRESS));
        for (String name : new String[] {null, "", "张三?", "a<b>", "x".repeat(65)}) {
            assertFalse(name, CheckInput.CheckRealName(name));
        }
        assertFalse(CheckInput.CheckAddress("") || CheckInput.CheckAddress("Room #5") || CheckInput.CheckAddress("x".repeat(257)));
    }

    /** About, then its Feedback entry. */
    private static void openFeedback(NavigationActivity a) {
        menu(a, R.id.m_nav_about);
        waitForScreen(a, AboutFragment.class);
        ListView list = a.findViewById(R.id.lv_nav_list);
        list.performItemClick(null, 3, 3);
        idle();
    }

    private static String text(NavigationActivity a, int viewId) {
        return ((TextView) a.findViewById(viewId)).getText().toString();
    }
}
