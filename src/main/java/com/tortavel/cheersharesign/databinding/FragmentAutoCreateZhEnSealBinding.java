/*
 * Gives typed access to the views of the fragment_auto_create_zh_en_seal layout: two text inputs
 * with their labels, two clickable text views, an image preview and six guidelines. A caller
 * either calls inflate, which builds the layout and passes its root to bind, or calls bind on a
 * tree that is already built. bind looks up each view by id and creates the binding only if every
 * one is found. If any is absent, it throws instead. The object holds these references and the
 * root, and keeps no other state.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentAutoCreateZhEnSealBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCreate;

  @NonNull
  public final TextView bSave;

  @NonNull
  public final EditText etEn;

  @NonNull
  public final EditText etZh;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glMid2;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView sealPreview;

  @NonNull
  public final TextView tvEnLabel;

  @NonNull
  public final TextView tvZhLabel;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentAutoCreateZhEnSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bCreate, @NonNull TextView bSave, @NonNull EditText etEn,
      @NonNull EditText etZh, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glMid, @NonNull Guideline glMid2, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull ImageView sealPreview, @NonNull TextView tvEnLabel,
      @NonNull TextView tvZhLabel) {
    this.rootView = rootView;
    this.bCreate = bCreate;
    this.bSave = bSave;
    this.etEn = etEn;
    this.etZh = etZh;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glMid2 = glMid2;
    this.glStart = glStart;
    this.glTop = glTop;
    this.sealPreview = sealPreview;
    this.tvEnLabel = tvEnLabel;
    this.tvZhLabel = tvZhLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentAutoCreateZhEnSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoCreateZhEnSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. attachToRoot is
    // false, so the inflater never adds the view itself; the explicit addView below does that when
    // asked.
    View root = inflater.inflate(R.layout.fragment_auto_create_zh_en_seal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoCreateZhEnSealBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Views are checked in a fixed order from b_create to tv_zh_label. If both et_en and et_zh
    // were absent, only et_en would be reported, because it is looked up first.
    missingId: {
      id = R.id.b_create;
      TextView bCreate = rootView.findViewById(id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.b_save;
      TextView bSave = rootView.findViewById(id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.et_en;
      EditText etEn = rootView.findViewById(id);
      if (etEn == null) {
        break missingId;
      }

      id = R.id.et_zh;
      EditText etZh = rootView.findViewById(id);
      if (etZh == null) {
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

      id = R.id.gl_mid2;
      Guideline glMid2 = rootView.findViewById(id);
      if (glMid2 == null) {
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

      id = R.id.seal_preview;
      ImageView sealPreview = rootView.findViewById(id);
      if (sealPreview == null) {
        break missingId;
      }

      id = R.id.tv_en_label;
      TextView tvEnLabel = rootView.findViewById(id);
      if (tvEnLabel == null) {
        break missingId;
      }

      id = R.id.tv_zh_label;
      TextView tvZhLabel = rootView.findViewById(id);
      if (tvZhLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new FragmentAutoCreateZhEnSealBinding((ConstraintLayout) rootView, bCreate, bSave,
          etEn, etZh, glBottom, glEnd, glMid, glMid2, glStart, glTop, sealPreview, tvEnLabel,
          tvZhLabel);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/seal_preview when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
