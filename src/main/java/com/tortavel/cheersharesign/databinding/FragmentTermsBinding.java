package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_terms: a ScrollView root holding the title, the subtitle and the container that
 * the paragraphs are added to.
 */
public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llTermsContentContainer;

  @NonNull
  public final TextView tvTermsSubtile;

  @NonNull
  public final TextView tvTermsTitle;

  private FragmentTermsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llTermsContentContainer, @NonNull TextView tvTermsSubtile,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.llTermsContentContainer = llTermsContentContainer;
    this.tvTermsSubtile = tvTermsSubtile;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_terms_content_container;
      LinearLayout llTermsContentContainer = rootView.findViewById(id);
      if (llTermsContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_terms_subtile;
      TextView tvTermsSubtile = rootView.findViewById(id);
      if (tvTermsSubtile == null) {
        break missingId;
      }

      id = R.id.tv_terms_title;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentTermsBinding((ScrollView) rootView, llTermsContentContainer,
          tvTermsSubtile, tvTermsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
