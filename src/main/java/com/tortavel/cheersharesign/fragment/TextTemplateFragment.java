/*
 * Lists text templates from one of three sources chosen by a navigation argument: files bundled
 * under the app's templates assets, files in the current user's user_template folder, or names
 * returned by the cloud storage API. It also turns a tapped template into editor content.
 * setupView reads the arguments once and stores the source in templateType, which onItemClick and
 * onItemLongClick later use to route each tap. Opening a bundled or user template parses it on a
 * worker thread into aligned Text lines, stores them in the shared DocObject and navigates to the
 * text editor. Long-pressing a user template uploads it after confirmation, and tapping a cloud
 * template downloads it into the user folder, with a second prompt whenever a copy of the same
 * name already exists on the other side. Results that finish away from the main thread return
 * through postToView, which drops them once the binding is gone.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.TextTemplateListRecyclerViewAdapter;
import com.tortavel.cheersharesign.api.CloudStorageGetDownloadUrlQuery;
import com.tortavel.cheersharesign.api.CloudStorageLsQuery;
import com.tortavel.cheersharesign.api.CloudStorageUploadMutation;
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentTextTemplateBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.VirtualAssets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.etheridea.dev.android.editor.content.Text;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Fragment that shows one template source as a list and routes taps on its rows to the matching
 * open, upload or download flow.
 */
public class TextTemplateFragment extends Fragment {
    /**
     * View binding set in onCreateView and cleared in onDestroy; postToView treats null as the
     * sign that results can no longer be shown.
     */
    FragmentTextTemplateBinding binding;
    /**
     * Document received through the navigation arguments; a template click fills its edit contents
     * and then hands the same object to the editor.
     */
    private DocObject mDocObject;
    /**
     * Source being shown, set in setupView and read again on every tap to pick the matching
     * handler.
     */
    private TemplateType templateType;
    /**
     * List adapter; each loader replaces its whole content through updateFileList.
     */
    TextTemplateListRecyclerViewAdapter adapter;

