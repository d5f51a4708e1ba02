/*
 * Lets the user tick several documents or folders under a per-user root folder and act on them as
 * a batch: save to shared storage, move, share or delete. setupView builds the root path from the
 * app's documents directory and the current user id, picks the starting folder from the navigation
 * argument, and wires two lists: a horizontal breadcrumb of the path and a checkbox list of the
 * current folder's entries. The field currentDir is shared state. Breadcrumb taps, folder taps and
 * the back button change it and then call f_updateFileList, which refreshes both adapters. Each
 * batch action reads the checked entries through getSelectedFiles when its button is pressed, and
 * several of them pop the back stack when they finish.
 */
package com.tortavel.cheersharesign.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.DocListRecyclerViewAdapter;
import com.tortavel.cheersharesign.adapter.FilePathRecyclerViewAdapter;
import com.tortavel.cheersharesign.databinding.FragmentDocMultiSelectBinding;
import com.tortavel.cheersharesign.pdf.Utils;
import com.tortavel.cheersharesign.utils.ComparableFilePair;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class DocMultiSelectFragment extends Fragment {
    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only usable while the
     * fragment's view exists.
     */
    FragmentDocMultiSelectBinding binding;

    private File rootDir;   // doc root folder
    /**
     * After every change to this field, f_updateFileList must be called so the breadcrumb and the
     * list show the same folder.
     */
    private File currentDir;    // current folder

    /**
     * Built with rootDir and given the current folder through updateDirs on each refresh; its item
     * taps set currentDir.
     */
    private FilePathRecyclerViewAdapter filePathAdapter;
    private DocListRecyclerViewAdapter docListAdapter;

    public DocMultiSelectFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentDocMultiSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment, which can outlive its view, does not hold the
        // destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // hide keyboard if user touch other part of UI
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so this screen shows no options menu items.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_multi_select_title));

        binding.bSaveSd.setOnClickListener((View v) -> {
            onSaveSdBtnClickWithPermissionCheck();
        });
        binding.bMove.setOnClickListener((View v) -> {
            onMoveBtnClick();
        });
        binding.bShare.setOnClickListener((View v) -> {
            onShareBtnClick();
        });
        binding.bDelete.setOnClickListener((View v) -> {
            onDeleteBtnClick();
        });

        // Per-user storage: the app's external Documents directory, then a folder named after the
        // user id, then "doc". For example, user id 42 gives .../Documents/42/doc. mkdirs also
        // creates the missing parents, so the first visit works.
        File docDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        rootDir = new File(docDir, "doc");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        // fromBundle throws if the currentDir argument is missing or null, so every navigation to
        // this screen must pass it. A path that no longer exists, such as a folder deleted since,
        // falls back to the root.
        String currentDirStr = DocMultiSelectFragmentArgs.fromBundle(getArguments()).getCurrentDir();
        File current = new File(currentDirStr);
        if (current.exists()) {
            currentDir = current;
        }
        else {
            currentDir = rootDir;
        }

        // create adapter for filepath
        filePathAdapter = new FilePathRecyclerViewAdapter(rootDir, new FilePathRecyclerViewAdapter.OnListItemInteractionListener() {
            @Override
            public void onPathClick(File currentDir) {
                DocMultiSelectFragment.this.currentDir = currentDir;
                f_updateFileList(false);
            }
        });
        binding.rvFilePath.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvFilePath.setAdapter(filePathAdapter);
        // After each breadcrumb data change, scrolls to the last item so the deepest folder stays
        // in view.
        filePathAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.rvFilePath.scrollToPosition(filePathAdapter.getItemCount() - 1);
            }
        });

        // create adapter for file list
        docListAdapter = new DocListRecyclerViewAdapter(new DocListRecyclerViewAdapter.OnListItemInteractionListener() {
            // File taps and all long presses do nothing on this screen. Only folder taps navigate,
            // and the selection comes from the checkboxes.
            @Override
            public void onFileClick(DocListRecyclerViewAdapter.Filex file) {
            }
            @Override
            public void onFolderClick(DocListRecyclerViewAdapter.Filex folder) {
                // Opens the tapped folder. The checked state kept by the adapter is not reset
                // here.
                DocMultiSelectFragment.this.currentDir = new File(folder.getAbsolutePath());
                f_updateFileList(false);
            }
            @Override
            public void onFileLongClick(DocListRecyclerViewAdapter.Filex file) {
            }
            @Override
            public void onFolderLongClick(DocListRecyclerViewAdapter.Filex folder) {
            }
        });
        // Turns on the checkboxes whose state getSelectedFiles later reads back from the adapter.
        docListAdapter.setShowCheckBox(true);
        binding.rvDocs.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDocs.setAdapter(docListAdapter);

        // handle device backpress button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPress();
            }
        };
        // Registered against the view's lifecycle owner, so the callback is removed when the view
        // is destroyed and is not stacked up when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // First listing, taken after both adapters exist, because f_updateFileList uses both.
        f_updateFileList(false);
    }

    /**
     * Back climbs one folder at a time and leaves the screen only from the root. For example, from
     * root/a/b it takes two presses to reach root and a third to pop.
     */
    void onBackPress() {
        if (f_gotoParentDir()) {
            return;
        }

        NavHostFragment.findNavController(this).popBackStack();
    }

    // if flag is true, only folder will be displayed
    void f_updateFileList(boolean f_only) {
        List<DocListRecyclerViewAdapter.Filex> files =
                new ArrayList<>();
        File[] currentFiles = currentDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // f_only is read inside the anonymous filter, which Java allows because the
                // parameter is effectively final.
                if (f_only) {
                    return pathname.isDirectory();
                }

                return true;
            }
        });
        ComparableFilePair[] cfilePairs = new ComparableFilePair[currentFiles.length];     // to allow file name comparing
        for (int i=0; i < currentFiles.length; i++) {
            cfilePairs[i] = new ComparableFilePair(currentFiles[i]);
        }

        Arrays.sort(cfilePairs);    // sort file name
        for (ComparableFilePair cfile : cfilePairs) {
            files.add(new DocListRecyclerViewAdapter.Filex(cfile.f));
        }

        filePathAdapter.updateDirs(currentDir);
        docListAdapter.updateFileList(files);
    }

    // Go to upper directory, if exists
    // True is returned if goto parent
    // Return false if it is ROOT director already
    boolean f_gotoParentDir() {
        // Compares absolute path strings, so separate File objects for the root path still count
        // as the root.
        if (currentDir.getAbsolutePath().equals(rootDir.getAbsolutePath())) {
            return false;
        }

        // Moves up one level and refreshes both lists before reporting success to the back
        // handler.
        currentDir = currentDir.getParentFile();
        f_updateFileList(false);
        return true;
    }

    /**
     * Converts the adapter's checked Filex entries into plain File objects by absolute path. With
     * nothing checked, it returns an empty list.
     */
    List<File> getSelectedFiles() {
        List<DocListRecyclerViewAdapter.Filex> filexes = docListAdapter.getSelectedFiles();
        List<File> files = new ArrayList<>();
        for (DocListRecyclerViewAdapter.Filex filex : filexes) {
            files.add(new File(filex.getAbsolutePath()));
        }

        return files;
    }

    // return true if any folder selected.
    // Return false otherwise
    boolean isFileListHasDir(List<File> files) {
        boolean isDir = false;

        for (File file : files) {
            // isDirectory reads the disk at call time, so an entry deleted since it was listed
            // counts as not a folder.
            if (file.isDirectory()) {
                isDir = true;
            }
        }

        return isDir;
    }

    // Called once WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted
    void onSaveSdBtnClickSdk29() {
        onSaveSdBtnClick();
    }

    // Check need permission
    // Android 11 needs permission android.permission.MANAGE_EXTERNAL_STORAGE
    // That permission need user to enable in setting page.
    void onSaveSdBtnClickSdk30orHigher() {
        // Below API R nothing happens here. The only caller, onSaveSdBtnClickWithPermissionCheck,
        // reaches this method only after the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // The dialog's action opens the system all-files-access settings page. The save is
                // not resumed afterwards, so the user has to press the button again once access is
                // granted.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog.ShowMessageDialog(getActivity(), getActivity().getLayoutInflater(),
                                StringUtils.GetString(R.string.error_need_permissions_manage_external_storage),
                                () -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    getActivity().startActivity(intent);
                                });
                    }
                });
                return;
            }

            onSaveSdBtnClick();
        }
    }

    // Check need permission
    // Below Android 11, we need WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
    // Otherwise, just call onSaveSdBtnClickSdk30orHigher
    void onSaveSdBtnClickWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onSaveSdBtnClickSdk30orHigher();
        }
        else {
            // The dispatcher checks for the two storage permissions, or requests them, and calls
            // onSaveSdBtnClickSdk29 only once both are granted.
            DocMultiSelectFragmentPermissionsDispatcher.onSaveSdBtnClickSdk29WithPermissionCheck(this);
        }
    }

    /**
     * Refuses the batch if any folder is checked. Otherwise it shows an information message whose
     * action asks whether to save as images or as PDFs. The selection is taken once before the
     * dialogs, so boxes ticked while they are open are not included.
     */
    void onSaveSdBtnClick() {
        List<File> selectedFiles = getSelectedFiles();

        // only accept files, no folder
        if (isFileListHasDir(selectedFiles)) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_action_not_for_dir));
            return;
        }

        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.save_sd_msg),
                () -> {
                    String[] items = {
                            StringUtils.GetString(R.string.save_to_sd_as_img),
                            StringUtils.GetString(R.string.save_to_sd_as_pdf)
                    };

                    Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.select_action_dialog_title),
                            items,
                            (dlg, item, position) -> {
                                dlg.dismiss();

                                // The chosen entry is matched by its display text, not its
                                // position, so the two strings must stay different.
                                if (item.equals(StringUtils.GetString(R.string.save_to_sd_as_img))) {
                                    onSaveSdAsImgBtnClick(selectedFiles);
                                }
                                else if (item.equals(StringUtils.GetString(R.string.save_to_sd_as_pdf))) {
                                    onSaveSdAsPdfBtnClick(selectedFiles);
                                }
                            });
                });
    }

    // save pdf to sd as image
    void onSaveSdAsImgBtnClick(List<File> selectedFiles) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // Read on the main thread before the worker starts, because getContext returns null once
        // the fragment is detached.
        Context context = getContext();

        // The pages are drawn off the main thread, as in the document list's save.
        new Thread(() -> {
            boolean isErr = false;
            for (File file : selectedFiles) {
                if (!Utils.SavePdfToSdAsImage(context, file, file.getName().replace(".pdf", ""))) {
                    isErr = true;
                }
            }
            // Copied into an effectively final local so the posted lambda can read it.
            boolean failed = isErr;
            new Handler(Looper.getMainLooper()).post(() -> {
                // If the fragment was detached during the save, the posted result is dropped,
                // since dialogs and navigation both need an attached fragment.
                if (!isAdded()) return;
                loadingDialog.dismiss();

                if (failed) {
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.save_to_sd_fail));
                }
                else {
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.save_to_sd_done),
                            () -> {
                                // back to previous page
                                NavHostFragment.findNavController(DocMultiSelectFragment.this).popBackStack();
                            });
                }
            });
        }).start();
    }

    // save pdf to sd as pdf
    void onSaveSdAsPdfBtnClick(List<File> selectedFiles) {
        // Saves each selected file as a PDF under its name without ".pdf". Any failure shows a
        // single failure message; full success shows the done message, whose action pops back.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        boolean isErr = false;
        for (File file : selectedFiles) {
            if (!Utils.SavePdfToSd(getContext(), file, file.getName().replace(".pdf", ""))) {
                isErr = true;
            }
        }
        loadingDialog.dismiss();

        if (isErr) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.save_to_sd_fail));
        }
        else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.save_to_sd_done),
                    ()-> {
                        // back to previous page
                        NavHostFragment.findNavController(DocMultiSelectFragment.this).popBackStack();
                    });
        }
    }

    /**
     * Sends the absolute paths of all checked entries, folders included, to the move screen as a
     * String array. An empty selection still navigates, with an empty array.
     */
    void onMoveBtnClick() {
        List<File> selectedFiles = getSelectedFiles();

        // move user to MoveFileFragment
        List<String> list = new ArrayList<>();
        for (File file : selectedFiles) {
            list.add(file.getAbsolutePath());
        }

        String[] srcFiles = new String[list.size()];
        list.toArray(srcFiles);
        DocMultiSelectFragmentDirections.ActionFDocMultiSelectToFMoveFile dirs =
                DocMultiSelectFragmentDirections.actionFDocMultiSelectToFMoveFile(srcFiles);
        NavHostFragment.findNavController(DocMultiSelectFragment.this).navigate(dirs);
    }

    void onShareBtnClick() {
        // only accept files, no folder
        if (isFileListHasDir(getSelectedFiles())) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_action_not_for_dir));
            return;
        }

        // prompt user for share target
        String[] items = {
                StringUtils.GetString(R.string.share_to_weixin_as_pdf),
                StringUtils.GetString(R.string.share_to_qq_as_pdf)
        };

        Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.select_action_dialog_title),
                items,
                (dlg, item, position) -> {
                    dlg.dismiss();

                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.share_fail));
                });
    }

    void onDeleteBtnClick() {
        // The selection is taken before the confirm dialog. Confirming deletes each entry
        // recursively and pops back; cancelling only closes the dialog.
        List<File> selectedFiles = getSelectedFiles();

        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.delete_file_confirmation_msg),
                new Dialog.ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(@NonNull AlertDialog dlg) {
                        dlg.dismiss();

                        for (File file : selectedFiles) {
                            deleteFile(file);
                        }

                        // back to previous page
                        NavHostFragment.findNavController(DocMultiSelectFragment.this).popBackStack();
                    }

                    @Override
                    public void onCancelBtnClick(@NonNull AlertDialog dlg) {
                        dlg.dismiss();
                    }
                });
    }

    // Delete file or folder and all of its sub folders/files
    void deleteFile(File file) {
        // Children are deleted first because File.delete does not remove a non-empty directory.
        if (file.isDirectory()) {
            File[] childs = file.listFiles();

            for (File child : childs) {
                deleteFile(child);
            }
        }

        // The boolean result of delete is not checked, and the confirm handler pops back whatever
        // happens.
        file.delete();
    }

    //------------------------------------------------------------------------
    // support runtime permissions

    public void showRationaleForStorage(PermissionRequest request) {
        // Runs the dialog on the UI thread even if this method is called from another thread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                        StringUtils.GetString(R.string.info_need_storage_permissions),
                        () -> {
                            request.proceed();
                        });
            }
        });
    }

    /**
     * Called when the permission request is refused or the rationale request is cancelled. It only
     * shows a message, and that message's action does nothing.
     */
    public void onPermissionDeniedForStorage() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                        StringUtils.GetString(R.string.error_need_storage_permissions),
                        () -> {
                        });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can match its own request code and then either
        // run the save or report the denial.
        DocMultiSelectFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
