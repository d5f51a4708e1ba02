/*
 * Lists signing-count packages for purchase, one row per product. Each row fills templated strings
 * with the product's count, expiry and price by plain text replacement of placeholders such as
 * {value}, {count} and {price}. updateData replaces the list and redraws. The buy button hands the
 * row's product to the listener.
 */
package com.tortavel.cheersharesign.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetProductsQuery;
import com.tortavel.cheersharesign.databinding.ItemProductSignCountBinding;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSignCountRecyclerViewAdapter extends RecyclerView.Adapter<ProductSignCountRecyclerViewAdapter.ViewHolder> {

    private OnListItemInteractionListener listener;
    private List<GetProductsQuery.VaScProduct> products = new ArrayList<>();

    public ProductSignCountRecyclerViewAdapter(OnListItemInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the products, so the caller's list can change afterwards without affecting the rows.
     */
    public void updateData(List<GetProductsQuery.VaScProduct> products){
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ItemProductSignCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetProductsQuery.VaScProduct product = products.get(position);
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
     * Only {count} is filled; any other placeholder in the resource stays as written.
     */
    private String getTranslatedName(GetProductsQuery.VaScProduct product){
        return StringUtils.GetString(R.string.vasc_name_translate).replace("{count}", String.valueOf(product.count()));
    }

    /**
     * Fills {count} and {price}, with the price in the same form as the price line.
     */
    private String getTranslatedDesc(GetProductsQuery.VaScProduct product){
        return StringUtils.GetString(R.string.vasc_desc_translate)
                .replace("{count}", String.valueOf(product.count()))
                .replace("{price}", String.valueOf(product.price() / 100f));
    }

    public interface OnListItemInteractionListener {
        void onBuyBtnClick(GetProductsQuery.VaScProduct product);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemProductSignCountBinding binding;

        public ViewHolder(ItemProductSignCountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }



}
