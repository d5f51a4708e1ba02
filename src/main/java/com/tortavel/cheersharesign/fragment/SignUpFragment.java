/*
 * Creates an account from a username, a password, and a security question with its answer, then
 * signs the new user in. Submitting checks the username and password through checkInput and sends
 * all four fields to the API. On success it stores the returned user id, tokens and profile in the
 * Application's shared user state. It then shows a success dialog that returns to the document
 * list. API results are posted to the main thread and ignored once the fragment is no longer
 * added.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Selection;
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
import com.tortavel.cheersharesign.api.SignUpByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentSignUpBinding;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class SignUpFragment extends Fragment {
    /**
     * View binding; valid only between onCreateView and onDestroyView, null otherwise.
     */
    FragmentSignUpBinding binding;

    /**
     * Whether the password field shows plain text; starts false and is flipped only by
     * onPwdVisibleBtnClick.
     */
    private boolean isPwdVisible = false;

    public SignUpFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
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
        // No toolbar menu items appear on this screen, including ones the activity added.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_sign_up_title));
        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick());
        binding.bPwdVisible.setOnClickListener(v -> onPwdVisibleBtnClick());
    }

    /**
     * Returns the message for the first failing check, or null when both pass. The security
     * question and answer are not checked here and are sent exactly as typed.
     */
    String checkInput() {
        if (!CheckInput.CheckSignUpUsername(binding.etUsername.getText().toString())) {
            return StringUtils.GetString(R.string.error_username_invalid);
        }
        if (!CheckInput.CheckSignUpPassword(binding.etPassword.getText().toString())) {
            return StringUtils.GetString(R.string.error_password_invalid);
        }
        return null;
    }

    void onSubmitBtnClick() {
        // Shown before the check, so the error path below must dismiss it before showing the
        // message.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // check input
        String errMsg = checkInput();
        // A null from checkInput means the input passed; any other value is the text shown to the
        // user.
        if (errMsg != null) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), errMsg);
            return;
        }

        // submit to server
        API.SignUpByUsernameAndPassword(
                binding.etUsername.getText().toString(),
                binding.etPassword.getText().toString(),
                binding.etSecurityQuestion.getText().toString(),
                binding.etSecurityAnswer.getText().toString(),
                new API.SignUpByUsernameAndPasswordListener() {
                    @Override
                    public void onErr(String err) {
                        // Posted to the main looper so the dialog work runs on the UI thread;
                        // isAdded drops the reply if the fragment was removed meanwhile.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (!isAdded()) return;
                            loadingDialog.dismiss();
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                        });
                    }

                    @Override
                    public void onSuccess(SignUpByUsernameAndPasswordMutation.USignUpByUsernameAndPassword data) {
                        // The id is stored before loadUserInfo runs and getUserInfo is read after
                        // it, so the tokens and profile go into the object that load leaves in
                        // place. This happens before the isAdded check, so the session is kept
                        // even if the screen is gone.
                        UserFragment user = data.user().fragments().userFragment();
                        Application.getInstance().getAppState().setCurrentUserId(user.id());
                        Application.getInstance().loadUserInfo();
                        UserInfo userInfo = Application.getInstance().getUserInfo();
                        userInfo.setAccessToken(data.accessToken());
                        userInfo.setRefreshToken(data.refreshToken());
                        userInfo.updateUserInfo(user);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (!isAdded()) return;
                            loadingDialog.dismiss();
                            onSignUpSuccess();
                        });
                    }
                });
    }

    /**
     * Toggles between masked and visible password input and swaps the eye icon to match the new
     * state.
     */
    void onPwdVisibleBtnClick() {
        if (isPwdVisible) {
            isPwdVisible = false;
            binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            isPwdVisible = true;
            binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        Selection.setSelection(binding.etPassword.getText(), binding.etPassword.getText().length());
    }

    void onSignUpSuccess() {
        // Runs only after the user closes the success dialog; pops back to the document list and
        // keeps it on top, and does nothing if fDocList is not on the back stack.
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.sign_up_success), () -> {
            NavHostFragment.findNavController(this).popBackStack(R.id.fDocList, false);
        });
    }
}
