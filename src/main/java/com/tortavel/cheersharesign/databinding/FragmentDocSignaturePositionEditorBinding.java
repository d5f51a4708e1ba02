/*
 * Binds the signature position editor layout: a RelativeLayout root with a PdfView found by id
 * pv_preview. rlContainer is the root itself rather than a separate child, so both references
 * point to one RelativeLayout. inflate delegates to bind, which returns the binding or throws a
 * NullPointerException naming pv_preview.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.pdf.PdfView;

public final class FragmentDocSignaturePositionEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PdfView pvPreview;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentDocSignaturePositionEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull PdfView pvPreview, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.pvPreview = pvPreview;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSignaturePositionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSignaturePositionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The root joins parent through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_signature_position_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSignaturePositionEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_preview;
      PdfView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      // Casting the root means a root that is not a RelativeLayout fails with ClassCastException,
      // not with the NullPointerException below.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentDocSignaturePositionEditorBinding((RelativeLayout) rootView, pvPreview,
          rlContainer);
    }
    // pv_preview is the only looked-up view, so it is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
