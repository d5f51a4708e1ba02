/*
 * Binds the laws page layout: a ScrollView root around a title, a subtitle and a LinearLayout that
 * holds the content to display. Both inflate overloads end in bind, which looks up
 * ll_content_container, tv_subtitle and tv_title in that order and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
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

public final class FragmentLawsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * 盛放要展示的内容
   */
  @NonNull
  public final LinearLayout llContentContainer;

  /**
   * 要展示内容的副标题
   */
  @NonNull
  public final TextView tvSubtitle;

  /**
   * 要展示内容的标题
   */
  @NonNull
  public final TextView tvTitle;

  private FragmentLawsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is done afterward by
    // addView, only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_laws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content_container;
      LinearLayout llContentContainer = rootView.findViewById(id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout's root has another
      // type.
      return new FragmentLawsBinding((ScrollView) rootView, llContentContainer, tvSubtitle,
          tvTitle);
    }
    // getResourceName produces the full name of the id that was not found, for example the
    // tv_subtitle id if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
