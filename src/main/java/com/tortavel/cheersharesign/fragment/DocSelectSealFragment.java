/*
 * Shows a two-column list of stored seal images and sends the chosen one, attached to the
 * document, to a position editor. setupView reads the navigation arguments and checks the stored
 * seal password. A missing password, a wrong entry or an empty seal list each show a message and
 * pop back. Otherwise the grid is filled. Tapping a non-test seal first asks for confirmation and
 * consumes a sign count through VirtualAssets, and the result is posted to the main thread. The
 * next mode decides whether the seal becomes a page seal or an across seal, and which editor
 * receives the document.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.SealListRecyclerViewAdapter;
import com.tortavel.cheersharesign.databinding.FragmentDocSelectSealBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.VirtualAssets;

// 選擇印章的頁面
public class DocSelectSealFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroy. The posted VirtualAssets callbacks test it for
     * null so they skip dialog and navigation work once the fragment has been destroyed.
     */
    FragmentDocSelectSealBinding binding;

    /**
     * Chooses what goToSealPositionEditor does with the picked seal. The argument parser
     * substitutes NormalSeal when the bundle has no "next" key.
     */
    public enum Next {
        NormalSeal,
        AcrossSeal
    }

    /**
     * Filled from the navigation arguments in setupView. goToSealPositionEditor adds the picked
     * seal to this object before handing it to the next destination.
     */
    private DocObject mDocObject;
    private Next next;
    /**
     * Only the NormalSeal path reads currentPage, and only the AcrossSeal path reads totalPage.
     */
    private int currentPage;
    private int totalPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDocSelectSealBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(this.getContext(), binding.getRoot());
        // Without this call onCreateOptionsMenu is not invoked for this fragment, and the
        // activity's menu items would stay visible.
        setHasOptionsMenu(true); // overwrite activity's option menu

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super leaves the toolbar with no menu entries while this screen is shown.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_select_seal_title));
        DocSelectSealFragmentArgs args = DocSelectSealFragmentArgs.fromBundle(getArguments());
        mDocObject = args.getDocObject();
        next = args.getNext();
        currentPage = args.getCurrentPage();
        totalPage = args.getTotalPage();
        // A null stored password means no seal password has been set. The user gets a message, and
        // closing it pops this screen without ever showing the prompt.
        if (Application.getInstance().getSealInfo().getPassword() == null) {
            Dialog.ShowMessageDialog(this.getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.no_seal_password), () ->
                            NavHostFragment.findNavController(this).popBackStack());
            return;
        }

        // The grid stays empty until the password is confirmed. Confirm hands the typed text to
        // onInputPasswordDone, and cancel pops back.
        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.seal_password_input_hint),
                null, new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String input) {
                        dialog.dismiss();
                        onInputPasswordDone(input);
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                        NavHostFragment.findNavController(DocSelectSealFragment.this).popBackStack();
                    }
                });
    }

    void onInputPasswordDone(String password) {
        // This is an exact string comparison. A mismatch pops the screen after the message, so
        // each visit allows one attempt.
        if (!password.equals(Application.getInstance().getSealInfo().getPassword())) {
            Dialog.ShowMessageDialog(this.getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_seal_password_invalid), () ->
                            NavHostFragment.findNavController(this).popBackStack());
        } else if (Application.getInstance().getSealInfo().getSeals().size() == 0) {
            Dialog.ShowMessageDialog(this.getContext(), getLayoutInflater(), StringUtils.GetString(R.string.no_seal), () -> {
                NavHostFragment.findNavController(this).popBackStack();
            });
        } else {
            // Each tapped grid cell calls onSealItemClick with its Seal. The seal list is read
            // again from the Application instance here, after the password check.
            SealListRecyclerViewAdapter adapter = new SealListRecyclerViewAdapter(this::onSealItemClick);
            binding.rvSealList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.rvSealList.setAdapter(adapter);
            adapter.updateData(Application.getInstance().getSealInfo().getSeals());
        }
    }

    void onSealItemClick(final Seal seal) {
        // Test seals skip both the confirmation dialog and the sign-count consumption.
        if (seal.isTestSeal) {
            goToSealPositionEditor(seal);
            return;
        }
        Dialog.ShowConsumeSignCountConfirmDialog(this.getContext(), getLayoutInflater(), new Dialog.ActionConsumeSignCountConfirmDialogListener() {
            @Override
            public void onConfirmBtnClick(AlertDialog dialog) {
                dialog.dismiss();
                final AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
                // Both listener outcomes are posted to the main looper, so the dialog and
                // navigation work runs on the UI thread whatever thread VirtualAssets calls back
                // on.
                VirtualAssets.ConsumeSignCount(new VirtualAssets.ConsumeSignCountListener() {
                    @Override
                    public void onErr(String errorMsg) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (binding == null) return;
                            loadingDialog.dismiss();
                            // On failure the user stays on the seal list and sees the error text
                            // that VirtualAssets passed in.
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    errorMsg);
                        });
                    }

                    @Override
                    public void onSuccess() {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (binding == null) return;
                            loadingDialog.dismiss();
                            // Navigation happens only after the sign count has been consumed
                            // successfully.
                            goToSealPositionEditor(seal);
                        });
                    }
                });
            }

            @Override
            public void onCancelBtnClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void goToSealPositionEditor(Seal seal) {
        // For a page seal, the seal's image path and the current page are appended to the
        // document, with zeros for the other two constructor arguments. The editor is told which
        // page to open.
        if (next == Next.NormalSeal) {
            mDocObject.addSeal(new DocSealImage(
                    seal.imgPath, currentPage, 0, 0
            ));
            DocSelectSealFragmentDirections.ActionFDocSelectSealToFDocSealPositionEditor action =
                    DocSelectSealFragmentDirections.actionFDocSelectSealToFDocSealPositionEditor(mDocObject);
            action.setCurrentPage(currentPage);
            NavHostFragment.findNavController(DocSelectSealFragment.this).navigate(action);
        } else if (next == Next.AcrossSeal) {
            // An across seal uses the five-argument constructor with totalPage in the fourth
            // position. The editor receives totalPage rather than a single page.
            mDocObject.addAcrossSeal(new DocSealImage(seal.imgPath,0,0, totalPage,0));
            DocSelectSealFragmentDirections.ActionFDocSelectSealToFDocAcrossSealPositionEditor action =
                    DocSelectSealFragmentDirections.actionFDocSelectSealToFDocAcrossSealPositionEditor(mDocObject);
            action.setTotalPage(totalPage);
            NavHostFragment.findNavController(DocSelectSealFragment.this).navigate(action);
        }
    }
}
