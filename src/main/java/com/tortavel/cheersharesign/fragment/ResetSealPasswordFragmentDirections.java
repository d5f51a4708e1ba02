/*
 * Lists the navigation actions from the seal-password reset screen. One is an argument-free action
 * to the seal list, taken after a successful reset; two are app-wide actions delegated to
 * NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

public class ResetSealPasswordFragmentDirections {
    private ResetSealPasswordFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFResetSealPasswordToFSealList() {
        // ActionOnlyNavDirections carries just the action ID together with an empty argument
        // bundle.
        return new ActionOnlyNavDirections(R.id.action_fResetSealPassword_to_fSealList);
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
