/*
 * Stand-in for the com.imnjh.imagepicker library (not served): its picker screen. It asks the
 * system for images, copies the chosen ones to files in the app's files dir and returns their
 * absolute paths in "EXTRA_RESULT_SELECTION".
 */
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's picker, which shows its own grid of images and limits the choice there,
 * this stub hands the choice to the system picker, keeps only the first maxCount images chosen and
 * leaves out of the returned paths any image whose copy fails.
 */
public class PickerActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    static final String EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT";

    private static final String TAG = "PickerActivity";
    private static final int REQUEST_CODE_GET_CONTENT = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(intent, REQUEST_CODE_GET_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        File folder = new File(getFilesDir(), "picked_images");
        folder.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File file = new File(folder, System.currentTimeMillis() + "_" + paths.size() + "." + (extension == null ? "jpg" : extension));
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                Log.e(TAG, "could not copy " + uri, e);
                continue;
            }
            paths.add(file.getAbsolutePath());
        }

        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION, paths);
        setResult(RESULT_OK, result);
        finish();
    }
}
