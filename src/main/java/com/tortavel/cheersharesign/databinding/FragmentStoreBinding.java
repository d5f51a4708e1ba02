package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_store: the sign-count and cloud-storage product lists.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProductCloudStorage;

  @NonNull
  public final RecyclerView rvProductSignCount;

  private FragmentStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProductCloudStorage, @NonNull RecyclerView rvProductSignCount) {
    this.rootView = rootView;
    this.rvProductCloudStorage = rvProductCloudStorage;
    this.rvProductSignCount = rvProductSignCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_product_cloud_storage;
      RecyclerView rvProductCloudStorage = rootView.findViewById(id);
      if (rvProductCloudStorage == null) {
        break missingId;
      }

      id = R.id.rv_product_sign_count;
      RecyclerView rvProductSignCount = rootView.findViewById(id);
      if (rvProductSignCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentStoreBinding((LinearLayout) rootView, rvProductCloudStorage,
          rvProductSignCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
