/*
 * Binds the item_seal_list layout to its two required children, an ImageView at R.id.iv_seal and a
 * TextView at R.id.tv_seal_name. Either inflate variant inflates the layout, adds it to the parent
 * when asked, then calls bind, which checks iv_seal before tv_seal_name and throws
 * NullPointerException naming the first absent id.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class ItemSealListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeal;

  @NonNull
  public final TextView tvSealName;

  private ItemSealListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSeal,
      @NonNull TextView tvSealName) {
    this.rootView = rootView;
    this.ivSeal = ivSeal;
    this.tvSealName = tvSealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSealListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSealListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_seal;
      ImageView ivSeal = rootView.findViewById(id);
      if (ivSeal == null) {
        break missingId;
      }

      id = R.id.tv_seal_name;
      TextView tvSealName = rootView.findViewById(id);
      if (tvSealName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ItemSealListBinding((ConstraintLayout) rootView, ivSeal, tvSealName);
    }
    // If both views are absent, only iv_seal is named, since the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
