/*
 * Lets the user pick a destination folder under a per-user documents directory and moves the files
 * named in the navigation arguments into it. onViewCreated collects the source paths, leaving the
 * screen if any no longer exists, and setupView wires a horizontal breadcrumb list, a folder list,
 * the back button and the confirm button. Every navigation path (breadcrumb tap, folder tap, back
 * press) only changes currentDir and then calls f_updateFileList, which re-lists the folder, hides
 * the sources and refreshes both adapters. Confirm first rejects any name collision in currentDir,
 * then renames each source into it and closes the screen after a result dialog.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tortavel.cheersharesign.databinding.FragmentDocMoveFileBinding;
import com.tortavel.cheersharesign.utils.ComparableFilePair;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class DocMoveFileFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists.
     */
    FragmentDocMoveFileBinding binding;
    /**
     * Filled once from the arguments; used both to hide the moving entries from the listing and as
     * the files renamed on confirm.
     */
    ArrayList<File> srcFiles = new ArrayList<>();

    /**
     * Top of the browsable tree; back presses stop here instead of climbing further.
     */
    private File rootDir;
    /**
     * Folder currently shown and also the destination of the move when confirm is pressed.
     */
    private File currentDir;


    private FilePathRecyclerViewAdapter filePathAdapter;
    private DocListRecyclerViewAdapter docListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDocMoveFileBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(this.getContext(), binding.getRoot());
        // Together with onCreateOptionsMenu clearing the menu, this hides any toolbar items the
        // host activity added.
        setHasOptionsMenu(true);
        DocMoveFileFragmentArgs args = DocMoveFileFragmentArgs.fromBundle(getArguments());
        for(String s : args.getSrcFiles()){
            File f = new File(s);
            // A single missing source aborts the whole screen before setupView runs, so no partial
            // selection is offered.
            if(!f.exists()){
                NavHostFragment.findNavController(this).popBackStack();
                return;
            }
            srcFiles.add(f);
        }

        setupView();



    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }



    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_move_file_title));

        binding.bConfirm.setOnClickListener(view -> onConfirmClick());




        // For user id 7 this resolves to <app external files>/Documents/7, and rootDir becomes
        // .../Documents/7/doc.
        File rootDocDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
        rootDir = new File(rootDocDir, "doc");
        if(!rootDir.exists()){
            // mkdirs also creates the per-user parent folder when absent.
            rootDir.mkdirs();
        }
        currentDir = rootDir;
        binding.bConfirm.setText(StringUtils.GetString(R.string.move_to_root_dir_btn));


        // A breadcrumb tap jumps straight to that ancestor folder.
        filePathAdapter = new FilePathRecyclerViewAdapter(rootDir, new FilePathRecyclerViewAdapter.OnListItemInteractionListener() {
            @Override
            public void onPathClick(File f) {
                currentDir = f;
                f_updateFileList(true);

            }
        });
        binding.rvFilePath.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvFilePath.setAdapter(filePathAdapter);
        filePathAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Keeps the deepest segment visible: with 4 segments it scrolls to position 3.
                binding.rvFilePath.scrollToPosition(filePathAdapter.getItemCount() - 1);
            }
        });

        docListAdapter = new DocListRecyclerViewAdapter(new DocListRecyclerViewAdapter.OnListItemInteractionListener() {

            @Override
            public void onFolderClick(DocListRecyclerViewAdapter.Filex item) {
                // Descends into the tapped folder; the other handlers below do nothing.
                currentDir = new File(item.getAbsolutePath());
                f_updateFileList(true);

            }

            @Override
            public void onFolderLongClick(DocListRecyclerViewAdapter.Filex item) {

            }

            @Override
            public void onFileClick(DocListRecyclerViewAdapter.Filex item) {

            }

            @Override
            public void onFileLongClick(DocListRecyclerViewAdapter.Filex item) {

            }
        });

        binding.rvDocs.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDocs.setAdapter(docListAdapter);



        // Registered against the view lifecycle so the callback is removed with the view and not
        // stacked when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPress();
            }
        });

        // Initial listing of rootDir.
        f_updateFileList(true);



    }




    void onBackPress(){

        // f_gotoParentDir returns false only at rootDir, so the first back presses climb folders
        // and only a press at the root leaves the screen.
        if(!f_gotoParentDir()) {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    void f_updateFileList(boolean folderDisplayOnly){

        // The button label tells whether the move targets the root or the folder shown.
        if(currentDir.equals(rootDir)){
            binding.bConfirm.setText(StringUtils.GetString(R.string.move_to_root_dir_btn));
        } else {
            binding.bConfirm.setText(StringUtils.GetString(R.string.move_to_current_dir_btn));
        }

        ArrayList<DocListRecyclerViewAdapter.Filex> fList = new ArrayList<>();
        // Every caller passes true, so only subdirectories are listed and files never appear as
        // destinations.
        File[] files = currentDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(folderDisplayOnly){
                    return pathname.isDirectory();


                } else {
                    return true;
                }

            }
        });
        // Wrapped so Arrays.sort can order entries with ComparableFilePair's ordering.
        ComparableFilePair pairs[] = new ComparableFilePair[files.length];
        for(int i=0; i<files.length; i++){
            pairs[i] = new ComparableFilePair(files[i]);
        }
        Arrays.sort(pairs);

        // Hide the files that are being moved
        for(int i=0;i<pairs.length;i++){
            boolean isSrc = false;
            for(File f : srcFiles){
                // Matching by absolute path hides a folder being moved, so the user cannot open it
                // from its parent and choose it as its own destination.
                if(pairs[i].f.getAbsolutePath().equals(f.getAbsolutePath())){
                    isSrc = true;
                    break;
                }

            }

            if(isSrc){

            } else {
                fList.add(new DocListRecyclerViewAdapter.Filex(pairs[i].f));
            }

        }

        // Breadcrumb is rebuilt from the new currentDir, which triggers the scroll-to-end
        // observer.
        filePathAdapter.updateDirs(currentDir);
        docListAdapter.updateFileList(fList);
    }

    boolean f_gotoParentDir(){

        // At the root nothing changes and false tells onBackPress to pop the screen.
        if(currentDir.getAbsolutePath().equals(rootDir.getAbsolutePath())){
            return false;

        }
        // Climbs one level; since the check above stops at rootDir, back presses never leave the
        // tree when starting inside it.
        currentDir = currentDir.getParentFile();
        f_updateFileList(true);
        return true;
    }

    void onConfirmClick(){

        // Each exit path below dismisses this dialog before showing a message.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(this.getContext(), getLayoutInflater());

        boolean exists = false;
        for(File f: srcFiles){
            // Collision check runs for all sources before any rename, so moving a.pdf into a
            // folder already holding a.pdf moves nothing at all.
            if(new File(currentDir, f.getName()).exists()){
                exists = true;
                break;
            }
        }

        if(exists){
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_move_fail_exists));
            return;
        }

        boolean failed = false;
        for(File f: srcFiles){
            // The loop keeps going after a failed rename, so some files may be moved while the
            // result dialog still reports failure.
            if(!f.renameTo(new File(currentDir, f.getName()))){
                failed = true;
            }

        }

        loadingDialog.dismiss();

        if (failed) {
            // Both outcomes close the screen once the message dialog is dismissed.
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.move_file_fail), () -> {
                NavHostFragment.findNavController(this).popBackStack();
            });

        } else {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.move_file_done), () -> {
                NavHostFragment.findNavController(this).popBackStack();
            });
        }

    }
}
