/*
 * Stand-in for the com.imnjh.imagepicker library (not served): takes a photo with the camera app
 * into a new file in the app's external Pictures dir, shared through the app's FileProvider
 * (authority <package>.provider). The result comes to the fragment's onActivityResult with
 * request code 1111.
 */
package com.imnjh.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

public class CapturePhotoHelper {

    public static final int CAPTURE_PHOTO_REQUEST_CODE = 1111;

    private static final String TAG = "CapturePhotoHelper";

    private final Fragment fragment;
    private File photo;

    public CapturePhotoHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void capture() {
        Context context = fragment.requireContext();
        try {
            photo = File.createTempFile("IMG_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            Log.e(TAG, "could not create the photo file", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, CAPTURE_PHOTO_REQUEST_CODE);
    }

    /**
     * The file made by capture(), empty until the camera has written it.
     */
    public File getPhoto() {
        return photo;
    }

    /**
     * The file of a capture that an earlier instance of the screen started.
     */
    public void setPhoto(File photo) {
        this.photo = photo;
    }
}
