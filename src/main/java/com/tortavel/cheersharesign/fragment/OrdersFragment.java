/*
 * Lists the user's sign counts from their virtual assets in a RecyclerView. setupView, run from
 * onViewCreated, sets the title and calls getVas. getVas shows a loading dialog, waits for the
 * access token from UserInfo, then requests the assets with an OrdersVirtualAssetsListener that
 * holds this fragment and that dialog. The listener moves back to the main thread and, while the
 * fragment is still added, dismisses the dialog and passes the result to onGetVasDone, which fills
 * the list.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.VirtualAssetsSignCountRecyclerViewAdapter;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentOrdersBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class OrdersFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onGetVasDone checks it because the result
     * can arrive after the view is gone.
     */
    FragmentOrdersBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        setHasOptionsMenu(true);

        setupView();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menu.clear();
    }


    void setupView() {
        NavigationActivity.SetToolbarTitle(OrdersFragment.this, StringUtils.GetString(R.string.fragment_orders_title));

        // The request is issued each time the view is created, so returning to this screen reloads
        // the list.
        getVas();
    }


    void getVas() {
        AlertDialog loading_dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());


        com.tortavel.cheersharesign.local_storage.UserInfo.GetAccessTokenListener access_token_listener = new com.tortavel.cheersharesign.local_storage.UserInfo.GetAccessTokenListener() {
            @Override
            public void onDone(String access_token) {

                // The dialog is handed to the listener, which dismisses it on either outcome.
                API.GetVirtualAssetsListener vas_listener = new OrdersVirtualAssetsListener(OrdersFragment.this, loading_dialog);

                API.GetVirtualAssets(access_token,
                                     vas_listener);
            }
        };


        Application.getInstance().getUserInfo().getAccessToken(access_token_listener);

    }


    void onGetVasDone(GetVirtualAssetsQuery.UVirtualAssets vas) {
        // isAdded can still be true after onDestroyView, for instance while the fragment sits on
        // the back stack, so the binding itself is checked before use.
        if (binding == null) {
            return;
        }
        // A new adapter and layout manager are installed for each result, replacing any previous
        // list rather than merging into it.
        VirtualAssetsSignCountRecyclerViewAdapter adapter = new VirtualAssetsSignCountRecyclerViewAdapter();
        adapter.updateData(vas.vaScList());
        binding.rvSignCount.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSignCount.setAdapter(adapter);
    }

}
