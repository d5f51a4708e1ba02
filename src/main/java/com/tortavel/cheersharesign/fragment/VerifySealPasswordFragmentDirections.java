/*
 * Lists the navigation actions that leave the seal password check. Three of them carry no
 * arguments and lead to the seal list, to setting a password and to resetting it, each wrapping
 * only its action id. Two global actions are passed through to NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class VerifySealPasswordFragmentDirections {
  private VerifySealPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFVerifySealPasswordToFSealList() {
    // Carries no arguments, so the seal list receives an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_fVerifySealPassword_to_fSealList);
  }

  @NonNull
  public static NavDirections actionFVerifySealPasswordToFSetSealPassword() {
    return new ActionOnlyNavDirections(R.id.action_fVerifySealPassword_to_fSetSealPassword);
  }

  @NonNull
  public static NavDirections actionFVerifySealPasswordToFResetSealPassword() {
    return new ActionOnlyNavDirections(R.id.action_fVerifySealPassword_to_fResetSealPassword);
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
