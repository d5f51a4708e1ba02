/*
 * Gives typed access to the fragment_account_setting views: two TextViews, four Guidelines and a
 * ListView under a ConstraintLayout root. Inflation runs through bind, which resolves all seven
 * children by ID in declaration order and returns a binding only when every one is present.
 * Otherwise the first missing ID is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bDeleteAccount;

  @NonNull
  public final TextView bSignOut;

  /**
   * Guidelines are invisible helpers that other children constrain to; removing one from the
   * layout makes bind throw even if nothing reads this field.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ListView lvNavList;

  private FragmentAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bDeleteAccount, @NonNull TextView bSignOut, @NonNull Guideline glBottom,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull ListView lvNavList) {
    this.rootView = rootView;
    this.bDeleteAccount = bDeleteAccount;
    this.bSignOut = bSignOut;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.lvNavList = lvNavList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false sizes the root's layout params for parent without attaching;
    // the manual addView below then attaches, and throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_delete_account;
      TextView bDeleteAccount = rootView.findViewById(id);
      if (bDeleteAccount == null) {
        break missingId;
      }

      id = R.id.b_sign_out;
      TextView bSignOut = rootView.findViewById(id);
      if (bSignOut == null) {
        break missingId;
      }

      // Order matters only for the error: with both b_sign_out and gl_bottom missing, the
      // exception names b_sign_out because it is checked first.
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

      id = R.id.lv_nav_list;
      ListView lvNavList = rootView.findViewById(id);
      if (lvNavList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups passed.
      return new FragmentAccountSettingBinding((ConstraintLayout) rootView, bDeleteAccount, bSignOut,
          glBottom, glEnd, glStart, glTop, lvNavList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
