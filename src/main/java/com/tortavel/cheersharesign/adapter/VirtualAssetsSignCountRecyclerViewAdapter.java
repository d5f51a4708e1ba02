/*
 * Shows sign-count assets from the virtual-assets query, one row per item with a fixed label, an
 * available-of-total count and an expiry date, or a single empty-state row when there are none.
 * updateData copies the list and rebinds everything. An empty list is reported as one row of type
 * -1, which onCreateViewHolder maps to the empty layout and onBindViewHolder skips.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;
import com.tortavel.cheersharesign.databinding.ItemVirtualAssetsSignCountBinding;
import com.tortavel.cheersharesign.utils.DateTime;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VirtualAssetsSignCountRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetVirtualAssetsQuery.VaScList> vas = new ArrayList<>();

    public VirtualAssetsSignCountRecyclerViewAdapter() {

    }
    /**
     * Copies into the adapter's own list, so later edits to the caller's list need another call to
     * show; a null argument makes addAll throw NullPointerException.
     */
    public void updateData(List<GetVirtualAssetsQuery.VaScList> vas){
        this.vas.clear();
        this.vas.addAll(vas);
        this.notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType < 0) {
            ItemEmptyBinding binding = ItemEmptyBinding.inflate(layoutInflater, parent, false);
            return new EmptyViewHolder(binding);
        } else {
            ItemVirtualAssetsSignCountBinding binding = ItemVirtualAssetsSignCountBinding.inflate(layoutInflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the placeholder row, which has no item at its position.
        if(holder instanceof ViewHolder){
            ViewHolder h = (ViewHolder)holder;
            GetVirtualAssetsQuery.VaScList va = this.vas.get(position);
            h.binding.tvName.setText(StringUtils.GetString(R.string.product_sign_count_label));
            // Counts are turned into text with String.valueOf before substitution: availableCount
            // 3 and totalCount 10 fill the {available} and {total} slots with 3 and 10.
            h.binding.tvDesc.setText(StringUtils.GetString(R.string.virtual_assets_sign_count_count)
                    .replace("{available}", String.valueOf(va.availableCount()))
                    .replace("{total}", String.valueOf(va.totalCount())));
            // The cast requires expireTime to be a Date; any other type throws ClassCastException
            // here.
            h.binding.tvExpire.setText(StringUtils.GetString(R.string.virtual_assets_sign_count_expire)
                    .replace("{value}", DateTime.DateToString((Date) va.expireTime())));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (vas.size() == 0) {
            return -1;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // One placeholder row stands in for an empty list, matching the -1 type above.
        if (vas.size() == 0) {
            return 1;
        } else {
            return vas.size();
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemVirtualAssetsSignCountBinding binding;
        public ViewHolder(ItemVirtualAssetsSignCountBinding b){
            super(b.getRoot());
            binding = b;
        }
    }
}
