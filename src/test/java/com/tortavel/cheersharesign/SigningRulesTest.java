/*
 * Checks the rules of placing seals and signatures in the editor, using the steps in
 * SigningTestSupport. A seal can be chosen only once a seal password and at least one seal exist,
 * and Cancel on the password returns to the editor. A placed seal, reopened by a tap, and a
 * signature, reopened through its edit entry, can each be deleted from their position editors. The
 * result is checked in the saved PDF: the editor state read back from its Subject, and the image
 * XObjects on page 0 counted with PDFBox.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.SigningTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.pdf.PdfView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

/** The rules that placing seals and signatures rest on. */
@RunWith(RobolectricTestRunner.class)
public class SigningRulesTest {

    /** Choosing a seal needs a seal password and a seal; Cancel on the password leaves. */
    @Test
    public void sealChoiceNeedsAPasswordAndASeal() {
        NavigationActivity activity = launchToDocList();
        newDocument(activity);
        // No seal password exists yet, so choosing a seal gives the no_seal_password message and
        // confirming returns to the editor.
        editorAction(activity, R.id.tv_action_seal, R.string.action_normal_seal_add);
        assertEquals(string(R.string.no_seal_password), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForEditor(activity);

        // leave the document, set a seal password, open the document again
        activity.onBackPressed();
        // Leaving a new document asks for confirmation before returning to the list.
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, DocListFragment.class);
        menu(activity, R.id.m_nav_seal);
        setSealPassword(activity);
        activity.onBackPressed();
        waitForScreen(activity, DocListFragment.class);
        RecyclerView docs = activity.findViewById(R.id.rv_docs);
        // The document created above must be the only row before its row is opened.
        waitUntil("the document listed", () -> docs.getChildCount() == 1);
        docs.getChildAt(0).findViewById(R.id.v_touch).performClick();
        waitForScreen(activity, DocPreviewFragment.class);
        menu(activity, R.id.m_edit);
        waitForEditor(activity);

        editorAction(activity, R.id.tv_action_seal, R.string.action_across_seal_add);
        waitForScreen(activity, DocSelectSealFragment.class);
        // Cancel on the password dialog leaves the seal choice and returns to the editor.
        clickInDialog(R.id.b_cancel);
        waitForEditor(activity);
        editorAction(activity, R.id.tv_action_seal, R.string.action_across_seal_add);
        // The right password with no seal stored gives the no_seal message instead of a seal list.
        enterSealPassword(activity, PASSWORD);
        assertEquals(string(R.string.no_seal), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForEditor(activity);
    }

    /** A tap on a placed seal, and the signature's edit entry, reopen their editors, which delete them. */
    @Test
    public void placedSealAndSignatureAreReopenedAndDeleted() throws IOException {
        NavigationActivity activity = launchToDocList();
        createTestSeal(activity);
        File pdf = newDocument(activity);
        // Places the first seal with the normal seal action and accepts its default position with
        // Done.
        chooseSeal(activity, R.string.action_normal_seal_add);
        waitForScreen(activity, DocSealPositionEditorFragment.class);
        menu(activity, R.id.m_seal_position_edit_done);
        waitForEditor(activity);
        click(activity, R.id.tv_action_signature);
        waitForScreen(activity, DocSignatureFragment.class);
        // Next on the signature screen goes straight on to placing the signature, accepted at its
        // default position.
        click(activity, R.id.b_next);
        waitForScreen(activity, DocSignaturePositionEditorFragment.class);
        menu(activity, R.id.m_signature_position_edit_done);
        waitForEditor(activity);

        // the seal lies at the page's top left, 0.2 of the page wide: tap its middle
        PdfView page = activity.findViewById(R.id.pv_preview);
        // With the seal 0.2 of the page wide at the top left, its middle lies a tenth of the page
        // width from both page offsets; for a page 1000 pixels wide that is 100, 100 past the
        // offsets. y also uses the width, taking the seal to be as tall as it is wide.
        float x = page.getCurrentXOffset() + page.getOptimalPageWidth() / 10;
        float y = page.getCurrentYOffset() + page.getOptimalPageWidth() / 10;
        touch(page, MotionEvent.ACTION_DOWN, x, y);
        // A down and an up at the same point make a tap.
        touch(page, MotionEvent.ACTION_UP, x, y);
        waitForScreen(activity, DocSealPositionEditorFragment.class);
        deleteAndFinish(activity, R.string.delete_seal_confirmation_msg, R.id.m_seal_position_edit_done);

        editorAction(activity, R.id.tv_action_signature, R.string.action_signature_edit);
        waitForScreen(activity, DocSignaturePositionEditorFragment.class);
        deleteAndFinish(activity, R.string.delete_signature_confirmation_msg, R.id.m_signature_position_edit_done);

        // Empty seal and signature lists and no image on page 0 show that both deletions reached
        // the file, not only the screen.
        DocObject doc = readBack(pdf);
        assertEquals(0, doc.getSealImages().size());
        assertEquals(0, doc.getSignatures().size());
        assertEquals(0, imagesOnPage(pdf, 0));
    }

    /** A tap on the movable image's close corner, the confirmation, then the editor's Done. */
    private static void deleteAndFinish(NavigationActivity activity, int message, int doneItem) {
        // A down event at (2, 2), in the close corner at the top left, is enough to bring up the
        // delete confirmation.
        touch(lastMovable(activity), MotionEvent.ACTION_DOWN, 2, 2);
        assertEquals(string(message), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // Each position editor has its own Done item, passed in as doneItem.
        menu(activity, doneItem);
        waitForEditor(activity);
    }
}
