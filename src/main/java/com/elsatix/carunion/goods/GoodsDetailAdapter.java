/*
 * Renders a product's detail page as a RecyclerView list in which each GoodsItem of the goods
 * becomes one row, with a layout chosen by the item's runtime class. getItemViewType maps the
 * class to a view type constant, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the item or from the view model. Row clicks forward favorites,
 * spec choice and address choice to the view model, passing selectedGoods. That field starts as
 * the constructor goods and is swapped, together with the item list, by replaceData. The top row
 * also redraws itself when the view model fires its image notify event.
 */
package com.elsatix.carunion.goods;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.goods.AddressItem;
import com.elsatix.carunion.bean.goods.GoodsItem;
import com.elsatix.carunion.bean.goods.ImageItem;
import com.elsatix.carunion.bean.goods.SpecItem;
import com.elsatix.carunion.bean.goods.SpecificationItem;
import com.elsatix.carunion.bean.goods.SurveyItem;
import com.elsatix.carunion.databinding.GoodsSpecFragBinding;
import com.elsatix.carunion.databinding.GoodsSpecificationFragBinding;
import com.elsatix.carunion.databinding.GoodsTopFragBinding;
import com.elsatix.carunion.databinding.ItemGoodsAddressFragBinding;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fallback type for an item of no known class; such rows inflate item_empty and are never
     * bound.
     */
    private static final int VIEW_TYPE_EMPTY = -1;
    private static final int VIEW_TYPE_SURVEY = 0;
    private static final int VIEW_TYPE_IMAGE = 1;
    private static final int VIEW_TYPE_SPECIFICATION = 2;
    private static final int VIEW_TYPE_SPEC = 3;
    private static final int VIEW_TYPE_ADDRESS = 4;
    /**
     * Rows in display order, taken from the goods' getGoodsItem(); its size is the row count, so
     * it must not be null when the adapter is used.
     */
    private List<GoodsItem> goodsItemList;
    private Goods goods;
    private GoodsDetailViewModel viewModel;
    private GoodsDetailFragment goodsDetailFragment;
    /**
     * The goods handed to the view model on favorite and spec clicks; replaceData changes it while
     * the goods field keeps the constructor value.
     */
    private Goods selectedGoods;

    public GoodsDetailAdapter(@NonNull Goods goods
            , @NonNull GoodsDetailViewModel viewModel, @NonNull GoodsDetailFragment goodsDetailFragment) {
        this.goods = goods;
        this.selectedGoods = goods;
        this.viewModel = viewModel;
        this.goodsDetailFragment = goodsDetailFragment;
        goodsItemList = goods.getGoodsItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType always comes from getItemViewType, so each constant has a case, and default
        // also catches any other value.
        switch (viewType) {
            case VIEW_TYPE_SURVEY:
                viewHolder = onCreateTopViewHolder(parent);
                break;
            case VIEW_TYPE_IMAGE:
                viewHolder = onCreateImageViewHolder(parent);
                break;
            case VIEW_TYPE_SPECIFICATION:
                viewHolder = onCreateSpecificationViewHolder(parent);
                break;
            case VIEW_TYPE_SPEC:
                viewHolder = onCreateSpevViewHolder(parent);
                break;
            case VIEW_TYPE_ADDRESS:
                viewHolder = onCreateAddrViewHolder(parent);
                break;
            case VIEW_TYPE_EMPTY:
            default:
                viewHolder = onCreateEmptyViewHolder(parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the list, so the casts in the bind helpers hold only while
        // the list matches what the RecyclerView last saw. The list has to be replaced through
        // replaceData, which notifies.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SURVEY:
                onBindTopViewHolder(holder,position);
                break;
            case VIEW_TYPE_IMAGE:
                onBindImageViewHolder(holder,position);
                break;
            case VIEW_TYPE_SPECIFICATION:
                onBindSpecificationViewHolder(holder,position);
                break;
            case VIEW_TYPE_SPEC:
                onBindSpevViewHolder(holder,position);
                break;
            case VIEW_TYPE_ADDRESS:
                onBindAddressViewHolder(holder,position);
                break;
            case VIEW_TYPE_EMPTY:
            // Empty rows carry no data, so nothing is bound.
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One row per item, with no extra header or footer rows.
        return goodsItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, and the first matching class wins, so an item matching none of
        // them becomes an empty row.
        GoodsItem goodsItem = goodsItemList.get(position);
        int type;
        if (goodsItem instanceof SurveyItem) {
            type = VIEW_TYPE_SURVEY;
        } else if (goodsItem instanceof ImageItem) {
            type = VIEW_TYPE_IMAGE;
        } else if (goodsItem instanceof SpecificationItem) {
            type = VIEW_TYPE_SPECIFICATION;
        } else if (goodsItem instanceof SpecItem) {
            type = VIEW_TYPE_SPEC;
        } else if(goodsItem instanceof AddressItem){
            type = VIEW_TYPE_ADDRESS;
        } else {
            type = VIEW_TYPE_EMPTY;
        }
        return type;
    }

    private TopViewHolder onCreateTopViewHolder(ViewGroup parent) {
        // The banner is set up once per holder: it gets its image loader and has auto play turned
        // off, and is then started with no images. The images arrive later through update() in the
        // bind.
        GoodsTopFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_goods_top, parent, false);
        binding.banImg.setImageLoader(new MallGlideImageLoader());
        binding.banImg.isAutoPlay(false);
        binding.banImg.start();
        return new TopViewHolder(binding.getRoot());
    }


    private void onBindTopViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SurveyItem item = (SurveyItem) goodsItemList.get(position);
        GoodsTopFragBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The banner URLs are built by the view model from the survey item, not read directly
        // here.
        List<String> list = viewModel.getImageUrls(item);
        binding.banImg.update(list);
        binding.tvGoodsName.setText(item.getName());
        // The price is turned into a string by concatenation before it is set as text.
        binding.tvGoodsPrice.setText(item.getPrice() + "");
        // The sale count is formatted into the text_goods_has_sale string through the fragment's
        // resources.
        binding.tvGoodsSaleNum.setText(goodsDetailFragment.getResources()
                .getString(R.string.text_goods_has_sale,item.getSaleNum()));
        binding.tvGoodsFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This favorites the current selectedGoods as the click happens, not the goods
                // that were current when the row was bound.
                viewModel.addFavorite(selectedGoods);
            }
        });
        // Each image notify event redraws the row at the position captured when this row was
        // bound. The event has one observer, so the one of an earlier bind goes first.
        viewModel.getImgNotifyEvent().removeObservers(goodsDetailFragment);
        viewModel.getImgNotifyEvent().observe(goodsDetailFragment, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                notifyItemChanged(position);
            }
        });
    }
    private EmptyViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
        return new EmptyViewHolder(view);
    }
    private SpecViewHolder onCreateSpevViewHolder(ViewGroup parent) {
        GoodsSpecFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_spec, parent, false);
        return new SpecViewHolder(binding.getRoot());
    }

    private AddressViewHolder onCreateAddrViewHolder(ViewGroup parent) {
        ItemGoodsAddressFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_goods_address, parent, false);
        return new AddressViewHolder(binding.getRoot());
    }

    private void onBindAddressViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The address comes from the view model at bind time, not from the item. A change shows
        // only when this row is bound again, and null switches to the no-address layout.
        Address address = viewModel.getDefaultAddress();
        ItemGoodsAddressFragBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (address!=null) {
            binding.rlAddr.setVisibility(View.VISIBLE);
            binding.rlNoneAddress.setVisibility(View.GONE);
            binding.tvName.setText(address.getName());
            binding.tvPhone.setText(address.getPhone());
            binding.tvAddress.setText(address.getAddress());
        } else {
            binding.rlAddr.setVisibility(View.GONE);
            binding.rlNoneAddress.setVisibility(View.VISIBLE);
        }
        // The click listener is set on the outer container in both branches, so choosing an
        // address works whether or not one exists.
        binding.rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onSelectAddress();
            }
        });
    }

    private void onBindSpevViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SpecItem specItem = (SpecItem) goodsItemList.get(position);
        GoodsSpecFragBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvSpecName.setText(specItem.getSpecName());
        // The quantity is shown through the text_goods_num_unit format string.
        binding.tvNum.setText(goodsDetailFragment.getResources().getString(R.string.text_goods_num_unit,specItem.getNum()));
        binding.rlSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the SKU chooser for the goods current at click time.
                viewModel.onOpenSkuView(selectedGoods);
            }
        });
    }

    private SpecificationViewHolder onCreateSpecificationViewHolder(ViewGroup parent) {
        GoodsSpecificationFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_specification, parent, false);
        return new SpecificationViewHolder(binding.getRoot());
    }

    private void onBindSpecificationViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SpecificationItem specItem = (SpecificationItem) goodsItemList.get(position);
        // The binding is fetched back from itemView because the holder stores no reference to it.
        GoodsSpecificationFragBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.specificationTitle.setText(specItem.getTitle());
        binding.specificationValue.setText(specItem.getValue());

    }

    /**
     * Like the other data-bound holders it keeps no fields; bind helpers call
     * DataBindingUtil.getBinding on itemView.
     */
    static class SpecificationViewHolder extends RecyclerView.ViewHolder {

        public SpecificationViewHolder(View itemView) {
            super(itemView);

        }
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(View itemView) {
            super(itemView);

        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {

        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }
    static class SpecViewHolder extends RecyclerView.ViewHolder {

        public SpecViewHolder(View itemView) {
            super(itemView);
        }
    }

    private ImageViewHolder onCreateImageViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_image, parent, false);
        return new ImageViewHolder(view);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is found with findViewById because the image layout is inflated without data
         * binding. The load callbacks check it for null before using it.
         */
        ImageView iv;
        /**
         * The measuring load of the latest bind, cleared when the holder is bound again.
         */
        SimpleTarget<Bitmap> target;

        public ImageViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_goods_image);
        }
    }

    private void onBindImageViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageItem imageItem = (ImageItem) goodsItemList.get(position);
        final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Two-step load. The bitmap is fetched first only to measure it, and the view is filled
        // afterwards. The full URL is getHeadUrl() followed by the item's url. A recycled holder's
        // earlier load is cleared first, so it cannot size the row or fill it with its image.
        Glide.with(imageViewHolder.itemView).clear(imageViewHolder.target);
        imageViewHolder.target = Glide.with(imageViewHolder.itemView).asBitmap().load(viewModel.getHeadUrl() + imageItem.getUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load collapses the row to zero height, so the missing image
                        // takes no space until a later bind sizes it again.
                        if (imageViewHolder.iv != null) {
                            ViewGroup.LayoutParams params = imageViewHolder.iv.getLayoutParams();
                            params.height = 0;
                            imageViewHolder.iv.setLayoutParams(params);
                        }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the bitmap go on to the SimpleTarget below, which
                        // does the sizing.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
                        if (imageViewHolder.iv != null) {
                            // A bitmap from the cache can come during the bind, before the view
                            // has its width. It is then sized once the view is laid out, unless
                            // the holder has been bound again by then.
                            if (imageViewHolder.iv.getWidth() == 0) {
                                // The load's own target is kept so that the deferred layout
                                // callback can tell whether this load is still the holder's
                                // latest.
                                final SimpleTarget<Bitmap> target = this;
                                imageViewHolder.iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // The listener removes itself at its first call, so the
                                        // deferred sizing runs at most once per load.
                                        v.removeOnLayoutChangeListener(this);
                                        // A rebind sets the holder's target to a newer load, so a
                                        // stale bitmap is dropped here instead of sizing the wrong
                                        // row.
                                        if (imageViewHolder.target == target) {
                                            target.onResourceReady(resource, transition);
                                        }
                                    }
                                });
                                return;
                            }
                            ViewGroup.LayoutParams params = imageViewHolder.iv.getLayoutParams();
                            // Scales the bitmap to the view's inner width and keeps its aspect
                            // ratio. For example, an inner width of 1080 and a 540x800 bitmap give
                            // a scale of 2.0, a content height of 1600, and a final height of 1600
                            // plus the top and bottom padding.
                            int vw = imageViewHolder.iv.getWidth() - imageViewHolder.iv.getPaddingLeft() - imageViewHolder.iv.getPaddingRight();
                            float scale = (float) vw / resource.getWidth();
                            int vh = Math.round(resource.getHeight() * scale);
                            // Padding is added back because the height set in the layout params
                            // covers the whole view, padding included.
                            params.height = vh + imageViewHolder.iv.getPaddingTop() + imageViewHolder.iv.getPaddingBottom();
                            imageViewHolder.iv.setLayoutParams(params);
                            // The second load fetches the same URL as a drawable with a cross-fade
                            // into the view whose height is now set. It is not stored in target,
                            // so it is replaced by the next request Glide makes into this view,
                            // not by clearing target.
                            Glide.with(imageViewHolder.iv).load(viewModel.getHeadUrl() + imageItem.getUrl())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(imageViewHolder.iv);
                        }
                    }
                });
    }

    /**
     * A new goods becomes both the click target and the row source, and the full refresh rebinds
     * every visible row, so the top row registers its image observer again with its new position.
     */
    public void replaceData(Goods goods) {
        this.selectedGoods = goods;
        goodsItemList = goods.getGoodsItem();
        notifyDataSetChanged();
    }

}
