/*
 * Maps the fragment_doc_header layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds five required views by id in a fixed order and creates the binding
 * only once all are found. The fields are final and set only by the private constructor, so a
 * binding comes only from inflate or bind. A missing view ends in a NullPointerException naming
 * its resource.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_doc_header: the two content check boxes and the position radio group with its
 * two buttons.
 */
public final class FragmentDocHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; bind casts to it, so the layout root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbId;

  @NonNull
  public final CheckBox cbName;

  @NonNull
  public final RadioButton rbPositionLeft;

  @NonNull
  public final RadioButton rbPositionRight;

  /**
   * findViewById searches every view below the root, so this group and its buttons are each found
   * by id whatever their nesting.
   */
  @NonNull
  public final RadioGroup rgHeaderPosition;

  private FragmentDocHeaderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbId,
      @NonNull CheckBox cbName, @NonNull RadioButton rbPositionLeft,
      @NonNull RadioButton rbPositionRight, @NonNull RadioGroup rgHeaderPosition) {
    this.rootView = rootView;
    this.cbId = cbId;
    this.cbName = cbName;
    this.rbPositionLeft = rbPositionLeft;
    this.rbPositionRight = rbPositionRight;
    this.rgHeaderPosition = rgHeaderPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if cb_id and cb_name are both absent the exception names
      // cb_id.
      id = R.id.cb_id;
      CheckBox cbId = rootView.findViewById(id);
      if (cbId == null) {
        break missingId;
      }

      id = R.id.cb_name;
      CheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.rb_position_left;
      RadioButton rbPositionLeft = rootView.findViewById(id);
      if (rbPositionLeft == null) {
        break missingId;
      }

      id = R.id.rb_position_right;
      RadioButton rbPositionRight = rootView.findViewById(id);
      if (rbPositionRight == null) {
        break missingId;
      }

      id = R.id.rg_header_position;
      RadioGroup rgHeaderPosition = rootView.findViewById(id);
      if (rgHeaderPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDocHeaderBinding((LinearLayout) rootView, cbId, cbName, rbPositionLeft,
          rbPositionRight, rgHeaderPosition);
    }
    // getResourceName returns the full package:type/entry name, so the message shows exactly which
    // id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
