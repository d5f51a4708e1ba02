/*
 * Builds the navigation actions available from the splash screen. There are two local actions with
 * no arguments, to the terms screen and to the document list. The two global actions are delegated
 * to NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFSplashToFAgreeTerms() {
    return new ActionOnlyNavDirections(R.id.action_fSplash_to_fAgreeTerms);
  }

  @NonNull
  public static NavDirections actionFSplashToFDocList() {
    return new ActionOnlyNavDirections(R.id.action_fSplash_to_fDocList);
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
