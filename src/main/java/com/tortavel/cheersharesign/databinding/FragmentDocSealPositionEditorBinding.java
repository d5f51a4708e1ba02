/*
 * Binds the seal position editor layout, whose RelativeLayout root contains a PdfView with id
 * pv_preview. rlContainer is not looked up by id: it is the root view itself, so getRoot() and
 * rlContainer return the same object. Both inflate overloads pass the inflated root to bind, which
 * throws when the preview is absent.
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

public final class FragmentDocSealPositionEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PdfView pvPreview;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentDocSealPositionEditorBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDocSealPositionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSealPositionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached. With it true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_doc_seal_position_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSealPositionEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_preview;
      PdfView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      // The root doubles as the container, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the NullPointerException for a missing view.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentDocSealPositionEditorBinding((RelativeLayout) rootView, pvPreview,
          rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
