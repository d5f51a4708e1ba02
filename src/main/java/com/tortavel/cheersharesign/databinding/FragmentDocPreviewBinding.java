/*
 * Binds the document preview layout: a LinearLayout root holding a single PdfView found by id
 * pv_preview. inflate builds the view tree and hands it to bind, which either returns the binding
 * or throws a NullPointerException naming the absent id.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.pdf.PdfView;

public final class FragmentDocPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfView pvPreview;

  private FragmentDocPreviewBinding(@NonNull LinearLayout rootView, @NonNull PdfView pvPreview) {
    this.rootView = rootView;
    this.pvPreview = pvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The root is added to parent by addView just when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_preview;
      PdfView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      // Only the preview is looked up; the root itself must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentDocPreviewBinding((LinearLayout) rootView, pvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
