/*
 * Builds the navigation actions the sign-in screen can take. There are three local actions with no
 * arguments, leading to sign-up and to the two password-reset flows. The two global actions are
 * taken from NavGraphDirections, so they share its action ids.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class SignInFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated; only its static methods are
   * used.
   */
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFSignInToFSignUp() {
    return new ActionOnlyNavDirections(R.id.action_fSignIn_to_fSignUp);
  }

  @NonNull
  public static NavDirections actionFSignInToFResetPasswordBySecStepOne() {
    return new ActionOnlyNavDirections(R.id.action_fSignIn_to_fResetPasswordBySecStepOne);
  }

  @NonNull
  public static NavDirections actionFSignInToFResetPasswordByPhone() {
    return new ActionOnlyNavDirections(R.id.action_fSignIn_to_fResetPasswordByPhone);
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
