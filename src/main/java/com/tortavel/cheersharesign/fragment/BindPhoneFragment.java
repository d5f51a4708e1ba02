/*
 * Binds a phone number to the account: the user requests an SMS code, then submits the phone
 * number and code to the server. The go_realname_verify argument makes this screen a step before
 * real-name verification. In that mode the submit button reads as "next", a user with a phone
 * already on record skips straight ahead, and a successful bind continues to verification instead
 * of going back. Both network calls first fetch an access token, then call the API and report
 * through listeners, with a loading dialog covering each call. On success, the stored user info
 * takes the phone value the server returns.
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
import com.tortavel.cheersharesign.api.SendSmsVerificationCodeMutation;
import com.tortavel.cheersharesign.api.UpdatePhoneMutation;
import com.tortavel.cheersharesign.api.type.VerificationCodeUsage;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentBindPhoneBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class BindPhoneFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; the posted API callbacks use the dialog
     * and context, not this field.
     */
    FragmentBindPhoneBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBindPhoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);

        setupView();
    }

    public void onCreateOptionsMenu(
            @NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // avoid top menu bar displaying in this page
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_bind_phone_title));
        binding.bSendVerificationCode.setOnClickListener(view -> onSendVerificationCodeBtnClick());
        // When this screen leads into real-name verification, the button label shows that another
        // step follows.
        if (BindPhoneFragmentArgs.fromBundle(getArguments()).getGoRealnameVerify()) {
            binding.bSubmit.setText(R.string.next_btn);
        }
        binding.bSubmit.setOnClickListener(view -> onSubmitBtnClick());
    }

    void onSendVerificationCodeBtnClick() {
        String phone = binding.etPhone.getText().toString();
        // The number is checked before any network call, so an invalid number never opens the
        // loading dialog.
        if (! CheckInput.CheckPhoneNumber(phone)) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_phone_wrong)
                    );
            return;
        }

        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // UI work in the API callbacks is posted to the main thread, and dropped once this screen
        // is gone. Each path dismisses the loading dialog before showing its message.
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            // Requests a code flagged for phone binding; the user then types it into
            // etVerificationCode for the submit step.
            API.SendSmsVerificationCode(accessToken, phone, VerificationCodeUsage.BINDPHONE,
                    new API.SendSmsVerificationCodeListener() {
                        @Override
                        public void onErr(String errMsg) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                loadingDialog.dismiss();
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        errMsg
                                        );
                            });
                        }

                        @Override
                        public void onSuccess(SendSmsVerificationCodeMutation.USendSmsVerificationCode data) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                loadingDialog.dismiss();
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                        StringUtils.GetString(R.string.send_verification_code_ok)
                                        );
                            });
                        }
                    });
        });
    }

    void onSubmitBtnClick() {
        // In the real-name flow, a user who already has a non-empty phone skips the form entirely;
        // otherwise the input is validated and bound as usual.
        if (BindPhoneFragmentArgs.fromBundle(getArguments()).getGoRealnameVerify()) {
            String phone = Application.getInstance().getUserInfo().getPhone();
            if (phone != null && ! "".equals(phone)) {
                goRealnameVerify();
                return;
            }
        }
        String phone = binding.etPhone.getText().toString();
        String verificationCode = binding.etVerificationCode.getText().toString();
        // Both checks run before the token fetch, and each failure shows its own error and returns
        // with no dialog left open.
        if (! CheckInput.CheckPhoneNumber(phone)) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_phone_wrong)
                    );
            return;
        }
        if (! CheckInput.CheckVerificationCode(verificationCode)) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_verification_code_wrong)
            );
            return;
        }

        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.UpdatePhone(accessToken, phone, verificationCode, new API.UpdatePhoneListener() {
                @Override
                public void onErr(String errMsg) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!isAdded()) return;
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                StringUtils.GetString(R.string.error_dialog_title),
                                errMsg
                        );
                    });
                }

                @Override
                public void onSuccess(UpdatePhoneMutation.UUpdatePhone data) {
                    // This runs on the callback's thread before posting, so user info gets the new
                    // phone even if the screen is gone. It stores the server's returned value, not
                    // the typed one.
                    Application.getInstance().getUserInfo().setPhone(data.user().phone());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!isAdded()) return;
                        loadingDialog.dismiss();
                        onBindPhoneSuccess();
                    });
                }
            });
        });
    }

    /**
     * The screen changes only in the message dialog's callback, so the user sees the confirmation
     * first.
     */
    void onBindPhoneSuccess() {
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.bind_phone_ok),
                () -> {
                // The same argument flag as in setupView decides the next step: continue to
                // real-name verification, or pop back to whatever opened this screen.
                if (BindPhoneFragmentArgs.fromBundle(getArguments()).getGoRealnameVerify()) {
                    goRealnameVerify();
                    return;
                }
                NavHostFragment.findNavController(BindPhoneFragment.this).popBackStack();
            }
        );
    }

    /**
     * The action is resolved from the navigation controller's current destination, which should be
     * this screen.
     */
    void goRealnameVerify() {
        NavHostFragment.findNavController(this)
                .navigate(BindPhoneFragmentDirections.actionFBindPhoneToFRealnameVerifyStepSelectType());
    }

}
