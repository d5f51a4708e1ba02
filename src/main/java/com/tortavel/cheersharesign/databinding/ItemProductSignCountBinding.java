/*
 * Holds typed references to the views of the item_product_sign_count layout, with the same eleven
 * ids, types and lookup order as the cloud storage product item: five TextViews, five Guideline
 * positioning helpers and one plain View. Either inflate variant inflates the layout and passes
 * the root to bind, which searches the ids one by one and throws NullPointerException naming the
 * first absent one. Otherwise bind calls the private constructor, so every public field of a
 * returned instance is non-null and final.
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

public final class ItemProductSignCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private ItemProductSignCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bBuy,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glMid,
      @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull TextView tvDesc,
      @NonNull TextView tvExpire, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View view) {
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
  public static ItemProductSignCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no layout params taken from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSignCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the attach step below be optional; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_product_sign_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSignCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if gl_mid is absent, b_buy, gl_bottom and gl_end are found, id is R.id.gl_mid at
    // the break, and the seven later ids are not looked up.
    missingId: {
      id = R.id.b_buy;
      // The generic findViewById result is cast to the declared type, so an element of the wrong
      // class under b_buy throws ClassCastException instead of reaching the null check.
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

      // Runs only after all eleven views are found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemProductSignCountBinding((ConstraintLayout) rootView, bBuy, glBottom, glEnd,
          glMid, glStart, glTop, tvDesc, tvExpire, tvName, tvPrice, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
