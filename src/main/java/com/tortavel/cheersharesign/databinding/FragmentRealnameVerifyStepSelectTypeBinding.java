/*
 * Holds direct references to the views of the real-name verification type-selection layout, so
 * callers do not repeat lookups. An instance comes from either inflate overload, which inflates
 * the layout and passes the root to bind, or from calling bind on a view tree inflated elsewhere.
 * bind looks up each of the ten required children by ID in a fixed order and builds the object
 * only when all are found. Otherwise it throws and names the first missing ID. All fields are
 * final, so one instance keeps the same view objects for its whole life.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentRealnameVerifyStepSelectTypeBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it only through getRoot, which returns
   * the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final RadioButton rbCorporate;

  @NonNull
  public final RadioButton rbIndividual;

  /**
   * Looked up by its own ID like every other field, not taken from the radio buttons' parent, so
   * the layout must give the group that ID.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCorporateDesc;

  @NonNull
  public final TextView tvIndividualDesc;

  /**
   * Private so that every instance goes through bind's null checks; the references are stored as
   * given, with no further checks.
   */
  private FragmentRealnameVerifyStepSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bNext, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull RadioButton rbCorporate,
      @NonNull RadioButton rbIndividual, @NonNull RadioGroup rgType,
      @NonNull TextView tvCorporateDesc, @NonNull TextView tvIndividualDesc) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.rbCorporate = rbCorporate;
    this.rbIndividual = rbIndividual;
    this.rgType = rgType;
    this.tvCorporateDesc = tvCorporateDesc;
    this.tvIndividualDesc = tvIndividualDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealnameVerifyStepSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealnameVerifyStepSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted, so the parent only supplies layout
    // params during inflation; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_realname_verify_step_select_type, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but when attachToParent is true it must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealnameVerifyStepSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.b_next;
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
      // rather than taking the missing-view path.
      TextView bNext = (TextView) rootView.findViewById(id);
      if (bNext == null) {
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

      id = R.id.gl_start;
      Guideline glStart = (Guideline) rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = (Guideline) rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.rb_corporate;
      RadioButton rbCorporate = (RadioButton) rootView.findViewById(id);
      if (rbCorporate == null) {
        break missingId;
      }

      id = R.id.rb_individual;
      RadioButton rbIndividual = (RadioButton) rootView.findViewById(id);
      if (rbIndividual == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_corporate_desc;
      TextView tvCorporateDesc = (TextView) rootView.findViewById(id);
      if (tvCorporateDesc == null) {
        break missingId;
      }

      id = R.id.tv_individual_desc;
      TextView tvIndividualDesc = (TextView) rootView.findViewById(id);
      if (tvIndividualDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the passed view itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentRealnameVerifyStepSelectTypeBinding((ConstraintLayout) rootView, bNext,
          glBottom, glEnd, glStart, glTop, rbCorporate, rbIndividual, rgType, tvCorporateDesc,
          tvIndividualDesc);
    }
    // For example, if gl_end is absent, the b_next, gl_bottom and gl_end lookups run, the break
    // leaves id at R.id.gl_end, and that resource's full name goes into the message; views after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
