/*
 * Builds the navigation directions for each destination reachable from the seal list. Each local
 * method wraps one action id of the navigation graph in a direction that carries no arguments. The
 * two global actions delegate to the graph-level directions class. Callers hand the result to a
 * NavController's navigate, as the seal list fragment does from its menu and auto-create dialog.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

/**
 * This is a static factory holder, and the private constructor prevents instances.
 */
public class SealListFragmentDirections {
  private SealListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFSealListToFChangeSealPassword() {
    // ActionOnlyNavDirections carries only the action id with an empty argument bundle, so the
    // target screen receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fChangeSealPassword);
  }

  @NonNull
  public static NavDirections actionFSealListToFCreateSealFromImage() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fCreateSealFromImage);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreatePersonSeal() {
    // Each of the eight auto-create methods serves one option label in the seal list's auto-create
    // dialog.
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreatePersonSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateTestSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateTestSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateCompanySeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateCompanySeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateContractSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateContractSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateFinanceSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateFinanceSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateInvoiceSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateInvoiceSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateLegalPersonSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateLegalPersonSeal);
  }

  @NonNull
  public static NavDirections actionFSealListToFAutoCreateZhEnSeal() {
    return new ActionOnlyNavDirections(R.id.action_fSealList_to_fAutoCreateZhEnSeal);
  }

  /**
   * Global actions come from the graph-level class, so every screen's directions use the same
   * action id for sign-in and the document list.
   */
  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }
}
