/*
 * Shows a folder's entries as rows, or a single placeholder row when there are none.
 * updateFileList copies the given entries into the adapter's own list and redraws. getItemCount
 * and getItemViewType both depend on that list's size, so an empty list yields one row of negative
 * type. onCreateViewHolder inflates that row from the empty layout, and onBindViewHolder leaves it
 * untouched. Taps on real rows go to the listener, routed to the folder or the file callback by
 * Filex.isDirectory.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.ItemCloudStorageDocListBinding;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudStorageDocListRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives row taps; when null, taps do nothing.
     */
    private OnListItemInteractionListener listener;
    private List<Filex> selectedFiles = new ArrayList<>();
    private List<Filex> files = new ArrayList<>();
    /**
     * Controls only whether the checkbox is visible; here every bind shows it unchecked.
     */
    private boolean isShowCheckBox = false;

    public CloudStorageDocListRecyclerViewAdapter(OnListItemInteractionListener listener){
        this.listener = listener;
    }

    /**
     * Redraws every row because visibility is applied only when a row is bound.
     */
    public void setShowCheckBox(boolean showCheckBox){
        isShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries, so later changes to the caller's list reach the rows only after another
     * call; the full redraw is needed because no per-item change is reported.
     */
    public void updateFileList(List<Filex> fileList){
        files.clear();
        files.addAll(fileList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Negative types come only from getItemViewType on an empty list.
        if (viewType < 0) {
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(inflater, parent, false);
            return new EmptyViewHolder(binding);
        } else {
            ItemCloudStorageDocListBinding binding = ItemCloudStorageDocListBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is not this ViewHolder, so it is skipped and files.get is never
        // reached with an empty list.
        if(holder instanceof  ViewHolder){
            ViewHolder item = (ViewHolder) holder;
            // The holder keeps its entry so the click lambdas below act on the entry bound now.
            item.file = files.get(position);
            // Both branches reset the check because a recycled holder may keep its previous state;
            // INVISIBLE rather than GONE keeps the row's layout space.
            if(isShowCheckBox){
                item.binding.cbSelect.setVisibility(View.VISIBLE);
                item.binding.cbSelect.setChecked(false);
            }
            else{
                item.binding.cbSelect.setVisibility(View.INVISIBLE);
                item.binding.cbSelect.setChecked(false);
            }
            if(item.file.isDirectory()){
                item.binding.ivIcon.setImageResource(R.drawable.folder_for_list);
                item.binding.tvName.setText(item.file.getName());
                // The listener is replaced on each bind, so a recycled row never calls back with
                // its earlier entry.
                item.binding.vTouch.setOnClickListener(view -> {
                    if(listener != null){
                        listener.onFolderClick(item.file);
                    }
                });
            }
            else{
                item.binding.ivIcon.setImageResource(R.drawable.file_for_list);
                // Every ".pdf" in the name is removed, so "report.pdf" shows as "report".
                item.binding.tvName.setText(item.file.getName().replace(".pdf", ""));
                item.binding.vTouch.setOnClickListener(view -> {
                    if(listener != null){
                        listener.onFileClick(item.file);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 selects the placeholder; all real rows share type 1.
        if (files.size() == 0)
            return -1;
        return 1;
    }

    @Override
    public int getItemCount() {
        if (files.size() == 0)
            return 1; // empty view
        return files.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCloudStorageDocListBinding binding;
        private Filex file;

        public ViewHolder(ItemCloudStorageDocListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnListItemInteractionListener {
        void onFolderClick(Filex file);
        void onFileClick(Filex file);
    }



    /**
     * Holds a snapshot of a file's path, name, modification time and folder flag, so binding reads
     * no file system state.
     */
    public static class Filex{
        private String absolutePath;
        private String name;
        private long lastModified;
        private boolean isDirectory;

        /**
         * All four values are read once here; later changes on disk appear only in a newly built
         * Filex.
         */
        public Filex(File file) {
            absolutePath = file.getAbsolutePath();
            name = file.getName();
            lastModified = file.lastModified();
            isDirectory = file.isDirectory();
        }

        /**
         * Builds an entry from given values without touching the file system.
         */
        public Filex(String absolutePath, String name, long lastModified, boolean isDirectory) {
            this.absolutePath = absolutePath;
            this.name = name;
            this.lastModified = lastModified;
            this.isDirectory = isDirectory;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public String getName() {
            return name;
        }

        public long lastModified() {
            return lastModified;
        }

        public boolean isDirectory() {
            return isDirectory;
        }
    }
}
