/*
 * Binds the seal selection layout: a ConstraintLayout root and the RecyclerView with id
 * rv_seal_list. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming rv_seal_list if the list is absent.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentDocSelectSealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSealList;

  private FragmentDocSelectSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSealList) {
    this.rootView = rootView;
    this.rvSealList = rvSealList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSelectSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSelectSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even though the root is not attached.
    // Attaching happens afterward through addView, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_doc_select_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSelectSealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_seal_list;
      RecyclerView rvSealList = rootView.findViewById(id);
      if (rvSealList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentDocSelectSealBinding((ConstraintLayout) rootView, rvSealList);
    }
    // getResourceName gives the full package-qualified name of the rv_seal_list id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
