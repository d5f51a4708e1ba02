/*
 * Lets a signed-in user choose a new account password and send it to the server. onCreateView
 * inflates the binding and onDestroyView releases it. In between, setupView wires the submit
 * button and the show/hide toggle. Submitting first shows a loading dialog and checks the text
 * locally. It then fetches an access token and calls the password-update API. The API callbacks
 * hop to the main looper, do nothing if the fragment is no longer added, close the loading dialog
 * and show the outcome. After a success, closing the message pops this screen off the navigation
 * stack.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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
import com.tortavel.cheersharesign.api.UpdatePasswordMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentChangePasswordBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ChangePasswordFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView, so any code touching the views must
     * run inside that window.
     */
    FragmentChangePasswordBinding binding;

    /**
     * Starts false to match the masked field; the toggle flips it together with the icon and input
     * type so all three stay in step.
     */
    private boolean isPwdVisible = false;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree while the fragment object may live on, for example on the back
        // stack.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreateView because it needs the inflated root view.
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Needed so that onCreateOptionsMenu is called for this fragment, where the menu is
        // emptied.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes every item already in the toolbar menu, so this screen shows no menu actions.
        menu.clear();

    }

    void setupView() {

        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_change_password_title));

        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick() );

        // Toggles the password field between masked and plain display, keeping the cursor at the end
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                binding.etPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isPwdVisible = true;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            Editable editable = binding.etPassword.getText();
            // Changing the input type can move the cursor, so the selection is put back after the
            // last character; for example, with 8 characters typed the cursor goes to index 8.
            Selection.setSelection(editable, editable.length());
        });

    }

    void onSubmitBtnClick() {
        // The loading dialog appears before validation, so every exit path must dismiss it: the
        // invalid-input branch here and both API callbacks below.
        final AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        String newPassword = binding.etPassword.getText().toString();

        // Uses the same password rule as sign-up; an invalid password never reaches the network.
        if (!CheckInput.CheckSignUpPassword(newPassword)) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_password_invalid));
            return;
        }

        // The token arrives asynchronously; newPassword and dialog are captured so the request
        // uses the text read at click time.
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {

            API.UpdatePassword(accessToken, newPassword, new API.UpdatePasswordListener() {
                @Override
                public void onErr(String err) {

                    // The callback may run off the main thread, so dialog and UI work is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // If the user has left the screen, nothing happens, not even dismissing
                        // the loading dialog, since getContext and the layout inflater need an
                        // attached fragment.
                        if (!isAdded()) return;
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });

                }

                @Override
                public void onSuccess(UpdatePasswordMutation.UUpdatePassword updatePassword) {

                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!isAdded()) return;
                        dialog.dismiss();

                        // The success text is passed where the error path passes a title, and the
                        // navigation runs when the user closes this message.
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.change_password_success), () -> {
                           // Returns to the previous screen only after the user acknowledges the
                           // change.
                           NavHostFragment.findNavController(ChangePasswordFragment.this).popBackStack();
                        });
                    });

                }
            });

        });
    }
}
