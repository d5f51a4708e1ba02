/*
 * Shows the account settings screen: a two-row list leading to the password and security-question
 * screens, plus sign-out and delete-account buttons. Sign-out runs as a chain of callbacks: a
 * confirm dialog, then a loading dialog, then a request for the access token, then the sign-out
 * call. The result of that call comes back through a listener and is handled on the main thread.
 * The view binding is valid only between onCreateView and onDestroyView, and the callbacks check
 * isAdded before touching the UI.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentAccountSettingBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AccountSettingFragment extends Fragment {
    /**
     * Row titles are read once, when the class loads. Index 0 must stay the password row and index
     * 1 the security-question row to match onListItemClick.
     */
    static final String [] actions;
    static {
        actions = new String[] {
                StringUtils.GetString(R.string.fragment_change_password_title),
                StringUtils.GetString(R.string.fragment_update_security_question_title)
        };
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view is gone.
     */
    FragmentAccountSettingBinding binding;

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentAccountSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(true);
        this.setupView();
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu keeps any other toolbar items off this screen.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_account_setting_title));

        //setup navigation list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(),
                R.layout.item_nav_list, R.id.tv_title, actions);
        binding.lvNavList.setAdapter(adapter);
        binding.lvNavList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(position);
            }
        });

        binding.bSignOut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onSignOutBtnClick();
            }
        });
        binding.bDeleteAccount.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onDeleteBtnClick();
            }
        });
    }

    void onListItemClick(int selectedIndex) {
        NavDirections action;
        // Only positions 0 and 1 lead anywhere; any other value matches no case and is ignored.
        switch (selectedIndex) {
            case 0:
                action = AccountSettingFragmentDirections.actionFAccountSettingToFChangePassword();
                NavHostFragment.findNavController(this).navigate(action);
                break;
            case 1:
                action = AccountSettingFragmentDirections.actionFAccountSettingToFChangeSecurityQuestion();
                NavHostFragment.findNavController(this).navigate(action);
                break;
        }
    }

    void onSignOutBtnClick() {
        // Nothing is sent until the user confirms in this dialog.
        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.sign_out_confirm_msg),
                new Dialog.ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog) {
                        // The confirm dialog is closed before the loading dialog opens, so only
                        // one dialog is on screen while the request runs.
                        dialog.dismiss();
                        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
                        // The token arrives in a callback, and the sign-out request is sent only
                        // once the token is available. The loading dialog stays up until one of
                        // the listener methods dismisses it.
                        Application.getInstance().getUserInfo().getAccessToken(token ->
                                API.SignOut(token, new API.SignOutListener() {
                                    @Override
                                    public void onErr(String msg) {
                                        // The result may arrive off the main thread, so dialog
                                        // work is posted to the UI thread. A screen left or made
                                        // anew by then has lost this dialog with its window.
                                        new Handler(Looper.getMainLooper()).post(()->{
                                            if (!isAdded()) return;
                                            // The loading dialog is dismissed before the error
                                            // dialog opens, so the message returned by the request
                                            // is shown on its own.
                                            loadingDialog.dismiss();
                                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                                    StringUtils.GetString(R.string.error_dialog_title),
                                                    msg);
                                        });
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Resetting the current user id to 0 and reloading the
                                        // user info run on the callback's thread before the post.
                                        // This records the signed-out state even if the screen has
                                        // gone by then.
                                        Application.getInstance().getAppState().setCurrentUserId(0);
                                        Application.getInstance().loadUserInfo();
                                        new Handler(Looper.getMainLooper()).post(()->{
                                            if (!isAdded()) return;
                                            loadingDialog.dismiss();
                                            // Returns to the document list. Because inclusive is
                                            // false, the list itself stays on the stack and every
                                            // screen above it, this one included, is dropped.
                                            NavHostFragment.findNavController(AccountSettingFragment.this)
                                                    .popBackStack(R.id.fDocList, false);
                                        });
                                    }
                                }));
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        // Cancel only closes the dialog, and no request is made.
                        dialog.dismiss();
                    }
                });
    }

    void onDeleteBtnClick() {
        // Shows the delete-account confirmation text in a plain message dialog.
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.delete_account_confirm_msg));
    }
}
