/*
 * Static factories for the navigation actions the About screen can take. Each local action wraps
 * one action id in an ActionOnlyNavDirections that carries no arguments. The two global actions
 * are delegated to NavGraphDirections, so every screen shares the same ones.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class AboutFragmentDirections {
  /**
   * Private, so no instance is made and only the static methods are used.
   */
  private AboutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFAboutMainToFAppInfo() {
    return new ActionOnlyNavDirections(R.id.action_fAboutMain_to_fAppInfo);
  }

  @NonNull
  public static NavDirections actionFAboutToFTerms() {
    return new ActionOnlyNavDirections(R.id.action_fAbout_to_fTerms);
  }

  @NonNull
  public static NavDirections actionFAboutToFContact() {
    return new ActionOnlyNavDirections(R.id.action_fAbout_to_fContact);
  }

  @NonNull
  public static NavDirections actionFAboutToFFeedback() {
    return new ActionOnlyNavDirections(R.id.action_fAbout_to_fFeedback);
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
