/*
 * Binds the seal password setup layout: the password, security question and security answer
 * inputs, the visibility image and the submit view. inflate creates the tree, attaches it only on
 * request and then calls bind. bind checks the five ids in a fixed order and throws
 * NullPointerException naming the first missing one. Only after all five pass is the private
 * constructor called, so every public field is non-null for the binding's lifetime.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_set_seal_password: the password field and its visibility toggle, the security
 * question and answer fields, and the submit button.
 */
public final class FragmentSetSealPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bPwdVisible;

  @NonNull
  public final TextView bSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSecurityAnswer;

  /**
   * Bound as an EditText here, unlike the reset layout where the question is a TextView. A layout
   * giving et_security_question a plain TextView fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText etSecurityQuestion;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentSetSealPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bPwdVisible, @NonNull TextView bSubmit, @NonNull EditText etPassword,
      @NonNull EditText etSecurityAnswer, @NonNull EditText etSecurityQuestion) {
    this.rootView = rootView;
    this.bPwdVisible = bPwdVisible;
    this.bSubmit = bSubmit;
    this.etPassword = etPassword;
    this.etSecurityAnswer = etSecurityAnswer;
    this.etSecurityQuestion = etSecurityQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetSealPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSealPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_seal_password, parent, false);
    // Attaching happens before bind, so a missing id still leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSealPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after the break it names the view that failed. For
      // example, if only et_security_answer is absent, id ends as R.id.et_security_answer.
      id = R.id.b_pwd_visible;
      ImageView bPwdVisible = rootView.findViewById(id);
      if (bPwdVisible == null) {
        break missingId;
      }

      id = R.id.b_submit;
      TextView bSubmit = rootView.findViewById(id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_answer;
      EditText etSecurityAnswer = rootView.findViewById(id);
      if (etSecurityAnswer == null) {
        break missingId;
      }

      // This is the last check; once it passes, all five views exist and the constructor call
      // below cannot receive null.
      id = R.id.et_security_question;
      EditText etSecurityQuestion = rootView.findViewById(id);
      if (etSecurityQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSetSealPasswordBinding((LinearLayout) rootView, bPwdVisible, bSubmit,
          etPassword, etSecurityAnswer, etSecurityQuestion);
    }
    // Turns the numeric id into its package:type/entry name so the message says which view is
    // missing; this throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
