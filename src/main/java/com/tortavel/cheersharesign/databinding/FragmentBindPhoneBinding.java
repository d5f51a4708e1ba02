/*
 * Binds the fragment_bind_phone layout, which has phone and verification-code inputs with labels,
 * two clickable text views and four guidelines. inflate builds the layout, attaches it to a parent
 * if asked, and passes the root to bind. bind resolves every id and returns the binding only when
 * all of them are found; otherwise it throws with the name of the first id not found. After that,
 * the object only hands out the stored references and the root.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentBindPhoneBinding implements ViewBinding {
  /**
   * Same root view given to bind; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bSendVerificationCode;

  @NonNull
  public final TextView bSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvVerificationCodeLabel;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bSendVerificationCode, @NonNull TextView bSubmit, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glMid, @NonNull Guideline glStart, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvVerificationCodeLabel) {
    this.rootView = rootView;
    this.bSendVerificationCode = bSendVerificationCode;
    this.bSubmit = bSubmit;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glStart = glStart;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvVerificationCodeLabel = tvVerificationCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached tree; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the view is never added twice;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    // parent is nullable in the signature, but it must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from b_send_verification_code to tv_verification_code_label. If et_phone and
    // et_verification_code were both absent, the message would name et_phone, because it comes
    // first.
    missingId: {
      id = R.id.b_send_verification_code;
      TextView bSendVerificationCode = rootView.findViewById(id);
      if (bSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.b_submit;
      TextView bSubmit = rootView.findViewById(id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = rootView.findViewById(id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_label;
      TextView tvVerificationCodeLabel = rootView.findViewById(id);
      if (tvVerificationCodeLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // every child was found.
      return new FragmentBindPhoneBinding((ConstraintLayout) rootView, bSendVerificationCode,
          bSubmit, etPhone, etVerificationCode, glBottom, glEnd, glMid, glStart, tvPhoneLabel,
          tvVerificationCodeLabel);
    }
    // Reached only through a break, so id is the id whose lookup returned null. Its resource name,
    // such as one ending in id/b_submit, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
