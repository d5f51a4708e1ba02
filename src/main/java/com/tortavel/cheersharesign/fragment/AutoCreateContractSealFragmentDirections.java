/*
 * Static factory for this fragment's global navigation actions. It returns NavGraphDirections'
 * actionGlobalFSignIn and actionGlobalFDocList unchanged, and its private constructor prevents
 * instances.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class AutoCreateContractSealFragmentDirections {
  private AutoCreateContractSealFragmentDirections() {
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
