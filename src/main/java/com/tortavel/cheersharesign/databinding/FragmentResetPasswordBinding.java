/*
 * Binds the reset-password layout's EditText, ImageView, three TextViews and five Guidelines into
 * final public fields, each resolved once. inflate builds the tree from
 * R.layout.fragment_reset_password and hands its root to bind, and bind can also wrap a tree
 * inflated by other code. bind checks the IDs in declaration order and either returns a complete
 * instance or throws NullPointerException naming the first absent view. Because the constructor is
 * private, any instance that exists holds non-null references in every field.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Must be the same view that was searched; getRoot hands it back so a fragment can return it as
   * its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bPwdVisible;

  @NonNull
  public final TextView bSubmit;

  @NonNull
  public final EditText etPassword;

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
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordDesc;

  /**
   * Receives views already checked by bind; it keeps no other state.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bPwdVisible, @NonNull TextView bSubmit, @NonNull EditText etPassword,
      @NonNull Guideline guideline, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline9, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordDesc) {
    this.rootView = rootView;
    this.bPwdVisible = bPwdVisible;
    this.bSubmit = bSubmit;
    this.etPassword = etPassword;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.tvPassword = tvPassword;
    this.tvPasswordDesc = tvPasswordDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves attaching to the caller, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps inflate returning the layout's own root instead of
    // the parent, which bind needs to search the right tree.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // Done after inflation so the root already carries layout params built from parent; a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last value survives the break and can be reported.
    missingId: {
      id = R.id.b_pwd_visible;
      ImageView bPwdVisible = (ImageView) rootView.findViewById(id);
      if (bPwdVisible == null) {
        break missingId;
      }

      id = R.id.b_submit;
      TextView bSubmit = (TextView) rootView.findViewById(id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The guideline IDs are checked one by one; a missing one stops the checks at that ID, so if
      // guideline5 is absent the error names guideline5 even when guideline6 and later are absent
      // too.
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

      id = R.id.tv_password;
      TextView tvPassword = (TextView) rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_desc;
      TextView tvPasswordDesc = (TextView) rootView.findViewById(id);
      if (tvPasswordDesc == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the argument of bind, not to any child, so binding a
      // tree whose root is another layout type fails here.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, bPwdVisible, bSubmit,
          etPassword, guideline, guideline5, guideline6, guideline7, guideline9, tvPassword,
          tvPasswordDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the ID's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
