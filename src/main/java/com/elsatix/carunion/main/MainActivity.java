/*
 * Creates each of the four tab fragments the first time its tab is picked, then only shows and
 * hides them. The tab view models and MainViewModel are fetched in the activity's scope, so any
 * caller passing this activity gets the same instances that the observers here listen to. In
 * onCreate the activity subscribes to their one-shot events and turns each into a started screen.
 * The update event shows a dialog. Accepting it checks the storage permission and then starts
 * DownLoadService with the version and URL kept in mUpdateObj, and a later permission grant
 * repeats that step.
 */
package com.elsatix.carunion.main;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.ViewModelFactory;
import com.elsatix.carunion.account.city.RegionActivity;
import com.elsatix.carunion.account.info.InfoActivity;
import com.elsatix.carunion.account.mycar.BrandActivity;
import com.elsatix.carunion.account.mycar.carlist.CarlistActivity;
import com.elsatix.carunion.bean.Advertise;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.bean.UpdateObj;
import com.elsatix.carunion.bind.BindActivity;
import com.elsatix.carunion.cart.CartActivity;
import com.elsatix.carunion.check.CheckActivity;
import com.elsatix.carunion.data.service.UpdateService;
import com.elsatix.carunion.download.DownLoadService;
import com.elsatix.carunion.fav.FavoriteActivity;
import com.elsatix.carunion.footprint.FootPrintActivity;
import com.elsatix.carunion.goods.GoodsDetailActivity;
import com.elsatix.carunion.gps.GPSActivity;
import com.elsatix.carunion.ideaCallback.IdeaActivity;
import com.elsatix.carunion.main.home.HomeFragment;
import com.elsatix.carunion.main.home.HomeViewModel;
import com.elsatix.carunion.main.mall.MallFragment;
import com.elsatix.carunion.main.mall.MallViewModel;
import com.elsatix.carunion.main.mine.AccountFragment;
import com.elsatix.carunion.main.mine.AccountViewModel;
import com.elsatix.carunion.main.store.StoreFragment;
import com.elsatix.carunion.main.store.StoreViewModel;
import com.elsatix.carunion.main.store.gps.StoreGpsActivity;
import com.elsatix.carunion.main.store.gps.StoreGpsFragment;
import com.elsatix.carunion.member.MemberActivity;
import com.elsatix.carunion.mh.control.ControlActivity;
import com.elsatix.carunion.msg.MessageActivity;
import com.elsatix.carunion.order.list.OrderListActivity;
import com.elsatix.carunion.present.PresentActivity;
import com.elsatix.carunion.requirement.RequireMentActivity;
import com.elsatix.carunion.requirement.list.RequirementListActivity;
import com.elsatix.carunion.serviceCenter.ServiceCenterActivity;
import com.elsatix.carunion.web.H5Activity;
import com.elsatix.carunion.web.H5Fragment;

