package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.imnjh.imagepicker.PickerActivity;
import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.DocMainEditorFragment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the document tests do as a person and as the phone's gallery and camera would. */
final class DocTestSupport {
    private DocTestSupport() {
    }

    /** The current user's folder (the guest's is 0). */
    static File userDir() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
    }

    /** The current user's document folder, the list's root. */
    static File docDir() {
        return new File(userDir(), "doc");
    }

    /** The document list, after the first run's welcome message is closed. */
    static NavigationActivity startAtDocList() {
        NavigationActivity activity = launchToDocList();
        assertEquals(string(R.string.welcome_message), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        return activity;
    }

    /** Document list menu "new document": the editor with its first blank page. */
    static void newDocument(NavigationActivity activity) {
        menu(activity, R.id.m_newdoc);
        waitForScreen(activity, DocMainEditorFragment.class);
        waitForPages(activity, 1);
    }

    static PDFView preview(Activity activity) {
        return activity.findViewById(R.id.pv_preview);
    }

    /** Waits until the editor has rendered the document again and shows that many pages. */
    static void waitForPages(Activity activity, int pages) {
        waitUntil(pages + " pages", () -> dialog() == null && preview(activity).getPageCount() == pages);
    }

    static boolean shown(Activity activity, int viewId) {
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /** A photo of one colour, as the gallery and camera hand it over (JPEG). */
    static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A file of the gallery app: a content Uri that the system's content resolver serves. */
    static Uri galleryItem(int id, byte[] data) {
        Uri uri = Uri.parse("content://com.example.photos/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
        return uri;
    }

    static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The image picker that the editor started: it asks the system's gallery, which answers with
     * these items (none: the person backs out); the picker's result goes back to the app.
     */
    static void pickInGallery(Activity activity, Uri... items) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<PickerActivity> picker = Robolectric.buildActivity(PickerActivity.class, started.intent).setup();
        ShadowActivity.IntentForResult gallery = shadowOf(picker.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        if (items.length == 0) {
            shadowOf(picker.get()).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        } else {
            ClipData clip = ClipData.newRawUri("", items[0]);
            for (int i = 1; i < items.length; i++) clip.addItem(new ClipData.Item(items[i]));
            Intent chosen = new Intent();
            chosen.setClipData(clip);
            shadowOf(picker.get()).receiveResult(gallery.intent, Activity.RESULT_OK, chosen);
        }
        assertTrue(picker.get().isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        idle();
    }

    /** The camera app that the editor started: it writes the photo where it was asked to (null: the person backs out). */
    static void takePhoto(Activity activity, byte[] jpeg) throws IOException {
        takePhoto(activity, null, jpeg);
    }

    /** As above; with turned, the phone turns while the camera is in front, and the photo comes back to the new activity. */
    static Activity takePhoto(Activity activity, ActivityController<NavigationActivity> turned, byte[] jpeg) throws IOException {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        if (turned != null) {
            turned.recreate();
            activity = turned.get();
        }
        if (jpeg == null) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            idle();
            return activity;
        }
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(jpeg);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        return activity;
    }

    /** The colour in the middle of a page of the PDF. */
    static int pageColor(File pdf, int page) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            BufferedImage image = new PDFRenderer(document).renderImage(page, 0.5f);
            return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        }
    }

    /** Whether two colours are alike, allowing for JPEG. */
    static boolean alike(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /** A document of photo pages, written by the app's own PdfCreator, as the editor would have made it. */
    static DocObject documentOfPhotos(File pdf, int... colors) throws IOException {
        pdf.getParentFile().mkdirs();
        DocObject doc = DocObject.CreateDocObject(pdf.getAbsolutePath());
        for (int color : colors) {
            doc.addImportImages(new DocImportImage(photoFile(color).getAbsolutePath()));
        }
        assertTrue(doc.saveDocObject());
        return doc;
    }

    static File photoFile(int color) throws IOException {
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), photo(color));
        return file;
    }

    /** The editor's state, read back from the Subject of the PDF as the editor reads it. */
    static DocObject savedState(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            String subject = document.getDocumentInformation().getSubject();
            return DocObject.OpenDocObject(pdf.getAbsolutePath(), new String(Base64.decode(subject, Base64.DEFAULT)));
        }
    }

    /** Types into the input dialog shown last and confirms. */
    static void answer(String text) {
        ((EditText) waitForDialog().findViewById(R.id.et_input)).setText(text);
        clickInDialog(R.id.b_confirm);
    }

    /** The list row that shows this name. */
    static View row(Activity activity, String name) {
        return row(activity, R.id.rv_docs, name);
    }

    static View row(Activity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        fail("no row " + name);
        return null;
    }

    /** The texts that a list shows, top to bottom. */
    static List<String> names(Activity activity, int listId, int textId) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) names.add(text.getText().toString());
        }
        return names;
    }
}
