package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_create_seal_from_image: the preview of the processed seal and the reselect
 * and save buttons.
 */
public final class FragmentCreateSealFromImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bReselectImage;

  @NonNull
  public final TextView bSave;

  @NonNull
  public final ImageView ivPreview;

  private FragmentCreateSealFromImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bReselectImage, @NonNull TextView bSave, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.bReselectImage = bReselectImage;
    this.bSave = bSave;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSealFromImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSealFromImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_seal_from_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSealFromImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_reselect_image;
      TextView bReselectImage = rootView.findViewById(id);
      if (bReselectImage == null) {
        break missingId;
      }

      id = R.id.b_save;
      TextView bSave = rootView.findViewById(id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCreateSealFromImageBinding((LinearLayout) rootView, bReselectImage, bSave,
          ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
