/*
 * Shows the browsed goods as a swipeable list, reusing the favorites layouts and bindings, and
 * forwards row actions to the FootPrintViewModel it shares with its activity. afterCreate builds
 * the adapter over the view model's favGoods list, then subscribes to the notify and delete events
 * that keep the rows in step with that list. A tap on a row calls openGoodsDetail, whose event the
 * hosting activity handles. The delete button calls deleteBrowerHistory, whose success comes back
 * here as a delete event that removes the row.
 */
package com.elsatix.carunion.footprint;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.base.BaseDataBindingSwipeAdapter;
import com.elsatix.carunion.bean.FavGoods;
import com.elsatix.carunion.databinding.FavFragBinding;
import com.elsatix.carunion.databinding.ItemFavFragBinding;

import java.util.List;

public class FootPrintFragment extends BaseDataBindingFragment<FavFragBinding, FootPrintViewModel> {
    public static final String TAG = FootPrintFragment.class.getSimpleName();
    private FavsAdapter favsAdapter;

    /**
     * The arguments bundle is empty because the screen needs no parameters.
     */
    public static FootPrintFragment newInstance() {
        FootPrintFragment fragment = new FootPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FootPrintViewModel getViewModel() {
        // Going through getActivity() returns the activity-scoped instance, the same object
        // FootPrintActivity observes for detail requests.
        return FootPrintActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        // The favorites layout is reused, which is why the binding type is FavFragBinding.
        return R.layout.fragment_favorite;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        setTitle(R.string.title_footpoint);
        // The adapter must exist before the two observers below are registered, since both
        // callbacks call favsAdapter and an event delivered earlier would find the field still
        // null.
        setupFavAdapter();
        setupNotifyAction();
        setBackButton();
        setupDeleteItemAction();
        registerToast();
    }

    private void setupNotifyAction() {
        mViewModel.getNotifyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Redraws every row after the view model appends a load result or caches the photo
                // prefix. The second case gives images to rows that were bound before the prefix
                // arrived.
                favsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupDeleteItemAction() {
        mViewModel.getDeleteItemEvent().observe(this, new Observer<FavGoods>() {
            @Override
            public void onChanged(@Nullable FavGoods favGoods) {
                // This event is raised only after the data layer reports the history entry as
                // deleted, so a failed delete keeps the row on screen.
                favsAdapter.removeItem(favGoods);
            }
        });
    }

    private void setupFavAdapter() {
        mViewDataBinding.rvFav.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the view model's own list, so the rows are built from the data the
        // view model fills.
        favsAdapter = new FavsAdapter(mViewModel.favGoods,mViewModel);
        mViewDataBinding.rvFav.setAdapter(favsAdapter);
    }

    /**
     * Binds one browsed goods per swipeable row, using the favorites row layout, and sends each
     * row's clicks to the view model passed in as handler.
     */
    static class FavsAdapter extends BaseDataBindingSwipeAdapter<ItemFavFragBinding, FavGoods> {
        private FootPrintViewModel mActionHandler;

        public FavsAdapter(List<FavGoods> items, FootPrintViewModel footPrintViewModel) {
            super(R.layout.item_fav, items);
            mActionHandler = footPrintViewModel;
        }

        @Override
        protected void setVariable(ItemFavFragBinding viewDataBinding, final FavGoods item, int pos) {
            viewDataBinding.tvGoodsName.setText(item.getGoods().getName());
            viewDataBinding.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.openGoodsDetail(item);
                }
            });
            viewDataBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActionHandler.deleteBrowerHistory(item);
                }
            });
            // The image URL is the cached prefix followed by the first photo entry. When no prefix
            // is cached, getUrlHead starts a fetch whose answer binds the rows again.
            Glide.with(viewDataBinding.getRoot()).load(mActionHandler.getUrlHead()+item.getGoods().getPhotoArray()[0]).into(viewDataBinding.ivFav);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.sl_fav;
        }
    }
}
