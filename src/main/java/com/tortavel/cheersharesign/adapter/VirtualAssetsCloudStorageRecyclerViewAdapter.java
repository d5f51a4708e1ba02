/*
 * Shows cloud-storage assets from the virtual-assets query, each as a row with a fixed label and a
 * start-to-end validity line, or a single empty-state row when there are none. updateData copies
 * the list and rebinds everything. When the list is empty, getItemCount and getItemViewType report
 * one row of type -1, which onCreateViewHolder maps to the empty layout and onBindViewHolder
 * skips.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.databinding.ItemEmptyBinding;
import com.tortavel.cheersharesign.databinding.ItemVirtualAssetsCloudStorageBinding;
import com.tortavel.cheersharesign.utils.DateTime;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VirtualAssetsCloudStorageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetVirtualAssetsQuery.VaCsList> vas = new ArrayList<>();

    public VirtualAssetsCloudStorageRecyclerViewAdapter() {

    }
    /**
     * Copies into the adapter's own list, so later edits to the caller's list need another call to
     * show; a null argument makes addAll throw NullPointerException.
     */
    public void updateData(List<GetVirtualAssetsQuery.VaCsList> vas){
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
            ItemVirtualAssetsCloudStorageBinding binding = ItemVirtualAssetsCloudStorageBinding.inflate(layoutInflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound, so the empty row never reads from vas.
        if(holder instanceof ViewHolder){
            ViewHolder h = (ViewHolder)holder;
            GetVirtualAssetsQuery.VaCsList va = this.vas.get(position);
            // The label is the same for every row; only the description depends on the item.
            h.binding.tvName.setText(StringUtils.GetString(R.string.product_cloud_storage_label));
            // Fills the {start} and {end} placeholders in the template with the item's dates; each
            // cast throws ClassCastException if the query value is not a Date.
            h.binding.tvDesc.setText(StringUtils.GetString(R.string.virtual_assets_cloud_storage_expire)
                    .replace("{start}", DateTime.DateToString((Date) va.startTime()))
                    .replace("{end}",DateTime.DateToString((Date) va.expireTime())));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The only position of an empty list gets type -1, so the empty layout is inflated for it.
        if (vas.size() == 0) {
            return -1;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (vas.size() == 0) {
            return 1;
        } else {
            return vas.size();
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemVirtualAssetsCloudStorageBinding binding;
        public ViewHolder(ItemVirtualAssetsCloudStorageBinding b){
            super(b.getRoot());
            binding = b;
        }
    }
}
