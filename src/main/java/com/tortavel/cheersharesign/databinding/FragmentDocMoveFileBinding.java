package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_doc_move_file: the path strip, the folder list and the confirm button.
 */
public final class FragmentDocMoveFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bConfirm;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final RecyclerView rvFilePath;

  private FragmentDocMoveFileBinding(@NonNull LinearLayout rootView, @NonNull TextView bConfirm,
      @NonNull RecyclerView rvDocs, @NonNull RecyclerView rvFilePath) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.rvDocs = rvDocs;
    this.rvFilePath = rvFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_move_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocMoveFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_confirm;
      TextView bConfirm = rootView.findViewById(id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.rv_docs;
      RecyclerView rvDocs = rootView.findViewById(id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.rv_file_path;
      RecyclerView rvFilePath = rootView.findViewById(id);
      if (rvFilePath == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDocMoveFileBinding((LinearLayout) rootView, bConfirm, rvDocs, rvFilePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
