/*
 * Binds the fragment_change_security_question layout, which holds question and answer inputs, two
 * label text views, a submit text view and five guidelines. inflate builds the views from the
 * layout, optionally attaches them, and then calls bind. bind resolves every id and returns a
 * binding only when all ten children exist. Otherwise it stops at the first absent one and throws
 * with its resource name. The binding then serves these references and the root, and keeps no
 * other state.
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

public final class FragmentChangeSecurityQuestionBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bSubmit;

  @NonNull
  public final EditText etSecurityAnswer;

  @NonNull
  public final EditText etSecurityQuestion;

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

  @NonNull
  public final TextView tvSecurityQuestion;

  /**
   * Private, with bind as its only caller, so all references are already known to be non-null
   * here.
   */
  private FragmentChangeSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bSubmit, @NonNull EditText etSecurityAnswer,
      @NonNull EditText etSecurityQuestion, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull TextView tvSecurityAnswer,
      @NonNull TextView tvSecurityQuestion) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etSecurityAnswer = etSecurityAnswer;
    this.etSecurityQuestion = etSecurityQuestion;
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

  /**
   * Same as calling the three-argument form with a null parent and false, which gives a detached
   * root.
   */
  @NonNull
  public static FragmentChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params, but never attached by the inflater;
    // attaching is left to the next branch.
    View root = inflater.inflate(R.layout.fragment_change_security_question, parent, false);
    // Calling with true and a null parent fails with a NullPointerException inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSecurityQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order starts at b_submit and ends at tv_security_question. If et_security_answer and
    // et_security_question were both absent, the message would name et_security_answer, the
    // earlier lookup.
    missingId: {
      id = R.id.b_submit;
      TextView bSubmit = rootView.findViewById(id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_security_answer;
      EditText etSecurityAnswer = rootView.findViewById(id);
      if (etSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.et_security_question;
      EditText etSecurityQuestion = rootView.findViewById(id);
      if (etSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.tv_security_answer;
      TextView tvSecurityAnswer = rootView.findViewById(id);
      if (tvSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.tv_security_question;
      TextView tvSecurityQuestion = rootView.findViewById(id);
      if (tvSecurityQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the children alone do not
      // prove the root type.
      return new FragmentChangeSecurityQuestionBinding((ConstraintLayout) rootView, bSubmit,
          etSecurityAnswer, etSecurityQuestion, guideline, guideline5, guideline6, guideline7,
          guideline9, tvSecurityAnswer, tvSecurityQuestion);
    }
    // id is left at the lookup that failed. getResourceName expands it to a name of the form
    // package:id/entry, for example ending in id/et_security_question, before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
