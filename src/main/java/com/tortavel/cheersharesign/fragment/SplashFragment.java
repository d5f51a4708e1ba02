/*
 * Shows a splash screen for three seconds, then moves to the terms screen or straight to the
 * document list. The choice depends on whether the shared app state records that the user agreed
 * to the terms, and it is made once, when the view is created. A Timer fires the navigation later
 * on its own thread, and the task hands it to the UI thread. onDestroyView cancels the timer and
 * clears the binding, and the UI-thread step checks the binding first. The back button is
 * swallowed while the splash view exists.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.databinding.FragmentSplashBinding;

import java.util.Timer;
import java.util.TimerTask;

public class SplashFragment extends Fragment {
    private static final String TAG = "SplashFragment";
    private FragmentSplashBinding binding;
    /**
     * Holds the pending one-shot navigation task; set in onViewCreated and cancelled and cleared
     * in onDestroyView.
     */
    private Timer timer;

    public SplashFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            // Cancelling stops a task that has not fired yet, so leaving the splash early does not
            // cause a later jump away from another screen.
            timer.cancel();
            timer = null;
        }
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(true);

        setupView();

        timer = new Timer();
        // Agreement is read once here; if it changes during the three seconds, the already chosen
        // destination is still used.
        if (Application.getInstance().getAppState().getIsAgreeToTerms()) {
            // The delay is in milliseconds, so 3000 means 3 seconds. The task runs on the Timer's
            // own thread and hands the navigation to the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NavDirections directions = SplashFragmentDirections.actionFSplashToFDocList();
                    FragmentActivity activity = getActivity();
                    // getActivity returns null once the fragment is detached, and the task then
                    // ends without navigating.
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        // The binding is null after onDestroyView, so this confirms the view still
                        // exists by the time the UI thread runs the step.
                        if (binding != null) NavHostFragment.findNavController(SplashFragment.this).navigate(directions);
                    });
                }
            }, 3000);
        } else {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NavDirections directions = SplashFragmentDirections.actionFSplashToFAgreeTerms();
                    FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (binding != null) NavHostFragment.findNavController(SplashFragment.this).navigate(directions);
                    });
                }
            }, 3000);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, null);
        // Bound to the view lifecycle owner, so the callback is removed with the view and back
        // works normally on later screens.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed: do nothing");
            }
        });
    }
}
