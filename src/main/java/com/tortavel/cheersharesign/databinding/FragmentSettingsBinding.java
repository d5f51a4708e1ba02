/*
 * Binds the settings layout's date format radio group and its three radio buttons as final fields.
 * inflate creates the tree and optionally attaches it before bind runs. bind checks the four ids
 * in order and throws NullPointerException naming the first missing id. Only after all four pass
 * does it call the private constructor.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Binds fragment_settings: the date format radio group and its three buttons.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDateFormat1;

  @NonNull
  public final RadioButton rbDateFormat2;

  @NonNull
  public final RadioButton rbDateFormatNone;

  /**
   * findViewById searches the whole tree, so the buttons are found wherever they sit. bind does
   * not check that they are children of this group.
   */
  @NonNull
  public final RadioGroup settingsDateFormatRg;

  /**
   * Private so that instances come only from bind, after every lookup has been null-checked.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbDateFormat1, @NonNull RadioButton rbDateFormat2,
      @NonNull RadioButton rbDateFormatNone, @NonNull RadioGroup settingsDateFormatRg) {
    this.rootView = rootView;
    this.rbDateFormat1 = rbDateFormat1;
    this.rbDateFormat2 = rbDateFormat2;
    this.rbDateFormatNone = rbDateFormatNone;
    this.settingsDateFormatRg = settingsDateFormatRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If bind later throws, the root has already been added here and is not removed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id tracks the current one. If rb_date_format_1 and
      // settings_date_format_rg are both missing, id is R.id.rb_date_format_1 at the break, and
      // only that id is reported.
      id = R.id.rb_date_format_1;
      RadioButton rbDateFormat1 = rootView.findViewById(id);
      if (rbDateFormat1 == null) {
        break missingId;
      }

      id = R.id.rb_date_format_2;
      RadioButton rbDateFormat2 = rootView.findViewById(id);
      if (rbDateFormat2 == null) {
        break missingId;
      }

      id = R.id.rb_date_format_none;
      RadioButton rbDateFormatNone = rootView.findViewById(id);
      if (rbDateFormatNone == null) {
        break missingId;
      }

      // The group is checked last, after the buttons, so a layout missing both a button and the
      // group reports the button.
      id = R.id.settings_date_format_rg;
      RadioGroup settingsDateFormatRg = rootView.findViewById(id);
      if (settingsDateFormatRg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, rbDateFormat1, rbDateFormat2,
          rbDateFormatNone, settingsDateFormatRg);
    }
    // Maps the failing id to its full resource name for the message; if the id has no name in
    // these resources, getResourceName throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
