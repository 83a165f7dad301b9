/*
 * Feeds the indexed brand list. Index letters become title rows, and each CarItem becomes a row
 * with its name and a logo loaded by Glide. The logo URL is the view model's photo prefix followed
 * by the item's logo path. That prefix may still be loading when rows are first bound, so the
 * adapter listens for the photo-prefix event and redraws every row once it arrives.
 */
package com.elsatix.carunion.account.mycar;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.CarItem;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BrandAdapter extends IndexableAdapter<CarItem> {



    private BrandViewModel brandViewModel;
    private BrandFragment brandFragment;

    public BrandAdapter(BrandFragment brandFragment, BrandViewModel brandViewModel) {
        this.brandFragment = brandFragment;
        this.brandViewModel = brandViewModel;

        setupRefeshCallback();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitletViewHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarItem entity) {
        ((ContentViewHolder) holder).tv.setText(entity.getName());

        // getUrlHead may start fetching the prefix and return before it is stored. The later
        // photoPreEvent redraw binds this row again using the stored value.
        Glide.with(holder.itemView.getContext())
                .load(brandViewModel.getUrlHead() + entity.getLogo())
                .into(((ContentViewHolder) holder).iv);
    }

    static class TitletViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public TitletViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView iv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.iv_brand);
        }
    }



    /**
     * 刷新通知回调
     */
    private void setupRefeshCallback() {

        // The observer is tied to the fragment's lifecycle rather than the adapter's. It is
        // delivered only while the fragment is active and is removed when the fragment is
        // destroyed.
        brandViewModel.getPhotoPreEvent().observe(brandFragment, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                BrandAdapter.this.notifyDataSetChanged();

            }
        });
    }



}
