/*
 * Shows the user's bound cars in a swipeable RecyclerView built on the view model's mCarEntities
 * list. The toolbar's function button gets an add icon and calls onAddCar, which the hosting
 * activity turns into opening brand selection. Three view-model events drive the adapter: the
 * refresh event rebinds every row, the remove event drops one BindCar, and the refresh-item event
 * moves the default mark to another car. CarsAdapter binds each row to its BindCar and to the view
 * model, which acts as handler for the row's actions, and loads the car logo from the shared photo
 * prefix.
 */
package com.elsatix.carunion.account.mycar.carlist;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.elsatix.carunion.R;
import com.elsatix.carunion.base.BaseDataBindingFragment;
import com.elsatix.carunion.base.BaseDataBindingSwipeAdapter;
import com.elsatix.carunion.bean.BindCar;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.databinding.CarListFragBinding;
import com.elsatix.carunion.databinding.ItemCarFragBinding;

import java.util.ArrayList;
import java.util.List;

public class CarlistFragment extends BaseDataBindingFragment<CarListFragBinding, CarlistViewModel> {
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;
    public final static String TAG = CarlistFragment.class.getSimpleName();
    private CarsAdapter carsAdapter;
    final List<CityEntity> gpsCity = new ArrayList();

    public static CarlistFragment newInstance() {
        CarlistFragment fragment = new CarlistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CarlistViewModel getViewModel() {
        return CarlistActivity.obtainViewModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The shared toolbar's function button is hidden by default in this layout's use, so it is
        // made visible and given the add icon here.
        mViewDataBinding.toolbar.btnTitleFunction.setVisibility(View.VISIBLE);
        mViewDataBinding.toolbar.btnTitleFunction.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add));
        mViewDataBinding.toolbar.btnTitleFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onAddCar();
            }
        });

        // Title, back button and toast display come from the base fragment class.
        setTitle(R.string.title_car);
        setupAdapter();
        setBackButton();
        registerToast();
    }

    private void setupAdapter() {
        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as it has data.
        mViewDataBinding.rlCar.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on the view model's mCarEntities list and passes the view model
        // into every row binding as its action handler.
        carsAdapter=new CarsAdapter(mViewModel.mCarEntities,mViewModel);
        mViewDataBinding.rlCar.setAdapter(carsAdapter);
        // The observers are registered only after carsAdapter is assigned, because each callback
        // dereferences it.
        setupRefeshAdapter();
        setRemoveItemAction();
        setrefeshItemAction();
    }

    private void setRemoveItemAction() {
        mViewModel.getRemoveItemEvent().observe(this, new Observer<BindCar>() {
            @Override
            public void onChanged(@Nullable BindCar bindCar) {
                // Removes the row holding this BindCar through the base swipe adapter.
                carsAdapter.removeItem(bindCar);
            }
        });
    }

    private void setrefeshItemAction() {
        mViewModel.getRefeshItemEvent().observe(this, new Observer<BindCar>() {
            @Override
            public void onChanged(@Nullable BindCar bindCar) {
                // Moves the default mark to this car; see refrshItem below.
                carsAdapter.refrshItem(bindCar);
            }
        });
    }

    private void setupRefeshAdapter() {
        mViewModel.getRefeshEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Rebinds every row, which also reloads logos now that the prefix may be cached.
                carsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Binds rows of item_car to BindCar entries and marks R.id.sl_car as each row's swipe layout
     * for the swipe support.
     */
    static class CarsAdapter extends BaseDataBindingSwipeAdapter<ItemCarFragBinding, BindCar> implements SwipeAdapterInterface {
        private CarlistViewModel mActionHandler;
        /**
         * The default car seen during binding, or found in the list when another car becomes
         * default; its flag is then cleared.
         */
        private BindCar bindCar;
        public CarsAdapter(List<BindCar> items, CarlistViewModel carlistViewModel) {
            super(R.layout.item_car, items);
            this.mActionHandler=carlistViewModel;
        }

        @Override
        protected void setVariable(ItemCarFragBinding viewDataBinding, BindCar item, int pos) {
            viewDataBinding.setCar(item);
            viewDataBinding.setViewModel(this.mActionHandler);
            // LayDown keeps the row's hidden actions in place underneath while the surface slides
            // aside.
            viewDataBinding.slCar.setShowMode(SwipeLayout.ShowMode.LayDown);
            // The logo URL is the cached photo prefix plus the logo of the car's CarItem.
            Glide.with(viewDataBinding.getRoot())
                    .load(this.mActionHandler.getUrlHead()+item.getCaritem().getLogo())
                    .into(viewDataBinding.ivCar);
            if (item.isIsDefault())
                bindCar=item;
        }

        // Moves the default flag from the previous default car to the given one.
        @Override
        public void refrshItem(BindCar item) {
            // The previous default is looked up in the list, as its row may not have been bound
            // yet. Null when no car is the default.
            bindCar = null;
            for (BindCar car : mItems)
                if (car.isIsDefault())
                    bindCar = car;
            // Example: with A as default and B picked, A is cleared and B is set, then B and A are
            // redrawn. If the picked car is already the default, it is cleared and set back to
            // true, so it stays default.
            if (bindCar != null)
                bindCar.setIsDefault(false);
            item.setIsDefault(true);
            // The new default is redrawn first, then the old one, so both rows show the moved
            // flag.
            super.refrshItem(item);
            if (bindCar != null)
                super.refrshItem(bindCar);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same swipe layout id, whatever its position.
            return R.id.sl_car;
        }
    }
}
