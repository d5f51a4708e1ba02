/*
 * Exposes the navigation graph's two global actions, to sign-in and to the document list, as
 * static factories that only delegate to NavGraphDirections; the class cannot be instantiated.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class AutoCreateCompanySealFragmentDirections {
    private AutoCreateCompanySealFragmentDirections() {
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
