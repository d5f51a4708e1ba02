/*
 * Non-instantiable holder whose static methods return the navigation graph's global sign-in and
 * document-list actions by forwarding to NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class AutoCreateTestSealFragmentDirections {
  private AutoCreateTestSealFragmentDirections() {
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
