/*
 * Binds the phone-based password reset layout, with two EditTexts for phone and code, four
 * TextViews and four Guidelines, to one object with final public fields. The inflate overloads
 * create the tree from R.layout.fragment_reset_password_by_phone and delegate to bind, which is
 * also usable alone on an existing root. bind resolves the ten IDs in a fixed order, returns the
 * filled object only if each lookup finds a view, and otherwise throws NullPointerException
 * carrying the name of the first ID that found nothing.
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

public final class FragmentResetPasswordByPhoneBinding implements ViewBinding {
  /**
   * The root the other fields were found under; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final TextView bSendVerificationCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  /**
   * One of four Guideline fields; like the others, it is required by bind even though no code here
   * reads it.
   */
  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvVerificationCodeLabel;

  /**
   * Only bind calls this, so its arguments are always non-null views from one tree.
   */
  private FragmentResetPasswordByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bNext, @NonNull TextView bSendVerificationCode, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glMid, @NonNull Guideline glStart, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvVerificationCodeLabel) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.bSendVerificationCode = bSendVerificationCode;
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

  @NonNull
  public static FragmentResetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the value bound below is the layout root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_reset_password_by_phone, parent, false);
    if (attachToParent) {
      // Attaching is manual and needs a non-null parent; with attachToParent true and a null
      // parent, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, skipping the constructor and reaching the throw
    // with id set to the failed lookup.
    missingId: {
      id = R.id.b_next;
      TextView bNext = (TextView) rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_send_verification_code;
      TextView bSendVerificationCode = (TextView) rootView.findViewById(id);
      if (bSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // A view found under this ID that is not an EditText causes ClassCastException, which is not
      // turned into the missing-view message.
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = (EditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = (Guideline) rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = (Guideline) rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = (Guideline) rootView.findViewById(id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = (Guideline) rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = (TextView) rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_label;
      TextView tvVerificationCodeLabel = (TextView) rootView.findViewById(id);
      if (tvVerificationCodeLabel == null) {
        break missingId;
      }

      // Only reached after ten non-null lookups, so the new object has no null field.
      return new FragmentResetPasswordByPhoneBinding((ConstraintLayout) rootView, bNext,
          bSendVerificationCode, etPhone, etVerificationCode, glBottom, glEnd, glMid, glStart,
          tvPhoneLabel, tvVerificationCodeLabel);
    }
    // For example, when et_phone is missing, b_next and b_send_verification_code have already been
    // found, id equals R.id.et_phone, and the exception names that ID; the seven lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
