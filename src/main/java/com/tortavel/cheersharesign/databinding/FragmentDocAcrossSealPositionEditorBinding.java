package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_doc_across_seal_position_editor: the page container, the seal container laid
 * over it, and the page spacing bar.
 */
public final class FragmentDocAcrossSealPositionEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlSealContainer;

  @NonNull
  public final SeekBar sbPageSpace;

  private FragmentDocAcrossSealPositionEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlSealContainer,
      @NonNull SeekBar sbPageSpace) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlSealContainer = rlSealContainer;
    this.sbPageSpace = sbPageSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocAcrossSealPositionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocAcrossSealPositionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_across_seal_position_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocAcrossSealPositionEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_seal_container;
      RelativeLayout rlSealContainer = rootView.findViewById(id);
      if (rlSealContainer == null) {
        break missingId;
      }

      id = R.id.sb_page_space;
      SeekBar sbPageSpace = rootView.findViewById(id);
      if (sbPageSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDocAcrossSealPositionEditorBinding((LinearLayout) rootView, rlContainer,
          rlSealContainer, sbPageSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
