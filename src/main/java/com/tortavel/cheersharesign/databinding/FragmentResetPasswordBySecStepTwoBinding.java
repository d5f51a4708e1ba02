/*
 * Binds the second step of the security-question reset layout, one EditText, three TextViews and
 * five Guidelines, into final public fields. The inflate overloads inflate
 * R.layout.fragment_reset_password_by_sec_step_two and hand the root to bind, which may also be
 * called directly on an inflated tree. bind resolves the nine IDs in a fixed order and either
 * builds the instance or throws NullPointerException naming the first missing ID. No setters
 * exist, so the references stay fixed after construction.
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

public final class FragmentResetPasswordBySecStepTwoBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final EditText etSecurityAnswer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView tvSecurityAnswer;

  /**
   * Checked last in bind, so it is reported missing only when all eight earlier views are present.
   */
  @NonNull
  public final TextView tvSecurityQuestion;

  /**
   * Called solely from bind after every argument has been checked for null.
   */
  private FragmentResetPasswordBySecStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bNext, @NonNull EditText etSecurityAnswer, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull TextView tvSecurityAnswer,
      @NonNull TextView tvSecurityQuestion) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.etSecurityAnswer = etSecurityAnswer;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.tvSecurityAnswer = tvSecurityAnswer;
    this.tvSecurityQuestion = tvSecurityQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBySecStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBySecStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params for the root, while false stops the
    // inflater from attaching it or returning the parent.
    View root = inflater.inflate(R.layout.fragment_reset_password_by_sec_step_two, parent, false);
    if (attachToParent) {
      // The root is added only after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBySecStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor call, so a partly resolved set of views is
    // never wrapped.
    missingId: {
      id = R.id.b_next;
      TextView bNext = (TextView) rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.et_security_answer;
      // The cast assumes an EditText; another view type with this ID throws ClassCastException.
      EditText etSecurityAnswer = (EditText) rootView.findViewById(id);
      if (etSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.tv_security_answer;
      TextView tvSecurityAnswer = (TextView) rootView.findViewById(id);
      if (tvSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.tv_security_question;
      TextView tvSecurityQuestion = (TextView) rootView.findViewById(id);
      if (tvSecurityQuestion == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; rootView must itself be a ConstraintLayout or the
      // cast throws.
      return new FragmentResetPasswordBySecStepTwoBinding((ConstraintLayout) rootView, bNext,
          etSecurityAnswer, guideline, guideline5, guideline6, guideline7, guideline9,
          tvSecurityAnswer, tvSecurityQuestion);
    }
    // If, for example, guideline7 is absent, id is R.id.guideline7 when the break happens,
    // getResourceName yields its full name, and the lookups for guideline9 and both TextViews are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
