/*
 * Binds the fragment_pay layout to typed fields: a ConstraintLayout root, four guidelines, a
 * RadioGroup, one RadioButton, a TextView with id b_next and five more TextViews. inflate creates
 * the tree without attaching it, optionally adds it to the parent, then calls bind. bind looks up
 * the twelve children in field order and throws on the first one absent, so only a full set
 * reaches the private constructor.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  /**
   * Only this one RadioButton is bound; any other buttons are reachable only through rgPayMethod,
   * for example via getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioButton rbPayMethodWeixin;

  @NonNull
  public final RadioGroup rgPayMethod;

  @NonNull
  public final TextView tvPayMethodLabel;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceLabel;

  /**
   * Positional parameters in the same order as the fields; six are TextViews and four are
   * Guidelines, so reordering here or in bind's call would still compile and silently mix up
   * views.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bNext,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull RadioButton rbPayMethodWeixin,
      @NonNull RadioGroup rgPayMethod, @NonNull TextView tvPayMethodLabel,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceLabel) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.rbPayMethodWeixin = rbPayMethodWeixin;
    this.rgPayMethod = rgPayMethod;
    this.tvPayMethodLabel = tvPayMethodLabel;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceLabel = tvProductPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; when it is false, parent only
   * supplies layout params during inflation.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow the field order. For a root lacking both gl_top and tv_product_name, gl_top
    // is checked first, so the exception names gl_top and tv_product_name is never looked up.
    missingId: {
      id = R.id.b_next;
      TextView bNext = rootView.findViewById(id);
      if (bNext == null) {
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

      id = R.id.rb_pay_method_weixin;
      RadioButton rbPayMethodWeixin = rootView.findViewById(id);
      if (rbPayMethodWeixin == null) {
        break missingId;
      }

      id = R.id.rg_pay_method;
      RadioGroup rgPayMethod = rootView.findViewById(id);
      if (rgPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_label;
      TextView tvPayMethodLabel = rootView.findViewById(id);
      if (tvPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_label;
      TextView tvProductPriceLabel = rootView.findViewById(id);
      if (tvProductPriceLabel == null) {
        break missingId;
      }

      // All twelve lookups passed; casting rootView to ConstraintLayout is the final step and
      // throws ClassCastException for any other root type.
      return new FragmentPayBinding((ConstraintLayout) rootView, bNext, glBottom, glEnd, glStart,
          glTop, rbPayMethodWeixin, rgPayMethod, tvPayMethodLabel, tvProductDesc, tvProductName,
          tvProductPrice, tvProductPriceLabel);
    }
    // The id becomes a name such as "com.tortavel.cheersharesign:id/b_next", so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException rather than a null binding, so a layout edit
    // that drops or renames one of these ids surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
