/*
 * Gives this screen the navigation graph's global actions to sign-in and the document list as
 * static factories that delegate to NavGraphDirections; the private constructor blocks instances.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class AutoCreateInvoiceSealFragmentDirections {
  private AutoCreateInvoiceSealFragmentDirections() {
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
