/*
 * First step of real-name verification. The user picks individual or corporate in a radio group,
 * either by tapping a radio button or its description text, and Next navigates to the payment step
 * carrying the chosen type. The binding exists only between onCreateView and onDestroyView, and
 * setupView wires every listener once the view has been created.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.databinding.FragmentRealnameVerifyStepSelectTypeBinding;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class RealnameVerifyStepSelectTypeFragment extends Fragment {
    FragmentRealnameVerifyStepSelectTypeBinding binding;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentRealnameVerifyStepSelectTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; the listeners set in setupView belong to views that are
        // gone after this point.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Needed for onCreateOptionsMenu to be called, where the toolbar menu is emptied for this
        // step.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_realname_verify_step_select_type_title));

        // Tapping the description text checks the matching radio button, so the text area works as
        // part of the choice.
        binding.tvIndividualDesc.setOnClickListener(view -> binding.rgType.check(binding.rbIndividual.getId()));

        binding.tvCorporateDesc.setOnClickListener(view -> binding.rgType.check(binding.rbCorporate.getId()));

        binding.bNext.setOnClickListener(view -> onNextBtnClick());
    }

    void onNextBtnClick() {
        // Starts from individual, so any state other than the corporate button being checked,
        // including nothing checked (id -1), sends individual.
        UserType selectedUserType = UserType.INDIVIDUAL;
        if (binding.rgType.getCheckedRadioButtonId() == binding.rbCorporate.getId()) {
            // user - corporate
            selectedUserType = UserType.CORPORATE;
        }
        RealnameVerifyStepSelectTypeFragmentDirections.ActionFRealnameVerifyStepSelectTypeToFRealnameVerifyStepPay action
                = RealnameVerifyStepSelectTypeFragmentDirections.actionFRealnameVerifyStepSelectTypeToFRealnameVerifyStepPay();
        // The chosen type becomes verify_type, which the payment step reads to pick its
        // description text.
        action.setVerifyType(selectedUserType);
        NavHostFragment.findNavController(this).navigate(action);
    }
}
