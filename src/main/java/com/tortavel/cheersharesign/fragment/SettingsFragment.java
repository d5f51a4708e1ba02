/*
 * Shows the date format setting as a radio group. On setup, the stored value from the app state
 * checks one button. From then on, every change in the group writes the chosen format type back to
 * the app state. The options menu is emptied for this screen.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentSettingsBinding;
import com.tortavel.cheersharesign.local_storage.AppState;
import com.tortavel.cheersharesign.utils.StringUtils;

public class SettingsFragment extends Fragment {

    FragmentSettingsBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(
                this, StringUtils.GetString(R.string.fragment_setting_title)
        );

        // The stored value is applied before the listener is attached. Because of that order, this
        // initial check does not trigger a write back of the same value.
        switch (Application.getInstance().getAppState().getDateFormatType()) {
            case AppState.DATE_FORMAT_TYPE_NONE:
                binding.settingsDateFormatRg.check(binding.rbDateFormatNone.getId());
                break;
            case AppState.DATE_FORMAT_TYPE_1:
                binding.settingsDateFormatRg.check(binding.rbDateFormat1.getId());
                break;
            case AppState.DATE_FORMAT_TYPE_2:
                binding.settingsDateFormatRg.check(binding.rbDateFormat2.getId());
                break;
            // A stored value outside the three known types leaves the group as laid out, with no
            // button checked by this code.
            default:
                break;
        }

        binding.settingsDateFormatRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares the group's checked id against each button. An id that matches none of
                // them, such as -1 when nothing is checked, stores nothing.
                if (group.getCheckedRadioButtonId() == binding.rbDateFormatNone.getId()) {
                    Application.getInstance().getAppState().setDateFormatType(AppState.DATE_FORMAT_TYPE_NONE);
                } else if (group.getCheckedRadioButtonId() == binding.rbDateFormat1.getId()) {
                    Application.getInstance().getAppState().setDateFormatType(AppState.DATE_FORMAT_TYPE_1);

                } else if (group.getCheckedRadioButtonId() == binding.rbDateFormat2.getId()){
                    Application.getInstance().getAppState().setDateFormatType(AppState.DATE_FORMAT_TYPE_2);
                }
            }
        });
    }
}
