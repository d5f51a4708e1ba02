/*
 * Receives the outcome of the virtual-assets request made by OrdersFragment and moves it onto the
 * main thread. There the fragment's loading dialog is dismissed, and either an error dialog is
 * shown or the data is passed to OrdersFragment.onGetVasDone. Both callbacks drop the result when
 * the fragment is no longer added.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;

class OrdersVirtualAssetsListener implements API.GetVirtualAssetsListener {
    final OrdersFragment fragment;
    /**
     * The dialog was shown by the fragment before the request; this listener is the only place it
     * is dismissed once the token has been obtained.
     */
    final AlertDialog loadingDialog;

    OrdersVirtualAssetsListener(OrdersFragment f,
                                AlertDialog dialog) {
        fragment = f;
        loadingDialog = dialog;
    }


    @Override
    public void onErr(String errstr) {
        // The fragment may no longer be attached when the response arrives; then the answer is
        // dropped, as the loading dialog went with the destroyed screen's window.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            loadingDialog.dismiss();

            Dialog.ShowMessageDialog(fragment.getContext(),
                                     fragment.getLayoutInflater(),
                                     StringUtils.GetString(R.string.error_dialog_title),
                                     errstr);
        });
    }


    @Override
    public void onSuccess(GetVirtualAssetsQuery.UVirtualAssets vas) {
        // Same main-thread hop and isAdded guard as onErr; onGetVasDone adds its own check on the
        // binding.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            loadingDialog.dismiss();

            fragment.onGetVasDone(vas);
        });

    }

}
