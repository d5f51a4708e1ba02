package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.utils.movableviews.MovableImageView;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;

import java.io.File;
import java.io.IOException;

/** Steps of the seal, signature and header tests, taken as a person takes them. */
final class SigningTestSupport {
    static final String PASSWORD = "123456";

    private SigningTestSupport() {
    }

    /**
     * The seal section as a person first enters it: set the seal password, have a test seal drawn
     * (the only kind a guest is offered), save it under a name, back to the list. Returns its image.
     */
    static String createTestSeal(NavigationActivity activity) {
        menu(activity, R.id.m_nav_seal);
        setSealPassword(activity);
        menu(activity, R.id.m_seal_auto);
        chooseAction(string(R.string.auto_create_test_seal));
        waitForScreen(activity, AutoCreateTestSealFragment.class);
        waitUntil("the seal drawn", () -> dialog() == null);
        click(activity, R.id.b_save);
        typeInDialog("Test");
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.save_seal_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, SealListFragment.class);
        activity.onBackPressed();
        waitForScreen(activity, DocListFragment.class);
        return Application.getInstance().getSealInfo().getSeals().get(0).imgPath;
    }

    /** On the screen that asks for a new seal password, the first time the seal section opens. */
    static void setSealPassword(NavigationActivity activity) {
        waitForScreen(activity, SetSealPasswordFragment.class);
        type(activity, R.id.et_password, PASSWORD);
        type(activity, R.id.et_security_question, "Q");
        type(activity, R.id.et_security_answer, "A");
        click(activity, R.id.b_submit);
        clickInDialog(R.id.b_confirm);
        waitForScreen(activity, SealListFragment.class);
    }

    /** Doc list menu "new document"; returns the PDF that the editor created. */
    static File newDocument(NavigationActivity activity) {
        menu(activity, R.id.m_newdoc);
        waitForEditor(activity);
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                Application.getInstance().getAppState().getCurrentUserId() + "/doc");
        File[] pdfs = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        return pdfs[0];
    }

    static void waitForEditor(NavigationActivity activity) {
        waitForScreen(activity, DocMainEditorFragment.class);
        waitUntil("the document rendered", () -> dialog() == null);
    }

    static void editorAction(NavigationActivity activity, int viewId, int label) {
        click(activity, viewId);
        chooseAction(string(label));
    }

    static void enterSealPassword(NavigationActivity activity, String password) {
        waitForScreen(activity, DocSelectSealFragment.class);
        typeInDialog(password);
        clickInDialog(R.id.b_confirm);
    }

    /** The editor's seal action with that choice, the seal password, then the first seal. */
    static void chooseSeal(NavigationActivity activity, int label) {
        editorAction(activity, R.id.tv_action_seal, label);
        enterSealPassword(activity, PASSWORD);
        RecyclerView list = activity.findViewById(R.id.rv_seal_list);
        waitUntil("the seal list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        idle();
    }

    static void typeInDialog(String text) {
        ((EditText) waitForDialog().findViewById(R.id.et_input)).setText(text);
    }

    /** Screen pixels per page point in the position editors, whose page fills the container's width. */
    static float pageRatio(NavigationActivity activity) {
        View container = activity.findViewById(R.id.rl_container);
        waitUntil("the editor laid out", () -> container.getWidth() > 0);
        return container.getWidth() / 595f;
    }

    /** The movable image that a position editor put last over its page. */
    static View lastMovable(NavigationActivity activity) {
        ViewGroup container = activity.findViewById(R.id.rl_container);
        waitUntil("the movable image", () -> container.getChildAt(container.getChildCount() - 1) instanceof MovableImageView);
        return container.getChildAt(container.getChildCount() - 1);
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    /** A finger put down in the middle of the view, moved by (dx, dy) and lifted. */
    static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** The editor state that the app wrote into the PDF's Subject, read back as the app reads it. */
    static DocObject readBack(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            String subject = document.getDocumentInformation().getSubject();
            return DocObject.OpenDocObject(pdf.getPath(), new String(Base64.decode(subject, Base64.DEFAULT)));
        }
    }

    static int imagesOnPage(File pdf, int page) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            PDResources resources = document.getPage(page).getResources();
            int images = 0;
            for (COSName name : resources.getXObjectNames()) {
                if (resources.isImageXObject(name)) images++;
            }
            return images;
        }
    }
}
