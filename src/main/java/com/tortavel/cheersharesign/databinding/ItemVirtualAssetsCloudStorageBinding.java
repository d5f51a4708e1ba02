/*
 * Gives typed access to the views of the item_virtual_assets_cloud_storage layout. The inflate
 * overloads build the view tree, optionally add it to a parent, and always finish in bind, which
 * looks up five guidelines and two text views by id and stores them in final fields. If any lookup
 * fails, bind throws a NullPointerException naming the missing id, so an instance only exists once
 * every view has been found. getRoot hands back the layout root as a ConstraintLayout.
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

public final class ItemVirtualAssetsCloudStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvName;

  private ItemVirtualAssetsCloudStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glMid,
      @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glStart = glStart;
    this.glTop = glTop;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualAssetsCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated without a parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualAssetsCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off so that the call returns the layout's own root rather
    // than the parent, then attaches it by hand below; bind needs that root.
    View root = inflater.inflate(R.layout.item_virtual_assets_cloud_storage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualAssetsCloudStorageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id still naming that
    // view; only when all seven are found does the return skip the throw below.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVirtualAssetsCloudStorageBinding((ConstraintLayout) rootView, glBottom, glEnd,
          glMid, glStart, glTop, tvDesc, tvName);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/tv_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
