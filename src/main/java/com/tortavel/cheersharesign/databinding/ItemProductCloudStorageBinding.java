/*
 * Holds typed references to the eleven required child views of the item_product_cloud_storage
 * layout: five TextViews, five Guideline positioning helpers and one plain View. The inflate
 * variants inflate the layout and hand its root to bind, which looks up the ids in field order,
 * stops at the first absent one and throws NullPointerException with its resource name. Only when
 * all are found does bind call the private constructor, so fields on a returned instance are never
 * null and getRoot returns the root bind was given.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class ItemProductCloudStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this up as a TextView, so the layout's element under b_buy must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView bBuy;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view;

  private ItemProductCloudStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bBuy, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glMid, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull TextView tvDesc, @NonNull TextView tvExpire, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View view) {
    this.rootView = rootView;
    this.bBuy = bBuy;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glStart = glStart;
    this.glTop = glTop;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_cloud_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCloudStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if only tv_expire is absent, the first seven lookups succeed, id is R.id.tv_expire
    // at the break, and tv_name, tv_price and view are not searched.
    missingId: {
      id = R.id.b_buy;
      TextView bBuy = rootView.findViewById(id);
      if (bBuy == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = rootView.findViewById(id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; otherwise ClassCastException is thrown after all
      // eleven lookups pass.
      return new ItemProductCloudStorageBinding((ConstraintLayout) rootView, bBuy, glBottom, glEnd,
          glMid, glStart, glTop, tvDesc, tvExpire, tvName, tvPrice, view);
    }
    // The package:type/entry name from getResourceName makes the message name the id instead of
    // printing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
