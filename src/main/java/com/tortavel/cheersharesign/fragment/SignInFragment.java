/*
 * Signs a user in with a username and password, or sends a Weixin sign-in request, and links to
 * the sign-up and password-reset screens. setupView wires the buttons once the view exists. The
 * sign-in click checks the input locally and then calls the API. On success it stores the user id,
 * tokens and profile in the Application's shared user state, and then returns to the document list
 * on the main thread. onResume reads that same shared state, so if no sign-in is needed when this
 * screen resumes it goes straight to the success path.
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
import com.tortavel.cheersharesign.api.SignInByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentSignInBinding;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.wxapi.Weixin;

public class SignInFragment extends Fragment {

    /**
     * View binding for the layout; set in onCreateView and cleared in onDestroyView, so it is null
     * whenever the view does not exist.
     */
    FragmentSignInBinding binding;

    /**
     * Whether the password field currently shows plain text; starts hidden and is flipped only by
     * the eye button.
     */
    private boolean isPwdVisible = false;

    public SignInFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSignInBinding.inflate(inflater, container, false);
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

        // Opting into the options menu makes onCreateOptionsMenu run for this screen, where the
        // toolbar items are cleared.
        this.setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing leaves the toolbar with no menu items while this screen is shown, including
        // items the activity added.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the shared user state says no sign-in is needed, for example because a sign-in
        // finished while this screen was not resumed, show the success dialog and leave instead of
        // asking again.
        if (!Application.getInstance().getUserInfo().isNeedSignIn()) {
            onSignInSuccess();
        }
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_sign_in_title));
        binding.bSignIn.setOnClickListener(v -> onSignInBtnClick());
        binding.bSignInByWeixin.setOnClickListener(v -> onSignInByWeixinBtnClick());
        binding.bSignUp.setOnClickListener(v -> onSignUpBtnClick());
        binding.bForgotPassword.setOnClickListener(v -> onForgotPasswordBtnClick());
        // Flips the flag, swaps the eye icon and switches the field between a masked password type
        // and a visible password type.
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isPwdVisible = true;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can reset the cursor, so it is moved back to the end of the
            // typed text.
            Selection.setSelection(binding.etPassword.getText(), binding.etPassword.getText().length());
        });
    }

    void onSignInBtnClick() {
        // The loading dialog appears before validation, so every early return below has to dismiss
        // it before showing its error.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // check validation of the input
        String username = binding.etUsername.getText().toString();
        String password = binding.etPassword.getText().toString();
        // Checks stop at the first failure, so a bad username is reported even when the password
        // is also bad.
        if (!CheckInput.CheckSignInUsername(username)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_username_invalid));
            return;
        }
        if (!CheckInput.CheckSignInPassword(password)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_password_invalid));
            return;
        }

        // send sign in request
        API.SignInByUsernameAndPassword(username, password, new API.SignInByUsernameAndPasswordListener() {
            @Override
            public void onErr(String err) {
                // UI work is posted to the main looper so it runs on the UI thread whatever thread
                // calls the listener; isAdded drops the result if the fragment was removed
                // meanwhile.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                });
            }

            @Override
            public void onSuccess(SignInByUsernameAndPasswordMutation.USignInByUsernameAndPassword data) {
                // The user id is stored before loadUserInfo runs, and getUserInfo is read only
                // after that, so the tokens and profile below go into the object that load leaves
                // in place.
                UserFragment user = data.user().fragments().userFragment();
                Application.getInstance().getAppState().setCurrentUserId(user.id());
                Application.getInstance().loadUserInfo();
                UserInfo userInfo = Application.getInstance().getUserInfo();
                // These writes happen on the listener's thread and before the isAdded check, so
                // the session is saved even if this screen is gone when the reply arrives.
                userInfo.setAccessToken(data.accessToken());
                userInfo.setRefreshToken(data.refreshToken());
                userInfo.updateUserInfo(user);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    onSignInSuccess();
                });
            }
        });
    }

    void onSignInByWeixinBtnClick() {
        // An auth request is sent only when WeChat is installed; otherwise a message dialog is
        // shown and nothing is sent.
        Weixin weixin = Application.getInstance().getWeixinService();
        if (weixin.isWeChatInstalled()) {
            weixin.sendSignInOrSignUpAuthRequest();
        } else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.weixin_not_installed));
        }
    }

    void onSignUpBtnClick() {
        NavHostFragment.findNavController(this).navigate(SignInFragmentDirections.actionFSignInToFSignUp());
    }

    void onSignInSuccess() {
        // Navigation waits until the user closes the success dialog. Popping to fDocList with
        // inclusive false leaves the document list on top; if fDocList is not on the back stack,
        // nothing is popped.
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.sign_in_success), () -> {
            NavHostFragment.findNavController(this).popBackStack(R.id.fDocList, false);
        });
    }

    void onForgotPasswordBtnClick() {
        String[] items = new String[]{
                StringUtils.GetString(R.string.reset_password_by_phone),
                StringUtils.GetString(R.string.reset_password_by_sec)
        };
        Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.select_reset_password_method),
                items,
                (dialog, item, which) -> {
                    dialog.dismiss();
                    // The chosen item is matched by its text against the same string resources
                    // that built the list; an item matching neither does nothing.
                    if (StringUtils.GetString(R.string.reset_password_by_phone).equals(item)) {
                        NavHostFragment.findNavController(this).navigate(SignInFragmentDirections.actionFSignInToFResetPasswordByPhone());
                    } else if (StringUtils.GetString(R.string.reset_password_by_sec).equals(item)) {
                        NavHostFragment.findNavController(this).navigate(SignInFragmentDirections.actionFSignInToFResetPasswordBySecStepOne());
                    }
                });
    }
}
