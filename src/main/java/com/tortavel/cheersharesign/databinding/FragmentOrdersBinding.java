/*
 * Binds the fragment_orders layout, whose root is a ScrollView holding a RecyclerView and a
 * TextView. inflate produces the view tree, and bind finds both children by id, then either builds
 * the binding or throws naming the first missing id.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * Root typed as ScrollView; bind's cast fails with a ClassCastException for any other root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvSignCount;

  @NonNull
  public final TextView tvProductSignCountLabel;

  private FragmentOrdersBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvSignCount,
      @NonNull TextView tvProductSignCountLabel) {
    this.rootView = rootView;
    this.rvSignCount = rvSignCount;
    this.tvProductSignCountLabel = tvProductSignCountLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If rv_sign_count is found but tv_product_sign_count_label is not, id still holds the label's
    // id when the block is left, so the message names that label.
    missingId: {
      id = R.id.rv_sign_count;
      RecyclerView rvSignCount = rootView.findViewById(id);
      if (rvSignCount == null) {
        break missingId;
      }

      id = R.id.tv_product_sign_count_label;
      TextView tvProductSignCountLabel = rootView.findViewById(id);
      if (tvProductSignCountLabel == null) {
        break missingId;
      }

      return new FragmentOrdersBinding((ScrollView) rootView, rvSignCount, tvProductSignCountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
