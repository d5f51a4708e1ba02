/*
 * Gives the seal-from-image fragment the two global navigation actions, each built by
 * NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;

public class CreateSealFromImageFragmentDirections {
    /**
     * Only static factories, never instantiated.
     */
    private CreateSealFromImageFragmentDirections() {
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
