/*
 * Binds the sign-in layout: the username and password inputs, the password visibility image and
 * the four TextViews used as actions. Callers get an instance from inflate, which creates the tree
 * and then calls bind, or from bind directly on an existing tree. bind resolves the seven ids in a
 * fixed order. It throws NullPointerException naming the first one missing, so a returned binding
 * always has all seven fields set.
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
 * Binds fragment_sign_in: the username and password fields, the visibility toggle and the five
 * buttons.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bForgotPassword;

  /**
   * Bound as an ImageView, so b_pwd_visible must be an ImageView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView bPwdVisible;

  @NonNull
  public final TextView bSignIn;

  @NonNull
  public final TextView bSignInByWeixin;

  @NonNull
  public final TextView bSignUp;

  /**
   * The EditText fields share their ids, et_password and et_username, with other layouts in this
   * package, such as sign-up. Each binding looks them up only under its own root.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * Private; only bind calls it, and only after every argument has passed its null check.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView bForgotPassword,
      @NonNull ImageView bPwdVisible, @NonNull TextView bSignIn, @NonNull TextView bSignInByWeixin,
      @NonNull TextView bSignUp, @NonNull EditText etPassword, @NonNull EditText etUsername) {
    this.rootView = rootView;
    this.bForgotPassword = bForgotPassword;
    this.bPwdVisible = bPwdVisible;
    this.bSignIn = bSignIn;
    this.bSignInByWeixin = bSignInByWeixin;
    this.bSignUp = bSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // Attaching before bind means a bind failure leaves root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the view that
      // failed. If b_forgot_password resolves but b_pwd_visible does not, the message names
      // b_pwd_visible.
      id = R.id.b_forgot_password;
      TextView bForgotPassword = rootView.findViewById(id);
      if (bForgotPassword == null) {
        break missingId;
      }

      id = R.id.b_pwd_visible;
      ImageView bPwdVisible = rootView.findViewById(id);
      if (bPwdVisible == null) {
        break missingId;
      }

      id = R.id.b_sign_in;
      TextView bSignIn = rootView.findViewById(id);
      if (bSignIn == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails the cast at this assignment with
      // ClassCastException, before the null check runs.
      id = R.id.b_sign_in_by_weixin;
      TextView bSignInByWeixin = rootView.findViewById(id);
      if (bSignInByWeixin == null) {
        break missingId;
      }

      id = R.id.b_sign_up;
      TextView bSignUp = rootView.findViewById(id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Checked last, so when it and an earlier id are both missing, the earlier one is reported.
      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSignInBinding((LinearLayout) rootView, bForgotPassword, bPwdVisible,
          bSignIn, bSignInByWeixin, bSignUp, etPassword, etUsername);
    }
    // Converts the id to its package:type/entry name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
