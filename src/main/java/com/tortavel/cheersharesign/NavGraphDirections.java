package com.tortavel.cheersharesign;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the navigation graph. Every *Directions class hands its
 * actionGlobalX() on to these, so all screens reach sign-in and the document list the same way.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return new ActionOnlyNavDirections(R.id.action_global_fSignIn);
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return new ActionOnlyNavDirections(R.id.action_global_fDocList);
  }
}
