/*
 * Backs the login form. The username and password fields are pre-filled from UserPrefs. onLogin
 * validates the fields and calls the data manager's login. On success it writes the returned user
 * and tokens into UserPrefs and the repository before firing loginEvent. Register and reset clicks
 * are only relayed as events for LoginActivity. Local validation errors go to toastMessage as
 * string resource ids, while server failure text goes to toastStringMessage.
 */
package com.elsatix.carunion.account.login;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.igexin.sdk.PushManager;
import com.elsatix.carunion.R;
import com.elsatix.carunion.SingleLiveEvent;
import com.elsatix.carunion.base.BaseViewModel;
import com.elsatix.carunion.bean.LoginReguest;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.callback.LoginCallback;
import com.elsatix.carunion.data.prefs.UserPrefs;
import com.elsatix.carunion.utils.Utilities;

public class LoginViewModel extends BaseViewModel {
    private final DataRepository mDataRepository;
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    private UserPrefs userPrefs;

    /**
     * This fixed value is passed as the app type argument of every login request.
     */
    private static final int APP_TYPE = 1;

    private final SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();

    public LoginViewModel(@NonNull Application application, @NonNull DataRepository dataRepository) {
        super(application);
        mDataRepository = dataRepository;
        userPrefs = mDataRepository.getUserPrefs();
        // The stored password is the one saved at the last successful login, so a returning user
        // can log in without retyping.
        username.set(userPrefs.getUserPhone());
        password.set(userPrefs.getPassword());
    }

    /**
     * Only the username is refreshed; whatever is in the password field is kept.
     */
    public void start(){
        username.set(userPrefs.getUserPhone());
    }

    public void onLogin() {
        // Both values are read on every click, even when validation then fails.
        String version = Utilities.getAppVersionName(getApplication());
        String pushCid = PushManager.getInstance().getClientid(getApplication());
        // The checks run in the order username, password, push id, and only the first failure is
        // shown. A whitespace-only username such as "  " passes this check but is sent as "" after
        // trimming.
        if (username.get() == null || username.get().equals("")) {
            toastMessage.setValue(R.string.text_error_username);
        } else if (password.get() == null || password.get().equals("")) {
            toastMessage.setValue(R.string.text_error_password);
        } else {
            // Without a push client id no request is made at all, even if both fields are valid.
            if (pushCid == null) {
                toastMessage.setValue(R.string.text_error_push);
            } else {
                mDataRepository.getDataManager().login(username.get().trim(), password.get().trim(), pushCid, APP_TYPE, version, new LoginCallback() {
                    @Override
                    public void onSuccess(LoginReguest loginReguest) {
                        // User data is stored before the event fires, so the activity's navigation
                        // sees the new session.
                        initUserInfo(loginReguest);
                        loginEvent.call();
                    }
                    @Override
                    public void onFail(String string) {
                        toastStringMessage.setValue(string);
                    }
                });
            }
        }
    }

    public void onRegister() {
        registerEvent.call();
    }

    public void onReset() {
        resetEvent.call();
    }

    public SingleLiveEvent<Void> getLoginEvent(){
        return loginEvent;
    }

    public SingleLiveEvent<Void> getRegisterEvent() {
        return registerEvent;
    }

    public SingleLiveEvent<Void> getResetEvent() {
        return resetEvent;
    }

    private void initUserInfo(LoginReguest loginReguest) {
        // The local variable shadows the field, but both come from the same repository getter.
        UserPrefs userPrefs = mDataRepository.getUserPrefs();
        LoginReguest.UserBean userBean = loginReguest.getUser();
        // The contact is saved as the phone, which becomes the pre-filled username on the next
        // launch.
        userPrefs.setUserPhone(userBean.getContact());
        userPrefs.setUserId(userBean.getId());
        userPrefs.setUserNickname(userBean.getNickname());
        userPrefs.setUsername(userBean.getName());
        userPrefs.setUserToken(loginReguest.getToken());
        userPrefs.setUserRegion(userBean.getRegion());
        userPrefs.setUserShareCode(userBean.getShareCode());
        userPrefs.setUserUpdateToken(loginReguest.getUpdateToken());
        // The untrimmed field value is stored. For example, "abc " is saved with its trailing
        // space and is trimmed again at the next login, so the request still sends "abc".
        userPrefs.setPassword(password.get());
        // The user's address list from the response is kept in the repository alongside the prefs.
        mDataRepository.setAddressList(loginReguest.getUser().getAddressList());
    }
}
