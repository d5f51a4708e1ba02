/*
 * Stand-in for the com.imnjh.imagepicker library (not served): the builder that opens
 * PickerActivity, which lets the system picker choose the images, and has the chosen files' paths
 * sent back to the fragment's onActivityResult in the extra "EXTRA_RESULT_SELECTION".
 */
package com.imnjh.imagepicker;

import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

public class SImagePicker {

    private final Fragment fragment;
    private int maxCount = 1;

    private SImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static SImagePicker from(Fragment fragment) {
        return new SImagePicker(fragment);
    }

    /**
     * Several images may be chosen when maxCount is over 1; only the first maxCount are kept.
     */
    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Accepted for the chain: the system picker lays out its own grid.
     */
    public SImagePicker rowCount(int rowCount) {
        return this;
    }

    /**
     * Accepted for the chain: the system picker offers its own sources.
     */
    public SImagePicker showCamera(boolean showCamera) {
        return this;
    }

    /**
     * Accepted for the chain: this picker picks images only (mode 1).
     */
    public SImagePicker pickMode(int mode) {
        return this;
    }

    /**
     * Accepted for the chain: the system picker has its own confirm button.
     */
    public SImagePicker pickText(@StringRes int pickText) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_MAX_COUNT, maxCount);
        fragment.startActivityForResult(intent, requestCode);
    }
}
