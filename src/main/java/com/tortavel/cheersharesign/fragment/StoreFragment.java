/*
 * Lists products for sale in two lists, sign-count products and cloud-storage products, and starts
 * a purchase when a buy button is tapped. setupView creates both adapters, then fetches the
 * products once, and the reply is split between them on the main thread. The fragment listens to
 * both adapters, so taps reach the two onBuyBtnClick overloads. Each overload requires a signed-in
 * user, then opens the pay screen with the product's name, description, type, price and id. The
 * toolbar's orders item uses the same sign-in check.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.ProductCloudStorageRecyclerViewAdapter;
import com.tortavel.cheersharesign.adapter.ProductSignCountRecyclerViewAdapter;
import com.tortavel.cheersharesign.api.GetProductsQuery;
import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentStoreBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class StoreFragment extends Fragment implements
        ProductCloudStorageRecyclerViewAdapter.OnListItemInteractionListener,
        ProductSignCountRecyclerViewAdapter.OnListItemInteractionListener {
    /**
     * View binding; valid only between onCreateView and onDestroyView.
     */
    FragmentStoreBinding binding;

    /**
     * The adapters of the sign-count and cloud-storage lists are kept as fields so the fetched
     * products can be pushed into them.
     */
    ProductSignCountRecyclerViewAdapter scAdapter;
    ProductCloudStorageRecyclerViewAdapter csAdapter;

    public StoreFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentStoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        this.setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        // Drops any items the activity added and shows only the store menu.
        inflater.inflate(R.menu.store, menu);
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_store_title));
        // Both adapters are created before getProducts is called, so they are already set when the
        // reply is handed to them.
        scAdapter = new ProductSignCountRecyclerViewAdapter(this);
        binding.rvProductSignCount.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvProductSignCount.setAdapter(scAdapter);
        csAdapter = new ProductCloudStorageRecyclerViewAdapter(this);
        binding.rvProductCloudStorage.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvProductCloudStorage.setAdapter(csAdapter);

        getProducts();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_orders:
                // A user who still needs to sign in gets the sign-in dialog instead of the orders
                // screen; the item counts as handled either way.
                if (Application.getInstance().getUserInfo().isNeedSignIn()) {
                    Dialog.ShowNeedSignInDialog(getContext(), getLayoutInflater(), NavHostFragment.findNavController(this));
                } else {
                    NavHostFragment.findNavController(this).navigate(StoreFragmentDirections.actionFStoreToFOrders());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void getProducts() {
        // The loading dialog is dismissed on both reply paths, but only while the fragment is
        // still added.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        API.GetProducts(new API.GetProductsListener() {
            @Override
            public void onErr(String err) {
                // Posted to the main looper so dialog and list updates run on the UI thread;
                // isAdded drops the reply if the fragment was removed.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                });
            }

            @Override
            public void onSuccess(GetProductsQuery.UVirtualAssetsProducts assetsProducts) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    onGetProductsDone(assetsProducts);
                });
            }
        });
    }

    void onGetProductsDone(GetProductsQuery.UVirtualAssetsProducts assetsProducts) {
        // Each list takes its own part of the reply: sign-count products go to scAdapter and
        // cloud-storage products to csAdapter.
        scAdapter.updateData(assetsProducts.vaScProducts());
        csAdapter.updateData(assetsProducts.vaCsProducts());
    }

    /**
     * Called from the cloud-storage list; the product type passed to the pay screen marks the
     * purchase as cloud storage.
     */
    @Override
    public void onBuyBtnClick(GetProductsQuery.VaCsProduct product) {
        if (Application.getInstance().getUserInfo().isNeedSignIn()) {
            Dialog.ShowNeedSignInDialog(getContext(), getLayoutInflater(), NavHostFragment.findNavController(this));
            return;
        }
        // Name, description and type are the action's required arguments; price and id are then
        // set on the returned action before navigating.
        StoreFragmentDirections.ActionFStoreToFPay action =
                StoreFragmentDirections.actionFStoreToFPay(product.name(), product.description(), ProductType.VIRTUALASSETSCLOUDSTORAGE)
                        .setProductPrice(product.price())
                        .setProductId(product.id());
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Called from the sign-count list; same sign-in check and pay flow as the cloud-storage
     * overload, but with the sign-count product type.
     */
    @Override
    public void onBuyBtnClick(GetProductsQuery.VaScProduct product) {
        if (Application.getInstance().getUserInfo().isNeedSignIn()) {
            Dialog.ShowNeedSignInDialog(getContext(), getLayoutInflater(), NavHostFragment.findNavController(this));
            return;
        }
        StoreFragmentDirections.ActionFStoreToFPay action =
                StoreFragmentDirections.actionFStoreToFPay(product.name(), product.description(), ProductType.VIRTUALASSETSSIGNCOUNT)
                        .setProductPrice(product.price())
                        .setProductId(product.id());
        NavHostFragment.findNavController(this).navigate(action);
    }
}
