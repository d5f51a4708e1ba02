/*
 * Supplies the navigation actions available from the bind-phone screen. One leads to choosing a
 * real-name verification type; the others forward to the graph-wide sign-in and document-list
 * actions.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class BindPhoneFragmentDirections {
  private BindPhoneFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFBindPhoneToFRealnameVerifyStepSelectType() {
    // Carries no arguments; the action ID alone fixes the destination.
    return new ActionOnlyNavDirections(R.id.action_fBindPhone_to_fRealnameVerifyStepSelectType);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }
}
