/*
 * Builds the home list as exactly three fixed rows. Position 0 holds four buttons that open
 * screens through the view model, position 1 a carousel of ads from getCarouselAdUrls, and
 * position 2 two bottom ad images from getBottomAdUrl. Each view holder is created by inflating a
 * data-binding layout and wiring clicks to HomeViewModel, and binding later takes that binding
 * back from the item view with DataBindingUtil.getBinding. The fragment is kept as the lifecycle
 * owner for the bottom-ad observer, so a notify event from the view model rebinds only the bottom
 * row.
 */
package com.elsatix.carunion.main.home;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.BannerFragBinding;
import com.elsatix.carunion.databinding.HomeItemBottomAdFragBinding;
import com.elsatix.carunion.databinding.HomeItemFragBinding;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = HomeAdapter.class.getSimpleName();

    /**
     * Lifecycle owner for the observer registered in bindBottomAdViewHolder; the removeObservers
     * call there clears every observer this fragment has on that event.
     */
    private HomeFragment homeFragment;
    private HomeViewModel viewModel;

    /**
     * View types match positions one to one: getItemViewType maps 0, 1 and 2 to these, and
     * getItemCount fixes the list at three rows.
     */
    private static final int VIEW_TYPE_TOP = 0;
    private static final int VIEW_TYPE_AD = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;
    private static final int ITEM_COUNT = 3;

    /**
     * Passed to the banner's setDelayTime on every carousel bind.
     */
    private static final int CAROUSEL_TIME = 5000;

    public HomeAdapter(HomeFragment homeFragment, HomeViewModel viewModel) {
        this.homeFragment = homeFragment;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for an unknown type, but getItemViewType only yields the three known types,
        // so every call gets a holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_TOP:
                viewHolder = onCreateTopButtonViewHolder(parent);
                break;
            case VIEW_TYPE_AD:
                viewHolder = onCreateCarouselViewHolder(parent);
                break;
            case VIEW_TYPE_BOTTOM:
                viewHolder = onCreateBottomAdViewHolder(parent);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The top row needs no binding, because its click listeners are set once when the holder
        // is created and depend on no position data.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TOP:
                break;
            case VIEW_TYPE_AD:
                bindCarouselViewHolder(holder,position);
                break;
            case VIEW_TYPE_BOTTOM:
                bindBottomAdViewHolder(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position beyond 2 falls back to the top type, though getItemCount keeps positions
        // within 0 to 2.
        int viewType = VIEW_TYPE_TOP;
        switch (position) {
            case 0:
                viewType = VIEW_TYPE_TOP;
                break;
            case 1:
                viewType = VIEW_TYPE_AD;
                break;
            case 2:
                viewType = VIEW_TYPE_BOTTOM;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * 首页上面的页面
     */
    private TopButtonViewHolder onCreateTopButtonViewHolder(ViewGroup viewGroup) {
        HomeItemFragBinding mHomeTopDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_top_bottom, viewGroup, false);
        TopButtonViewHolder mTopButtonViewHolder = new TopButtonViewHolder(mHomeTopDataBinding.getRoot());
        // Each of the four buttons forwards to one open method on the view model; no screen change
        // happens in the adapter itself.
        mHomeTopDataBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openOnekeyView();
            }
        });
        mHomeTopDataBinding.tvGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openGpsView();
            }
        });
        mHomeTopDataBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openCheckView();
            }
        });
        mHomeTopDataBinding.tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.openMemberView();
            }
        });
        return mTopButtonViewHolder;
    }

    /**
     * 首页轮播图的布局
     */
    private CarouselAdViewHolder onCreateCarouselViewHolder(ViewGroup viewGroup) {
        BannerFragBinding mBannerFragBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_ad, viewGroup, false);
        mBannerFragBinding.banAd.setImageLoader(new GlideImageLoader());
        // The banner is configured once per holder here, while images and timing are set again on
        // each bind, so a notifyDataSetChanged from the fragment reloads the URLs.
        mBannerFragBinding.banAd.setOffscreenPageLimit(3);
        mBannerFragBinding.banAd.setViewPagerMulti(true);
        // Uses the scaling transformer defined below, so the pages beside the current one appear
        // smaller.
        mBannerFragBinding.banAd.setPageTransformer(true,new ZoomOutPageTransformer());
        mBannerFragBinding.banAd.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                viewModel.onClickCarouselAd(position);
            }
        });

        return new CarouselAdViewHolder(mBannerFragBinding.getRoot());
    }

    /**
     * 首页轮播图的绑定
     */
    private void bindCarouselViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item view was inflated with DataBindingUtil, so getBinding returns that same
        // binding. Its type relies on the position-to-type mapping.
        BannerFragBinding mBannerFragBinding = DataBindingUtil.getBinding(viewHolder.itemView);
        // Each bind re-reads the URL list and restarts the banner with it.
        List<String> urls = viewModel.getCarouselAdUrls();
        mBannerFragBinding.banAd.setImages(urls);
        mBannerFragBinding.banAd.setDelayTime(CAROUSEL_TIME);
        mBannerFragBinding.banAd.start();
    }

    /**
     * 首页下面的布局
     */
    private BottomAdViewHolder onCreateBottomAdViewHolder(ViewGroup viewGroup) {
        HomeItemBottomAdFragBinding mHomeItemBottomAdFragBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_bottom_ad, viewGroup, false);
        return new BottomAdViewHolder(mHomeItemBottomAdFragBinding.getRoot());

    }

    /**
     * 首页下面的绑定
     */
    private void bindBottomAdViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HomeItemBottomAdFragBinding mHomeItemBottomAdFragBinding = DataBindingUtil.getBinding(viewHolder.itemView);
        // The list is read on every bind; the notify event observed below leads back here through
        // notifyItemChanged.
        List<String> urls = viewModel.getBottomAdUrl();
        loadBottomImage(mHomeItemBottomAdFragBinding,urls);
        mHomeItemBottomAdFragBinding.ivLeftBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onClickLeftBottomAd();
            }
        });
        mHomeItemBottomAdFragBinding.ivRightBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onClickRightBottomAd();
            }
        });
        // The observer of an earlier bind goes first, so each event notifies the row once.
        viewModel.getBottomAdNotifyEvent().removeObservers(homeFragment);
        // position is captured from this bind and is always 2, since only that position has the
        // bottom type. The event therefore redraws only the bottom row, which re-runs this method
        // and registers the observer again.
        viewModel.getBottomAdNotifyEvent().observe(homeFragment, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                notifyItemChanged(position);
            }
        });
    }

    private void loadBottomImage(HomeItemBottomAdFragBinding homeItemBottomAdFragBinding, List<String> urls) {
        // An empty list leaves both images as they are. A non-empty list must hold at least two
        // URLs, as index 0 fills the left image and index 1 the right one.
        if (urls.size() !=0){
            Glide
                    .with(homeItemBottomAdFragBinding.getRoot().getContext())
                    .load(urls.get(0))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(homeItemBottomAdFragBinding.ivLeftBottom);

            Glide
                    .with(homeItemBottomAdFragBinding.getRoot().getContext())
                    .load(urls.get(1))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(homeItemBottomAdFragBinding.ivRightBottom);
        }
    }

    /**
     * 轮播图的Trsform
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1f;
        @Override
        public void transformPage(View view, float position) {
            // Pages more than one page width away stay at the minimum 0.8 scale.
            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Scale grows linearly toward 1 as the page nears the centre: position 0.5 gives
                // 0.8 + 0.2 × 0.5 = 0.9, and position 0 gives 1.
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                // Side pages are moved toward the centre by twice their scale in pixels, 1.8 at
                // position 0.5; the centred page at exactly 0 keeps its current translation.
                if (position>0)
                {
                    view.setTranslationX(-scaleFactor*2);
                }else if (position<0){
                    view.setTranslationX(scaleFactor*2);
                }

                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    /***
     * 上面轮播图下面的Button
     */
    static class TopButtonViewHolder extends RecyclerView.ViewHolder {
        public TopButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    /***
     * 上面的轮播图
     */
    static class CarouselAdViewHolder extends RecyclerView.ViewHolder {
        public CarouselAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 下面的2 ImageViews
     */
    static class BottomAdViewHolder extends RecyclerView.ViewHolder {
        public BottomAdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
