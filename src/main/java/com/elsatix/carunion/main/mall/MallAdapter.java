/*
 * Shows goods in a RecyclerView grid, one card per item with photo, name and price, and passes
 * card taps to the mall view model. It reads the list handed in, which the fragment passes as the
 * view model's own list, so changes made by the view model appear once notifyDataSetChanged is
 * called.
 */
package com.elsatix.carunion.main.mall;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.databinding.ItemHotGoodsFragBinding;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list created here is always replaced by the constructor's argument.
     */
    private List<Goods> goodsList = new ArrayList<>();
    private MallViewModel mallViewModel;

    public MallAdapter(List<Goods> list, MallViewModel viewModel) {
        goodsList = list;
        mallViewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHotGoodsFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hot_good, parent, false);

        return new GoodsViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Goods goods = goodsList.get(position);
        ItemHotGoodsFragBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The image URL is the shared photo prefix followed by the first entry of the goods' photo
        // array; Glide cross-fades it into the card.
        Glide.with(binding.getRoot().getContext()).load(mallViewModel.getUrlHead() + goods.getPhotoArray()[0]).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivHotGoods);
        binding.tvHotGoodsName.setText(goods.getName());
        // Concatenating with "" turns the price into a String for setText.
        binding.tvHotGoodsPrice.setText(goods.getPrice() + "");
        binding.cvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped goods go to the view model, which publishes them as its detail event.
                mallViewModel.onOpenDetail(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public void addItems(List<Goods> goodsList) {
        // Appends to the list held by reference, so when it is the view model's list that list
        // grows too.
        this.goodsList.addAll(goodsList);
        notifyDataSetChanged();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
