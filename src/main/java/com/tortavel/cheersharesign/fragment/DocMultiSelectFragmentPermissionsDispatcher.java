/*
 * Runs the storage-permission flow that the save action uses below API R, built on
 * permissions.dispatcher helpers. onSaveSdBtnClickSdk29WithPermissionCheck runs the save at once
 * if both permissions are held. Otherwise it shows the fragment's rationale or asks the system
 * directly. The system's answer arrives through the fragment's onRequestPermissionsResult and is
 * routed here by request code. The rationale's request object holds the fragment only weakly, so
 * proceeding or cancelling after the fragment is collected does nothing.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DocMultiSelectFragmentPermissionsDispatcher {
  /**
   * Results are routed only by this value, so no other request from this fragment may reuse it.
   */
  private static final int REQUEST_ONSAVESDBTNCLICKSDK29 = 3;

  private static final String[] PERMISSION_ONSAVESDBTNCLICKSDK29 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private DocMultiSelectFragmentPermissionsDispatcher() {
  }

  static void onSaveSdBtnClickSdk29WithPermissionCheck(@NonNull DocMultiSelectFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ONSAVESDBTNCLICKSDK29)) {
      target.onSaveSdBtnClickSdk29();
    } else {
      // The rationale path asks for permission only if the user agrees in the fragment's dialog,
      // through proceed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVESDBTNCLICKSDK29)) {
        target.showRationaleForStorage(new DocMultiSelectFragmentOnSaveSdBtnClickSdk29PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ONSAVESDBTNCLICKSDK29, REQUEST_ONSAVESDBTNCLICKSDK29);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull DocMultiSelectFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONSAVESDBTNCLICKSDK29:
      // verifyPermissions checks the grant results returned for the two permissions. Anything
      // short of granted leads to the denial message instead of the save.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onSaveSdBtnClickSdk29();
      } else {
          target.onPermissionDeniedForStorage();
      }
      break;
      default:
      break;
    }
  }

  private static final class DocMultiSelectFragmentOnSaveSdBtnClickSdk29PermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets the fragment be collected while a rationale dialog still holds this
     * request.
     */
    private final WeakReference<DocMultiSelectFragment> weakTarget;

    private DocMultiSelectFragmentOnSaveSdBtnClickSdk29PermissionRequest(@NonNull DocMultiSelectFragment target) {
      this.weakTarget = new WeakReference<DocMultiSelectFragment>(target);
    }

    @Override
    public void proceed() {
      DocMultiSelectFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ONSAVESDBTNCLICKSDK29, REQUEST_ONSAVESDBTNCLICKSDK29);
    }

    @Override
    public void cancel() {
      DocMultiSelectFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDeniedForStorage();
    }
  }
}
