/*
 * Gives typed access to the views of the dialog_select_action layout: both inflate overloads build
 * the tree and pass its root to bind, which looks up each child by ID in a fixed order and either
 * returns a fully populated binding or throws, so no instance ever holds a null view.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class DialogSelectActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCancel;

  @NonNull
  public final View line;

  @NonNull
  public final ListView lvActionList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all four lookups succeeded.
   */
  private DialogSelectActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bCancel,
      @NonNull View line, @NonNull ListView lvActionList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.line = line;
    this.lvActionList = lvActionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it; attaching happens just below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_cancel;
      TextView bCancel = rootView.findViewById(id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_action_list;
      ListView lvActionList = rootView.findViewById(id);
      if (lvActionList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectActionBinding((ConstraintLayout) rootView, bCancel, line,
          lvActionList, tvTitle);
    }
    // Example: if b_cancel is found but line is not, id still holds R.id.line, so the message
    // names that entry in package:id/line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
