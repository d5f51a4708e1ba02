/*
 * Exposes the navigation actions available from the seal-creation screen, each forwarding to a
 * graph-wide action in NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class AutoCreateZhEnSealFragmentDirections {
  private AutoCreateZhEnSealFragmentDirections() {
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
