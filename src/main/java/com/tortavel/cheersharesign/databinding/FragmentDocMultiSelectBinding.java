/*
 * Wraps the inflated multi-select document layout and holds typed references to its four action
 * text views and two recycler lists. Both inflate overloads end in bind, which looks up every
 * child by id, so a layout lacking any of them fails when the binding is created rather than on
 * first use.
 */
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

public final class FragmentDocMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bDelete;

  @NonNull
  public final TextView bMove;

  @NonNull
  public final TextView bSaveSd;

  @NonNull
  public final TextView bShare;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final RecyclerView rvFilePath;

  private FragmentDocMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView bDelete,
      @NonNull TextView bMove, @NonNull TextView bSaveSd, @NonNull TextView bShare,
      @NonNull RecyclerView rvDocs, @NonNull RecyclerView rvFilePath) {
    this.rootView = rootView;
    this.bDelete = bDelete;
    this.bMove = bMove;
    this.bSaveSd = bSaveSd;
    this.bShare = bShare;
    this.rvDocs = rvDocs;
    this.rvFilePath = rvFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent without adding it to parent. The explicit addView then attaches the
    // root only when asked. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doc_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocMultiSelectBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the first view
    // not found. The lookups run in a fixed order, from b_delete first to rv_file_path last.
    int id;
    missingId: {
      id = R.id.b_delete;
      TextView bDelete = rootView.findViewById(id);
      if (bDelete == null) {
        break missingId;
      }

      id = R.id.b_move;
      TextView bMove = rootView.findViewById(id);
      if (bMove == null) {
        break missingId;
      }

      id = R.id.b_save_sd;
      TextView bSaveSd = rootView.findViewById(id);
      if (bSaveSd == null) {
        break missingId;
      }

      id = R.id.b_share;
      TextView bShare = rootView.findViewById(id);
      if (bShare == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentDocMultiSelectBinding((LinearLayout) rootView, bDelete, bMove, bSaveSd,
          bShare, rvDocs, rvFilePath);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
