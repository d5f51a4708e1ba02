/*
 * Shows saved seals with their name and image, or one placeholder row when there are none, and
 * reports the tapped seal. updateData replaces the list and redraws. getItemCount and
 * getItemViewType both depend on the list's size, so an empty list makes one row of negative type.
 * onCreateViewHolder inflates that row from the empty layout, and onBindViewHolder skips it.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;
import com.tortavel.cheersharesign.databinding.ItemSealListBinding;
import com.tortavel.cheersharesign.local_storage.Seal;

import java.util.ArrayList;
import java.util.List;

public class SealListRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnListItemInteractionListener listener;
    private List<Seal> seals = new ArrayList<>();

    public SealListRecyclerViewAdapter(OnListItemInteractionListener listener){
        this.listener = listener;
    }

    /**
     * Copies the seals, so the caller's list can change afterwards without affecting the rows.
     */
    public void updateData(List<Seal> seals){
        this.seals.clear();
        this.seals.addAll(seals);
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
            ItemSealListBinding binding = ItemSealListBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is skipped, so seals.get is never called on an empty list.
        if(holder instanceof  ViewHolder){
            ViewHolder item = (ViewHolder) holder;
            Seal seal = seals.get(position);
            item.binding.tvSealName.setText(seal.name);
            // Glide ties the request to the view, and a new load into the same ImageView replaces
            // one still pending from the row's earlier seal.
            Glide.with(item.binding.ivSeal).load(seal.imgPath).into(item.binding.ivSeal);
            // The whole row is the touch target; its listener is replaced on each bind, so it
            // reports the seal shown now.
            item.binding.getRoot().setOnClickListener(view -> {
                if(listener !=  null){
                    listener.onItemClick(seal);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 selects the placeholder; all real rows share type 1.
        if (seals.size() == 0)
            return -1;
        return 1;
    }

    @Override
    public int getItemCount() {
        if (seals.size() == 0)
            return 1; // empty view
        return seals.size();
    }

    public interface OnListItemInteractionListener {
        void onItemClick(Seal seal);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSealListBinding binding;

        public ViewHolder(ItemSealListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
