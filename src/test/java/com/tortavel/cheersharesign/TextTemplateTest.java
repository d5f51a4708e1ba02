/*
 * Checks the text editor that adds text pages to a document: filling it from system, cloud and own
 * templates, editing alignment, pictures and lines, and the PDF pages that result. Tests sign a
 * user up through the API, write cloud template files straight into the shared Server's files
 * folder, and drive the screens with TestSupport helpers. They then read the saved editor contents
 * and, with PDFBox, where each line lands on the PDF's page. A second test checks that a guest is
 * refused cloud templates, and that a cloud template named like a local one is written only after
 * the user agrees.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.DocTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tortavel.cheersharesign.api.SignUpByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.fragment.DocMainEditorFragment;
import com.tortavel.cheersharesign.fragment.DocTextEditorFragment;
import com.tortavel.cheersharesign.fragment.TextTemplateFragment;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.server.Server;

import net.etheridea.dev.android.editor.Editor;
import net.etheridea.dev.android.editor.content.Image;
import net.etheridea.dev.android.editor.content.Text;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Text pages: the text editor and its templates. */
@RunWith(RobolectricTestRunner.class)
public class TextTemplateTest {
    /**
     * Cloud template text; the <<center>> and <<right>> markers are expected to load as paragraphs
     * with align 1 and 2, and an unmarked line with align 0, as the paragraphs check after
     * download shows.
     */
    private static final String MEMO = "<<center>>Memo\nMeet at ten.\n<<right>>Li Lei\n";

