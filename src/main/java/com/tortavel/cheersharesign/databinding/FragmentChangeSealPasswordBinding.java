/*
 * Binds the fragment_change_seal_password layout: a password input, a clickable image, a submit
 * text view, a label, a description text view and five guidelines. inflate turns the layout into
 * views, optionally adds the root to a parent, and always ends in bind. bind checks each id in
 * turn and builds the binding once all ten children are found; on the first absent one it throws,
 * naming that id. Afterwards the binding only returns the references and the root it was given.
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

public final class FragmentChangeSealPasswordBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot returns this same instance.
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
  public final TextView tvSealPasswordDesc;

  /**
   * Only bind constructs this, so each field is non-null once the object exists.
   */
  private FragmentChangeSealPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bPwdVisible, @NonNull TextView bSubmit, @NonNull EditText etPassword,
      @NonNull Guideline guideline, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline9, @NonNull TextView tvPassword,
      @NonNull TextView tvSealPasswordDesc) {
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
    this.tvSealPasswordDesc = tvSealPasswordDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the root unattached for the caller to
   * place.
   */
  @NonNull
  public static FragmentChangeSealPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSealPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a view added below by addView is added only once.
    View root = inflater.inflate(R.layout.fragment_change_seal_password, parent, false);
    // Requires a non-null parent when true, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSealPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go from b_pwd_visible to tv_seal_password_desc. When more than one view is absent,
    // only the first in this order is named; for example, et_password would be named before
    // guideline.
    missingId: {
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

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_seal_password_desc;
      TextView tvSealPasswordDesc = rootView.findViewById(id);
      if (tvSealPasswordDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown here.
      return new FragmentChangeSealPasswordBinding((ConstraintLayout) rootView, bPwdVisible, bSubmit,
          etPassword, guideline, guideline5, guideline6, guideline7, guideline9, tvPassword,
          tvSealPasswordDesc);
    }
    // The loop ends with id set to the absent view. getResourceName gives its full resource name,
    // such as one ending in id/tv_seal_password_desc, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
