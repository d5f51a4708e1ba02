package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.SigningTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.utils.LinePathView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Seals, across-page seals, signatures and page headers put on a new document by a guest. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSigningTest {

    /** A test seal needs no sign count; a wrong seal password is refused first. */
    @Test
    public void guestPlacesATestSealOnThePage() throws IOException {
        NavigationActivity activity = launchToDocList();
        String sealPath = createTestSeal(activity);
        File pdf = newDocument(activity);

        editorAction(activity, R.id.tv_action_seal, R.string.action_normal_seal_add);
        enterSealPassword(activity, "654321");
        assertEquals(string(R.string.error_seal_password_invalid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForEditor(activity);

        chooseSeal(activity, R.string.action_normal_seal_add);
        waitForScreen(activity, DocSealPositionEditorFragment.class);
        float ratio = pageRatio(activity);
        drag(lastMovable(activity), 100, 60);
        menu(activity, R.id.m_seal_position_edit_done);
        waitForEditor(activity);

        DocSealImage seal = readBack(pdf).getSealImages().get(0);
        assertEquals(sealPath, seal.getImagePath());
        assertEquals(0, seal.getPage());
        assertEquals(100 / (ratio * 595), seal.getPositionX(), 1e-3);
        assertEquals(60 / (ratio * 841), seal.getPositionY(), 1e-3);
        assertEquals(1, imagesOnPage(pdf, 0));

        // Once the seal's image is gone, writing the document again fails rather than leave it
        // out, and the file keeps the document as it was.
        assertTrue(new File(sealPath).delete());
        assertFalse(readBack(pdf).saveDocObject());
        assertEquals(sealPath, readBack(pdf).getSealImages().get(0).getImagePath());
        assertEquals(1, imagesOnPage(pdf, 0));
        // In the editor, the next change says that the document could not be saved.
        editorAction(activity, R.id.tv_action_header, R.string.action_header_add);
        waitForScreen(activity, DocHeaderFragment.class);
        menu(activity, R.id.m_header_edit_done);
        waitForScreen(activity, DocMainEditorFragment.class);
        assertEquals(string(R.string.error_save_doc_fail), dialogText(R.id.tv_message));
        assertNull(readBack(pdf).getLeftHeaderImage());
    }

    /** Two across seals on a two-page document; the first is deleted, the dragged second stays. */
    @Test
    public void acrossSealSpansThePagesAndOneOfTwoIsDeleted() throws IOException {
        NavigationActivity activity = launchToDocList();
        String sealPath = createTestSeal(activity);
        File pdf = newDocument(activity);
        importPhotoPages(activity, 2);
        chooseSeal(activity, R.string.action_across_seal_add);
        waitForScreen(activity, DocAcrossSealPositionEditorFragment.class);
        menu(activity, R.id.m_across_seal_position_edit_done);
        waitForEditor(activity);
        chooseSeal(activity, R.string.action_across_seal_add);
        waitForScreen(activity, DocAcrossSealPositionEditorFragment.class);

        ViewGroup seals = activity.findViewById(R.id.rl_seal_container);
        waitUntil("both across seals", () -> seals.getChildCount() == 2);
        float ratio = pageRatio(activity);
        View second = seals.getChildAt(1);
        float x = second.getX() - 40;
        drag(second, -40, 90);
        touch(seals.getChildAt(0), MotionEvent.ACTION_DOWN, 2, 2);
        assertEquals(string(R.string.delete_seal_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        menu(activity, R.id.m_across_seal_position_edit_done);
        waitForEditor(activity);

        DocObject doc = readBack(pdf);
        assertEquals(1, doc.getAcrossSealImages().size());
        DocSealImage seal = doc.getAcrossSealImages().get(0);
        assertEquals(sealPath, seal.getImagePath());
        // the PDF keeps an across seal's x as its offset: 0.8 of the page width less x and its width
        assertEquals(0.8f - x / (ratio * 595) - seal.getWidthInPDF(), seal.getOffset(), 1e-3);
        assertEquals(90 / (ratio * 841), seal.getPositionY(), 1e-3);
        assertEquals(2, seal.getCuts());
        // each page holds its photo and its strip of the seal
        assertEquals(2, imagesOnPage(pdf, 0));
        assertEquals(2, imagesOnPage(pdf, 1));
    }

    /** With a date format chosen in the settings, a guest signs with a red comment and moves it. */
    @Test
    public void guestSignsWithCommentAndDateAndMovesTheSignature() throws IOException {
        NavigationActivity activity = launchToDocList();
        menu(activity, R.id.m_nav_settings);
        click(activity, R.id.rb_date_format_1);
        activity.onBackPressed();
        waitForScreen(activity, DocListFragment.class);
        File pdf = newDocument(activity);

        click(activity, R.id.tv_action_signature);
        waitForScreen(activity, DocSignatureFragment.class);
        LinePathView pad = activity.findViewById(R.id.lpv_signature);
        drag(pad, 120, 40);
        // legacy graphics record the stroke on the pad's bitmap instead of painting it
        assertTrue(shadowOf(pad.getBitMap()).getDescription().contains("Path"));
        type(activity, R.id.et_comment, "同意签署");
        click(activity, R.id.rb_color_red);
        click(activity, R.id.b_next);
        waitForScreen(activity, DocSignaturePositionEditorFragment.class);
        float ratio = pageRatio(activity);
        drag(lastMovable(activity), 50, 300);
        menu(activity, R.id.m_signature_position_edit_done);
        waitForEditor(activity);

        DocSignatureImage signature = readBack(pdf).getSignatures().get(0);
        File png = new File(signature.getImagePath());
        assertEquals(new File(activity.getFilesDir(), "sign"), png.getParentFile());
        assertEquals(BitmapFactory.decodeFile(png.getPath()).getWidth() / 1300f, signature.getWidthInPDF(), 1e-4);
        assertEquals(50 / (ratio * 595), signature.getPositionX(), 1e-3);
        assertEquals(300 / (ratio * 841), signature.getPositionY(), 1e-3);
        assertEquals(1, imagesOnPage(pdf, 0));
    }

    /** A page header with the name and ID is put at the top left, then deleted. */
    @Test
    public void pageHeaderIsAddedOnTheLeftThenDeleted() throws IOException {
        NavigationActivity activity = launchToDocList();
        File pdf = newDocument(activity);

        editorAction(activity, R.id.tv_action_header, R.string.action_header_add);
        waitForScreen(activity, DocHeaderFragment.class);
        click(activity, R.id.rb_position_left);
        menu(activity, R.id.m_header_edit_done);
        waitForEditor(activity);

        DocObject doc = readBack(pdf);
        assertNull(doc.getRightHeaderImage());
        File png = new File(doc.getLeftHeaderImage().getImagePath());
        assertEquals(new File(activity.getFilesDir(), "header"), png.getParentFile());
        assertTrue(png.isFile());
        // The app's name, the guest's name and the ID, which wraps, take four lines; the image holds them all.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/fzktk.ttf"));
        paint.setTextSize(22);
        Paint.FontMetricsInt line = paint.getFontMetricsInt();
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getHeight() >= 4 * (line.bottom - line.top));
        assertEquals(1, imagesOnPage(pdf, 0));

        editorAction(activity, R.id.tv_action_header, R.string.action_header_delete);
        assertEquals(string(R.string.delete_header_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForEditor(activity);
        assertNull(readBack(pdf).getLeftHeaderImage());
        assertEquals(0, imagesOnPage(pdf, 0));
    }

    /** Pages from photos that the test writes and hands back as the image picker would. */
    private static void importPhotoPages(NavigationActivity activity, int count) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = new File(activity.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(photo.getPath());
        }
        editorAction(activity, R.id.tv_action_import, R.string.action_import_img);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", photos));
        waitForEditor(activity);
    }
}
