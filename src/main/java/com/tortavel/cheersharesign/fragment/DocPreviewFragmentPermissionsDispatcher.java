/*
 * Decides whether the fragment's save-to-storage action can run at once or must first ask for the
 * write and read external storage permissions. onSaveSdBtnClickSdk29WithPermissionCheck runs the
 * action when both permissions are held. Otherwise it shows the fragment's rationale or requests
 * the permissions. The fragment must forward its result to onRequestPermissionsResult, which runs
 * the action or onPermissionDenied.
 */
package com.tortavel.cheersharesign.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DocPreviewFragmentPermissionsDispatcher {

  /**
   * Request code that ties the prompt to its result; onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_ONSAVESDBTNCLICKSDK29 = 4;

  private static final String[] PERMISSION_ONSAVESDBTNCLICKSDK29 = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private DocPreviewFragmentPermissionsDispatcher() {
  }

  static void onSaveSdBtnClickSdk29WithPermissionCheck(DocPreviewFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ONSAVESDBTNCLICKSDK29)) {
      target.onSaveSdBtnClickSdk29();
    } else {
      // After an earlier refusal the rationale is shown first, and the request object decides
      // whether to ask again or treat the refusal as a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONSAVESDBTNCLICKSDK29)) {
        target.showRationaleForStorage(new DocPreviewFragmentOnSaveSdBtnClickSdk29PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ONSAVESDBTNCLICKSDK29, REQUEST_ONSAVESDBTNCLICKSDK29);
      }
    }
  }

  static void onRequestPermissionsResult(DocPreviewFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONSAVESDBTNCLICKSDK29:
      // Every entry in grantResults must be granted; a refusal of either permission goes to
      // onPermissionDenied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onSaveSdBtnClickSdk29();
      } else {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }

  private static final class DocPreviewFragmentOnSaveSdBtnClickSdk29PermissionRequest implements PermissionRequest {
    /**
     * Held weakly so an open rationale does not keep a destroyed fragment alive; proceed and
     * cancel then do nothing.
     */
    private final WeakReference<DocPreviewFragment> weakTarget;

    private DocPreviewFragmentOnSaveSdBtnClickSdk29PermissionRequest(DocPreviewFragment target) {
      this.weakTarget = new WeakReference<DocPreviewFragment>(target);
    }

    @Override
    public void proceed() {
      DocPreviewFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ONSAVESDBTNCLICKSDK29, REQUEST_ONSAVESDBTNCLICKSDK29);
    }

    @Override
    public void cancel() {
      DocPreviewFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