    /** A system template, then a cloud template downloaded into mine, edited (alignment, a picture, a line) into text pages. */
    @Test
    public void textPagesFromTemplatesEditedInTheTextEditor() throws Exception {
        Server server = Server.startShared();
        server.reset();
        // Signs up through the API before the activity starts, so the app opens already signed in.
        signUp("writer01");
        // The folder uses id 1, the id the freshly reset server is expected to give the first user
        // who signs up.
        Path cloud = Files.createDirectories(server.filesDir().resolve("cloud/1/DocTemplate"));
        Files.write(cloud.resolve("Memo.txt"), MEMO.getBytes(StandardCharsets.UTF_8));

        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        click(activity, R.id.tv_action_text);
        waitForScreen(activity, DocTextEditorFragment.class);
        menu(activity, R.id.m_template_system);
        waitForScreen(activity, TextTemplateFragment.class);
        assertEquals(Arrays.asList("Authorization", "Notice", "Receipt"), names(activity, R.id.rv, R.id.tv_name));
        row(activity, R.id.rv, "Notice").findViewById(R.id.v_touch).performClick();
        waitForScreen(activity, DocTextEditorFragment.class);
        // Only the first 27 characters are compared, covering the title and first line of the
        // system template.
        assertEquals("1:Notice 0:Dear colleagues,", paragraphs(activity).substring(0, 27));

        menu(activity, R.id.m_template_cloud);
        waitForScreen(activity, TextTemplateFragment.class);
        waitUntil("the cloud templates", () -> names(activity, R.id.rv, R.id.tv_name).contains("Memo"));
        row(activity, R.id.rv, "Memo").findViewById(R.id.v_touch).performClick();
        // Tapping a cloud template asks to download it; confirming stores it among the user's own
        // templates, which is why the "mine" list below shows Memo.
        assertEquals(string(R.string.menu_cloud_storage_download), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForMessage(string(R.string.cloud_storage_download_success));
        clickInDialog(R.id.b_confirm);
        activity.onBackPressed();
        waitForScreen(activity, DocTextEditorFragment.class);
        menu(activity, R.id.m_template_mine);
        waitForScreen(activity, TextTemplateFragment.class);
        row(activity, R.id.rv, "Memo").findViewById(R.id.v_touch).performClick();
        waitForScreen(activity, DocTextEditorFragment.class);
        // Each template line becomes one paragraph; the trailing newline adds no empty paragraph.
        assertEquals("1:Memo 0:Meet at ten. 2:Li Lei ", paragraphs(activity));

        // The editor's first child holds one view per content item, in content order, so child 1
        // is the second paragraph.
        ViewGroup items = (ViewGroup) ((Editor) activity.findViewById(R.id.editor)).getChildAt(0);
        items.getChildAt(1).requestFocus();
        click(activity, R.id.ib_action_align_right);
        click(activity, R.id.ib_action_insert_image);
        pickInGallery(activity, galleryItem(1, photo(Color.RED)));
        // The newline is expected to split the paragraph, so the typed lines become items 3 and 4;
        // the next align_right applies to the focused second line, and child 3, the first typed
        // line, is then centred.
        type(activity, "Thanks.\nRegards.");
        click(activity, R.id.ib_action_align_right);
        items.getChildAt(3).requestFocus();
        click(activity, R.id.ib_action_align_center);
        printScreen("Text editor", activity);
        menu(activity, R.id.m_text_edit_done);
        waitForScreen(activity, DocMainEditorFragment.class);
        // Saving shows a dialog while the pages are made, so the wait needs it gone and the
        // preview holding pages.
        waitUntil("the text pages", () -> dialog() == null && preview(activity).getPageCount() > 0);
        assertFalse(shown(activity, R.id.ll_action_import) || shown(activity, R.id.ll_action_photo));

        // Expects docDir to hold only this document after the reset, so the first file listed is
        // the one just saved.
        File pdf = docDir().listFiles()[0];
        List<Object> contents = savedState(pdf).getEditContents();
        // Six items: the three template paragraphs, the picture, and the two typed lines.
        assertEquals(6, contents.size());
        assertEquals(2, ((Text) contents.get(1)).align);
        assertTrue(contents.get(2) instanceof Image);
        Map<String, float[]> lines = lineSpans(pdf);
        assertTrue(lines.keySet().containsAll(Arrays.asList("Meet at ten.", "Li Lei", "Thanks.", "Regards.")));
        // The centred line's midpoint should be half the page width within 0.03; e.g. a span from
        // 0.45 to 0.55 gives 0.5.
        assertEquals(0.5f, (lines.get("Thanks.")[0] + lines.get("Thanks.")[1]) / 2, 0.03f);
        // Right-aligned: the line starts past 0.6 of the width and ends past 0.8.
        assertTrue(lines.get("Regards.")[0] > 0.6f && lines.get("Regards.")[1] > 0.8f);
    }

    /** Types text into the editor's focused paragraph, a key at a time, as the keyboard does. */
    private static void type(NavigationActivity activity, String text) {
        for (char key : text.toCharArray()) {
            // The focused field is looked up for each key because a newline may move focus to a
            // new paragraph; inserting at the cursor keeps the existing text, as a keyboard would.
            EditText focused = (EditText) activity.findViewById(R.id.editor).findFocus();
            focused.getText().insert(focused.getSelectionEnd(), String.valueOf(key));
        }
        idle();
    }

    /** Where each line of the PDF's first page starts and ends, as fractions of the page's width. */
    private static Map<String, float[]> lineSpans(File pdf) throws Exception {
        Map<String, float[]> spans = new HashMap<>();
        try (PDDocument document = PDDocument.load(pdf)) {
            // Page width turns PDF x positions into fractions, so the checks do not depend on the
            // page size.
            float width = document.getPage(0).getMediaBox().getWidth();
            new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    // Each line arrives with its glyph positions; the span runs from the first
                    // glyph's x to the last glyph's right edge. A text that appears twice keeps
                    // only its last span.
                    TextPosition last = positions.get(positions.size() - 1);
                    spans.put(text, new float[]{positions.get(0).getXDirAdj() / width, (last.getXDirAdj() + last.getWidthDirAdj()) / width});
                }
            }.getText(document);
        }
        return spans;
    }

    /** A guest gets no cloud templates; a cloud template named like one of mine is only fetched after asking. */
    @Test
    public void cloudTemplatesNeedSignInAndAskBeforeReplacingMine() throws Exception {
        Server server = Server.startShared();
        server.reset();
        NavigationActivity activity = startAtDocList();
        newDocument(activity);
        click(activity, R.id.tv_action_text);
        waitForScreen(activity, DocTextEditorFragment.class);
        menu(activity, R.id.m_template_cloud);
        // As a guest the cloud template request is refused with the invalid access token message.
        waitForMessage(string(R.string.error_access_token_invalid));
        clickInDialog(R.id.b_confirm);
        activity.onBackPressed();
        waitForScreen(activity, DocTextEditorFragment.class);

        signUp("writer02");
        Path cloud = Files.createDirectories(server.filesDir().resolve("cloud/1/DocTemplate"));
        Files.write(cloud.resolve("Memo.txt"), MEMO.getBytes(StandardCharsets.UTF_8));
        // A local template with the same name makes the download an overwrite, which brings up the
        // confirmation.
        File mine = new File(userDir(), "user_template/Memo.txt");
        mine.getParentFile().mkdirs();
        Files.write(mine.toPath(), "My memo\n".getBytes(StandardCharsets.UTF_8));
        menu(activity, R.id.m_template_cloud);
        waitForScreen(activity, TextTemplateFragment.class);
        waitUntil("the cloud templates", () -> names(activity, R.id.rv, R.id.tv_name).contains("Memo"));
        row(activity, R.id.rv, "Memo").findViewById(R.id.v_touch).performClick();
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.local_overwrite_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        // After cancelling, the local template keeps its own text.
        assertEquals("My memo\n", new String(Files.readAllBytes(mine.toPath()), StandardCharsets.UTF_8));
    }

    /** The editor's paragraphs as "align:text ", images left out. */
    private static String paragraphs(NavigationActivity activity) {
        StringBuilder out = new StringBuilder();
        // Reads the editor's contents model rather than its views; Image items are skipped.
        for (Object item : ((Editor) activity.findViewById(R.id.editor)).getContents()) {
            if (item instanceof Text) out.append(((Text) item).align).append(':').append(((Text) item).text).append(' ');
        }
        return out.toString();
    }

    private static void waitForMessage(String message) {
        // Matches the message text exactly, so any dialog without tv_message or with other text
        // keeps the wait going.
        waitUntil(message, () -> dialog() != null && dialog().findViewById(R.id.tv_message) != null
                && message.contentEquals(((android.widget.TextView) dialog().findViewById(R.id.tv_message)).getText()));
    }

    /** A user who signed up on this phone earlier (as the sign-up screen leaves it). */
    private static void signUp(String username) {
        AtomicReference<String> result = new AtomicReference<>();
        // Calls the sign-up API, then stores the user id, tokens and profile as the sign-up screen
        // would, so later requests carry the access token.
        API.SignUpByUsernameAndPassword(username, "secret01", "Q", "A", new API.SignUpByUsernameAndPasswordListener() {
            @Override
            public void onSuccess(SignUpByUsernameAndPasswordMutation.USignUpByUsernameAndPassword data) {
                UserFragment user = data.user().fragments().userFragment();
                Application.getInstance().getAppState().setCurrentUserId(user.id());
                Application.getInstance().loadUserInfo();
                UserInfo userInfo = Application.getInstance().getUserInfo();
                userInfo.setAccessToken(data.accessToken());
                userInfo.setRefreshToken(data.refreshToken());
                userInfo.updateUserInfo(user);
                // An empty string marks success and error text marks failure, so the wait ends
                // either way and the assertion shows the server's message.
                result.set("");
            }

            @Override
            public void onErr(String message) {
                result.set(message);
            }
        });
        waitUntil("signed up", () -> result.get() != null);
        assertEquals("", result.get());
    }
}
