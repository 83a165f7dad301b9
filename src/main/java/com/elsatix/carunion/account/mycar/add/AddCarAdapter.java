/*
 * Feeds CarItem entries into an indexed list with two row kinds: section title rows showing the
 * index letter, and content rows showing the item's name and logo. Each logo URL is the view
 * model's photo prefix followed by the item's logo path. If the prefix is not cached yet,
 * getUrlHead starts fetching it and later fires photoPreEvent. The adapter observes that event
 * from construction on, with the given fragment as lifecycle owner, and rebinds every row once the
 * prefix is stored.
 */
package com.elsatix.carunion.account.mycar.add;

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

public class AddCarAdapter extends IndexableAdapter<CarItem> {

    private AddCarFragment addCarFragment;
    private AddCarViewModel addCarViewModel;
    /**
     * The fragment is kept only as the lifecycle owner for the photo-prefix observer, which is
     * registered right here in the constructor.
     */
    public AddCarAdapter(AddCarFragment addCarFragment,AddCarViewModel addCarViewModel){
        super();
        this.addCarFragment=addCarFragment;
        this.addCarViewModel=addCarViewModel;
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

        // While the prefix is still missing, string concatenation turns the null prefix into a URL
        // starting with "null"; those rows are loaded again after photoPreEvent triggers a full
        // rebind.
        Glide.with(holder.itemView.getContext())
                .load(addCarViewModel.getUrlHead() + entity.getLogo())
                .into(((ContentViewHolder) holder).iv);
    }

    /**
     * Caches the title TextView so binding does not repeat findViewById.
     */
    static class TitletViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public TitletViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the name and logo views of a content row for reuse by the RecyclerView.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView iv;
        public ContentViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.iv_brand);
        }
    }

    // Rebinds all items once the photo URL prefix has been fetched.
    private void setupRefeshCallback() {
        addCarViewModel.getPhotoPreEvent().observe(addCarFragment, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                AddCarAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
