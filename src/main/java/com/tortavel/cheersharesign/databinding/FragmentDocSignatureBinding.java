/*
 * Binds the signature layout, exposing the drawing view, a comment field, three colour radio
 * buttons with their group, and clear and next buttons. Both inflate overloads hand the inflated
 * root to bind. bind casts the root, then looks up eight children by id in a fixed order, and
 * returns the binding only when all are found. activitySignature is the root itself, so it and
 * getRoot() refer to the same LinearLayout.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.utils.LinePathView;

public final class FragmentDocSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it is taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout activitySignature;

  @NonNull
  public final TextView bClearSignature;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinePathView lpvSignature;

  @NonNull
  public final RadioButton rbColorBlack;

  @NonNull
  public final RadioButton rbColorBlue;

  @NonNull
  public final RadioButton rbColorRed;

  @NonNull
  public final RadioGroup rgCommentColor;

  private FragmentDocSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySignature, @NonNull TextView bClearSignature,
      @NonNull TextView bNext, @NonNull EditText etComment, @NonNull LinePathView lpvSignature,
      @NonNull RadioButton rbColorBlack, @NonNull RadioButton rbColorBlue,
      @NonNull RadioButton rbColorRed, @NonNull RadioGroup rgCommentColor) {
    this.rootView = rootView;
    this.activitySignature = activitySignature;
    this.bClearSignature = bClearSignature;
    this.bNext = bNext;
    this.etComment = etComment;
    this.lpvSignature = lpvSignature;
    this.rbColorBlack = rbColorBlack;
    this.rbColorBlue = rbColorBlue;
    this.rbColorRed = rbColorRed;
    this.rgCommentColor = rgCommentColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without attaching it. Attachment is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_doc_signature, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true; a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing id can be reported.
      LinearLayout activitySignature = (LinearLayout) rootView;

      // Each lookup stores its id in id before the null check, so a break leaves id set to the
      // first absent view. For example, if et_comment is absent the search stops there, and the
      // signature and colour views after it are never looked up.
      id = R.id.b_clear_signature;
      TextView bClearSignature = rootView.findViewById(id);
      if (bClearSignature == null) {
        break missingId;
      }

      id = R.id.b_next;
      TextView bNext = rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.lpv_signature;
      LinePathView lpvSignature = rootView.findViewById(id);
      if (lpvSignature == null) {
        break missingId;
      }

      id = R.id.rb_color_black;
      RadioButton rbColorBlack = rootView.findViewById(id);
      if (rbColorBlack == null) {
        break missingId;
      }

      id = R.id.rb_color_blue;
      RadioButton rbColorBlue = rootView.findViewById(id);
      if (rbColorBlue == null) {
        break missingId;
      }

      id = R.id.rb_color_red;
      RadioButton rbColorRed = rootView.findViewById(id);
      if (rbColorRed == null) {
        break missingId;
      }

      id = R.id.rg_comment_color;
      RadioGroup rgCommentColor = rootView.findViewById(id);
      if (rgCommentColor == null) {
        break missingId;
      }

      return new FragmentDocSignatureBinding((LinearLayout) rootView, activitySignature,
          bClearSignature, bNext, etComment, lpvSignature, rbColorBlack, rbColorBlue, rbColorRed,
          rgCommentColor);
    }
    // getResourceName maps the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
