/*
 * Offers only the two app-wide navigation actions from the password-reset screen, each delegated
 * to NavGraphDirections, with no arguments of its own.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class ResetPasswordFragmentDirections {
    private ResetPasswordFragmentDirections() {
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
