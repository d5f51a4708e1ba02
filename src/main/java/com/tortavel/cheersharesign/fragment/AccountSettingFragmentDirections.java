/*
 * Static factories for the actions that leave the account settings screen. Two argument-free
 * actions, each built from an action id, lead to the password and security-question screens. The
 * two global actions are taken from NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class AccountSettingFragmentDirections {
  /**
   * Private, so no instance is made and only the static methods are used.
   */
  private AccountSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFAccountSettingToFChangePassword() {
    return new ActionOnlyNavDirections(R.id.action_fAccountSetting_to_fChangePassword);
  }

  @NonNull
  public static NavDirections actionFAccountSettingToFChangeSecurityQuestion() {
    return new ActionOnlyNavDirections(R.id.action_fAccountSetting_to_fChangeSecurityQuestion);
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
