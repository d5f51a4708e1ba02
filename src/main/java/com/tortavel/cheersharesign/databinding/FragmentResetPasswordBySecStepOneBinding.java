/*
 * Binds the first step of the security-question reset layout, one EditText, two TextViews and five
 * Guidelines, into final public fields. Either inflate overload builds the tree from
 * R.layout.fragment_reset_password_by_sec_step_one and forwards the root to bind, and bind also
 * works on a root inflated elsewhere. bind looks up the eight IDs in declaration order and throws
 * NullPointerException naming the first one it cannot find, so any instance it returns has all
 * eight references set.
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

public final class FragmentResetPasswordBySecStepOneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts its argument to this type when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final EditText etUsername;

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
  public final TextView tvUsername;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentResetPasswordBySecStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bNext, @NonNull EditText etUsername, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.etUsername = etUsername;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBySecStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBySecStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater's hands, so the returned View is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_reset_password_by_sec_step_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBySecStepOneBinding bind(@NonNull View rootView) {
    int id;
    // The block label gives every lookup one shared failure exit; id always holds the most
    // recently tried ID when the exit is taken.
    missingId: {
      id = R.id.b_next;
      TextView bNext = (TextView) rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.et_username;
      // A view with this ID of another type makes the cast throw ClassCastException instead of
      // reaching the missing-view message.
      EditText etUsername = (EditText) rootView.findViewById(id);
      if (etUsername == null) {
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

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached once all eight lookups return views; the root cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentResetPasswordBySecStepOneBinding((ConstraintLayout) rootView, bNext,
          etUsername, guideline, guideline5, guideline6, guideline7, guideline9, tvUsername);
    }
    // With et_username absent, for example, only b_next has been found; id is R.id.et_username and
    // the guideline and tv_username lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
