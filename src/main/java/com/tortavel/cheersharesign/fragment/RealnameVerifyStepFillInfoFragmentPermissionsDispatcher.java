/*
 * Runs the camera permission flow for the fill-info fragment. openCameraWithPermissionCheck opens
 * the camera at once when the permission is held. Otherwise it parks a pending request that holds
 * the capture type and a weak reference to the fragment, then asks the system.
 * onRequestPermissionsResult then grants the pending request or reports denial, and clears it in
 * both cases.
 */
package com.tortavel.cheersharesign.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RealnameVerifyStepFillInfoFragmentPermissionsDispatcher {
  /**
   * Marks results that belong to this flow; onRequestPermissionsResult ignores any other code.
   */
  private static final int REQUEST_OPENCAMERA = 6;

  private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Shared by all instances and holds at most one request: a new check replaces it, and a result
   * for REQUEST_OPENCAMERA clears it.
   */
  private static GrantableRequest PENDING_OPENCAMERA;

  private RealnameVerifyStepFillInfoFragmentPermissionsDispatcher() {
  }

  static void openCameraWithPermissionCheck(RealnameVerifyStepFillInfoFragment target,
      RealnameVerifyStepFillInfoFragment.CaptureType type) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENCAMERA)) {
      target.openCamera(type);
    } else {
      PENDING_OPENCAMERA = new RealnameVerifyStepFillInfoFragmentOpenCameraPermissionRequest(target, type);
      target.requestPermissions(PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void onRequestPermissionsResult(RealnameVerifyStepFillInfoFragment target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAMERA:
      // Every entry in grantResults must be granted; otherwise the fragment's denial handler runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        GrantableRequest request = PENDING_OPENCAMERA;
        // Null when no check is pending, for example after an earlier result has already cleared
        // it.
        if (request != null) {
          request.grant();
        }
      } else {
        target.onPermissionDenied();
      }
      PENDING_OPENCAMERA = null;
      break;
      default:
      break;
    }
  }

  private static final class RealnameVerifyStepFillInfoFragmentOpenCameraPermissionRequest implements GrantableRequest {
    private final RealnameVerifyStepFillInfoFragment.CaptureType captureType;

    /**
     * Weak, so the pending request does not keep the fragment alive; each action does nothing once
     * the fragment has been collected.
     */
    private final WeakReference<RealnameVerifyStepFillInfoFragment> weakTarget;

    private RealnameVerifyStepFillInfoFragmentOpenCameraPermissionRequest(
        RealnameVerifyStepFillInfoFragment target, RealnameVerifyStepFillInfoFragment.CaptureType captureType) {
      this.weakTarget = new WeakReference<RealnameVerifyStepFillInfoFragment>(target);
      this.captureType = captureType;
    }

    @Override
    public void proceed() {
      RealnameVerifyStepFillInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }

    @Override
    public void cancel() {
      RealnameVerifyStepFillInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }

    @Override
    public void grant() {
      RealnameVerifyStepFillInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.openCamera(captureType);
    }
  }
}
