/*
 * Drives the app through its screens to check the store, buying and spending sign counts, and
 * moving documents to and from cloud storage, against a shared Server that every test resets
 * first. Each test starts at the document list and most sign up a user through the sign-up
 * screens. paidOrder places an order through the API call the Pay screen uses and marks it paid on
 * the server, since payment itself is not run. Assertions read both what the screens and dialogs
 * show and the server's records and files, such as a user's sign-count lots and the cloud copy
 * path that cloudCopy builds.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.DocTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static com.tortavel.cheersharesign.UserSessionSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.fragment.*;
import com.tortavel.cheersharesign.server.Server;
import com.tortavel.cheersharesign.server.SignCountLot;
import com.tortavel.cheersharesign.server.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The store, the sign-count balance and its spending, and cloud storage, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndCloudTest {
    private Server server;

    @Before
    public void startServer() throws IOException {
        server = Server.startShared();
        // Reset before every test because startShared may hand back a server that earlier tests
        // used; the orders(), user lookups and cloud files read later rely on starting from its
        // reset state.
        server.reset();
    }

    /** The store lists both kinds of product; without WeChat no order is made; after a paid order, Orders shows its balance. */
    @Test
    public void storeListsProductsAndOrdersShowThePaidBalance() {
        NavigationActivity a = startAtDocList();
        signUp(a, "buyer_01");
        menu(a, R.id.m_nav_store);
        waitForScreen(a, StoreFragment.class);
        // Without this wait the product lists may still be empty, and the get(0) calls below would
        // throw instead of failing with a clear message.
        waitForProducts(a);
        assertEquals("10 sign counts", names(a, R.id.rv_product_sign_count, R.id.tv_name).get(0));
        assertEquals("Cloud storage for 30 days", names(a, R.id.rv_product_cloud_storage, R.id.tv_name).get(0));
        assertEquals("Price: 6.0", names(a, R.id.rv_product_cloud_storage, R.id.tv_price).get(0));

        // The Buy button is clicked on the matching row itself, because every row holds a b_buy
        // view and an id lookup across the activity would not pick a particular product.
        row(a, R.id.rv_product_cloud_storage, "Cloud storage for 30 days").findViewById(R.id.b_buy).performClick();
        waitForScreen(a, PayFragment.class);
        assertEquals("Cloud storage, 1 month", ((TextView) a.findViewById(R.id.tv_product_name)).getText().toString());
        click(a, R.id.b_next);
        // With the payment app not installed, Next shows this notice instead of placing an order,
        // which the empty orders() check below confirms.
        assertEquals(string(R.string.weixin_not_installed), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(server.orders().isEmpty());

        // Product 2 is expected to add 50 sign counts, which the "50 of 50 left" row checks; the
        // order is paid on the server without going back through the Pay screen.
        paidOrder(server, ProductType.VIRTUALASSETSSIGNCOUNT, 2);
        a.onBackPressed();
        waitForScreen(a, StoreFragment.class);
        menu(a, R.id.m_orders);
        waitForScreen(a, OrdersFragment.class);
        // The Orders screen fetches the balance after it opens, so the test polls until a row
        // appears before it compares texts.
        waitUntil("the balance", () -> !names(a, R.id.rv_sign_count, R.id.tv_desc).isEmpty());
        SignCountLot lot = server.user("buyer_01").signCountLots.get(0);
        assertEquals(List.of("50 of 50 left"), names(a, R.id.rv_sign_count, R.id.tv_desc));
        // The expected expiry is built from the server's own lot and formatted in the JVM's
        // default time zone, so the check does not depend on when the test runs.
        assertEquals(List.of("Expires on " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(lot.expireTime))),
                names(a, R.id.rv_sign_count, R.id.tv_expire));
    }

    /** A company's signature spends one sign count, from the lot that expires first; with none, the app says so and opens nothing. */
    @Test
    public void companySignatureSpendsASignCountFromTheLotExpiringFirst() {
        NavigationActivity a = startAtDocList();
        // A corporate user whose review passed, signed in again, so the signature action goes on
        // to the sign-count confirmation.
        User user = verifiedUser(a, server, "company_01", "Corporate");
        SigningTestSupport.newDocument(a);
        click(a, R.id.tv_action_signature);
        // With no lots the confirmation names a total of 0; confirming leads to the not-enough
        // message and the editor stays open.
        assertEquals(consumeMessage(0), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.no_enough_sign_count), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertTrue(screen(a) instanceof DocMainEditorFragment);

        paidOrder(server, ProductType.VIRTUALASSETSSIGNCOUNT, 3); // 200, for two years
        paidOrder(server, ProductType.VIRTUALASSETSSIGNCOUNT, 1); // 10, for one year
        click(a, R.id.tv_action_signature);
        // The total is the sum of both lots, 200 + 10 = 210.
        assertEquals(consumeMessage(210), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(a, DocSignatureFragment.class);
        // One count is spent from the one-year lot, which expires first, so it drops from 10 to 9
        // while the two-year lot keeps 200; these are the server's User fields, in the order the
        // lots were bought.
        assertEquals("200 9", user.signCountLots.get(0).availableCount + " " + user.signCountLots.get(1).availableCount);
    }

    /** Without cloud storage the list sends the user to the store; with it, a document goes up from its long-press actions, is listed, and comes back over a changed local copy. */
    @Test
    public void documentGoesUpToCloudStorageAndComesBack() throws IOException {
        NavigationActivity a = startAtDocList();
        signUp(a, "cloud_01");
        File doc = newDocument(a, "Contract");
        // Kept to compare with the uploaded cloud copy and with the file after it is downloaded
        // back over the edited local copy.
        byte[] original = Files.readAllBytes(doc.toPath());
        menu(a, R.id.m_cloud_storage);
        // No cloud storage has been bought yet, so the menu offers the store instead of the cloud
        // list.
        assertEquals(string(R.string.no_cloud_storage), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        waitForScreen(a, StoreFragment.class);
        a.onBackPressed();
        waitForScreen(a, DocListFragment.class);

        paidOrder(server, ProductType.VIRTUALASSETSCLOUDSTORAGE, 101);
        row(a, "Contract").findViewById(R.id.v_touch).performLongClick();
        chooseAction(string(R.string.menu_cloud_upload));
        assertEquals(string(R.string.cloud_storage_upload_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // The upload must match the local file byte for byte at the path cloudCopy builds from the
        // user's server id.
        assertArrayEquals(original, Files.readAllBytes(cloudCopy("cloud_01", "Contract.pdf")));

        // Editing the local file makes the later download an overwrite, so the app asks first; the
        // final check proves the cloud bytes replaced the edit.
        Files.write(doc.toPath(), "edited".getBytes());
        menu(a, R.id.m_cloud_storage);
        waitForScreen(a, CloudStorageDocListFragment.class);
        waitUntil("the cloud list", () -> names(a, R.id.rv_docs, R.id.tv_name).equals(List.of("Contract")));
        row(a, "Contract").findViewById(R.id.v_touch).performClick();
        assertEquals(string(R.string.menu_cloud_storage_download), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.local_overwrite_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.cloud_storage_download_success), dialogText(R.id.tv_message));
        assertArrayEquals(original, Files.readAllBytes(doc.toPath()));
    }

    /** Cloud upload from the preview's menu: a name already in the cloud is replaced only once the user agrees. */
    @Test
    public void previewUploadAsksBeforeReplacingTheCloudCopy() throws IOException {
        NavigationActivity a = startAtDocList();
        signUp(a, "cloud_02");
        File doc = newDocument(a, "Offer");
        paidOrder(server, ProductType.VIRTUALASSETSCLOUDSTORAGE, 101);
        row(a, "Offer").findViewById(R.id.v_touch).performClick();
        waitForScreen(a, DocPreviewFragment.class);
        menu(a, R.id.m_cloud_upload);
        assertEquals(string(R.string.cloud_storage_upload_success), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // Read after the first upload; the cloud copy must still hold these bytes after the
        // replacement is cancelled.
        byte[] first = Files.readAllBytes(doc.toPath());

        Files.write(doc.toPath(), "second".getBytes());
        menu(a, R.id.m_cloud_upload);
        assertEquals(string(R.string.cloud_storage_overwrite_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        assertArrayEquals(first, Files.readAllBytes(cloudCopy("cloud_02", "Offer.pdf")));
        menu(a, R.id.m_cloud_upload);
        // The third menu click asks again, and confirming replaces the cloud copy with the edited
        // bytes.
        clickInDialog(R.id.b_confirm);
        assertEquals(string(R.string.cloud_storage_upload_success), dialogText(R.id.tv_message));
        assertEquals("second", new String(Files.readAllBytes(cloudCopy("cloud_02", "Offer.pdf"))));
    }

    /** A guest who taps Buy, or the document list's cloud storage, is asked to sign in instead. */
    @Test
    public void guestIsAskedToSignInToBuyOrUseCloudStorage() {
        NavigationActivity a = startAtDocList();
        // No sign-up here, so the app is used as a guest.
        menu(a, R.id.m_cloud_storage);
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        menu(a, R.id.m_nav_store);
        waitForScreen(a, StoreFragment.class);
        waitForProducts(a);
        row(a, R.id.rv_product_sign_count, "10 sign counts").findViewById(R.id.b_buy).performClick();
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        assertTrue(screen(a) instanceof StoreFragment);
    }

    /** All the products in the store's two lists (each shows the rows that fit). */
    private static void waitForProducts(NavigationActivity a) {
        RecyclerView sc = a.findViewById(R.id.rv_product_sign_count), cs = a.findViewById(R.id.rv_product_cloud_storage);
        // Expects three sign-count and two cloud-storage products; the child count also waits
        // until the sign-count list has laid out rows, since only laid-out rows can be read.
        waitUntil("the products", () -> sc.getAdapter().getItemCount() == 3 && cs.getAdapter().getItemCount() == 2 && sc.getChildCount() > 0);
    }

    private static String consumeMessage(int left) {
        // Fills the placeholder with the total shown, e.g. consumeMessage(210) puts 210 where
        // {total_sign_count} stands.
        return string(R.string.consume_sign_count_confirmation_msg).replace("{total_sign_count}", String.valueOf(left));
    }

    /** New document, then Done in the editor, naming it; back at the list. */
    private static File newDocument(NavigationActivity a, String name) {
        menu(a, R.id.m_newdoc);
        SigningTestSupport.waitForEditor(a);
        menu(a, R.id.m_edit_done);
        answer(name);
        waitForScreen(a, DocListFragment.class);
        // The editor saves the document as name plus ".pdf" in docDir, so "Contract" becomes
        // Contract.pdf, the name later passed to cloudCopy.
        return new File(docDir(), name + ".pdf");
    }

    private Path cloudCopy(String username, String name) {
        // Path under the server's files folder: cloud, then the user's id, then Doc, then the file
        // name.
        return server.filesDir().resolve("cloud/" + server.user(username).id + "/Doc/" + name);
    }
}
