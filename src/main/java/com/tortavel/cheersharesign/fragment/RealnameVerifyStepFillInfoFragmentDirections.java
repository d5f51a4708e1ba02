/*
 * Exposes the two global navigation actions reachable from the fill-info screen, sign-in and the
 * document list, by delegating to NavGraphDirections; it holds no arguments or state.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class RealnameVerifyStepFillInfoFragmentDirections {
  private RealnameVerifyStepFillInfoFragmentDirections() {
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
