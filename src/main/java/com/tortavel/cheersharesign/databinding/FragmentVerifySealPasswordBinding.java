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
 * Binds fragment_verify_seal_password: the password field, its visibility toggle and the next
 * and forgot password buttons.
 */
public final class FragmentVerifySealPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bForgotPassword;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final ImageView bPwdVisible;

  @NonNull
  public final EditText etPassword;

  private FragmentVerifySealPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bForgotPassword, @NonNull TextView bNext, @NonNull ImageView bPwdVisible,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.bForgotPassword = bForgotPassword;
    this.bNext = bNext;
    this.bPwdVisible = bPwdVisible;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifySealPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySealPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_seal_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifySealPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_forgot_password;
      TextView bForgotPassword = rootView.findViewById(id);
      if (bForgotPassword == null) {
        break missingId;
      }

      id = R.id.b_next;
      TextView bNext = rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_pwd_visible;
      ImageView bPwdVisible = rootView.findViewById(id);
      if (bPwdVisible == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentVerifySealPasswordBinding((LinearLayout) rootView, bForgotPassword, bNext,
          bPwdVisible, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
