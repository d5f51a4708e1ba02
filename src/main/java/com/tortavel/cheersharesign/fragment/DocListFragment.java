/*
 * Shows a file browser over a per-user folder named "doc" under the app's external Documents
 * directory. It lists the current directory, shows a clickable breadcrumb path, and can search the
 * whole tree. Taps open folders or preview files. Long presses offer actions that either change
 * the file system and then re-list, or navigate to another screen with absolute paths as
 * arguments. rootDir, currentDir and isShowSearchResult are the shared state: navigation sets
 * currentDir and calls f_updateFileList, search sets the flag, and the back handler clears a
 * search first, then climbs toward rootDir, then asks to exit. Export, cloud checks and uploads
 * finish in callbacks that post back to the root view before touching dialogs.
 */
package com.tortavel.cheersharesign.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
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
import com.tortavel.cheersharesign.api.CloudStorageGetDownloadUrlQuery;
import com.tortavel.cheersharesign.api.CloudStorageUploadMutation;
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentDocListBinding;
import com.tortavel.cheersharesign.pdf.Utils;
import com.tortavel.cheersharesign.qqapi.QQ;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.ComparableFilePair;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.FileUtils;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.VirtualAssets;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocListFragment extends Fragment {
    private static final String TAG = "DocListFragment";

    /**
     * Set in onCreateView; every later view access goes through it, including the callbacks that
     * post work onto its root view.
     */
    FragmentDocListBinding binding;

    /**
     * The per-user "doc" folder, and the upper bound for navigation: f_gotoParentDir stops here,
     * compared by absolute path.
     */
    private File rootDir;
    /**
     * The directory whose contents f_updateFileList shows; it starts at rootDir and moves only
     * through folder taps, breadcrumb taps and f_gotoParentDir.
     */
    private File currentDir;

    private DocListRecyclerViewAdapter docListAdapter;
    private FilePathRecyclerViewAdapter filePathAdapter;

    /**
     * True while the list holds search results instead of currentDir's contents, so the first back
     * press only leaves the search.
     */
    private boolean isShowSearchResult = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentDocListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.doclist, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so every handled id reports the click consumed; only unknown ids fall
        // through to super and take its answer.
        boolean consumed = true;

        switch (item.getItemId()) {
            case R.id.m_newdoc:
                onNewDocBtnClick();
                break;

            case R.id.m_newfolder:
                onNewFolderBtnClick();
                break;

            case R.id.m_mutilselect:
                onMultiSelectBtnClick();
                break;

            case R.id.m_cloud_storage:
                onCloudStorageBtnClick();
                break;

            case R.id.m_welcome:
                showWelcomeDialog(true);
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    /**
     * Runs each time the view is created, including on return from another screen, so it rebuilds
     * both adapters and listeners but keeps the folder being browsed when the root path is
     * unchanged.
     */
    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_list_title));
        // The user id becomes a folder name, so each signed-in user gets a separate tree, e.g. id
        // 42 gives <external Documents>/42/doc.
        File externalDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        File docDir = new File(externalDir, "doc");
        // Fields outlive the view, so this comparison keeps currentDir when the view is recreated
        // for the same user; a different user id yields a different path and resets both fields to
        // the new root.
        if ((rootDir == null) || (!rootDir.getAbsolutePath().equals(docDir.getAbsolutePath()))) {
            rootDir = docDir;
            if (!rootDir.exists()) {
                // mkdirs also creates the per-user parent folder on first use; its boolean result
                // is not checked.
                rootDir.mkdirs();
            }
            currentDir = rootDir;
        }

        // The breadcrumb adapter is built with rootDir. Tapping a segment leaves any search and
        // lists that directory.
        filePathAdapter = new FilePathRecyclerViewAdapter(rootDir, new FilePathRecyclerViewAdapter.OnListItemInteractionListener() {
            @Override
            public void onPathClick(File file) {
                isShowSearchResult = false;
                binding.etSearch.setText("");
                currentDir = file;
                f_updateFileList(false);
            }
        });
        binding.rvFilePath.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvFilePath.setAdapter(filePathAdapter);
        // After each full data change, scrolls the breadcrumb to its last item so the deepest
        // folder stays visible, e.g. 4 segments scroll to position 3.
        filePathAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.rvFilePath.scrollToPosition(filePathAdapter.getItemCount() - 1);
            }
        });

        // User interaction handler
        docListAdapter = new DocListRecyclerViewAdapter(new DocListRecyclerViewAdapter.OnListItemInteractionListener() {
            @Override
            public void onFileClick(DocListRecyclerViewAdapter.Filex item) {
                // Clears the search box before leaving, but leaves isShowSearchResult as it is.
                binding.etSearch.setText("");
                previewFile(new File(item.getAbsolutePath()));
            }

            @Override
            public void onFileLongClick(DocListRecyclerViewAdapter.Filex item) {
                // Actions are matched below by their display text, not by index. The array order
                // can change freely, but the labels must stay distinct.
                String [] actions = new String[] {
                        StringUtils.GetString(R.string.menu_edit),
                        StringUtils.GetString(R.string.menu_save_sd),
                        StringUtils.GetString(R.string.menu_rename),
                        StringUtils.GetString(R.string.menu_move),
                        StringUtils.GetString(R.string.menu_share),
                        StringUtils.GetString(R.string.menu_cloud_upload),
                        StringUtils.GetString(R.string.menu_delete)
                };
                Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.select_action_dialog_title), actions,
                        ( dialog,  selectedAction,  selectedActionIndex) -> {
                            dialog.dismiss();
                            // Each branch compares with the same string resource used to build the
                            // array, so a changed label still matches its branch.
                            if (selectedAction.equals(StringUtils.GetString(R.string.menu_edit))) {
                                onEditBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_save_sd))) {
                                onSaveSdBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_rename))) {
                                onRenameBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_share))) {
                                onShareBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_cloud_upload))) {
                                onCloudStorageUploadBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_delete))) {
                                onDeleteBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_move))) {
                                // Move takes a list so a single item and a multi-selection use the
                                // same move screen.
                                ArrayList<File> files = new ArrayList<File>();
                                files.add(new File(item.getAbsolutePath()));
                                onMoveBtnClick(files);
                            }
                        });
            }

            @Override
            public void onFolderClick(DocListRecyclerViewAdapter.Filex item) {
                isShowSearchResult = false;
                binding.etSearch.setText("");
                currentDir = new File(item.getAbsolutePath());
                f_updateFileList(false);
            }

            @Override
            public void onFolderLongClick(DocListRecyclerViewAdapter.Filex item) {
                // Folders get only rename, move and delete; edit, export, share and upload are
                // offered for files alone.
                String [] actions = new String[] {
                        StringUtils.GetString(R.string.menu_rename),
                        StringUtils.GetString(R.string.menu_move),
                        StringUtils.GetString(R.string.menu_delete)
                };
                Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.select_action_dialog_title), actions,
                        ( dialog,  selectedAction,  selectedActionIndex) -> {
                            dialog.dismiss();
                            if (selectedAction.equals(StringUtils.GetString(R.string.menu_rename))) {
                                onRenameBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_delete))) {
                                onDeleteBtnClick(new File(item.getAbsolutePath()));
                            } else if (selectedAction.equals(StringUtils.GetString(R.string.menu_move))) {
                                ArrayList<File> files = new ArrayList<File>();
                                files.add(new File(item.getAbsolutePath()));
                                onMoveBtnClick(files);
                            }
                        });
            }
        });

        binding.rvDocs.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDocs.setAdapter(docListAdapter);

        binding.bUpdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_gotoParentDir();
            }
        });

        binding.bSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchBtnClick();
            }
        });

        // Lists currentDir first, then runs the first-run welcome check.
        f_updateFileList(false);
        showWelcomeDialog(false);

        // handle back button's action
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPress();
            }
        });
    }

    void onBackPress() {
        // Back-press order: leave search, then go up one folder, and at rootDir only, ask to exit
        // the app.
        if (isShowSearchResult == true) {
            isShowSearchResult = false;
            binding.etSearch.setText("");
            f_updateFileList(false);
            return;
        }

        if (f_gotoParentDir() == false) {
            Dialog.ShowExitAppConfirmDialog(requireActivity(), getLayoutInflater());
        }
    }

    /**
     * force comes from the menu item and always shows the dialog. Otherwise it shows only at run
     * count 0 and then raises the count, e.g. 0 shows it and becomes 1, so later views skip it.
     */
    void showWelcomeDialog(boolean force) {
        if (force) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.app_name), StringUtils.GetString(R.string.welcome_message));
        } else {
            if (Application.getInstance().getAppState().getRunCount() == 0) {
                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                        StringUtils.GetString(R.string.app_name), StringUtils.GetString(R.string.welcome_message));
                Application.getInstance().getAppState().setRunCount(Application.getInstance().getAppState().getRunCount() + 1);
            }
        }
    }

    void previewFile(File file) {
        // Screens receive the file as an absolute path string, the same form used by every action
        // in this fragment.
        DocListFragmentDirections.ActionFDocListToFDocPreview action = DocListFragmentDirections.actionFDocListToFDocPreview(file.getAbsolutePath());
        NavHostFragment.findNavController(this).navigate(action);
    }

    void onEditBtnClick(File file) {
        DocListFragmentDirections.ActionFDocListToFDocMainEditor action = DocListFragmentDirections.actionFDocListToFDocMainEditor(file.getAbsolutePath());
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * An explanatory message comes first. Only after its callback does the user choose between
     * image and PDF export.
     */
    void onSaveSdBtnClick(File file) {
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.save_sd_msg), () -> {
                    String [] actions = new String[] {
                            StringUtils.GetString(R.string.save_to_sd_as_img),
                            StringUtils.GetString(R.string.save_to_sd_as_pdf)
                    };
                    Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.select_action_dialog_title), actions,
                            ( dialog,  selectedAction,  selectedActionIndex) -> {
                                dialog.dismiss();
                                if (selectedAction.equals(StringUtils.GetString(R.string.save_to_sd_as_img))) {
                                    onSaveSdAsImgBtnClick(file);
                                } else if (selectedAction.equals(StringUtils.GetString(R.string.save_to_sd_as_pdf))) {
                                    onSaveSdAsPdfBtnClick(file);
                                }
                            });
                });
    }

    void onSaveSdAsImgBtnClick(File file) {
        // The loading dialog and the context are obtained on the main thread. The worker only
        // receives the context and does not call fragment methods itself.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Context context = getContext();
        new Thread(() -> {
            // The output base name is the file name with ".pdf" removed, e.g. "Report.pdf" gives
            // "Report". String.replace removes every occurrence, not just a suffix.
            boolean result = Utils.SavePdfToSdAsImage(context, file, file.getName().replace(".pdf", ""));
            // The boolean result is posted to the view's message queue, so showSaveResult
            // dismisses and shows dialogs on the main thread.
            binding.getRoot().post(() -> showSaveResult(loadingDialog, result));
        }).start();
    }

    void onSaveSdAsPdfBtnClick(File file) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Context context = getContext();
        new Thread(() -> {
            boolean result = Utils.SavePdfToSd(context, file, file.getName().replace(".pdf", ""));
            binding.getRoot().post(() -> showSaveResult(loadingDialog, result));
        }).start();
    }

    // Runs on the main thread once a save to phone storage has ended.
    void showSaveResult(AlertDialog loadingDialog, boolean result) {
        loadingDialog.dismiss();
        if (result == true) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_done));
        } else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_fail));
        }
    }

    void onRenameBtnClick(File file) {
        // Folders show their full name. Files drop ".pdf" so only the title is edited, and the
        // extension is added back on confirm.
        String oldFileTitle = file.isDirectory() ? file.getName() : file.getName().replace(".pdf", "");
        Dialog.ShowInputDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.input_file_name),
                oldFileTitle, new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String input) {
                        dialog.dismiss();
                        // Names that fail CheckFileName are rejected before any file system
                        // change.
                        if (CheckInput.CheckFileName(input) == false) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_filename_not_valid));
                        } else {
                            String newFileTitle = "";
                            if (file.isDirectory()) {
                                // The new path keeps the same parent, so renaming never moves an
                                // item to another folder.
                                newFileTitle = new File(file.getParentFile(), input).getAbsolutePath();
                            } else {
                                newFileTitle = new File(file.getParentFile(), input + ".pdf").getAbsolutePath();
                            }

                            File newFile = new File(newFileTitle);
                            // An existing target stops the rename, so nothing is overwritten. The
                            // result of renameTo is not checked, and the list is refreshed either
                            // way.
                            if (newFile.exists()) {
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.file_exists));
                            } else {
                                file.renameTo(newFile);
                                f_updateFileList(false);
                            }
                        }
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    void onShareBtnClick(File file) {
        String [] actions = new String[] {
                StringUtils.GetString(R.string.share_to_weixin_as_pdf),
                StringUtils.GetString(R.string.share_to_qq_as_pdf)
        };
        Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.select_action_dialog_title), actions,
                ( dialog,  selectedAction,  selectedActionIndex) -> {
                    dialog.dismiss();
                    if (selectedAction.equals(StringUtils.GetString(R.string.share_to_weixin_as_pdf))) {
                        // 10 MB share limit
                        if (FileUtils.GetFileSize(file) > 10485760L) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.share_to_weixin_file_size_limit));
                        } else {
                            Application.getInstance().getWeixinService().sendSharePDFRequest(file);
                        }
                    } else if (selectedAction.equals(StringUtils.GetString(R.string.share_to_qq_as_pdf))) {
                        QQ.sharePDFToQQ(getContext(), file.getAbsolutePath());
                    } else {
                        // Reached only if the chosen label matches neither share option.
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.share_fail));
                    }
                });
    }

    void onCloudStorageUploadBtnClick(File file) {
        // The loading dialog covers the permission check. Both callbacks post to the main thread
        // and dismiss it before showing an error or starting the upload.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        VirtualAssets.CheckCanUseCloudStorage(new VirtualAssets.CheckCanUseCloudStorageListener() {
            @Override
            public void onErr(String err) {
                binding.getRoot().post(() -> {
                    loadingDialog.dismiss();
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                });
            }

            @Override
            public void onSuccess() {
                binding.getRoot().post(() -> {
                    loadingDialog.dismiss();
                    // uploadWithCheck opens its own loading dialog, so the two dialogs never
                    // overlap.
                    uploadWithCheck(file);
                });
            }
        });
    }

    /**
     * Checks for an existing cloud copy by asking for its download URL under this file name.
     * Success means a copy exists, so the user must confirm an overwrite. An error equal to the
     * file-not-exist message means no copy exists, so the upload starts directly. Any other error
     * is shown.
     */
    void uploadWithCheck(File file) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance().getUserInfo().getAccessToken((accessToken) -> {
            API.CloudStorageGetDownloadUrl(accessToken, CloudStorageFileType.DOC, file.getName(), new API.CloudStorageGetDownloadUrlListener() {
                @Override
                public void onErr(String err) {
                    // The branch depends on exact equality with a localized string resource; any
                    // other wording of the error takes the error path.
                    if (err.equals(StringUtils.GetString(R.string.error_file_not_exist))) {
                        binding.getRoot().post(() -> {
                            loadingDialog.dismiss();
                            uploadFile(file);
                        });
                    } else {
                        binding.getRoot().post(() -> {
                            loadingDialog.dismiss();
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                        });
                    }
                }

                @Override
                public void onSuccess(CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl info) {
                    binding.getRoot().post(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(),
                                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                                StringUtils.GetString(R.string.cloud_storage_overwrite_confirmation_msg),
                                new Dialog.ActionConfirmDialogListener() {
                                    @Override
                                    public void onConfirmBtnClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                        uploadFile(file);
                                    }

                                    @Override
                                    public void onCancelBtnClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                    });
                }
            });
        });
    }

    /**
     * Uploads by absolute path as the DOC type. Both outcomes post to the main thread, dismiss the
     * loading dialog and report a message.
     */
    void uploadFile(File file) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance().getUserInfo().getAccessToken((accessToken) -> {
            API.CloudStorageUpload(accessToken, file.getAbsolutePath(), CloudStorageFileType.DOC, new API.CloudStorageUploadListener() {
                @Override
                public void onErr(String err) {
                    binding.getRoot().post(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }

                @Override
                public void onSuccess(CloudStorageUploadMutation.UCloudStorageUpload info) {
                    binding.getRoot().post(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.cloud_storage_upload_success));
                    });
                }
            });
        });
    }

    /**
     * Deletes depth-first because File.delete only removes empty directories, e.g. for A/b.pdf it
     * deletes b.pdf, then A. Failed deletions are not reported.
     */
    void deleteFile(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    void onDeleteBtnClick(File file) {
        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.delete_file_confirmation_msg),
                new Dialog.ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                        deleteFile(file);
                        // The list is refreshed after deletion even if some items could not be
                        // removed, so it shows what is actually left on disk.
                        f_updateFileList(false);
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Paths are passed as a String array because that is the type the move-screen navigation
     * action accepts.
     */
    void onMoveBtnClick(ArrayList<File> files) {
        ArrayList<String> filesStr = new ArrayList<String>();
        for (File file : files) {
            filesStr.add(file.getAbsolutePath());
        }

        String[] filesArray = new String[filesStr.size()];
        filesStr.toArray(filesArray);

        DocListFragmentDirections.ActionFDocListToFMoveFile action = DocListFragmentDirections.actionFDocListToFMoveFile(filesArray);
        NavHostFragment.findNavController(this).navigate(action);
    }

    void onNewFolderBtnClick() {
        Dialog.ShowInputDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.input_folder_name),
                null, new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String input) {
                        dialog.dismiss();
                        if (CheckInput.CheckFolderName(input) == false) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_folder_name_not_valid));
                            return;
                        }

                        // The folder is created inside currentDir, not rootDir. Since currentDir
                        // exists, a single-level mkdir is enough.
                        File newPath = new File(currentDir, input);
                        if (newPath.exists() == true) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.folder_exists));
                            return;
                        }
                        // mkdir returns false on failure without throwing, so that result is the
                        // only failure signal here.
                        if (newPath.mkdir() == false) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_create_folder_fail));
                            return;
                        }

                        f_updateFileList(false);
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Only picks a path; no file is created here. The editor receives the path of a file that does
     * not exist yet.
     */
    void onNewDocBtnClick() {
        File newFilePath = null;

        // Each pass formats the current time again as 14 digits (year, month, day, hour, minute,
        // second) with a fixed locale, and stops at the first name that does not already exist in
        // currentDir.
        for (int i = 1;i < 65535;i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String newFileName = sdf.format(new Date());

            // The name is the localized default file name, "_", the timestamp, then ".pdf".
            newFilePath = new File(currentDir, StringUtils.GetString(R.string.default_file_name) + "_" + newFileName + ".pdf");
            if (newFilePath.exists() == false) {
                break;
            }
        }

        DocListFragmentDirections.ActionFDocListToFDocMainEditor action = DocListFragmentDirections.actionFDocListToFDocMainEditor(newFilePath.getAbsolutePath());
        NavHostFragment.findNavController(this).navigate(action);
    }

    void onMultiSelectBtnClick() {
        // The multi-select screen receives currentDir, so it works on the folder being viewed, not
        // on search results.
        DocListFragmentDirections.ActionFDocListToFDocMultiSelect action = DocListFragmentDirections.actionFDocListToFDocMultiSelect(currentDir.getAbsolutePath());
        NavHostFragment.findNavController(this).navigate(action);
    }

    void onSearchBtnClick() {
        f_updateSearchFileList();
    }

    void onCloudStorageBtnClick() {
        // Sign-in is checked first; without it, no loading dialog or network check starts.
        if (Application.getInstance().getUserInfo().isNeedSignIn()) {
            Dialog.ShowNeedSignInDialog(getContext(), getLayoutInflater(), NavHostFragment.findNavController(this));
            return;
        }

        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        VirtualAssets.CheckCanUseCloudStorage(new VirtualAssets.CheckCanUseCloudStorageListener() {
            @Override
            public void onErr(String err) {
                binding.getRoot().post(() -> {
                    loadingDialog.dismiss();
                    // On error, dismissing the message navigates to the store screen.
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title), err, () -> {
                                NavHostFragment.findNavController(DocListFragment.this).navigate(
                                        DocListFragmentDirections.actionFDocListToFStore());
                            });
                });
            }

            @Override
            public void onSuccess() {
                binding.getRoot().post(() -> {
                    loadingDialog.dismiss();
                    // The cloud list screen receives rootDir, not currentDir.
                    NavHostFragment.findNavController(DocListFragment.this).navigate(
                            DocListFragmentDirections.actionFDocListToFCloudStorageDocList(rootDir.getAbsolutePath()));
                });
            }
        });
    }

    /**
     * Jumps straight to rootDir and re-lists; search state is left unchanged.
     */
    void f_gotoRootDir() {
        currentDir = rootDir;
        f_updateFileList(false);
    }

    /**
     * Returns false without any change when already at rootDir, so onBackPress can offer to exit.
     * Otherwise it moves up one level, re-lists and returns true.
     */
    boolean f_gotoParentDir() {
        if (currentDir.getAbsolutePath().equals(rootDir.getAbsolutePath()) == true) {
            return false;
        }

        currentDir = currentDir.getParentFile();
        f_updateFileList(false);

        return true;
    }

        /**
         * Searches the whole rootDir tree whatever currentDir is, and shows the results in the
         * order GetSearchFiles returns them. The breadcrumb is reset to rootDir to show that
         * scope. currentDir is left as it was, so leaving the search lists the folder the user was
         * in.
         */
        void f_updateSearchFileList() {
            isShowSearchResult = true;

            String filename = binding.etSearch.getText().toString();
            List<File> filesList = FileUtils.GetSearchFiles(rootDir, filename);

            ArrayList<DocListRecyclerViewAdapter.Filex> filex = new ArrayList<DocListRecyclerViewAdapter.Filex>();
            for (File file : filesList) {
                filex.add(new DocListRecyclerViewAdapter.Filex(file));
            }

            filePathAdapter.updateDirs(rootDir);
            docListAdapter.updateFileList(filex);
        }

    /**
     * Lists currentDir into the adapter, keeping only folders when onlyFolder is true. Every call
     * shown here passes false.
     */
    void f_updateFileList(boolean onlyFolder) {
        ArrayList<DocListRecyclerViewAdapter.Filex> files = new ArrayList<DocListRecyclerViewAdapter.Filex>();

        File[] fileArray = currentDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (onlyFolder == true) {
                    return file.isDirectory();
                } else {
                    return true;
                }
            }
        });

        // Each File is wrapped so Arrays.sort can use ComparableFilePair's ordering; the sorted
        // files are then read back from the field f.
        ComparableFilePair[] filePairs = new ComparableFilePair[fileArray.length];
        for (int i=0;i<fileArray.length;i++) {
            filePairs[i] = new ComparableFilePair(fileArray[i]);
        }
        Arrays.sort(filePairs);

        for (int i=0;i<fileArray.length;i++) {
            files.add(new DocListRecyclerViewAdapter.Filex(filePairs[i].f));
        }

        // The breadcrumb is updated to currentDir before the list, so both views describe the same
        // folder.
        filePathAdapter.updateDirs(currentDir);
        docListAdapter.updateFileList(files);
    }
}
