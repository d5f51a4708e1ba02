/*
 * Drives the seal section of the app under Robolectric as a user would: setting, changing,
 * verifying and resetting the seal password, renaming and deleting seals, auto-creating seals per
 * user type, and cutting a seal out of a photo. Most tests first write state straight into
 * SealInfo through givenSeal or signedInAs, then launch to the document list and reach the seal
 * list through openSealList, which passes the password screen. Dialogs are handled by
 * confirmMessage, which checks a message before pressing confirm, and answer, which fills an input
 * dialog and confirms it. Where a change must outlive a restart, Application.loadUserInfo is
 * called and the activity is launched again.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.imnjh.imagepicker.PickerActivity;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.api.type.UserVerifyStatus;
import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.local_storage.SealInfo;
import com.tortavel.cheersharesign.utils.CheckInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/** The seals: their password, the seal list, auto-created seals and seals from a photo. */
@RunWith(RobolectricTestRunner.class)
public class SealTest {
    /**
     * The six-digit password that givenSeal stores and openSealList enters; the input rules below
     * accept six digits and refuse five or seven.
     */
    private static final String PWD = "123456";

    /** Set on the first visit, changed, verified (the old one refused), reset by the security question. */
    @Test
    public void sealPasswordIsSetChangedVerifiedAndResetBySecurityQuestion() {
        // No seal password is stored in this test, so the seal menu leads to the set-password
        // screen instead of the verification screen.
        NavigationActivity a = launchToDocList();
        menu(a, R.id.m_nav_seal);
        waitForScreen(a, SetSealPasswordFragment.class);
        type(a, R.id.et_password, PWD);
        revealsDigits(a);
        type(a, R.id.et_security_question, "First school?");
        type(a, R.id.et_security_answer, "Riverside");
        click(a, R.id.b_submit);
        confirmMessage(R.string.set_seal_password_done);
        waitForScreen(a, SealListFragment.class);

        // The change screen is filled with only a new password; the question and answer set above
        // are kept, as the reset screen below still shows "First school?".
        menu(a, R.id.m_seal_password);
        waitForScreen(a, ChangeSealPasswordFragment.class);
        type(a, R.id.et_password, "654321");
        revealsDigits(a);
        click(a, R.id.b_submit);
        confirmMessage(R.string.set_seal_password_done);
        waitForScreen(a, SealListFragment.class);
        back(a);

        // The old password PWD is refused with an error, and the stored password stays "654321".
        toVerify(a);
        type(a, R.id.et_password, PWD);
        revealsDigits(a);
        click(a, R.id.b_next);
        confirmMessage(R.string.error_seal_password_invalid);
        assertEquals("654321", sealInfo().getPassword());

        // The reset screen shows the stored question after the security_question label, and takes
        // the right answer together with a new password.
        click(a, R.id.b_forgot_password);
        waitForScreen(a, ResetSealPasswordFragment.class);
        TextView question = a.findViewById(R.id.tv_security_question);
        assertEquals(string(R.string.security_question) + "First school?", question.getText().toString());
        type(a, R.id.et_security_answer, "Riverside");
        type(a, R.id.et_password, "111111");
        revealsDigits(a);
        click(a, R.id.b_submit);
        confirmMessage(R.string.set_seal_password_done);
        waitForScreen(a, SealListFragment.class);
        back(a);

        // Reloading the user info and then opening the list with "111111" shows that the reset
        // password was stored, not only held on screen.
        Application.getInstance().loadUserInfo();
        openSealList(a, "111111");
    }

