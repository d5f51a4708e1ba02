/*
 * Lists text templates by name, or shows a single empty-state row when there are no files. Callers
 * push data through updateFileList and toggle checkboxes through setShowCheckBox, and both rebind
 * every row. For an empty list, getItemCount and getItemViewType report one row of type -1, which
 * onCreateViewHolder inflates as the empty layout and onBindViewHolder leaves alone. Taps and long
 * presses on a row go to the listener with that row's Filex.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;
import com.tortavel.cheersharesign.databinding.ItemTextTemplateListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextTemplateListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Filex> files = new ArrayList<>();
    /**
     * May be null, so every callback checks it before calling.
     */
    private OnListItemInteractionListener listener = null;
    private boolean isShowCheckBox =false;
    private List<Filex> selectedFiles = new ArrayList<>();

    public TextTemplateListRecyclerViewAdapter(OnListItemInteractionListener listener){
        this.listener = listener;
    }
    /**
     * Visible rows pick up the new checkbox visibility only because every row is rebound here.
     */
    public void setShowCheckBox(boolean showCheckBox){
        isShowCheckBox = showCheckBox;
        this.notifyDataSetChanged();
    }
    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list show only
     * after another call; a null argument makes addAll throw NullPointerException.
     */
    public void updateFileList(List<Filex> files){
        this.files.clear();
        this.files.addAll(files);
        this.notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if(viewType <0){
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(layoutInflater, parent, false);
            return new EmptyViewHolder(binding);
        }
        else{
            ItemTextTemplateListBinding binding = ItemTextTemplateListBinding.inflate(layoutInflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only list rows are bound, so an empty list never looks up position 0 in files.
        if(holder instanceof ViewHolder){
            ViewHolder h = (ViewHolder)holder;
            h.file = files.get(position);
            // Both branches clear the checked state on every bind, so a box ticked before a scroll
            // or refresh shows unchecked once it is rebound.
            if(isShowCheckBox){
                h.binding.cbSelect.setVisibility(View.VISIBLE);
                h.binding.cbSelect.setChecked(false);
            }
            else{
                // INVISIBLE rather than GONE keeps the checkbox's space, so rows don't shift when
                // the mode is toggled.
                h.binding.cbSelect.setVisibility(View.INVISIBLE);
                h.binding.cbSelect.setChecked(false);
            }
            h.binding.ivIcon.setImageResource(R.drawable.file_for_list);
            // replace removes every ".txt", not only a suffix: notes.txt becomes notes, and
            // a.txt.b becomes a.b.
            h.binding.tvName.setText(h.file.getName().replace(".txt", ""));
            // The lambda reads h.file at click time, so a recycled holder reports the file it is
            // bound to now.
            h.binding.vTouch.setOnClickListener(v -> {
                if(listener != null){
                    listener.onItemClick(h.file);
                }

            });
            h.binding.vTouch.setOnLongClickListener(v -> {
                if(listener != null){
                    listener.onItemLongClick(h.file);
                }
                // Returning true consumes the long press, so it isn't also delivered as a click.
                return true;
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(files.size() == 0){
            return -1;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if(files.size() == 0){
            return 1;
        }
        else{
            return files.size();
        }

    }

    public interface OnListItemInteractionListener{
        void onItemClick(Filex file);
        void onItemLongClick(Filex file);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTextTemplateListBinding binding;
        private Filex file;
        public ViewHolder(ItemTextTemplateListBinding b){
            super(b.getRoot());
            binding = b;
        }
    }
    /**
     * Holds only a name, taken from the File's last path segment or passed in directly.
     */
    public static class Filex{
        private String name;
        public Filex(File file){
            this.name = file.getName();
        }
        public Filex(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
    }
}
