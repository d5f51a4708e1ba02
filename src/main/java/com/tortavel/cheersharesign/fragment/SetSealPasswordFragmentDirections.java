/*
 * Provides a direction with no arguments from the password screen to the seal list, plus the two
 * global actions, which delegate to the graph-level directions class.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class SetSealPasswordFragmentDirections {
  private SetSealPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFSetSealPasswordToFSealList() {
    return new ActionOnlyNavDirections(R.id.action_fSetSealPassword_to_fSealList);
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