    /** The eye button shows the seal password, which stays a field of digits. */
    private static void revealsDigits(NavigationActivity a) {
        click(a, R.id.b_pwd_visible);
        TextView password = a.findViewById(R.id.et_password);
        // Masking with TYPE_MASK_CLASS compares only the class bits, so variation flags set
        // alongside do not matter; after the reveal the class must still be a number and the text
        // no longer masked.
        assertEquals(InputType.TYPE_CLASS_NUMBER, password.getInputType() & InputType.TYPE_MASK_CLASS);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** A renamed seal keeps its name when the app starts again; a deleted one leaves the list and its PNG goes. */
    @Test
    public void renamedSealIsKeptAfterRestartAndDeletedSealLosesItsImage() {
        // Stored directly with the red square-frame photo as its image; imgPath is kept to check
        // the file after deletion.
        Seal seal = givenSeal("Company seal");
        NavigationActivity a = launchToDocList();
        openSealList(a, PWD);
        clickSeal(a, "Company seal", R.string.rename_seal);
        answer("Contract seal");
        assertNotNull(sealRow(a, "Contract seal"));

        // Reloading and relaunching makes the rename visible only if it was saved, not just shown
        // in the list.
        Application.getInstance().loadUserInfo();
        a = launchToDocList();
        openSealList(a, PWD);
        clickSeal(a, "Contract seal", R.string.delete_seal);
        confirmMessage(R.string.delete_seal_confirm_msg);
        assertNull(sealRow(a, "Contract seal"));
        // Deletion must remove the seal's PNG from disk as well as its row.
        assertFalse(new File(seal.imgPath).exists());
        Application.getInstance().loadUserInfo();
        // After a reload the stored list is empty too, so the deletion was saved.
        assertTrue(sealInfo().getSeals().isEmpty());

        // two seals made within one second each keep their own image
        Seal first = givenSeal("Seal A");
        Seal second = givenSeal("Seal B");
        sealInfo().deleteSeal(first);
        // If both seals had been given one image path, deleting the first would have removed the
        // file that the second still points to.
        assertTrue(new File(second.imgPath).exists());
    }

    /** The kinds offered follow the user type (guest, individual, corporate); each is drawn, saved, listed. */
    @Test
    public void eachUserTypeAutoCreatesItsKindsOfSeal() {
        // A guest never signs in; givenSeal(null) stores only the password, and a guest is offered
        // only the test seal.
        givenSeal(null);
        createAutoSeals(R.string.auto_create_test_seal);

        // signedInAs switches the current user and stores that user's seal password, which
        // createAutoSeals needs to open the seal list.
        signedInAs(7, UserType.INDIVIDUAL);
        createAutoSeals(R.string.auto_create_person_seal);

        signedInAs(8, UserType.CORPORATE);
        // A corporate user is offered six kinds, which must appear in exactly this order.
        createAutoSeals(R.string.auto_create_company_seal, R.string.auto_create_contract_seal, R.string.auto_create_finance_seal,
                R.string.auto_create_invoice_seal, R.string.auto_create_legal_person_seal, R.string.auto_create_zh_en_seal);
    }

    /** A photo without red is refused; a red stamp's photo becomes a red seal on transparency, and is saved. */
    @Test
    public void sealFromAPhotoOfARedStampIsCutOutOnTransparency() {
        givenSeal(null);
        // Granted on the application's shadow before the image screen opens, so a camera
        // permission check passes without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity a = launchToDocList();
        openSealList(a, PWD);
        menu(a, R.id.m_seal_from_image);
        waitForScreen(a, CreateSealFromImageFragment.class);
        // A grey frame has no pixel that hasRed counts as red, and the screen refuses it with an
        // error.
        pickInGallery(a, photo(Color.rgb(90, 90, 90)));
        confirmMessage(R.string.error_create_seal_from_image_fail);

        // Reselecting starts the picker again, and pickInGallery takes that newly started request.
        click(a, R.id.b_reselect_image);
        pickInGallery(a, photo(Color.rgb(200, 30, 35)));
        // The preview is read only once no dialog is shown and the ImageView holds a bitmap, so
        // processing has finished.
        waitUntil("the seal preview", () -> dialog() == null && preview(a, R.id.iv_preview) != null);
        Bitmap seal = preview(a, R.id.iv_preview);
        // A pixel near the corner lies on the paper in the photo, and must come out fully
        // transparent.
        assertEquals(0, Color.alpha(seal.getPixel(2, 2)));
        assertTrue("no red in the preview", hasRed(seal));

        click(a, R.id.b_save);
        answer("Stamp from photo");
        confirmMessage(R.string.save_seal_done);
        waitForScreen(a, SealListFragment.class);
        assertNotNull(sealRow(a, "Stamp from photo"));
        // The seal list was empty before, so the saved seal is at index 0, and its file must hold
        // red too.
        assertTrue(hasRed(BitmapFactory.decodeFile(sealInfo().getSeals().get(0).imgPath)));
    }

    /** The seal input rules: a 6-digit password, a question and an answer, a name without special characters. */
    @Test
    public void sealInputRules() {
        // Six zeros are accepted, and so is a name of CJK characters with a space and a digit.
        assertTrue(CheckInput.CheckSealPassword("000000") && CheckInput.CheckSealName("财务专用章 2"));
        // Null, five digits, seven digits, and six characters holding a letter are each refused.
        for (String bad : new String[] {null, "12345", "1234567", "12345a"}) assertFalse(bad, CheckInput.CheckSealPassword(bad));
        for (String bad : new String[] {null, "", "a/b", "seal*"}) assertFalse(bad, CheckInput.CheckSealName(bad));
        // An empty question and an empty answer must both be refused, so both calls must return
        // false.
        assertFalse(CheckInput.CheckSealSecQues("") || CheckInput.CheckSealSecAns(""));
    }

    /** An invalid new name leaves the seal as it was; a wrong security answer changes no password. */
    @Test
    public void invalidSealNameAndWrongSecurityAnswerAreRefused() {
        givenSeal("Company seal");
        NavigationActivity a = launchToDocList();
        openSealList(a, PWD);
        clickSeal(a, "Company seal", R.string.rename_seal);
        // The slash is a character that CheckSealName refuses, so the rename fails and the old row
        // is still there.
        answer("Company/seal");
        confirmMessage(R.string.error_seal_name);
        assertNotNull(sealRow(a, "Company seal"));
        // toVerify starts from the document list, so the test leaves the seal list first.
        back(a);

        toVerify(a);
        click(a, R.id.b_forgot_password);
        waitForScreen(a, ResetSealPasswordFragment.class);
        // The answer differs from the stored "Riverside" only in case; it is still refused and the
        // password stays PWD.
        type(a, R.id.et_security_answer, "riverside");
        type(a, R.id.et_password, "111111");
        click(a, R.id.b_submit);
        confirmMessage(R.string.error_seal_security_answer_invalid);
        assertEquals(PWD, sealInfo().getPassword());
    }

    /** The seal list's auto-create menu offers these kinds; each is drawn, saved under a name and listed. */
    private static void createAutoSeals(int... kinds) {
        // Each call launches the activity again and opens the seal list with PWD, so givenSeal or
        // signedInAs must have stored that password.
        NavigationActivity a = launchToDocList();
        openSealList(a, PWD);
        menu(a, R.id.m_seal_auto);
        // The number and order of the offered actions must match kinds exactly; Cancel then closes
        // the dialog before the loop starts.
        ListView offered = waitForDialog().findViewById(R.id.lv_action_list);
        assertEquals(kinds.length, offered.getAdapter().getCount());
        for (int i = 0; i < kinds.length; i++) assertEquals(string(kinds[i]), offered.getAdapter().getItem(i));
        clickInDialog(R.id.b_cancel);
        // Robolectric's legacy graphics (the native ones don't run on Arm) draw no circles, ovals
        // or text: only the seals framed by a rectangle show red.
        List<String> ringFramed = List.of(string(R.string.auto_create_company_seal),
                string(R.string.auto_create_contract_seal), string(R.string.auto_create_invoice_seal));

        for (int kind : kinds) {
            String label = string(kind);
            menu(a, R.id.m_seal_auto);
            chooseAction(label);
            // The creation screen is taken as open once the action bar shows the kind's label and
            // no dialog remains.
            waitUntil(label, () -> label.contentEquals(a.getSupportActionBar().getTitle()) && dialog() == null);
            // Only some kinds' screens have an English text field, a company number field or a
            // create button, so each is used only when present.
            if (a.findViewById(R.id.et_en) != null) type(a, R.id.et_en, "BEIJING EXAMPLE TECHNOLOGY CO LTD");
            if (a.findViewById(R.id.et_company_num) != null) type(a, R.id.et_company_num, "110102000123456");
            if (a.findViewById(R.id.b_create) != null) click(a, R.id.b_create);
            waitUntil("the drawn " + label, () -> dialog() == null && preview(a, R.id.seal_preview) != null);
            click(a, R.id.b_save);
            answer(label + " 1");
            confirmMessage(R.string.save_seal_done);
            waitForScreen(a, SealListFragment.class);
            assertNotNull(sealRow(a, label + " 1"));
            // The newly saved seal is expected last in the list, the one whose file is checked.
            List<Seal> seals = sealInfo().getSeals();
            Bitmap saved = BitmapFactory.decodeFile(seals.get(seals.size() - 1).imgPath);
            // Each saved seal image must be 512 pixels wide.
            assertEquals(512, saved.getWidth());
            if (!ringFramed.contains(label)) assertTrue(label + " is not red", hasRed(saved));
        }
    }

    /** Stores the user as sign-in does: current user id, then that user's info from the server's fields. */
    private static void signedInAs(int id, UserType type) {
        // The id is set before loadUserInfo so the user info loaded belongs to this user; it is
        // then filled in as sign-in does.
        Application app = Application.getInstance();
        app.getAppState().setCurrentUserId(id);
        app.loadUserInfo();
        // Only the id, a user name built from it, the type and the verified status carry meaning
        // here; the other fields are fixed sample values or null.
        app.getUserInfo().updateUserInfo(new UserFragment("User", id, null, "user" + id, null, null, null, type,
                UserVerifyStatus.VERIFIED, true, "张三", null, null, null, null, "北京市", "北京示例科技有限公司",
                null, null, "李四", null, null, null, null, null));
        // Sets this user's seal password and adds no seal.
        givenSeal(null);
    }

    /** The current user has the seal password PWD and, given a name, one seal. */
    private static Seal givenSeal(String name) {
        // Always stores PWD with the question "First school?" and the answer "Riverside", which
        // the password tests enter.
        sealInfo().setPwdAndSec(PWD, "First school?", "Riverside");
        if (name == null) return null;
        Seal seal = new Seal(RuntimeEnvironment.getApplication(), name, photo(Color.RED));
        sealInfo().addSeal(seal);
        return seal;
    }

    /** From the document list's menu "Seals" to the seal password screen. */
    private static void toVerify(NavigationActivity a) {
        waitForScreen(a, DocListFragment.class);
        menu(a, R.id.m_nav_seal);
        waitForScreen(a, VerifySealPasswordFragment.class);
    }

    /**
     * Expects the password to be accepted: after Next it waits for the seal list.
     */
    private static void openSealList(NavigationActivity a, String pwd) {
        toVerify(a);
        type(a, R.id.et_password, pwd);
        click(a, R.id.b_next);
        waitForScreen(a, SealListFragment.class);
    }

    private static SealInfo sealInfo() {
        return Application.getInstance().getSealInfo();
    }

    private static void back(NavigationActivity a) {
        // idle() follows the back press so the next step sees the screen that the back press led
        // to.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static void confirmMessage(int message) {
        // Waits for a dialog that has a confirm button, checks that its text is exactly that
        // string, then confirms.
        waitUntil("a message", () -> dialog() != null && dialog().findViewById(R.id.b_confirm) != null);
        assertEquals(string(message), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
    }

    private static void answer(String text) {
        ((EditText) waitForDialog().findViewById(R.id.et_input)).setText(text);
        clickInDialog(R.id.b_confirm);
    }

    /**
     * Searches only the rows the RecyclerView currently has as children; returns null when no row
     * shows the name, which the tests use to check a deletion.
     */
    private static View sealRow(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.rv_seal_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_seal_name);
            if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static void clickSeal(Activity a, String name, int action) {
        // A seal that is not listed gives null here, and the call fails with an exception.
        sealRow(a, name).performClick();
        idle();
        chooseAction(string(action));
    }

    private static Bitmap preview(Activity a, int id) {
        ImageView view = a.findViewById(id);
        // Gives null for no drawable or a non-bitmap drawable, so it can serve as a wait condition
        // until a bitmap is set.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Counts a pixel as red only when it is nearly opaque, strongly red and low in green and blue:
     * the ink rgb(200, 30, 35) passes, grey (90, 90, 90) fails on red, and the paper (245, 243,
     * 238) fails on green.
     */
    private static boolean hasRed(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return java.util.Arrays.stream(pixels).anyMatch(c -> Color.alpha(c) > 200 && Color.red(c) > 150 && Color.green(c) < 80 && Color.blue(c) < 80);
    }

    /** A photo of a square stamp's frame in that ink on white paper. */
    private static Bitmap photo(int ink) {
        // A 400 by 300 sheet in an off-white paper colour with a 10-pixel stroke square from (125,
        // 75) to (275, 225), 150 pixels a side and centred at (200, 150).
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(245, 243, 238));
        Paint paint = new Paint();
        paint.setColor(ink);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        new Canvas(bitmap).drawRect(125, 75, 275, 225, paint);
        return bitmap;
    }

    /** The picker that the screen started asks the gallery, which answers with the photo; its result goes back. */
    private static void pickInGallery(Activity a, Bitmap photo) {
        // The screen must have started PickerActivity for a result; the picker is then built from
        // that same intent.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), started.intent.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, started.intent).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // nanoTime makes each photo's URI new, so a second pick in one test does not reuse the
        // stream of the first.
        Uri uri = Uri.parse("content://com.example.photos/" + System.nanoTime());
        // The PNG bytes are registered on the activity's content resolver as the data that the URI
        // serves.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker's own gallery request is answered with RESULT_OK and the photo's URI; its
        // result code and intent are then handed to the screen as the answer to its request.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(a).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }
}
