/*
 * Lets the user set a numeric seal password and stores it locally in the app's seal info; no
 * network call is made. The binding lifecycle, the cleared menu and the show/hide toggle work the
 * same way as on the account-password screen. On submit, the text is checked with the
 * seal-password rule. A valid value is saved at once, and pops the screen once the confirmation is
 * dismissed.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentChangeSealPasswordBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ChangeSealPasswordFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    FragmentChangeSealPasswordBinding binding;

    /**
     * Mirrors whether the digits are currently shown in plain text; starts false for a masked
     * field.
     */
    private boolean isPwdVisible = false;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentChangeSealPasswordBinding.inflate(inflater, container, false);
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

        // Required so onCreateOptionsMenu runs and can clear the menu.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Leaves the toolbar with no menu items while this screen is shown.
        menu.clear();

    }

    void setupView() {

        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_change_seal_password_title));
        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick() );

        // Toggles the numeric seal password between masked and plain display, keeping the cursor at the end
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                // Both branches keep TYPE_CLASS_NUMBER, so the keypad stays numeric and only the
                // masking changes.
                binding.etPassword.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            } else {
                isPwdVisible = true;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
            }
            Editable editable = binding.etPassword.getText();
            // Keeps the cursor after the last digit after the input type change.
            Selection.setSelection(editable, editable.length());
        });

    }

    void onSubmitBtnClick() {
        // There is no loading dialog here because validation and saving both run synchronously on
        // the click.
        String password = binding.etPassword.getText().toString();

        if (!CheckInput.CheckSealPassword(password)) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_password_invalid));
            return;
        }

        // Reached only after validation passes, so invalid input never replaces the stored seal
        // password.
        Application.getInstance().getSealInfo().setPassword(password);
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.set_seal_password_done), () -> {
            // Navigation back waits until the user closes the confirmation message.
            NavHostFragment.findNavController(ChangeSealPasswordFragment.this).popBackStack();
        });

    }
}
