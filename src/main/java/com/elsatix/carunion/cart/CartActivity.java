/*
 * Shows the cart screen. onCreate sets activity_cart and puts one CartFragment into its fl_cart
 * container, reusing a fragment the system restored. The cart state is reached through
 * obtainViewModel.
 */
package com.elsatix.carunion.cart;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.utils.ActivityUtils;

/**
 * Hosts CartFragment. Started with no extras.
 */
public class CartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so that a recreated activity has its fragments restored before the
        // lookup below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        findOrCreateViewFragment();
    }

    /**
     * Activity-scoped, so CartFragment and this activity share one CartViewModel.
     */
    public static CartViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // The factory runs only when this activity has no CartViewModel yet; after a rotation the
        // kept instance comes back.
        return ViewModelProviders.of(activity, factory).get(CartViewModel.class);
    }

    @NonNull
    private CartFragment findOrCreateViewFragment() {
        CartFragment cartFragment = (CartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_cart);
        // A new fragment is made only when fl_cart holds none, as on a first start; a restored
        // fragment keeps its state.
        if (cartFragment == null) {
            cartFragment = CartFragment.newInstance();
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), cartFragment,
                    R.id.fl_cart, CartFragment.TAG);
        }
        return cartFragment;
    }
}
