/*
 * Hosts the browsing-history screen: onCreate inflates the layout, puts a FootPrintFragment into
 * the fl_foot_print container when none is there yet, and then listens for the view model's
 * open-detail event. obtainViewModel is the one lookup for FootPrintViewModel, so the activity and
 * its fragment get the same instance. A goods id raised by a tap in the fragment's list reaches
 * openDetailView here, which starts GoodsDetailActivity.
 */
package com.elsatix.carunion.footprint;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.goods.GoodsDetailActivity;
import com.elsatix.carunion.utils.ActivityUtils;

public class FootPrintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        findOrCreateViewFragment();
        setUpAction();
    }

    /**
     * The instance is keyed to the activity, not to a fragment, which is what lets the fragment's
     * row clicks reach this activity's observer. The factory is needed because the view model's
     * constructor takes a DataRepository as well as the Application.
     */
    public static FootPrintViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(FootPrintViewModel.class);
    }

    @NonNull
    private FootPrintFragment findOrCreateViewFragment() {
        FootPrintFragment footPrintFragment = (FootPrintFragment) getSupportFragmentManager().findFragmentById(R.id.fl_foot_print);
        // After a configuration change the fragment manager restores the fragment into
        // fl_foot_print, so it is found here and no second copy is added.
        if (footPrintFragment == null) {
            footPrintFragment = FootPrintFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(
                    getSupportFragmentManager(), footPrintFragment, R.id.fl_foot_print, FootPrintFragment.TAG);
        }
        return footPrintFragment;
    }

    private void setUpAction() {
        FootPrintViewModel footPrintViewModel = obtainViewModel(this);

        // Observing with this activity as lifecycle owner means the detail screen is opened only
        // while the activity is active.
        footPrintViewModel.getOpenDetailEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                openDetailView(s);
            }
        });
    }

    private void openDetailView(String goodsId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // The goods id is stored under the key GoodsDetailActivity defines, so that activity can
        // tell which goods to show.
        intent.putExtra(GoodsDetailActivity.PRODUCT_ID, goodsId);
        startActivity(intent);
    }
}
