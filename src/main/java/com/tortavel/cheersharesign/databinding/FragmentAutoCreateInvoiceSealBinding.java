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
 * Binds fragment_auto_create_invoice_seal: the company number field, the create and save
 * buttons and the seal preview.
 */
public final class FragmentAutoCreateInvoiceSealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bCreate;

  @NonNull
  public final TextView bSave;

  @NonNull
  public final EditText etCompanyNum;

  @NonNull
  public final ImageView sealPreview;

  private FragmentAutoCreateInvoiceSealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bCreate, @NonNull TextView bSave, @NonNull EditText etCompanyNum,
      @NonNull ImageView sealPreview) {
    this.rootView = rootView;
    this.bCreate = bCreate;
    this.bSave = bSave;
    this.etCompanyNum = etCompanyNum;
    this.sealPreview = sealPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoCreateInvoiceSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCreateInvoiceSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auto_create_invoice_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCreateInvoiceSealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.et_company_num;
      EditText etCompanyNum = rootView.findViewById(id);
      if (etCompanyNum == null) {
        break missingId;
      }

      id = R.id.seal_preview;
      ImageView sealPreview = rootView.findViewById(id);
      if (sealPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAutoCreateInvoiceSealBinding((LinearLayout) rootView, bCreate, bSave,
          etCompanyNum, sealPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
