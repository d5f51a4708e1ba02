/*
 * Lets a user ask for an SMS verification code for a phone number, then trade the phone number and
 * code for a reset-password token, which it hands to the next navigation destination. Each button
 * handler first shows a loading dialog and checks input with CheckInput. On bad input it dismisses
 * the dialog and shows an error. Otherwise it calls an API method whose listener callbacks re-post
 * to the main looper and check isAdded before touching the dialog or the fragment. The token moves
 * from the success callback to the navigation step through a field.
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

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GenerateResetPasswordTokenByPhoneMutation;
import com.tortavel.cheersharesign.api.SendSmsVerificationCodeMutation;
import com.tortavel.cheersharesign.api.type.VerificationCodeUsage;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentResetPasswordByPhoneBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ResetPasswordByPhoneFragment extends Fragment {
    FragmentResetPasswordByPhoneBinding binding;
    /**
     * Starts empty and is written only by the token success callback, just before that callback
     * posts the runnable that navigates, so navigation reads the server's value.
     */
    private String resetPasswordToken = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passes false for attach because the fragment framework adds the returned root to the
        // container itself; binding stays non-null until onDestroyView.
        binding = FragmentResetPasswordByPhoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no reference to the destroyed view hierarchy; any later
        // access to binding would throw a NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup auto hide keyboard
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Without this, onCreateOptionsMenu is never called for this fragment and the menu would
        // not be cleared.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // clear removes every item in the shared menu, including any the host activity inflated,
        // not only items this fragment would add.
        menu.clear();       // no menu in this fragment
    }

    void setupView() {
        // Set toolbar title
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_reset_password_title));

        // Set buttons listener
        binding.bSendVerificationCode.setOnClickListener(v -> onSendVerificationCodeBtnClick());
        binding.bNext.setOnClickListener(v -> onNextBtnClick());
    }

    /**
     * The loading dialog opens before validation, so each exit path has to dismiss it: an invalid
     * phone number dismisses it at once, and a valid one leaves it open until one of the listener
     * callbacks runs.
     */
    void onSendVerificationCodeBtnClick() {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // Get phone number
        String phone = binding.etPhone.getText().toString();

        if (!CheckInput.CheckPhoneNumber(phone)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_phone_wrong)
            );
        } else {
            // Request api sending verification code
            API.SendSmsVerificationCode("", phone, VerificationCodeUsage.RESETPASSWORD, new API.SendSmsVerificationCodeListener() {
                @Override
                public void onErr(String message) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Once the fragment is detached, getContext returns null, so the callback
                        // gives up without showing a message or dismissing the dialog.
                        if (!isAdded()) return;
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(
                                getContext(),
                                getLayoutInflater(),
                                StringUtils.GetString(R.string.error_dialog_title),
                                message
                        );
                    });
                }

                @Override
                public void onSuccess(SendSmsVerificationCodeMutation.USendSmsVerificationCode result) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Same attachment guard as the error path; on success the user gets a
                        // confirmation message and no navigation happens yet.
                        if (!isAdded()) return;
                        // Dismiss dialog
                        loadingDialog.dismiss();

                        // Show some information to user
                        Dialog.ShowMessageDialog(
                                getContext(),
                                getLayoutInflater(),
                                StringUtils.GetString(R.string.send_verification_code_ok)
                        );
                    });
                }
            });
        }
    }

    /**
     * Checks the phone number first and then the code, and stops at the first failure, so if both
     * are bad only the phone error is shown.
     */
    void onNextBtnClick() {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // Get phone and verification code
        String phone = binding.etPhone.getText().toString();
        String verificationCode = binding.etVerificationCode.getText().toString();

        // Check phone and verification code
        if (!CheckInput.CheckPhoneNumber(phone)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_phone_wrong)
            );
            return;
        }

        // Reached only with a valid phone number; each failed check dismisses the dialog before it
        // returns.
        if (!CheckInput.CheckVerificationCode(verificationCode)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_verification_code_wrong)
            );
            return;
        }

        // Request generating reset password token
        API.GenerateResetPasswordTokenByPhone(phone, verificationCode, new API.GenerateResetPasswordTokenByPhoneListener() {
            @Override
            public void onErr(String message) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();

                    Dialog.ShowMessageDialog(
                            getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            message);
                });
            }

            @Override
            public void onSuccess(GenerateResetPasswordTokenByPhoneMutation.UGenerateResetPasswordTokenByPhone result) {
                // Set reset password token
                resetPasswordToken = result.resetPasswordToken();

                new Handler(Looper.getMainLooper()).post(() -> {
                    // If the fragment was detached during the request, the token stays stored but
                    // no navigation is attempted.
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    onGetResetPasswordTokenSuccess();
                });
            }
        });
    }

    /**
     * Called only from the token success runnable; it puts the stored token into the action's
     * reset_password_token argument.
     */
    void onGetResetPasswordTokenSuccess() {
        // Navigate to reset password fragment
        NavHostFragment.findNavController(this).navigate(
                ResetPasswordByPhoneFragmentDirections.actionFResetPasswordByPhoneToFResetPassword(resetPasswordToken)
        );
    }
}