/**
 * The screen after login: hosts the home, mall, store and account tabs, opens the screens their
 * view models ask for, offers the app update, and starts the token refresh.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These two arrays and the switch in newTab run in parallel. Index i gives tab i its tag, its
     * label and its fragment class, so all three must keep one order.
     */
    private static final String[] TAB_TAGS =
            {HomeFragment.TAG, MallFragment.TAG, StoreFragment.TAG, AccountFragment.TAG};
    private static final int[] TAB_NAMES =
            {R.string.tab_home, R.string.title_mall, R.string.title_store, R.string.tab_account};
    /**
     * The request code that onRequestPermissionsResult matches to resume the update download.
     */
    private static final int REQUEST_STORAGE = 1;

    /**
     * Set when the dialog is shown and read by downloadUpdate, both on the button press and on the
     * retry after the permission result.
     */
    private UpdateObj mUpdateObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupTabs();
        subscribeToActionChanges();
        // Runs on every onCreate, so also after the activity is recreated.
        startService(new Intent(this, UpdateService.class));
    }

    /**
     * ViewModelProviders keys the instance by class within the given activity. A fragment passing
     * its host activity therefore gets the object whose events this activity observes.
     */
    public static HomeViewModel obtainHomeViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(HomeViewModel.class);
    }

    public static MallViewModel obtainMallViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MallViewModel.class);
    }

    public static StoreViewModel obtainStoreViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(StoreViewModel.class);
    }

    public static AccountViewModel obtainAccountViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(AccountViewModel.class);
    }

    public static MainViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MainViewModel.class);
    }

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tl_main);
        for (int name : TAB_NAMES) {
            // Tabs are added unselected so that nothing is selected before the listener exists.
            // The explicit select below then fires onTabSelected, which calls showTab(0).
            tabLayout.addTab(tabLayout.newTab().setText(name), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Without this call no fragment would be shown, because every tab was added with selected
        // set to false.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Each tab is added once and then only shown or hidden, so its fragment registers its
     * observers once.
     */
    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // For example, with position 2 picked after Home was shown: Home is found and hidden, Mall
        // and Account are null and skipped, and Store is null, so it is created and added.
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_TAGS[i]);
            if (i == position && fragment == null) {
                transaction.add(R.id.fl_main, newTab(i), TAB_TAGS[i]);
            } else if (i == position) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so the next call's findFragmentByTag already
        // sees a fragment added here, and a second copy is never added.
        transaction.commitNow();
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return MallFragment.newInstance();
            case 2:
                return StoreFragment.newInstance();
            // Position 3, and any index past it, gives the account tab.
            default:
                return AccountFragment.newInstance();
        }
    }

    private void subscribeToActionChanges() {
        // Tied to this activity's lifecycle, so the dialog only opens while the activity is at
        // least started.
        obtainViewModel(this).getOpenUpdateEvent().observe(this, new Observer<UpdateObj>() {
            @Override
            public void onChanged(@Nullable UpdateObj updateObj) {
                showUpdateDialog(updateObj);
            }
        });

        HomeViewModel homeViewModel = obtainHomeViewModel(this);
        // The same Intent object is reused each time the event fires.
        openOn(homeViewModel.getOneKeyEvent(), new Intent(this, ControlActivity.class));
        openOn(homeViewModel.getGpsEvent(), new Intent(this, GPSActivity.class));
        openOn(homeViewModel.getCheckEvent(), new Intent(this, CheckActivity.class));
        openOn(homeViewModel.getBindCarEvent(),
                new Intent(this, BindActivity.class).setAction(BindActivity.ACTION_TYPE_BIND));
        openOn(homeViewModel.getMemberEvent(), new Intent(this, MemberActivity.class));
        openOn(homeViewModel.getRegionEvent(), new Intent(this, RegionActivity.class));
        openOn(homeViewModel.getSelectCarEvent(), new Intent(this, CarlistActivity.class));
        openOn(homeViewModel.getAddCarEvent(), new Intent(this, BrandActivity.class));
        openOn(homeViewModel.getMsgEvent(), new Intent(this, MessageActivity.class));
        homeViewModel.getOpenAdvertiseEvent().observe(this, new Observer<Advertise>() {
            @Override
            public void onChanged(@Nullable Advertise advertise) {
                // The ad's link and title go to H5Fragment, marked with ACTION_AD.
                Intent intent = new Intent(MainActivity.this, H5Activity.class);
                intent.setAction(H5Fragment.ACTION_AD);
                intent.putExtra(H5Fragment.H5_URL, advertise.getLink());
                intent.putExtra(H5Fragment.H5_TITLE, advertise.getTitle());
                startActivity(intent);
            }
        });

        obtainMallViewModel(this).getGoodsDetailEvent().observe(this, new Observer<Goods>() {
            @Override
            public void onChanged(@Nullable Goods goods) {
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                // Only the goods id is handed on.
                intent.putExtra(GoodsDetailActivity.PRODUCT_ID, goods.getId());
                startActivity(intent);
            }
        });

        obtainStoreViewModel(this).getStoreActionEvent().observe(this, new Observer<Store>() {
            @Override
            public void onChanged(@Nullable Store store) {
                Intent intent = new Intent(MainActivity.this, StoreGpsActivity.class);
                // The Store object itself travels in the extra, so it goes through the Intent's
                // serialization.
                intent.putExtra(StoreGpsFragment.KEY_STORE, store);
                startActivity(intent);
            }
        });

        AccountViewModel accountViewModel = obtainAccountViewModel(this);
        openOn(accountViewModel.getOpenCartEvent(), new Intent(this, CartActivity.class));
        openOn(accountViewModel.getOpenFavoriteEvent(), new Intent(this, FavoriteActivity.class));
        openOn(accountViewModel.getOpenFootPrintEvent(), new Intent(this, FootPrintActivity.class));
        // The four order cells stand for the order statuses 0 to 3, in the order the order detail
        // names them.
        openOn(accountViewModel.getOpenToPayEvent(), orderList(0));
        openOn(accountViewModel.getOpenToReceiveEvent(), orderList(1));
        openOn(accountViewModel.getOpenToWriteEvent(), orderList(2));
        openOn(accountViewModel.getOpenToReturnEvent(), orderList(3));
        // The same car list screen that home's select-car event opens.
        openOn(accountViewModel.getOpenMyCarportEvent(), new Intent(this, CarlistActivity.class));
        openOn(accountViewModel.getOpenMyVipEvent(), new Intent(this, MemberActivity.class));
        openOn(accountViewModel.getOpenPresentEvent(), new Intent(this, PresentActivity.class));
        openOn(accountViewModel.getOpenServiceCenterEvent(), new Intent(this, ServiceCenterActivity.class));
        openOn(accountViewModel.getOpenIdeaCallbackEvent(), new Intent(this, IdeaActivity.class));
        openOn(accountViewModel.getOpenToSignEvent(),
                new Intent(this, H5Activity.class).setAction(H5Fragment.ACTION_SIGN));
        openOn(accountViewModel.getOpenInfoCallbackEvent(), new Intent(this, InfoActivity.class));
        // The list of the user's requirements lies under the new requirement's form: a submitted
        // form closes onto the list, which then loads with it.
        accountViewModel.getOpenRequirementEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // startActivities puts RequireMentActivity on top, with RequirementListActivity
                // beneath it in the back stack.
                startActivities(new Intent[]{
                        new Intent(MainActivity.this, RequirementListActivity.class),
                        new Intent(MainActivity.this, RequireMentActivity.class)});
            }
        });
    }

    /**
     * Each call adds one observer that starts the given intent whenever the event fires. The event
     * carries no value.
     */
    private void openOn(SingleLiveEvent<Void> event, final Intent intent) {
        event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                startActivity(intent);
            }
        });
    }

    private Intent orderList(int status) {
        // For example, orderList(2) opens the order list with ORDER_TYPE set to 2.
        return new Intent(this, OrderListActivity.class).putExtra(OrderListActivity.ORDER_TYPE, status);
    }

    private void showUpdateDialog(UpdateObj updateObj) {
        // Kept in a field because the download starts later, on the button press or after the
        // permission result.
        mUpdateObj = updateObj;
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_update)
                .setMessage(getString(R.string.text_update_msg, updateObj.getVersion()))
                .setNegativeButton(R.string.dialog_negitive, null)
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadUpdate();
                    }
                })
                .show();
    }

    /**
     * The download goes to external storage, which needs the user's permission first.
     */
    private void downloadUpdate() {
        // Without the grant the method asks for it and returns. onRequestPermissionsResult calls
        // back in once the grant is given.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra(DownLoadService.KEY_APP_VERSION, mUpdateObj.getVersion());
        intent.putExtra(DownLoadService.KEY_APP_URL, mUpdateObj.getUrl());
        // DownLoadService gets the version and URL of the update offered in the dialog.
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request is cancelled, does nothing. The offer
        // comes back only when the update event fires again.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadUpdate();
        }
    }
}
