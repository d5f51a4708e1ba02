/*
 * Gives typed access to the fragment_auto_create_contract_seal views on a ConstraintLayout root:
 * two TextViews used as actions, an EditText, six Guidelines, an ImageView preview and a label.
 * Its fields, ID names and lookup order are the same as in the company-seal binding, yet it
 * inflates and checks its own layout resource, so each of the two layouts must define all eleven
 * IDs. bind returns the binding only after every lookup succeeds and otherwise throws naming the
 * first missing ID.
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

public final class FragmentAutoCreateContractSealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCreate;

  @NonNull
  public final TextView bSave;

  @NonNull
  public final EditText etCompanyNum;

  /**
   * Guidelines draw nothing, but bind still requires each of the six IDs to exist in this layout.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glMid2;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView sealPreview;

  @NonNull
  public final TextView tvCompanyNumLabel;

  /**
   * Private; bind is the only caller, after every lookup has passed its null check.
   */
  private FragmentAutoCreateContractSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bCreate, @NonNull TextView bSave, @NonNull EditText etCompanyNum,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glMid,
      @NonNull Guideline glMid2, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull ImageView sealPreview, @NonNull TextView tvCompanyNumLabel) {
    this.rootView = rootView;
    this.bCreate = bCreate;
    this.bSave = bSave;
    this.etCompanyNum = etCompanyNum;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glMid2 = glMid2;
    this.glStart = glStart;
    this.glTop = glTop;
    this.sealPreview = sealPreview;
    this.tvCompanyNumLabel = tvCompanyNumLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCreateContractSealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root is not attached and uses default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCreateContractSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only consults parent for layout params; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auto_create_contract_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCreateContractSealBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_create;
      TextView bCreate = rootView.findViewById(id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.b_save;
      TextView bSave = rootView.findViewById(id);
      if (bSave == null) {
        break missingId;
      }

      // As with every lookup here, the assignment casts to the declared type, so a view of another
      // type under this ID throws ClassCastException instead of reaching the null check.
      id = R.id.et_company_num;
      EditText etCompanyNum = rootView.findViewById(id);
      if (etCompanyNum == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = rootView.findViewById(id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.gl_mid2;
      Guideline glMid2 = rootView.findViewById(id);
      if (glMid2 == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.seal_preview;
      ImageView sealPreview = rootView.findViewById(id);
      if (sealPreview == null) {
        break missingId;
      }

      id = R.id.tv_company_num_label;
      TextView tvCompanyNumLabel = rootView.findViewById(id);
      if (tvCompanyNumLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAutoCreateContractSealBinding((ConstraintLayout) rootView, bCreate, bSave,
          etCompanyNum, glBottom, glEnd, glMid, glMid2, glStart, glTop, sealPreview,
          tvCompanyNumLabel);
    }
    // Example: if b_create exists but b_save is missing, id holds R.id.b_save and the message
    // names that entry; getResourceName supplies the package:id/b_save form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
