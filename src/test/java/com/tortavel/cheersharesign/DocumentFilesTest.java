/*
 * Tests file handling in the document list under Robolectric. It covers saving to shared phone
 * storage as images or PDF, creating, renaming, moving and deleting documents and folders, both
 * one at a time and through multi-select, and the refusals for clashing or invalid names and for
 * saving folders. Documents are made as a person makes them: a new document, then Done, then
 * naming. Rows are found by name in whichever list screen is shown and reached by tap, long press
 * or tick. All-files access is set through the shadow AppOpsManager before actions that need it,
 * and results are checked both on screen and in files under the user's document folder and the
 * CheerShare folder on shared storage.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.DocMainEditorFragment;
import com.tortavel.cheersharesign.fragment.DocMoveFileFragment;
import com.tortavel.cheersharesign.fragment.DocMultiSelectFragment;
import com.tortavel.cheersharesign.fragment.DocPreviewFragment;
import com.tortavel.cheersharesign.utils.CheckInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;

/** Saving documents to phone storage, and renaming, moving, deleting documents and folders. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFilesTest {
    /** The phone's shared storage, which Environment.isExternalStorageManager() looks up first. */
    @Before
    public void phoneHasSharedStorage() {
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    /** Save a document to phone storage as images (preview menu, after granting all-files access) and as a PDF (list long-press). */
    @Test
    public void savesADocumentToPhoneStorageAsImagesAndAsPdf() throws Exception {
        // With the default mode the app has no all-files access, so its first save must ask for
        // it.
        setAllFilesAccess(AppOpsManager.MODE_DEFAULT); // as installed
        NavigationActivity activity = startAtDocList();
        // Returns the file the named document must have been saved to.
        File doc = newDocument(activity, "Lease");

        tap(activity, "Lease");
        waitForScreen(activity, DocPreviewFragment.class);
        menu(activity, R.id.m_savesd);
        // Saving without access shows a message, and confirming it opens the system's all-files
        // access setting.
        assertEquals(string(R.string.error_need_permissions_manage_external_storage), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, setting.getAction());
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED); // the user allows it in the setting and comes back

        menu(activity, R.id.m_savesd);
        assertEquals(string(R.string.save_sd_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        chooseAction(string(R.string.save_to_sd_as_img));
        // The single page is saved as an image named after the document, and the path is passed to
        // the media scanner.
        assertEquals(string(R.string.save_to_sd_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        File saved = new File(Environment.getExternalStorageDirectory(), "CheerShare");
        File jpg = new File(saved, "Lease.jpg");
        assertTrue(jpg.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpg.getAbsolutePath()));

        activity.onBackPressed();
        waitForScreen(activity, DocListFragment.class);
        longPress(activity, "Lease");
        chooseAction(string(R.string.menu_save_sd));
        // The list's save action asks for confirmation first and then for the form, as the
        // preview's did.
        clickInDialog(R.id.b_confirm);
        chooseAction(string(R.string.save_to_sd_as_pdf));
        assertEquals(string(R.string.save_to_sd_done), dialogText(R.id.tv_message));
        printScreen("Saved as PDF", activity);
        // Saving as PDF copies the document byte for byte.
        assertArrayEquals(Files.readAllBytes(doc.toPath()), Files.readAllBytes(new File(saved, "Lease.pdf").toPath()));
    }

    /** New folder, rename a document (an invalid name refused first), move it into the folder, rename and delete the folder. */
    @Test
    public void renamesMovesAndDeletesDocumentsAndFolders() {
        NavigationActivity activity = startAtDocList();
        menu(activity, R.id.m_newfolder);
        answer("Contracts");
        // Waits until the new folder's row appears, and fails otherwise.
        row(activity, "Contracts");
        newDocument(activity, "Offer");

        longPress(activity, "Offer");
        chooseAction(string(R.string.menu_rename));
        // A slash in the new name is refused, and the file keeps its old name.
        answer("Offer/2024");
        assertEquals(string(R.string.error_filename_not_valid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(new File(docDir(), "Offer.pdf").exists());

        longPress(activity, "Offer");
        chooseAction(string(R.string.menu_rename));
        // Spaces are allowed, and the rename removes the old file.
        answer("Offer 2024");
        assertFalse(new File(docDir(), "Offer.pdf").exists());

        longPress(activity, "Offer 2024");
        chooseAction(string(R.string.menu_move));
        waitForScreen(activity, DocMoveFileFragment.class);
        // Tapping a folder on the move screen enters it, after which the confirm button offers
        // moving into the current folder.
        tap(activity, "Contracts");
        assertEquals(string(R.string.move_to_current_dir_btn), ((TextView) activity.findViewById(R.id.b_confirm)).getText().toString());
        click(activity, R.id.b_confirm);
        assertEquals(string(R.string.move_file_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        assertTrue(new File(docDir(), "Contracts/Offer 2024.pdf").exists());
        // Once moved, the document is no longer listed at the top level.
        assertNull(findRow(activity, "Offer 2024"));

        longPress(activity, "Contracts");
        chooseAction(string(R.string.menu_rename));
        answer("Signed");
        // Renaming a folder carries the documents inside it along.
        assertTrue(new File(docDir(), "Signed/Offer 2024.pdf").exists());

        longPress(activity, "Signed");
        chooseAction(string(R.string.menu_delete));
        assertEquals(string(R.string.delete_file_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        printScreen("Folder deleted", activity);
        // Deleting a folder that still holds a document leaves the document folder empty.
        assertEquals(0, docDir().list().length);
    }

    /** Select several documents, save them to phone storage, move one into a folder, delete another. */
    @Test
    public void savesMovesAndDeletesSeveralDocumentsAtOnce() {
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        NavigationActivity activity = startAtDocList();
        menu(activity, R.id.m_newfolder);
        answer("Archive");
        newDocument(activity, "Bill");
        newDocument(activity, "Memo");

        // Both ticked documents are saved as PDFs in one go.
        saveBillAndMemo(activity, R.string.save_to_sd_as_pdf);
        assertEquals(string(R.string.save_to_sd_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        File saved = new File(Environment.getExternalStorageDirectory(), "CheerShare");
        assertTrue(new File(saved, "Bill.pdf").exists() && new File(saved, "Memo.pdf").exists());

        // As images: the pages are drawn while the loading dialog shows, the screen still answering.
        saveBillAndMemo(activity, R.string.save_to_sd_as_img);
        // Right after the choice, the dialog on top has no confirm button, so it is the loading
        // dialog rather than the result; the done message comes after it.
        assertNull(dialog().findViewById(R.id.b_confirm));
        assertEquals(string(R.string.save_to_sd_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        // Each one-page document gives one image named after it.
        assertTrue(new File(saved, "Bill.jpg").length() > 0 && new File(saved, "Memo.jpg").length() > 0);

        menu(activity, R.id.m_mutilselect);
        waitForScreen(activity, DocMultiSelectFragment.class);
        tick(activity, "Bill");
        click(activity, R.id.b_move);
        waitForScreen(activity, DocMoveFileFragment.class);
        tap(activity, "Archive");
        click(activity, R.id.b_confirm);
        clickInDialog(R.id.b_confirm);
        // After a multi-select move the person is back on the multi-select screen, not the list.
        waitForScreen(activity, DocMultiSelectFragment.class);
        assertTrue(new File(docDir(), "Archive/Bill.pdf").exists());

        tick(activity, "Memo");
        click(activity, R.id.b_delete);
        clickInDialog(R.id.b_confirm);
        // Deleting from multi-select ends on the list, where the folder remains and Memo's row is
        // gone.
        waitForScreen(activity, DocListFragment.class);
        printScreen("After multi-select", activity);
        assertFalse(new File(docDir(), "Memo.pdf").exists());
        assertNotNull(findRow(activity, "Archive"));
        assertNull(findRow(activity, "Memo"));
    }

    /** Names that clash or are not valid are refused and nothing is replaced; save refuses folders. */
    @Test
    public void refusesClashingAndInvalidNamesAndSavingFolders() throws Exception {
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        File inbox = new File(docDir(), "Inbox");
        assertTrue(inbox.mkdirs());
        File order = new File(docDir(), "Order.pdf");
        // Files and folders are made before launch so the list shows them at once; Order.pdf
        // exists both at the top level and in Inbox to force a clash.
        assertNotNull(DocObject.CreateDocObject(order.getAbsolutePath()));
        assertNotNull(DocObject.CreateDocObject(new File(docDir(), "Quote.pdf").getAbsolutePath()));
        assertNotNull(DocObject.CreateDocObject(new File(inbox, "Order.pdf").getAbsolutePath()));
        // The bytes of Inbox's own Order.pdf are kept to show later that the refused move
        // overwrote nothing.
        byte[] inboxOrder = Files.readAllBytes(new File(inbox, "Order.pdf").toPath());
        NavigationActivity activity = startAtDocList();

        menu(activity, R.id.m_newfolder);
        // An asterisk makes a folder name invalid, and a name already taken is refused separately.
        answer("In*box");
        assertEquals(string(R.string.error_folder_name_not_valid), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        menu(activity, R.id.m_newfolder);
        answer("Inbox");
        assertEquals(string(R.string.folder_exists), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        longPress(activity, "Order");
        chooseAction(string(R.string.menu_rename));
        // Renaming to another document's name is refused, and Order keeps its file.
        answer("Quote");
        assertEquals(string(R.string.file_exists), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(order.exists());

        longPress(activity, "Order");
        chooseAction(string(R.string.menu_move));
        waitForScreen(activity, DocMoveFileFragment.class);
        tap(activity, "Inbox");
        click(activity, R.id.b_confirm);
        // Moving into a folder that holds a file of the same name is refused, and both files stay
        // as they were.
        assertEquals(string(R.string.error_move_fail_exists), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(order.exists());
        assertArrayEquals(inboxOrder, Files.readAllBytes(new File(inbox, "Order.pdf").toPath()));

        activity.onBackPressed(); // up to the home folder
        activity.onBackPressed(); // leaves the move screen
        waitForScreen(activity, DocListFragment.class);
        menu(activity, R.id.m_mutilselect);
        waitForScreen(activity, DocMultiSelectFragment.class);
        tick(activity, "Inbox");
        tick(activity, "Quote");
        click(activity, R.id.b_save_sd);
        // With a folder among the ticked rows the whole save is refused, so Quote is not saved
        // either.
        assertEquals(string(R.string.error_action_not_for_dir), dialogText(R.id.tv_message));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "CheerShare/Quote.pdf").exists());
    }

    /** The name rule of rename and new folder keeps names to one plain path segment. */
    @Test
    public void fileNamesMustBeOnePlainPathSegment() {
        // Spaces, dots, dashes, underscores, a leading at sign and non-Latin letters are accepted.
        for (String name : new String[] {"合同 v2", "Offer 2024-05_final.v1", "@home"}) {
            assertTrue(name, CheckInput.CheckFileName(name));
        }
        // Refused: null, empty, either slash, a colon, a question mark, angle brackets and a
        // tilde, so a name can never leave its folder.
        for (String name : new String[] {null, "", "a/b", "a\\b", "C:x", "what?", "<x>", "~tmp"}) {
            assertFalse(name, CheckInput.CheckFileName(name));
        }
    }

    /** Multi-select, Bill and Memo ticked, saved to phone storage in the chosen form. */
    private static void saveBillAndMemo(NavigationActivity activity, int form) {
        menu(activity, R.id.m_mutilselect);
        waitForScreen(activity, DocMultiSelectFragment.class);
        tick(activity, "Bill");
        tick(activity, "Memo");
        click(activity, R.id.b_save_sd);
        // The save asks for confirmation before offering the forms.
        clickInDialog(R.id.b_confirm);
        chooseAction(string(form));
    }

    private static NavigationActivity startAtDocList() {
        NavigationActivity activity = launchToDocList();
        // Unlike the shared helper, this does not check the welcome text; it only closes the
        // dialog.
        clickInDialog(R.id.b_confirm); // the first run's welcome
        return activity;
    }

    /** Makes a document as a person does: new document, then Done in the editor, naming it. */
    private static File newDocument(NavigationActivity activity, String name) {
        menu(activity, R.id.m_newdoc);
        waitForScreen(activity, DocMainEditorFragment.class);
        // The editor writes the new document behind a dialog, so Done is used only once that
        // dialog is gone.
        waitUntil("the new document", () -> dialog() == null);
        menu(activity, R.id.m_edit_done);
        answer(name);
        waitForScreen(activity, DocListFragment.class);
        // Waits for the named row, which shows the rename reached the list.
        row(activity, name);
        return new File(docDir(), name + ".pdf");
    }

    private static void answer(String text) {
        ((EditText) waitForDialog().findViewById(R.id.et_input)).setText(text);
        clickInDialog(R.id.b_confirm);
    }

    private static void tap(NavigationActivity activity, String name) {
        row(activity, name).findViewById(R.id.v_touch).performClick();
        // Tap and long press run the main looper so the screen or menu they open is ready; a tick
        // does not need to.
        idle();
    }

    private static void longPress(NavigationActivity activity, String name) {
        row(activity, name).findViewById(R.id.v_touch).performLongClick();
        idle();
    }

    private static void tick(NavigationActivity activity, String name) {
        row(activity, name).findViewById(R.id.cb_select).performClick();
    }

    private static View row(NavigationActivity activity, String name) {
        // Waits until the row is present, then looks it up again, since the wait only reports
        // success.
        waitUntil("a row " + name, () -> findRow(activity, name) != null);
        return findRow(activity, name);
    }

    private static View findRow(NavigationActivity activity, String name) {
        // Searches rv_docs in the fragment on screen, so it serves the list, move and multi-select
        // screens alike, and only rows currently laid out as children are seen.
        RecyclerView list = screen(activity).getView().findViewById(R.id.rv_docs);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        // Returns null instead of failing, so tests can also assert that a row is absent.
        return null;
    }

    private static File docDir() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The current user's id folder under the app's external documents folder, then doc, the
        // same path as DocTestSupport's folder.
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                Application.getInstance().getAppState().getCurrentUserId() + "/doc");
    }

    private static void setAllFilesAccess(int mode) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Sets the mode of the all-files access operation for this app's uid and package, which
        // the app's access check then reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
