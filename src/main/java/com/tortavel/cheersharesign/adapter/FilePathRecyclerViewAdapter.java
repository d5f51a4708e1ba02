/*
 * Shows the current folder as breadcrumb segments below a fixed root and reports which ancestor
 * was tapped. updateDirs removes the root prefix from the current path, splits the remainder into
 * segments and relabels the first segment with the home string. A tap on a segment rebuilds the
 * path from the root through that segment and passes it to the listener as a File.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.ItemFilePathBinding;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePathRecyclerViewAdapter extends RecyclerView.Adapter<FilePathRecyclerViewAdapter.ViewHolder> {

    private OnListItemInteractionListener listener;
    private List<String> dirs = new ArrayList<>();
    private File rootDir;
    public FilePathRecyclerViewAdapter(File rootDir, OnListItemInteractionListener listener) {
        this.rootDir = rootDir;
        this.listener = listener;
    }

    public void updateDirs(File currentDir){
        dirs.clear();
        String rootPath = rootDir.getAbsolutePath();
        // For example, root /data/docs and current folder /data/docs/a/b give "/a/b", which splits
        // to ["", "a", "b"]; at the root itself the split gives [""], so a first slot always
        // exists.
        String[] splitPath = currentDir.getAbsolutePath().replace(rootPath, "").split(File.separator);
        dirs.addAll(Arrays.asList(splitPath));
        // The empty first slot stands for the root and becomes the home label.
        dirs.set(0, StringUtils.GetString(R.string.home_path));
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ItemFilePathBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.tvPath.setText(dirs.get(position));
        holder.binding.vTouch.setOnClickListener(view -> {
            if(listener != null){
                // The first segment is a label rather than a folder name, so it maps straight to
                // rootDir.
                if(position == 0)
                    listener.onPathClick(rootDir);
                else{
                    StringBuilder pathBuilder = new StringBuilder(rootDir.getAbsolutePath());
                    // Starts at 1 to skip the label; in the example, tapping position 2 yields
                    // /data/docs/a/b.
                    for(int i =1; i <= position; i++){
                        pathBuilder.append(File.separator);
                        pathBuilder.append(dirs.get(i));
                    }
                    listener.onPathClick(new File(pathBuilder.toString()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dirs.size();
    }

    public interface OnListItemInteractionListener {
        void onPathClick(File file);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFilePathBinding binding;

        public ViewHolder(ItemFilePathBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
