/*
 * Lists the user's cloud-stored documents and downloads a chosen one into a local directory given
 * as a navigation argument. setupView reads that directory, builds the list adapter and starts the
 * listing request. Tapping a file asks for confirmation. downloadFileWithCheck then resolves the
 * local target and asks again before overwriting an existing file. downloadFile fetches a download
 * URL from the API and download streams the bytes to disk with OkHttp. All callback results reach
 * the UI through postToView, which drops them once the binding has been cleared.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.CloudStorageDocListRecyclerViewAdapter;
import com.tortavel.cheersharesign.api.CloudStorageGetDownloadUrlQuery;
import com.tortavel.cheersharesign.api.CloudStorageLsQuery;
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentCloudStorageDocListBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CloudStorageDocListFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroy; postToView treats null as the signal that the
     * screen is gone.
     */
    FragmentCloudStorageDocListBinding binding;

    /**
     * Created in setupView; the listing callback replaces its contents.
     */
    CloudStorageDocListRecyclerViewAdapter docListAdapter;

    /**
     * Local directory read from the navigation arguments; every download target must resolve
     * inside it.
     */
    private String rootPath;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentCloudStorageDocListBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onDestroy() {
        super.onDestroy();
        // From here on, postToView discards any results still arriving from the network.
        binding = null;
    }

    // Runs action on the main thread, skipping it once the binding has been released
    private void postToView(Runnable action) {
        // Checked twice, here and again when the runnable runs, because the binding can be cleared
        // between posting and running.
        if (binding == null) {
            return;
        }
        binding.getRoot().post(() -> {
            if (binding != null) {
                action.run();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menu.clear();

    }

    void setupView() {

        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_cloud_storage_doc_list_title));

        // Reads the rootPath argument supplied by the navigation action that opened this screen.
        CloudStorageDocListFragmentArgs args = CloudStorageDocListFragmentArgs.fromBundle(getArguments());
        rootPath = args.getRootPath();

        docListAdapter = new CloudStorageDocListRecyclerViewAdapter(new CloudStorageDocListRecyclerViewAdapter.OnListItemInteractionListener() {
            @Override
            public void onFolderClick(CloudStorageDocListRecyclerViewAdapter.Filex file) {

            }

            // Only file clicks start the download flow.
            @Override
            public void onFileClick(CloudStorageDocListRecyclerViewAdapter.Filex file) { onCloudStorageFileClick(file);}
        });

        binding.rvDocs.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDocs.setAdapter(docListAdapter);

        cloudStorageLs();
    }

    void cloudStorageLs() {

        // Dismissed by whichever listing callback runs, unless the view is gone first.
        final AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {

            // Requests only entries of the DOC file type.
            API.CloudStorageLs(accessToken, CloudStorageFileType.DOC, new API.CloudStorageLsListener() {
                @Override
                public void onErr(String err) {

                    postToView(() -> {
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }

                @Override
                public void onSuccess(CloudStorageLsQuery.UCloudStorageLs cloudStorageLs) {

                    // The list is built on the callback's thread and only handed to the adapter on
                    // the main thread. Each name is wrapped with the other Filex fields set to "",
                    // 0 and false.
                    List<CloudStorageDocListRecyclerViewAdapter.Filex> fileList = new ArrayList<>();
                    for (String filename: cloudStorageLs.fileList()) {
                        fileList.add(new CloudStorageDocListRecyclerViewAdapter.Filex("", filename, 0, false));
                    }

                    postToView(() -> {
                        // Replaces the adapter contents before the loading dialog closes.
                        docListAdapter.updateFileList(fileList);
                        dialog.dismiss();
                    });

                }
            });

        });

    }

    void onCloudStorageFileClick(CloudStorageDocListRecyclerViewAdapter.Filex file) {
        Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.action_confirmation_dialog_title), StringUtils.GetString(R.string.menu_cloud_storage_download), new Dialog.ActionConfirmDialogListener() {
            @Override
            public void onConfirmBtnClick(@NonNull AlertDialog dialog) {

                dialog.dismiss();
                // Only the name is passed on; the local path is rebuilt from rootPath inside the
                // download steps.
                downloadFileWithCheck(file.getName());

            }

            @Override
            public void onCancelBtnClick(@NonNull AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    void downloadFileWithCheck(String filename) {
        File file;
        try {
            // A name that resolves outside rootPath stops here with an error message, and no
            // request is made.
            file = resolveInRoot(filename);
        } catch (IOException e) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), e.getMessage());
            return;
        }
        // An existing local file needs a second confirmation; cancelling leaves it untouched.
        if (file.exists()) {
            Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.action_confirmation_dialog_title), StringUtils.GetString(R.string.local_overwrite_confirmation_msg), new Dialog.ActionConfirmDialogListener() {
                @Override
                public void onConfirmBtnClick(@NonNull AlertDialog dialog) {
                    dialog.dismiss();
                    downloadFile(filename);
                }

                @Override
                public void onCancelBtnClick(@NonNull AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            downloadFile(filename);
        }

    }

    void downloadFile(String filename) {

        // The dialog stays up until the URL request and the whole download have finished or
        // failed.
        final AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.CloudStorageGetDownloadUrl(accessToken, CloudStorageFileType.DOC, filename, new API.CloudStorageGetDownloadUrlListener() {
                @Override
                public void onErr(String err) {
                    postToView(() -> {
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });
                }

                @Override
                public void onSuccess(CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl cloudStorageGetDownloadUrl) {
                    String downloadUrl = cloudStorageGetDownloadUrl.url();

                    // Runs synchronously inside the callback, on whatever thread delivers
                    // onSuccess, and returns only after the file is written or fails.
                    String downloadErr = download(filename, downloadUrl);

                    postToView(() -> {
                        dialog.dismiss();
                        // A null result means success; any other value is the error text to show.
                        if (downloadErr != null) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), downloadErr);
                            return;
                        }
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.cloud_storage_download_success));

                    });


                }
            });
        });

    }

    // Resolves filename against rootPath, requiring the result to lie within rootPath
    private File resolveInRoot(String filename) throws IOException {
        // Canonicalizing the root resolves symbolic links and "..". The trailing separator makes
        // the prefix check compare whole directory names: with root /data/docs, a target in
        // /data/docs2 does not start with /data/docs/. A name such as "../x" becomes /data/x and
        // is rejected.
        String basePath = new File(rootPath, "").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        File target = new File(rootPath, filename);
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + filename);
        }
        return target;
    }

    // Streams the file at downloadUrl into rootPath/filename; returns null when saved, else the error
    String download(String filename, String downloadUrl) {

        try {
            // The target is resolved again here, so this method enforces the root check for any
            // name it is given.
            final File target = resolveInRoot(filename);
            final OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();
            // execute blocks the calling thread until response headers arrive.
            final Response response = client.newCall(request).execute();
            try {
                // Any non-2xx status becomes an IOException; for example, a 404 returns "Download
                // failed with HTTP 404" as the error text.
                if (!response.isSuccessful()) {
                    throw new IOException("Download failed with HTTP " + response.code());
                }

                final ResponseBody responseBody = response.body();
                responseBody.contentLength();

                BufferedSource source = responseBody.source();
                BufferedSink sink = Okio.buffer(Okio.sink(target));
                try {
                    // Reading straight into the sink's own buffer avoids an extra copy. emit then
                    // writes the completed data to the file each round, so memory use stays
                    // bounded.
                    Buffer sinkBuffer = sink.getBuffer();

                    // Each read pulls at most 8 * 1024 = 8192 bytes.
                    final long bufferSize = 8 * 1024;
                    while (true) {
                        long readCount = source.read(sinkBuffer, bufferSize);
                        // read returns -1 at end of stream, which is the only exit from the loop.
                        if (readCount == -1) {
                            break;
                        }
                        sink.emit();
                    }

                    // Pushes any bytes still buffered to the file before it is closed.
                    sink.flush();
                } finally {
                    // The finally block closes the file and the network source even if a read
                    // fails midway; the response itself is closed in the outer finally.
                    sink.close();
                    source.close();
                }
            } finally {
                response.close();
            }
        } catch (IOException e) {
            // IO failures are logged here and handed back so the caller can report them.
            Log.d("DownloadFile", e.getMessage());
            // The message is returned to downloadFile, which shows it in an error dialog.
            return e.getMessage();
        }
        // Reached only when every step completed without an IOException.
        return null;
    }
}
