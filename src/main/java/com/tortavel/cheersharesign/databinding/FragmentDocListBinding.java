package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_doc_list: the search field and button, the up button, the path strip and the
 * document list.
 */
public final class FragmentDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bSearch;

  @NonNull
  public final TextView bUpdir;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final RecyclerView rvFilePath;

  private FragmentDocListBinding(@NonNull LinearLayout rootView, @NonNull TextView bSearch,
      @NonNull TextView bUpdir, @NonNull EditText etSearch, @NonNull RecyclerView rvDocs,
      @NonNull RecyclerView rvFilePath) {
    this.rootView = rootView;
    this.bSearch = bSearch;
    this.bUpdir = bUpdir;
    this.etSearch = etSearch;
    this.rvDocs = rvDocs;
    this.rvFilePath = rvFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_search;
      TextView bSearch = rootView.findViewById(id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.b_updir;
      TextView bUpdir = rootView.findViewById(id);
      if (bUpdir == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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
      return new FragmentDocListBinding((LinearLayout) rootView, bSearch, bUpdir, etSearch, rvDocs,
          rvFilePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
