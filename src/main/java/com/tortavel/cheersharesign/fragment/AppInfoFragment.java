/*
 * Inflates the app-info layout, empties the options menu so this screen shows no actions, and
 * fills the toolbar title, the version line and the description from string resources once the
 * view exists. The binding is only valid between onCreateView and onDestroyView.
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

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAppInfoBinding;
import com.tortavel.cheersharesign.utils.StringUtils;

/**
 * Shows the app's name with its version, and a short description of the app.
 */
public class AppInfoFragment extends Fragment {

    FragmentAppInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAppInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view so it is not held once the view is gone, which
        // means setupView may only run while a view exists.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opting in makes onCreateOptionsMenu run for this fragment, and that is where any items
        // other menu owners added get cleared.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        // Runs from onViewCreated, right after onCreateView set the binding, so binding is
        // non-null here.
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_app_info_title));

        // app_version holds {app_name}{app_version}, which GetString fills in.
        binding.tvAppVersion.setText(StringUtils.GetString(R.string.app_version));
        binding.tvDesc.setText(StringUtils.GetString(R.string.app_description));
    }
}
