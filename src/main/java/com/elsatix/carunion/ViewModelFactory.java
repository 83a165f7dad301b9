/*
 * Builds every screen's view model from one shared Application and data repository, so
 * ViewModelProviders can create them with these two constructor arguments. getInstance lazily
 * creates one process-wide factory, which all activities then reuse. create picks the concrete
 * class by walking a fixed chain of type checks and throws for any class not in that chain.
 * destroyInstance drops the singleton, so the next getInstance builds a fresh factory and fetches
 * the repository again.
 */
package com.elsatix.carunion;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.VisibleForTesting;

import com.elsatix.carunion.account.address.AddressViewModel;
import com.elsatix.carunion.account.address.detail.DetailAddressViewModel;
import com.elsatix.carunion.account.city.RegionViewModel;
import com.elsatix.carunion.account.info.InfoViewModel;
import com.elsatix.carunion.account.login.LoginViewModel;
import com.elsatix.carunion.account.mycar.BrandViewModel;
import com.elsatix.carunion.account.mycar.add.AddCarViewModel;
import com.elsatix.carunion.account.mycar.carlist.CarlistViewModel;
import com.elsatix.carunion.account.register.RegisterViewModel;
import com.elsatix.carunion.account.reset.ResetViewModel;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bind.BindViewModel;
import com.elsatix.carunion.bind.carlist.BindListViewModel;
import com.elsatix.carunion.cart.CartViewModel;
import com.elsatix.carunion.check.CheckViewModel;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.fav.FavoriteViewModel;
import com.elsatix.carunion.footprint.FootPrintViewModel;
import com.elsatix.carunion.goods.GoodsDetailViewModel;
import com.elsatix.carunion.gps.GPSViewModel;
import com.elsatix.carunion.ideaCallback.IdeaViewModel;
import com.elsatix.carunion.main.MainViewModel;
import com.elsatix.carunion.main.home.HomeViewModel;
import com.elsatix.carunion.main.mall.MallViewModel;
import com.elsatix.carunion.main.mine.AccountViewModel;
import com.elsatix.carunion.main.store.StoreViewModel;
import com.elsatix.carunion.main.store.gps.StoreGpsViewModel;
import com.elsatix.carunion.member.MemberViewModel;
import com.elsatix.carunion.mh.control.ControlViewModel;
import com.elsatix.carunion.msg.MessageViewModel;
import com.elsatix.carunion.order.detail.OrderDetailViewModel;
import com.elsatix.carunion.order.list.OrderListViewModel;
import com.elsatix.carunion.present.PresentViewModel;
import com.elsatix.carunion.present.history.HistoryViewModel;
import com.elsatix.carunion.requirement.RequirementViewModel;
import com.elsatix.carunion.requirement.list.RequirementListViewModel;
import com.elsatix.carunion.serviceCenter.ServiceCenterViewModel;
import com.elsatix.carunion.web.H5ViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The lint warning is suppressed because the static field holds the Application, which lives
     * as long as the process, rather than an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    private final DataRepository mDataRepository;

    /**
     * Only the first call's application is used; later calls return the existing factory and
     * ignore their argument. The outer null check skips locking once the instance exists. The
     * inner check stops two threads that both saw null from each creating a factory.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is fetched once here and then handed to every view model this
                    // factory creates.
                    INSTANCE = new ViewModelFactory(application,
                            DataRepository.getInstance(application.getApplicationContext()));
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mDataRepository = repository;
    }

    /**
     * isAssignableFrom(X.class) is true when the requested class is X or one of X's supertypes, so
     * the first branch whose class fits wins. For example, asking for BaseViewModel.class matches
     * the first branch and yields a LoginViewModel. Asking for AddressViewModel.class reaches its
     * own branch unless an earlier listed class extends it. A new instance is built on each call;
     * ViewModelProviders is what keeps one instance per scope.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every listed class is built with the same two arguments and stored as a BaseViewModel,
        // so any class added here must extend BaseViewModel and have this constructor.
        BaseViewModel viewModel;
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            viewModel = new LoginViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
            viewModel = new RegisterViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            viewModel = new MainViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            viewModel = new HomeViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(RegionViewModel.class)) {
            viewModel = new RegionViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(BrandViewModel.class)) {
            viewModel = new BrandViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(AddCarViewModel.class)) {
            viewModel = new AddCarViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(CarlistViewModel.class)) {
            viewModel = new CarlistViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(GPSViewModel.class)) {
            viewModel = new GPSViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(CheckViewModel.class)) {
            viewModel = new CheckViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(MallViewModel.class)) {
            viewModel = new MallViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(GoodsDetailViewModel.class)) {
            viewModel = new GoodsDetailViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(StoreViewModel.class)) {
            viewModel = new StoreViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            viewModel = new AccountViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(MemberViewModel.class)) {
            viewModel = new MemberViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(FavoriteViewModel.class)) {
            viewModel = new FavoriteViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(FootPrintViewModel.class)) {
            viewModel = new FootPrintViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(CartViewModel.class)) {
            viewModel = new CartViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(OrderListViewModel.class)) {
            viewModel = new OrderListViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(OrderDetailViewModel.class)) {
            viewModel = new OrderDetailViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(H5ViewModel.class)) {
            viewModel = new H5ViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(ControlViewModel.class)) {
            viewModel = new ControlViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(BindViewModel.class)) {
            viewModel = new BindViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(BindListViewModel.class)) {
            viewModel = new BindListViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(PresentViewModel.class)) {
            viewModel = new PresentViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(HistoryViewModel.class)) {
            viewModel = new HistoryViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(RequirementViewModel.class)) {
            viewModel = new RequirementViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(RequirementListViewModel.class)) {
            viewModel = new RequirementListViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(ServiceCenterViewModel.class)) {
            viewModel = new ServiceCenterViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(IdeaViewModel.class)) {
            viewModel = new IdeaViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(InfoViewModel.class)) {
            viewModel = new InfoViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(AddressViewModel.class)) {
            viewModel = new AddressViewModel(mApplication, mDataRepository);
        } else if (modelClass.isAssignableFrom(DetailAddressViewModel.class)) {
            viewModel = new DetailAddressViewModel(mApplication, mDataRepository);
        }else if (modelClass.isAssignableFrom(StoreGpsViewModel.class)){
            viewModel = new StoreGpsViewModel(mApplication,mDataRepository);
        }else if (modelClass.isAssignableFrom(MessageViewModel.class)) {
            viewModel = new MessageViewModel(mApplication, mDataRepository);
        }else if (modelClass.isAssignableFrom(ResetViewModel.class)){
            viewModel = new ResetViewModel(mApplication,mDataRepository);
        } else {
            // A request for a class not listed above fails at once instead of falling back to the
            // parent factory's no-argument creation.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        //noinspection unchecked
        return (T) viewModel;
    }
}
