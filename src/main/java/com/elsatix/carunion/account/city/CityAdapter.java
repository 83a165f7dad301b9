/*
 * Renders the city list for an indexable RecyclerView. Index title rows show the index string that
 * IndexableAdapter passes in, and content rows show each CityEntity's name. Each view holder keeps
 * only the single TextView found in its inflated item layout, so binding just sets text.
 */
package com.elsatix.carunion.account.city;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity>{
	@Override
	public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
		return new TitletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_title, parent, false));
	}

	@Override
	public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
		return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false));
	}

	/**
	 * The cast holds because the holder here is the one built by onCreateTitleViewHolder, which
	 * always returns a TitletViewHolder.
	 */
	@Override
	public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
		((TitletViewHolder)holder).tv.setText(indexTitle);
	}

	/**
	 * The cast holds because the holder here is the one built by onCreateContentViewHolder, which
	 * returns a ContentViewHolder.
	 */
	@Override
	public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
		((ContentViewHolder)holder).tv.setText(entity.getName());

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

		public ContentViewHolder(View itemView) {
			super(itemView);
			tv = (TextView) itemView.findViewById(R.id.tv_name);
		}
	}
}
