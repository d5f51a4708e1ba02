/*
 * Lists cloud storage plans for purchase, one row per product. Each row fills templated strings
 * with the product's expiry and price by plain text replacement of placeholders such as {value},
 * {expire} and {price}. updateData replaces the list and redraws. The buy button hands the row's
 * product to the listener.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetProductsQuery;
import com.tortavel.cheersharesign.databinding.ItemProductCloudStorageBinding;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCloudStorageRecyclerViewAdapter extends RecyclerView.Adapter<ProductCloudStorageRecyclerViewAdapter.ViewHolder> {

    private OnListItemInteractionListener listener;
    private List<GetProductsQuery.VaCsProduct> products = new ArrayList<>();

    public ProductCloudStorageRecyclerViewAdapter(OnListItemInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the products, so the caller's list can change afterwards without affecting the rows.
     */
    public void updateData(List<GetProductsQuery.VaCsProduct> products){
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ItemProductCloudStorageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetProductsQuery.VaCsProduct product = products.get(position);
        holder.binding.tvName.setText(getTranslatedName(product));
        holder.binding.tvDesc.setText(getTranslatedDesc(product));
        holder.binding.tvExpire.setText(StringUtils.GetString(R.string.product_expire_time).replace("{value}", String.valueOf(product.expireTime())));
        // The price is divided by 100 as a float, so 1990 shows as 19.9 and 100 as 1.0.
        holder.binding.tvPrice.setText(StringUtils.GetString(R.string.product_price).replace("{value}", String.valueOf(product.price() / 100f)));
        // The lambda captures this row's product, and the listener is replaced on each bind, so a
        // recycled row reports its current product; with a null listener the button does nothing.
        holder.binding.bBuy.setOnClickListener(view -> {
            if(listener != null)
                listener.onBuyBtnClick(product);
        });


    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Only {expire} is filled; any other placeholder in the resource stays as written.
     */
    private String getTranslatedName(GetProductsQuery.VaCsProduct product){
        return StringUtils.GetString(R.string.vacs_name_translate).replace("{expire}", String.valueOf(product.expireTime()));
    }

    /**
     * Fills {expire} and {price} with the same values as the expiry and price lines.
     */
    private String getTranslatedDesc(GetProductsQuery.VaCsProduct product){
        return StringUtils.GetString(R.string.vacs_desc_translate)
                .replace("{expire}", String.valueOf(product.expireTime()))
                .replace("{price}", String.valueOf(product.price() / 100f));
    }

    public interface OnListItemInteractionListener {
        void onBuyBtnClick(GetProductsQuery.VaCsProduct product);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemProductCloudStorageBinding binding;

        public ViewHolder(ItemProductCloudStorageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
