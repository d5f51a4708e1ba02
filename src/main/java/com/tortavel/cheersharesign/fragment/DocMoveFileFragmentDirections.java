/*
 * Exposes the two app-wide navigation actions, to sign-in and to the document list, from the move
 * screen by delegating to NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class DocMoveFileFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private DocMoveFileFragmentDirections() {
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
