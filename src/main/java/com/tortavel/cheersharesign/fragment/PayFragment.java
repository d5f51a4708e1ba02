/*
 * Shows one product passed in as navigation arguments, creates a WeChat Pay order for it on the
 * server, and checks with the server whether that order was paid when the user comes back to the
 * screen. A tap on the next button runs onPayBtnClick, whose success path stores the order id and
 * hands the payment fields to the WeChat service. onResume then sees the stored id and calls
 * checkPay, which clears the id before it sends the query. Server callbacks are posted to the main
 * thread and dropped if the fragment is no longer added, and every result dialog pops this screen
 * off the back stack when it is closed.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetOrderInfoQuery;
import com.tortavel.cheersharesign.api.UnifiedOrderMutation;
import com.tortavel.cheersharesign.api.type.PayMethod;
import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentPayBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.wxapi.Weixin;

public class PayFragment extends Fragment {

    /**
     * View binding for the pay layout; setupView reads it for the product labels and the next
     * button.
     */
    FragmentPayBinding binding;

    /**
     * These values are only defaults: setupView replaces all five product fields with the
     * navigation arguments, where price and id fall back to -1 when they are not passed.
     */
    ProductType productType = ProductType.VIRTUALASSETSSIGNCOUNT;
    int productId = -1;
    String productName = "";
    String productDesc = "";
    int productPrice = -1;
    /**
     * Stays null until the server creates an order, and again once it is checked, so onResume
     * can tell a return from the pay flow from the first display.
     */
    String orderId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentPayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here so that it does not
        // keep the destroyed view tree.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public  void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes the items already added to the shared menu, so the pay screen shows an empty
        // toolbar menu.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set orderId means an order was created and handed to WeChat, so returning to this
        // screen checks it. On first display it is null and nothing is queried.
        if(this.orderId != null) {
            checkPay();
        }
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this,
                StringUtils.GetString(R.string.fragment_pay_title));

        // fromBundle throws IllegalArgumentException if the name, description or type argument is
        // missing or null.
        productType = PayFragmentArgs.fromBundle(getArguments()).getProductType();
        productId = PayFragmentArgs.fromBundle(getArguments()).getProductId();
        productName = PayFragmentArgs.fromBundle(getArguments()).getProductName();
        productDesc = PayFragmentArgs.fromBundle(getArguments()).getProductDesc();
        productPrice = PayFragmentArgs.fromBundle(getArguments()).getProductPrice();
        binding.tvProductName.setText(productName);
        binding.tvProductDesc.setText(productDesc);
        // The price is divided by 100 as a float before it replaces {value}: 1990 gives "19.9" and
        // 100 gives "1.0".
        binding.tvProductPrice.setText(StringUtils.GetString(R.string.product_price)
                .replace("{value}", String.valueOf(((float)productPrice)/100)));

        binding.bNext.setOnClickListener(v -> onPayBtnClick());
    }

    void onPayBtnClick() {
        // The loading dialog is dismissed on each path below: directly when WeChat is missing,
        // otherwise inside the order callbacks.
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // Checked before any server call, so no order is created when the payment could not be
        // handed to WeChat.
        if(Application.getInstance().getWeixinService().isWeChatInstalled()) {
            Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
                API.UnifiedOrder(accessToken,
                        PayMethod.WEXINPAY, this.productType, this.productId,
                        new API.UnifiedOrderListener() {
                    @Override
                    public void onErr(String err){
                        // The listener may run off the main thread, so the UI work is posted to
                        // the main looper. isAdded guards against a fragment that was detached in
                        // the meantime, when getContext would return null.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (!isAdded()) return;
                            dialog.dismiss();
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title), err);
                        });
                    }
                    @Override
                    public void onSuccess(UnifiedOrderMutation.UUnifiedOrder unifiedOrder){
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (!isAdded()) return;
                            dialog.dismiss();
                            onUnifiedOrderSuccess(unifiedOrder);
                        });
                    }
                });
            });
        } else {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.weixin_not_installed));
        }
    }

    void onUnifiedOrderSuccess(UnifiedOrderMutation.UUnifiedOrder unifiedOrder) {
        // Stored before the pay request so that onResume, on the return from WeChat, knows which
        // order to check.
        this.orderId = unifiedOrder.orderId();
        Weixin weixinService = Application.getInstance().getWeixinService();
        // Checked again at this point, after the server round trip has finished.
        if(weixinService.isWeChatInstalled()) {
            weixinService.sendPayRequest(unifiedOrder.weixinPay().appid(),
                    unifiedOrder.weixinPay().partnerid(),
                    unifiedOrder.weixinPay().prepayid(),
                    unifiedOrder.weixinPay().package_(),
                    unifiedOrder.weixinPay().noncestr(),
                    unifiedOrder.weixinPay().timestamp(),
                    unifiedOrder.weixinPay().sign());
        } else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.weixin_not_installed));
        }
    }

    void checkPay() {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // Checked once: coming back to the app while the result shows asks nothing again.
        String orderId = this.orderId;
        this.orderId = null;
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            // Uses the local copy, because the field is already null by the time the token
            // callback runs.
            API.GetOrderInfo(accessToken, orderId,
                    new API.GetOrderInfoListener() {
                        @Override
                        public void onErr(String err){
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                dialog.dismiss();
                                // After a failed query the screen is left when the error dialog
                                // closes, since no order id remains to retry with.
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title), err,
                                        () -> NavHostFragment.findNavController(PayFragment.this)
                                                .popBackStack());
                            });
                        }
                        @Override
                        public void onSuccess(GetOrderInfoQuery.UOrderInfo orderInfo){
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                dialog.dismiss();
                                onCheckOrderSuccess(orderInfo);
                            });
                        }
                    });
        });
    }

    void onCheckOrderSuccess(GetOrderInfoQuery.UOrderInfo orderInfo) {
        // Both outcomes close this screen when the dialog is dismissed; only the message differs
        // between paid and unpaid.
        if(orderInfo.orderInfo().isPaid()) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.pay_success), () -> {
                    NavHostFragment.findNavController(PayFragment.this)
                            .popBackStack();
            });
        } else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.pay_fail), () -> {
                        NavHostFragment.findNavController(PayFragment.this)
                                .popBackStack();
                    });
        }
    }
}