    public TextTemplateFragment() { }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentTextTemplateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass call so that later thread or API callbacks routed through
        // postToView are dropped instead of touching views of a destroyed fragment.
        binding = null;
    }

    // Runs action on the main thread, skipping it once the binding has been released
    private void postToView(Runnable action) {
        // Callbacks can arrive after destruction; with no root view there is nothing to post to.
        if (binding == null) {
            return;
        }
        // The binding is checked again inside the posted task because it can be released between
        // posting and running.
        binding.getRoot().post(() -> {
            if (binding != null) {
                action.run();
            }
        });
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu below to be called at all.
        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        // After the superclass call the menu is emptied, removing any items already placed in it,
        // so this screen shows no menu entries.
        super.onCreateOptionsMenu(menu, inflater);

        // clear all menu items
        menu.clear();
    }

    /**
     * Must run after onCreateView because it uses the binding. The adapter is attached before the
     * switch because every loader writes into it, the bundled and local ones synchronously.
     */
    void setupView() {
        // getArguments must hold this destination's navigation arguments; fromBundle reads the
        // template type and the DocObject from them.
        TextTemplateFragmentArgs args = TextTemplateFragmentArgs.fromBundle(getArguments());
        templateType = args.getTemplateType();
        mDocObject = args.getDocObject();

        // setup RecyclerView
        adapter = new TextTemplateListRecyclerViewAdapter(new TextTemplateListRecyclerViewAdapter.OnListItemInteractionListener() {
            // Both listener methods forward to the fragment's own handlers, which choose the
            // action by templateType.
            @Override
            public void onItemClick(TextTemplateListRecyclerViewAdapter.Filex item) {
                TextTemplateFragment.this.onItemClick(item);
            }

            @Override
            public void onItemLongClick(TextTemplateListRecyclerViewAdapter.Filex item) {
                TextTemplateFragment.this.onItemLongClick(item);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);

        // setup Toolbar title and RecyclerView content
        switch (templateType) {
            // Bundled and user templates are listed at once on the main thread; cloud templates
            // come from an asynchronous API call behind a loading dialog.
            case System:
                NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_text_template_system_title));
                templateType = TemplateType.System;
                loadSystemTemplates();
                break;
            case User:
                NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_text_template_user_title));
                loadUserTemplates();
                break;
            case CloudStorage:
                NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_text_template_cloud_storage_title));
                loadCloudStorageTemplates();
                break;
            // An unexpected type leaves the title and the list unchanged.
            default:
                break;
        }
    }

    /**
     * Only the item name is passed on; each handler rebuilds the asset path, local file or cloud
     * name from it for the current source.
     */
    void onItemClick( TextTemplateListRecyclerViewAdapter.Filex item ) {
        switch (templateType) {
            case System:
                onSystemTemplateClick(item.getName());
                break;
            case User:
                onUserTemplateClick(item.getName());
                break;
            case CloudStorage:
                onCloudStorageTemplateClick(item.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Long presses are routed the same way, so a long press on a user template starts the upload
     * flow.
     */
    void onItemLongClick( TextTemplateListRecyclerViewAdapter.Filex item ) {
        switch (templateType) {
            case System:
                onSystemTemplateLongClick(item.getName());
                break;
            case User:
                onUserTemplateLongClick(item.getName());
                break;
            case CloudStorage:
                onCloudStorageTemplateLongClick(item.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then checks that cloud storage can be used before uploadWithCheck
     * looks for a name clash. The reply from the check is brought back to the main thread through
     * postToView.
     */
    void onUserTemplateLongClick(String filename) {
        String title = StringUtils.GetString(R.string.action_confirmation_dialog_title);
        String msg = StringUtils.GetString(R.string.upload_text_template_confirmation_msg);
        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), title, msg, new Dialog.ActionConfirmDialogListener() {
            @Override
            public void onCancelBtnClick( AlertDialog dialog ) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick( AlertDialog dialog ) {
                dialog.dismiss();

                // check can use cloud storage
                AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
                // Only a successful check continues to uploadWithCheck; an error message from the
                // check is shown as it is.
                VirtualAssets.CheckCanUseCloudStorage(new VirtualAssets.CheckCanUseCloudStorageListener() {
                    @Override
                    public void onSuccess() {
                        postToView(() -> {
                            loadingDialog.dismiss();
                            uploadWithCheck(filename);
                        });
                    }

                    @Override
                    public void onErr( String errorMessage ) {
                        postToView(() -> {
                            loadingDialog.dismiss();
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), errorMessage);
                        });
                    }
                });
            }
        });
    }

    /**
     * Reads the user's local template file on a new thread so file input stays off the main
     * thread, then posts back to navigate.
     */
    void onUserTemplateClick(String filename) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // read file data
                    File externalFilesDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
                    // Same folder as loadUserTemplates builds, so the tapped name resolves to the
                    // file that was listed.
                    File dir = new File(externalFilesDir, "user_template");
                    BufferedReader br = new BufferedReader(new FileReader(new File(dir, filename)));

                    // construct DocObject.editContents; alignment: 0 = left, 1 = center, 2 = right
                    String line;
                    List<Object> editContents = new ArrayList<>();
                    // Each line becomes one Text entry. A leading tag sets the alignment and every
                    // occurrence of that tag in the line is removed, so "<<center>>Title" gives
                    // Text("Title", 1), while "a<<left>>b" does not start with a tag and stays
                    // whole with alignment 0.
                    while ((line = br.readLine()) != null) {
                        if (line.startsWith("<<left>>")) {
                            line = line.replace("<<left>>", "");
                            editContents.add(new Text(line, 0));
                        } else if (line.startsWith("<<center>>")) {
                            line = line.replace("<<center>>", "");
                            editContents.add(new Text(line, 1));
                        } else if (line.startsWith("<<right>>")) {
                            line = line.replace("<<right>>", "");
                            editContents.add(new Text(line, 2));
                        } else {
                            // Untagged lines, empty ones included, are kept whole with left
                            // alignment.
                            editContents.add(new Text(line, 0));
                        }
                    }
                    br.close();
                    // Replaces any contents the DocObject had; this write happens on the worker
                    // thread before the navigation is posted.
                    mDocObject.setEditContents(editContents);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Navigation runs on the main thread and only while the fragment still has its
                // binding.
                postToView(() -> {
                    loadingDialog.dismiss();
                    NavHostFragment.findNavController(TextTemplateFragment.this).navigate(
                            TextTemplateFragmentDirections.actionFTextTemplateToFDocTextEditor(mDocObject)
                    );
                });
            }
        }).start();
    }

    /**
     * Runs on the main thread during setupView and lists the user folder with the newest files
     * first.
     */
    void loadUserTemplates() {
        File externalFilesDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        File dir = new File(externalFilesDir, "user_template");
        // Created up front so the folder exists for listing, since File.listFiles returns null for
        // a directory that does not exist.
        dir.mkdirs();

        // update data
        ArrayList<TextTemplateListRecyclerViewAdapter.Filex> entries = new ArrayList<TextTemplateListRecyclerViewAdapter.Filex>();

        // sort files
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept( File file ) {
                // Only plain entries are listed; subfolders are skipped.
                return !file.isDirectory();
            }
        });
        // Pairs each file with its modification time, read once when the Pair is made, so sorting
        // does not query the file system on every comparison.
        class Pair implements Comparable {
            public File f;
            public long t;

            public Pair( File file ) {
                f = file;
                t = file.lastModified();
            }

            /**
             * Orders newer files first. Comparing a file modified at 100 with one modified at 200
             * returns 1, so the older file sorts after the newer one. Equal times return 0, and
             * because Arrays.sort on objects is stable, such files keep their listing order.
             */
            public int compareTo( Object o ) {
                Pair pair = (Pair) o;
                if (pair.f.isDirectory() && f.isFile()) {
                    return 1;
                } else if (pair.f.isFile() && f.isDirectory()) {
                    return -1;
                } else {
                    return pair.t < t ? -1 : pair.t == t ? 0 : 1;
                }
            }
        }
        Pair tmpFiles[] = new Pair[files.length];
        for (int i = 0; i < files.length; i++) {
            tmpFiles[i] = new Pair(files[i]);
        }
        // With no files the array is empty and the adapter receives an empty list.
        Arrays.sort(tmpFiles);

        for (int i = 0; i < tmpFiles.length; ++i) {
            TextTemplateListRecyclerViewAdapter.Filex entry = new TextTemplateListRecyclerViewAdapter.Filex(tmpFiles[i].f);
            entries.add(entry);
        }
        adapter.updateFileList(entries);
    }

    /**
     * Same line parsing as onUserTemplateClick, but the text comes from the asset
     * templates/<filename> instead of a local file.
     */
    void onSystemTemplateClick(String filename) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // read file data
                    InputStream inputStream = getContext().getAssets().open("templates/" + filename);
                    // InputStreamReader without a charset argument decodes with the platform
                    // default charset.
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

                    // construct DocObject.editContents; alignment: 0 = left, 1 = center, 2 = right
                    String line;
                    List<Object> editContents = new ArrayList<>();
                    while ((line = br.readLine()) != null) {
                        if (line.startsWith("<<left>>")) {
                            line = line.replace("<<left>>", "");
                            editContents.add(new Text(line, 0));
                        } else if (line.startsWith("<<center>>")) {
                            line = line.replace("<<center>>", "");
                            editContents.add(new Text(line, 1));
                        } else if (line.startsWith("<<right>>")) {
                            line = line.replace("<<right>>", "");
                            editContents.add(new Text(line, 2));
                        } else {
                            editContents.add(new Text(line, 0));
                        }
                    }
                    br.close();
                    mDocObject.setEditContents(editContents);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                postToView(() -> {
                    loadingDialog.dismiss();

                    NavHostFragment.findNavController(TextTemplateFragment.this).navigate(
                            TextTemplateFragmentDirections.actionFTextTemplateToFDocTextEditor(mDocObject)
                    );
                });
            }
        }).start();
    }

    void onSystemTemplateLongClick(String filename) {

    }

    /**
     * Lists the names under the assets templates folder. The adapter is left unchanged when list
     * returns null, and an IOException is only logged.
     */
    void loadSystemTemplates() {
        ArrayList<TextTemplateListRecyclerViewAdapter.Filex> entries = new ArrayList<TextTemplateListRecyclerViewAdapter.Filex>();

        // get file names
        try {
            // AssetManager.list returns bare names, so these Filex entries are built from strings,
            // unlike the File-based user entries.
            String files[] = getContext().getAssets().list("templates");
            if (files != null) {
                for (int i = 0; i < files.length; ++i) {
                    TextTemplateListRecyclerViewAdapter.Filex entry = new TextTemplateListRecyclerViewAdapter.Filex(files[i]);
                    entries.add(entry);
                }
                adapter.updateFileList(entries);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the download-URL query as an existence check. Success means cloud storage already holds
     * a template of this name, so overwriting it needs a second confirmation.
     */
    void uploadWithCheck(String filename) {
        // check whether the file already exists in cloud storage
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // The API replies are handled in callbacks, so every step that touches dialogs goes
        // through postToView to reach the main thread and to be dropped after destruction.
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.CloudStorageGetDownloadUrl(accessToken, CloudStorageFileType.DOCTEMPLATE, filename, new API.CloudStorageGetDownloadUrlListener() {
                @Override
                public void onSuccess( CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl result ) {
                    postToView(() -> {
                        loadingDialog.dismiss();

                        // there has a file with the same name, need an extra check
                        String title = StringUtils.GetString(R.string.action_confirmation_dialog_title);
                        String msg = StringUtils.GetString(R.string.cloud_storage_overwrite_confirmation_msg);
                        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), title, msg, new Dialog.ActionConfirmDialogListener() {
                            @Override
                            public void onCancelBtnClick( AlertDialog dialog ) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmBtnClick( AlertDialog dialog ) {
                                dialog.dismiss();

                                // prepare upload
                                uploadFile(filename);
                            }
                        });
                    });
                }

                @Override
                public void onErr( String err ) {
                    // Not-found is recognised by comparing the error text with the
                    // error_file_not_exist string resource. A match means the name is free and the
                    // upload starts at once; any other text is shown as an error.
                    if (err.equals(StringUtils.GetString(R.string.error_file_not_exist))) {
                        postToView(() -> {
                            loadingDialog.dismiss();

                            // prepare upload
                            uploadFile(filename);
                        });
                    } else {
                        postToView(() -> {
                            loadingDialog.dismiss();
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                        });
                    }
                }
            });
        });
    }

    /**
     * Uploads the file from the same user_template folder. Only its absolute path and the template
     * file type are passed to the API.
     */
    void uploadFile(String filename) {
        // upload
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        File externalFilesDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        File dir = new File(externalFilesDir, "user_template");
        File file = new File(dir, filename);
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.CloudStorageUpload(accessToken, file.getAbsolutePath(), CloudStorageFileType.DOCTEMPLATE, new API.CloudStorageUploadListener() {
                @Override
                public void onSuccess( CloudStorageUploadMutation.UCloudStorageUpload result ) {
                    postToView(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.cloud_storage_upload_success));
                    });
                }

                @Override
                public void onErr( String err ) {
                    postToView(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }
            });
        });
    }

    /**
     * This blocks the calling thread, because OkHttp's execute() waits for the response, so it
     * must never run on the main thread. It writes to Documents/<user id>/user_template/<filename>
     * and replaces any file of that name. Returns null when the file is saved, else the error.
     */
    String download(String filename, String targetUrl) {
        File externalFilesDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        File dir = new File(externalFilesDir, "user_template");
        // Creates the folder in case it has never been listed or written to before.
        dir.mkdirs();
        try {
            // A new client is built for each download.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(targetUrl).build();
            Response response = okHttpClient.newCall(request).execute();
            // A reply outside the 2xx range becomes an IOException, so the caller receives text
            // such as "java.io.IOException: HTTP 404".
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            body.contentLength();
            BufferedSource bufferedSource = body.source();

            // The nested finally blocks close the file sink first and the network source last, on
            // success and on failure.
            try {
                File downloadedFile = new File(dir, filename);
                BufferedSink bufferedSink = Okio.buffer(Okio.sink(downloadedFile));
                try {
                    Buffer sinkBuffer = bufferedSink.getBuffer();
                    int bufferSize = 8 * 1024;
                    // Each read moves at most 8192 bytes from the body into the sink's buffer and
                    // returns -1 at the end of the body. emit then writes the buffered bytes to
                    // the file, so memory use does not grow with the download size.
                    while (bufferedSource.read(sinkBuffer, bufferSize) != -1) {
                        bufferedSink.emit();
                    }
                    bufferedSink.flush();
                } finally {
                    bufferedSink.close();
                }
            } finally {
                bufferedSource.close();
            }
        } catch (IOException e) {
            Log.d("DownloadFile", e.getMessage());
            // Returning the text instead of throwing lets downloadFile show it in a dialog; null
            // is reserved for success.
            return e.toString();
        }
        return null;
    }

    /**
     * Fetches a download URL, then calls download directly inside the success callback, so the
     * thread running that callback is the one blocked during the transfer; only the dialog update
     * is posted.
     */
    void downloadFile(String filename) {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.CloudStorageGetDownloadUrl(accessToken, CloudStorageFileType.DOCTEMPLATE, filename, new API.CloudStorageGetDownloadUrlListener() {
                @Override
                public void onSuccess( CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl result ) {
                    String targetUrl = result.url();
                    String downloadErr = download(filename, targetUrl);
                    postToView(() -> {
                        loadingDialog.dismiss();
                        // A non-null result from download is the error text; null means the file
                        // was saved.
                        if (downloadErr != null) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), downloadErr);
                            return;
                        }
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.cloud_storage_download_success));
                    });
                }

                @Override
                public void onErr( String err ) {
                    postToView(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }
            });
        });
    }

    /**
     * Asks before overwriting only when the user folder already has a file of this name; both
     * branches end in downloadFile.
     */
    void downloadFileWithCheck(String filename) {
        // check the same filename in the user_template dir
        File externalFilesDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        File dir = new File(externalFilesDir, "user_template");
        dir.mkdirs();
        File file = new File(dir, filename);
        if (file.exists()) {
            String title = StringUtils.GetString(R.string.action_confirmation_dialog_title);
            String msg = StringUtils.GetString(R.string.local_overwrite_confirmation_msg);
            Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), title, msg, new Dialog.ActionConfirmDialogListener() {
                @Override
                public void onCancelBtnClick( AlertDialog dialog ) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmBtnClick( AlertDialog dialog ) {
                    dialog.dismiss();

                    // prepare download
                    downloadFile(filename);
                }
            });
        } else {
            // prepare download
            downloadFile(filename);
        }
    }

    /**
     * A tap on a cloud template can lead to two confirmations: this one to download, then the one
     * in downloadFileWithCheck when a local copy exists.
     */
    void onCloudStorageTemplateClick(String filename) {
        String title = StringUtils.GetString(R.string.action_confirmation_dialog_title);
        String msg = StringUtils.GetString(R.string.menu_cloud_storage_download);
        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), title, msg, new Dialog.ActionConfirmDialogListener() {
            @Override
            public void onCancelBtnClick( AlertDialog dialog ) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick( AlertDialog dialog ) {
                dialog.dismiss();
                // check the same filename in the user_template dir
                downloadFileWithCheck(filename);
            }
        });
    }

    void onCloudStorageTemplateLongClick(String filename) {

    }

    /**
     * Lists cloud templates by name. Entries are built inside the API callback, and only the
     * adapter update and dialog dismissal are posted.
     */
    void loadCloudStorageTemplates() {
        // list the templates in cloud storage
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.CloudStorageLs(accessToken, CloudStorageFileType.DOCTEMPLATE, new API.CloudStorageLsListener() {
                @Override
                public void onSuccess( CloudStorageLsQuery.UCloudStorageLs result ) {
                    ArrayList<TextTemplateListRecyclerViewAdapter.Filex> entries = new ArrayList<TextTemplateListRecyclerViewAdapter.Filex>();
                    List<String> fileList = result.fileList();
                    // Each returned name becomes one entry, in the order the API gives them.
                    for (int i = 0; i < fileList.size(); ++i) {
                        TextTemplateListRecyclerViewAdapter.Filex entry = new TextTemplateListRecyclerViewAdapter.Filex(fileList.get(i));
                        entries.add(entry);
                    }
                    postToView(() -> {
                        adapter.updateFileList(entries);
                        loadingDialog.dismiss();
                    });
                }

                @Override
                public void onErr( String err ) {
                    postToView(() -> {
                        loadingDialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }
            });
        });
    }

    /**
     * Chosen through the navigation arguments; it sets the toolbar title, the loader used in
     * setupView and the click handlers.
     */
    public enum TemplateType {System, User, CloudStorage}
}
