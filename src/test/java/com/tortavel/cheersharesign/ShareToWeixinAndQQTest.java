/*
 * Checks sharing a listed document as a PDF to WeChat and to QQ, both played by Robolectric's
 * package manager: WeChat is installed through WeixinSignInAndPayTest, and QQ as a share activity
 * that accepts application/pdf. Each share long-presses the row, chooses Share, then the target;
 * the test reads the outgoing intent and opens the content URI it carries to compare its bytes
 * with the file.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tortavel.cheersharesign.qqapi.QQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Sharing a document to WeChat and QQ, both played by the test (WeChat as in WeixinSignInAndPayTest). */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeixinAndQQTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /** Share a document to WeChat and to QQ, each given a FileProvider URI serving its bytes; over 10 MB, not to WeChat. */
    @Test
    public void shareDocumentToWeChatAndQQ() throws Exception {
        WeixinSignInAndPayTest.installWeChat();
        // Registering a share activity with an ACTION_SEND filter for application/pdf lets the QQ
        // intent resolve, as checked below.
        ComponentName qq = new ComponentName(QQ.QQ_PACKAGE_NAME, QQ.QQ_PACKAGE_NAME + ".ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, IntentFilter.create(Intent.ACTION_SEND, "application/pdf"));
        File doc = document("Contract.pdf", "%PDF-1.4\n% a contract\n%%EOF\n".getBytes());
        // One byte over 10 MiB, 10,485,761 bytes, is refused for WeChat.
        document("Big.pdf", new byte[10 * 1024 * 1024 + 1]);
        // Both documents are written before the app starts, so the list shows them.
        NavigationActivity activity = WeixinSignInAndPayTest.startApp().get();

        shareAs(activity, "Contract", R.string.share_to_weixin_as_pdf);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras; its file object's filePath holds a
        // content URI, not a path on disk.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals("Contract.pdf", req.message.title);
        assertServes(Uri.parse(((WXFileObject) req.message.mediaObject).filePath), doc);

        shareAs(activity, "Contract", R.string.share_to_qq_as_pdf);
        Intent toQQ = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toQQ.getAction());
        assertEquals(qq, app.getPackageManager().resolveActivity(toQQ, 0).activityInfo.getComponentName());
        // The read-grant flag must be set so the receiving app can open the URI.
        assertTrue((toQQ.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertServes(toQQ.getParcelableExtra(Intent.EXTRA_STREAM), doc);

        shareAs(activity, "Big", R.string.share_to_weixin_as_pdf);
        assertEquals(string(R.string.share_to_weixin_file_size_limit), dialogText(R.id.tv_message));
        // The oversize file gets the size-limit message and no intent is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A document in the guest's document folder, where the list shows it. */
    private File document(String name, byte[] bytes) throws Exception {
        // Per-user folder, documents/<current user id>/doc, the same place newDocument looks for
        // the editor's PDF.
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), Application.getInstance().getAppState().getCurrentUserId() + "/doc");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Long-presses the document in the list, then Share, then the target. */
    private static void shareAs(NavigationActivity activity, String title, int target) {
        DocTestSupport.row(activity, title).findViewById(R.id.v_touch).performLongClick();
        idle();
        chooseAction(string(R.string.menu_share));
        chooseAction(string(target));
    }

    private void assertServes(Uri uri, File file) throws Exception {
        // Must be a content URI, and reading it through the resolver must give exactly the file's
        // bytes.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }
}
