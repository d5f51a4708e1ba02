/*
 * Gates CreateSealFromImageFragment's image picker on camera permission. The check method opens
 * the picker at once when the permission is held and otherwise requests it under request code 0.
 * The fragment forwards the permission result here, where a grant opens the picker and a denial
 * calls onPermissionDenied.
 */
package com.tortavel.cheersharesign.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class CreateSealFromImageFragmentPermissionsDispatcher {
    private static final int REQUEST_DISPATCHCHOOSEIMAGEINTENT = 0;

    /**
     * Only the camera permission is checked and requested.
     */
    private static final String[] PERMISSION_DISPATCHCHOOSEIMAGEINTENT = new String[]{Manifest.permission.CAMERA};

    private CreateSealFromImageFragmentPermissionsDispatcher() {
    }

    static void dispatchChooseImageIntentWithPermissionCheck(@NonNull CreateSealFromImageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_DISPATCHCHOOSEIMAGEINTENT)) {
            target.dispatchChooseImageIntent();
        } else {
            target.requestPermissions(PERMISSION_DISPATCHCHOOSEIMAGEINTENT, REQUEST_DISPATCHCHOOSEIMAGEINTENT);
        }
    }

    static void onRequestPermissionsResult(@NonNull CreateSealFromImageFragment target,
                                           int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DISPATCHCHOOSEIMAGEINTENT:
                // True only when every result is a grant; an empty result array, as from an
                // interrupted request, counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.dispatchChooseImageIntent();
                } else {
                    target.onPermissionDenied();
                }
                break;
            // Other request codes are ignored, so the fragment's other permission requests must
            // not use code 0.
            default:
                break;
        }
    }
}
