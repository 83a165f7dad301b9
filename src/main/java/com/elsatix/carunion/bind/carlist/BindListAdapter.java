/*
 * Feeds car brands to an indexable list from the indexablerv library: the library groups entries
 * under index headings and calls back separately for heading rows and brand rows, and this adapter
 * inflates and fills each kind. Clicks are not handled here; the fragment sets the content click
 * listener on it.
 */
package com.elsatix.carunion.bind.carlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.mh.MHCarBrand;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BindListAdapter extends IndexableAdapter<MHCarBrand> {

    private BindListFragment bindListFragment;
    private BindListViewModel bindListViewModell;
    public BindListAdapter(BindListFragment bindListFragment, BindListViewModel bindListViewModel) {
        this.bindListFragment = bindListFragment;
        this.bindListViewModell = bindListViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_mh, parent, false));
    }

    /**
     * The holder here always comes from onCreateTitleViewHolder, which is why the cast to the
     * title holder holds; the text is the heading the library computed.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitletViewHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final MHCarBrand entity) {
        ((ContentViewHolder) holder).tv.setText(entity.getBrandName());
    }

    /**
     * Keeps the looked-up views so that binding a recycled row does not search its layout again.
     */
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
}
