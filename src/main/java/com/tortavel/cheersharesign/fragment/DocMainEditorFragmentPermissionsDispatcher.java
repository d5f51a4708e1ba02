/*
 * Gates two import actions of DocMainEditorFragment behind runtime permissions. Each
 * WithPermissionCheck method runs its action at once when every listed permission is already held,
 * or otherwise asks for them under its own request code. onRequestPermissionsResult must be called
 * with the fragment's permission results; it maps the code back to the action, running it when the
 * grant results pass verification and calling the matching denial handler when not.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class DocMainEditorFragmentPermissionsDispatcher {
    /**
     * Request codes 1 and 2 let the result callback tell the two requests apart; any other code
     * falls to the default case and is ignored.
     */
    private static final int REQUEST_A_IMPORT_IMAGE = 1;

    /**
     * Image import needs both permissions granted, while photo import needs only the camera.
     */
    private static final String[] PERMISSION_A_IMPORT_IMAGE = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_A_IMPORT_PHOTO = 2;

    private static final String[] PERMISSION_A_IMPORT_PHOTO = new String[] {"android.permission.CAMERA"};

    private DocMainEditorFragmentPermissionsDispatcher() {
    }

    static void a_IMPORT_IMAGEWithPermissionCheck(@NonNull DocMainEditorFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_A_IMPORT_IMAGE)) {
            target.a_IMPORT_IMAGE();
        } else {
            target.requestPermissions(PERMISSION_A_IMPORT_IMAGE, REQUEST_A_IMPORT_IMAGE);
        }
    }

    static void a_IMPORT_PHOTOWithPermissionCheck(@NonNull DocMainEditorFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_A_IMPORT_PHOTO)) {
            target.a_IMPORT_PHOTO();
        } else {
            target.requestPermissions(PERMISSION_A_IMPORT_PHOTO, REQUEST_A_IMPORT_PHOTO);
        }
    }

    static void onRequestPermissionsResult(@NonNull DocMainEditorFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_A_IMPORT_IMAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.a_IMPORT_IMAGE();
                } else {
                    target.onPermissionDeniedForCameraAndStorage();
                }
                break;
            case REQUEST_A_IMPORT_PHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.a_IMPORT_PHOTO();
                } else {
                    target.onPermissionDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }
}
