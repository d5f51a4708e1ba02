/*
 * Lists a folder's documents with their modification times, long-press callbacks and an optional
 * selection mode. updateFileList replaces the entries and drops any selection. When
 * setShowCheckBox turns the checkboxes on, each checkbox adds or removes its Filex in
 * selectedFiles. Binding restores each check from that list, so it survives scrolling and
 * recycling. An empty list becomes one placeholder row of negative view type that is never bound
 * to data. Taps and long presses go to the listener, routed to the folder or the file callback.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.ItemDocListBinding;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;
import com.tortavel.cheersharesign.utils.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocListRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnListItemInteractionListener listener;
    /**
     * Entries the user has checked, in the order checked; matching is by object identity, since
     * Filex does not override equals.
     */
    private List<Filex> selectedFiles = new ArrayList<>();
    private List<Filex> files = new ArrayList<>();
    private boolean isShowCheckBox = false;

    public DocListRecyclerViewAdapter(OnListItemInteractionListener listener){
        this.listener = listener;
    }

    /**
     * Turning the checkboxes off hides them but keeps selectedFiles; rows are redrawn because
     * visibility is applied only when a row is bound.
     */
    public void setShowCheckBox(boolean showCheckBox){
        isShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so it reflects later checks and is emptied by the next
     * updateFileList.
     */
    public List<Filex> getSelectedFiles(){
        return selectedFiles;
    }
    /**
     * contains falls back to reference equality, so only the Filex objects passed to
     * updateFileList can match.
     */
    boolean isSelected(Filex fileWrapper){
        return selectedFiles.contains(fileWrapper);
    }
    /**
     * Called only from the checkbox listener, which fires on a change of state, so a checked file
     * is added once per check.
     */
    void selectFile(Filex fileWrapper){
        selectedFiles.add(fileWrapper);
    }
    void removeSelectFile(Filex fileWrapper){
        selectedFiles.remove(fileWrapper);
    }

    /**
     * The selection is cleared first because its entries belong to the old list and would never
     * match the new objects.
     */
    public void updateFileList(List<Filex> fileList){
        selectedFiles.clear();
        files.clear();
        files.addAll(fileList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType < 0) {
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(inflater, parent, false);
            return new EmptyViewHolder(binding);
        } else {
            ItemDocListBinding binding = ItemDocListBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  ViewHolder){
            ViewHolder item = (ViewHolder) holder;
            item.file = files.get(position);
            // Detaches the listener left from the row's previous entry before setChecked;
            // otherwise restoring the check would fire it and add or remove that earlier entry in
            // selectedFiles.
            item.binding.cbSelect.setOnCheckedChangeListener(null);
            if(isShowCheckBox){
                item.binding.cbSelect.setVisibility(View.VISIBLE);
                // Restores the state from selectedFiles, so a file checked, scrolled off and
                // scrolled back shows checked again.
                item.binding.cbSelect.setChecked(isSelected(item.file));
                // The lambda captures the holder, whose file changes on rebind, but the listener
                // is replaced at that moment too, so it acts on the entry shown.
                item.binding.cbSelect.setOnCheckedChangeListener((compoundButton, b) -> {
                    if(b){
                        selectFile(item.file);
                    }
                    else{
                        removeSelectFile(item.file);
                    }
                });
            }
            else{
                // The listener is already null here, so unchecking leaves selectedFiles unchanged.
                item.binding.cbSelect.setVisibility(View.INVISIBLE);
                item.binding.cbSelect.setChecked(false);
            }
            if(item.file.isDirectory()){
                item.binding.ivIcon.setImageResource(R.drawable.folder_for_list);
                item.binding.tvName.setText(item.file.getName());
                // Folders always show a formatted time, even when it is zero.
                item.binding.tvTime.setText(DateTime.TimestampToString(item.file.lastModified()));
                item.binding.vTouch.setOnClickListener(view -> {
                    if(listener != null){
                        listener.onFolderClick(item.file);
                    }
                });
                // Returning true consumes the long press, so a tap is not also reported.
                item.binding.vTouch.setOnLongClickListener(view -> {
                    if(listener != null){
                        listener.onFolderLongClick(item.file);
                    }
                    return true;
                });
            }
            else{
                item.binding.ivIcon.setImageResource(R.drawable.file_for_list);
                // Every ".pdf" in the name is removed, so "report.pdf" shows as "report".
                item.binding.tvName.setText(item.file.getName().replace(".pdf", ""));
                // A zero time, which File.lastModified returns for a missing file, shows as an
                // empty string instead of being formatted.
                item.binding.tvTime.setText(item.file.lastModified() != 0 ? DateTime.TimestampToString(item.file.lastModified()) : "");
                item.binding.vTouch.setOnClickListener(view -> {
                    if(listener != null){
                        listener.onFileClick(item.file);
                    }
                });
                item.binding.vTouch.setOnLongClickListener(view -> {
                    if(listener != null){
                        listener.onFileLongClick(item.file);
                    }
                    return true;
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 selects the empty layout in onCreateViewHolder.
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
        private ItemDocListBinding binding;
        private Filex file;

        public ViewHolder(ItemDocListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnListItemInteractionListener {
        void onFolderClick(Filex file);
        void onFileClick(Filex file);
        void onFolderLongClick(Filex file);
        void onFileLongClick(Filex file);
    }



    /**
     * Snapshot of a file's path, name, time and folder flag; same shape as
     * CloudStorageDocListRecyclerViewAdapter.Filex but a distinct type.
     */
    public static class Filex{
        private String absolutePath;
        private String name;
        private long lastModified;
        private boolean isDirectory;

        /**
         * Values are read once here; later changes on disk appear only in a newly built Filex.
         */
        public Filex(File file) {
            absolutePath = file.getAbsolutePath();
            name = file.getName();
            lastModified = file.lastModified();
            isDirectory = file.isDirectory();
        }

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
