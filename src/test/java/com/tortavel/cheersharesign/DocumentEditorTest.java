/*
 * Tests the document editor end to end under Robolectric, acting as a person would through menus,
 * buttons and dialogs while standing in for the gallery, camera and file picker apps through the
 * shadow activity. Each test starts from a first run's document list and then checks two things.
 * The first is what the editor shows: its page count, the visible action bar and the title. The
 * second is what it wrote: the PDF in the user's document folder, each page's middle colour, and
 * the editor state that savedState decodes from the PDF's Subject. Every step that triggers
 * rendering is followed by waitForPages or a wait for the dialog to go, so the assertions only
 * read a document that has settled.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.DocTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.DocMainEditorFragment;
import com.tortavel.cheersharesign.fragment.DocPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** The document editor: new documents, pages from photos and PDFs, deleting pages, editing again. */
@RunWith(RobolectricTestRunner.class)
public class DocumentEditorTest {

    /** A new document opens with one blank page and is named when done (an invalid name refused first). */
    @Test
    public void newDocumentIsNamedWhenDone() {
        NavigationActivity activity = startAtDocList();
        // Opening a new document writes its file straight away, so the folder holds exactly that
        // one file before any naming.
        newDocument(activity);
        File[] made = docDir().listFiles();
        assertEquals(1, made.length);
        // The suggested name is the file name without its extension, and the editor's title must
        // match it.
        String suggested = made[0].getName().replace(".pdf", "");
        // Expected form: the default file name, an underscore, then exactly 14 digits.
        assertTrue(suggested.matches(string(R.string.default_file_name) + "_\\d{14}"));
        assertEquals(suggested, activity.getSupportActionBar().getTitle());
        // With only the blank page, text, import and photo actions are offered, and delete is not.
        assertTrue(shown(activity, R.id.ll_action_text) && shown(activity, R.id.ll_action_import) && shown(activity, R.id.ll_action_photo));
        assertFalse(shown(activity, R.id.ll_action_delete));
        printScreen("New document", activity);

        menu(activity, R.id.m_edit_done);
        // Done opens the naming dialog already filled with the suggested name.
        assertEquals(suggested, dialogText(R.id.et_input));
        // A name containing a slash is refused with the invalid-name message, and confirming that
        // message leaves the file unrenamed.
        answer("Lease/2024");
        assertEquals(string(R.string.error_filename_not_valid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        menu(activity, R.id.m_edit_done);
        // A valid name renames the file rather than copying it, so the suggested file must be gone
        // afterwards.
        answer("Lease");
        waitForScreen(activity, DocListFragment.class);
        assertTrue(new File(docDir(), "Lease.pdf").isFile());
        assertFalse(made[0].exists());
        assertNotNull(row(activity, "Lease"));
        printScreen("Named", activity);
    }

    /** Pages from photos: the gallery (after the camera and storage permissions are asked for and granted) and the camera. */
    @Test
    public void photosFromTheGalleryAndTheCameraBecomePages() throws Exception {
        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        click(activity, R.id.tv_action_import);
        // Choosing image import without the permissions first shows an explanation, and the
        // request is made only after it is confirmed.
        chooseAction(string(R.string.action_import_img));
        assertEquals(string(R.string.info_need_camera_and_storage_permissions_for_import), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request asks for camera and storage together, in that order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // Granting in the shadow application and then delivering the result by hand stands in for
        // the system's permission dialog, which Robolectric does not answer.
        grantCameraAndStorage();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // The two gallery items are added in the order they were picked, so the document ends with
        // red then blue.
        pickInGallery(activity, galleryItem(1, photo(Color.RED)), galleryItem(2, photo(Color.BLUE)));
        waitForPages(activity, 2);

        click(activity, R.id.tv_action_photo);
        // A camera photo is appended after the gallery pages, making three.
        takePhoto(activity, photo(Color.GREEN));
        waitForPages(activity, 3);
        // Once pages come from photos, the text action is hidden and delete is offered.
        assertFalse(shown(activity, R.id.ll_action_text));
        assertTrue(shown(activity, R.id.ll_action_delete));
        printScreen("Three pages", activity);

        File pdf = docDir().listFiles()[0];
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
        // Each page is rendered at half scale and its centre pixel is compared, allowing 40 per
        // channel for JPEG loss, so red, blue and green must appear in that order.
        for (int page = 0; page < 3; page++) {
            assertTrue("page " + page, alike(colors[page], pageColor(pdf, page)));
        }
        // The Subject-stored state must list one import image per page added, three here.
        assertEquals(3, savedState(pdf).getImportImages().size());

        // The phone turns while the camera is in front; the photo still becomes a page.
        click(activity, R.id.tv_action_photo);
        activity = (NavigationActivity) takePhoto(activity, launched, photo(Color.YELLOW));
        waitForPages(activity, 4);
        assertTrue(alike(Color.YELLOW, pageColor(pdf, 3)));
    }

    /** Pages from PDFs (ones the app wrote) chosen in the system's file picker; a second import keeps the first one's pages. */
    @Test
    public void pagesOfImportedPdfsAreAdded() throws Exception {
        // The two PDFs are built with the app's own writer, with two and three pages, and served
        // as content URIs, so the import reads them as a file picker would hand them out.
        Uri contract = pdfToPick("contract.pdf", Color.RED, Color.BLUE);
        Uri annex = pdfToPick("annex.pdf", Color.GREEN, Color.YELLOW, Color.MAGENTA);

        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        click(activity, R.id.tv_action_import);
        chooseAction(string(R.string.action_import_pdf));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // PDF import must start the system document picker for the PDF type only.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        // The result carries the chosen document as its data URI, and the first import alone
        // yields two pages.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contract));
        waitForPages(activity, 2);
        click(activity, R.id.tv_action_import);
        chooseAction(string(R.string.action_import_pdf));
        // The second import appends rather than replaces: 2 pages plus 3 pages makes 5.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(annex));
        waitForPages(activity, 5);
        printScreen("Imported", activity);

        File pdf = docDir().listFiles()[0];
        // Page order is the first file's pages and then the second's: red, blue, green, yellow,
        // magenta.
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA};
        for (int page = 0; page < 5; page++) {
            assertTrue("page " + page, alike(colors[page], pageColor(pdf, page)));
        }
    }

    /** A PDF of photo pages that the system's file picker hands out under a content URI. */
    private static Uri pdfToPick(String name, int... colors) throws Exception {
        // The file is written into the cache folder, outside the user's document folder, so it
        // never shows up as a document.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        documentOfPhotos(file, colors);
        Uri uri = Uri.parse("content://com.example.files/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    /** Delete the page shown (the second, after a swipe). */
    @Test
    public void theShownPageIsDeleted() throws Exception {
        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        grantCameraAndStorage();
        click(activity, R.id.tv_action_import);
        chooseAction(string(R.string.action_import_img));
        pickInGallery(activity, galleryItem(1, photo(Color.RED)), galleryItem(2, photo(Color.BLUE)));
        waitForPages(activity, 2);

        // Pages are zero-based, so after one swipe the shown page is index 1, the blue one.
        swipeToNextPage(activity);
        assertEquals(1, preview(activity).getCurrentPage());
        click(activity, R.id.tv_action_delete);
        assertEquals(string(R.string.delete_page_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // Only the shown page is removed, so the red first page remains.
        waitForPages(activity, 1);

        File pdf = docDir().listFiles()[0];
        assertTrue(alike(Color.RED, pageColor(pdf, 0)));
        // The stored state drops the deleted page's image too, leaving one.
        assertEquals(1, savedState(pdf).getImportImages().size());
    }

    /** Preview a document and edit it again: the editor takes up its pages from the PDF's Subject. */
    @Test
    public void aPreviewedDocumentIsEditedAgain() throws Exception {
        // The document is written before launch, so the list finds it on its first scan.
        documentOfPhotos(new File(docDir(), "Lease.pdf"), Color.RED);
        NavigationActivity activity = startAtDocList();
        // Rows react on their v_touch view, and a tap opens the preview with the name without its
        // extension as the title.
        row(activity, "Lease").findViewById(R.id.v_touch).performClick();
        waitForScreen(activity, DocPreviewFragment.class);
        assertEquals("Lease", activity.getSupportActionBar().getTitle());
        assertEquals(1, preview(activity).getPageCount());

        menu(activity, R.id.m_edit);
        waitForScreen(activity, DocMainEditorFragment.class);
        // Editing reloads the state from the PDF's Subject behind a dialog, so the test waits for
        // that dialog to close before reading the screen.
        waitUntil("the editor state", () -> dialog() == null);
        assertEquals("Lease", activity.getSupportActionBar().getTitle());
        // A document that already has photo pages opens with text hidden and delete offered, as in
        // a freshly filled one.
        assertFalse(shown(activity, R.id.ll_action_text));
        assertTrue(shown(activity, R.id.ll_action_delete));
        grantCameraAndStorage();
        click(activity, R.id.tv_action_photo);
        takePhoto(activity, photo(Color.GREEN));
        waitForPages(activity, 2);

        // For a document that already has a name, Done saves and returns to the preview without a
        // naming dialog.
        menu(activity, R.id.m_edit_done);
        waitForScreen(activity, DocPreviewFragment.class);
        assertEquals(2, preview(activity).getPageCount());
        printScreen("Edited again", activity);
        File pdf = new File(docDir(), "Lease.pdf");
        // The old page stays first and the new photo follows.
        assertTrue(alike(Color.RED, pageColor(pdf, 0)));
        assertTrue(alike(Color.GREEN, pageColor(pdf, 1)));
    }

    /** A name already taken is refused; keeping the suggested name leaves as it is; Back asks first. */
    @Test
    public void namingAndLeavingTheEditor() throws Exception {
        documentOfPhotos(new File(docDir(), "Lease.pdf"), Color.RED);
        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        // The new document's file is found from the title, which carries its suggested name.
        File made = new File(docDir(), activity.getSupportActionBar().getTitle() + ".pdf");

        menu(activity, R.id.m_edit_done);
        // A name used by another document is refused, and both the new file and the existing Lease
        // document (still red) are left as they were.
        answer("Lease");
        assertEquals(string(R.string.file_exists), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(made.exists());
        assertTrue(alike(Color.RED, pageColor(new File(docDir(), "Lease.pdf"), 0)));

        activity.onBackPressed();
        // Back in the editor asks before leaving, and cancelling keeps the editor on screen.
        assertEquals(string(R.string.exit_edit_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        assertTrue(screen(activity) instanceof DocMainEditorFragment);
        menu(activity, R.id.m_edit_done);
        // Confirming the prefilled suggested name keeps the file under that name, so the folder
        // then holds exactly two documents.
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        assertTrue(made.exists());
        assertEquals(2, docDir().list().length);
    }

    /** Adding pages, error paths: permission refused, gallery and camera backed out of, a file that is no PDF: no page is added. */
    @Test
    public void answersThatBringNoPageLeaveTheDocumentAsItWas() throws Exception {
        // Bytes that are not a PDF are registered under a content URI, to be handed back later as
        // the file-picker's choice.
        Uri notPdf = galleryItem(9, "not a PDF".getBytes());
        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        click(activity, R.id.tv_action_photo);
        // Confirming the explanation triggers the permission request, which is then answered as
        // denied.
        clickInDialog(R.id.b_confirm);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A denial ends in an error message and no camera is started.
        assertEquals(string(R.string.error_need_camera_and_storage_permissions_for_import), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        grantCameraAndStorage();
        click(activity, R.id.tv_action_photo);
        // The camera is backed out of, and the app's pictures folder must then hold no photo file.
        takePhoto(activity, null);
        assertEquals(0, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
        click(activity, R.id.tv_action_import);
        chooseAction(string(R.string.action_import_img));
        // Calling with no items makes the gallery answer cancelled, so the picker returns nothing.
        pickInGallery(activity);
        click(activity, R.id.tv_action_import);
        chooseAction(string(R.string.action_import_pdf));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(notPdf));
        // A file that does not parse as a PDF brings the import-failed message instead of pages.
        assertEquals(string(R.string.error_import_pdf_fail), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        // After every failed attempt the document still has only its blank page, still offers the
        // text action, and stores no import images.
        assertEquals(1, preview(activity).getPageCount());
        assertTrue(shown(activity, R.id.ll_action_text));
        assertTrue(savedState(docDir().listFiles()[0]).getImportImages().isEmpty());
    }

    /** Deleting a page drops the seals and signatures on it, and those on later pages move up with their pages. */
    @Test
    public void deletingAPageMovesTheSealsAndSignaturesOfLaterPages() throws Exception {
        DocObject doc = documentOfPhotos(new File(docDir(), "Deal.pdf"), Color.RED, Color.BLUE, Color.GREEN);
        String mark = photoFile(Color.BLACK).getAbsolutePath();
        // The second argument is the page index: seals sit on pages 0 and 2, signatures on pages 0
        // and 1.
        doc.addSeal(new DocSealImage(mark, 0, 0.1f, 0.1f));
        doc.addSeal(new DocSealImage(mark, 2, 0.1f, 0.1f));
        doc.addSignature(new DocSignatureImage(mark, 0, 0.2f));
        doc.addSignature(new DocSignatureImage(mark, 1, 0.2f));
        assertTrue(doc.saveDocObject());

        NavigationActivity activity = startAtDocList();
        row(activity, "Deal").findViewById(R.id.v_touch).performClick();
        waitForScreen(activity, DocPreviewFragment.class);
        menu(activity, R.id.m_edit);
        waitForScreen(activity, DocMainEditorFragment.class);
        waitUntil("the editor state", () -> dialog() == null);
        // The editor opens on page 0, so the delete removes the first, red page.
        click(activity, R.id.tv_action_delete);
        clickInDialog(R.id.b_confirm);
        waitForPages(activity, 2);

        DocObject saved = savedState(new File(docDir(), "Deal.pdf"));
        // Worked case: the seal on page 0 is dropped and the seal on page 2 becomes page 1, while
        // the signature on page 0 is dropped and the one on page 1 becomes page 0.
        assertEquals(1, saved.getSealImages().size());
        assertEquals(1, saved.getSealImages().get(0).getPage());
        assertEquals(1, saved.getSignatures().size());
        assertEquals(0, saved.getSignatures().get(0).getPage());
    }

    private static void swipeToNextPage(Activity activity) {
        // Drags across the preview from 90% to 10% of its optimal page width at a fixed height
        // over 150 ms; with a width of 1000 the x positions are 900, 500 and 100. All four events
        // share the same down time, as one gesture needs.
        View view = preview(activity);
        float width = preview(activity).getOptimalPageWidth();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width * 0.5f, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width * 0.1f, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, width * 0.1f, 100, 0));
        // Lets the view finish reacting to the gesture before the current page is read.
        idle();
    }
}
