/*
 * Shows one product's detail screen. On creation the activity sets its layout, asks the
 * activity-scoped GoodsDetailViewModel to load the product whose id came in the launch intent, and
 * then makes sure a GoodsDetailFragment sits in the fl_goods container. obtainViewModel is static
 * so the fragment can reach the same view model instance through its host activity.
 */
package com.elsatix.carunion.goods;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

public class GoodsDetailActivity extends AppCompatActivity {
    //商品id
    public static final String PRODUCT_ID = "productId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The load is requested before the fragment is looked up, and again on every onCreate,
        // including a recreated activity whose view model was kept.
        getGoodsInfo();
        findOrCreateViewFragment();
    }

    public static GoodsDetailViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(GoodsDetailViewModel.class);
    }

    @NonNull
    private GoodsDetailFragment findOrCreateViewFragment() {
        GoodsDetailFragment goodsDetailFragment = (GoodsDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_goods);
        // The fragment manager restores an existing fragment after recreation, so a new one is
        // made only when none is found in fl_goods.
        if (goodsDetailFragment == null) {
            // Create the fragment
            goodsDetailFragment = GoodsDetailFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), goodsDetailFragment,R.id.fl_goods,GoodsDetailFragment.TAG);
        }
        return goodsDetailFragment;
    }

    private void getGoodsInfo() {
        GoodsDetailViewModel goodsDetailViewModel = obtainViewModel(this);
        String productId = getIntent().getStringExtra(PRODUCT_ID);
        // Without the productId extra nothing is loaded, but the fragment is still shown.
        if (productId != null) {
            goodsDetailViewModel.getGoodInfo(productId);
        }
    }


}
