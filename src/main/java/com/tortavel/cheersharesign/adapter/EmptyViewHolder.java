package com.tortavel.cheersharesign.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;

/**
 * The placeholder row the list adapters show when they have no items. It is never bound.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(ItemEmptyBinding binding) {
        super(binding.getRoot());
    }
}
