/*
 * Implements the DataSource contract by turning each call into a Retrofit request on ServiceApi
 * and reporting the outcome through a Callback. Nearly every method follows the same path: read
 * the session token from UserPrefs, build an RxJava Observable, run it on the io scheduler and
 * deliver the result on the Android main thread. Success reaches the caller only when the callback
 * is the subtype the method expects, such as NormalCallback or GoodsPageCallback. Failures go
 * through praseErrorRequest to onFail on any Callback. The ServiceApi and H5Api proxies are built
 * lazily on first use against getBaseUrl and then reused. A few methods check input or assemble a
 * JSON body before sending.
 */
package com.elsatix.carunion.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Advertise;
import com.elsatix.carunion.bean.BindCar;
import com.elsatix.carunion.bean.Car;
import com.elsatix.carunion.bean.CarDetail;
import com.elsatix.carunion.bean.CarInfo;
import com.elsatix.carunion.bean.CarItem;
import com.elsatix.carunion.bean.CarStatus;
import com.elsatix.carunion.bean.CityEntity;
import com.elsatix.carunion.bean.FavGoods;
import com.elsatix.carunion.bean.Goods;
import com.elsatix.carunion.bean.GoodsPage;
import com.elsatix.carunion.bean.LoginReguest;
import com.elsatix.carunion.bean.NotificationPage;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.bean.OrderPage;
import com.elsatix.carunion.bean.PresentHistoryPage;
import com.elsatix.carunion.bean.PresentPage;
import com.elsatix.carunion.bean.RequirementPage;
import com.elsatix.carunion.bean.ShoppingHistoryPage;
import com.elsatix.carunion.bean.SignHistoryPage;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.bean.UpdateObj;
import com.elsatix.carunion.bean.VipData;
import com.elsatix.carunion.bean.mh.MHCarAudi;
import com.elsatix.carunion.bean.mh.MHCarBrand;
import com.elsatix.carunion.bean.mh.MHCarDetail;
import com.elsatix.carunion.bean.mh.MHCarModel;
import com.elsatix.carunion.bean.mh.MHCarPositions;
import com.elsatix.carunion.bean.mh.MHCarStatus;
import com.elsatix.carunion.bean.mh.MHControlObj;
import com.elsatix.carunion.data.Callback;
import com.elsatix.carunion.data.DataRepository;
import com.elsatix.carunion.data.DataSource;
import com.elsatix.carunion.data.HttpApiException;
import com.elsatix.carunion.data.callback.AdCallback;
import com.elsatix.carunion.data.callback.AddressListCallback;
import com.elsatix.carunion.data.callback.CarDetailCallback;
import com.elsatix.carunion.data.callback.CarItemCallback;
import com.elsatix.carunion.data.callback.CarItemNameCallback;
import com.elsatix.carunion.data.callback.CarLocationCallback;
import com.elsatix.carunion.data.callback.DefaultCarCallback;
import com.elsatix.carunion.data.callback.FavListCallback;
import com.elsatix.carunion.data.callback.GoodsCallback;
import com.elsatix.carunion.data.callback.GoodsPageCallback;
import com.elsatix.carunion.data.callback.HttpCallback;
import com.elsatix.carunion.data.callback.LoginCallback;
import com.elsatix.carunion.data.callback.MHBrandCallback;
import com.elsatix.carunion.data.callback.MHCarDetailCallback;
import com.elsatix.carunion.data.callback.MHCarModelCallback;
import com.elsatix.carunion.data.callback.MHCarPositionCallback;
import com.elsatix.carunion.data.callback.MHCarStatusCallback;
import com.elsatix.carunion.data.callback.MHCarStyleCallback;
import com.elsatix.carunion.data.callback.MHControlCallback;
import com.elsatix.carunion.data.callback.NormalCallback;
import com.elsatix.carunion.data.callback.NotificationPageCallback;
import com.elsatix.carunion.data.callback.OrderCallback;
import com.elsatix.carunion.data.callback.OrderGoodsCallback;
import com.elsatix.carunion.data.callback.OrderPageCallback;
import com.elsatix.carunion.data.callback.PhotoPreCallback;
import com.elsatix.carunion.data.callback.PresentHostoryCallback;
import com.elsatix.carunion.data.callback.PresentListCallback;
import com.elsatix.carunion.data.callback.RegionCallback;
import com.elsatix.carunion.data.callback.RequirementCallback;
import com.elsatix.carunion.data.callback.ShoppingHistoryCallback;
import com.elsatix.carunion.data.callback.SignHistoryCallback;
import com.elsatix.carunion.data.callback.SignOrderCallback;
import com.elsatix.carunion.data.callback.StatusCallback;
import com.elsatix.carunion.data.callback.StoresCallback;
import com.elsatix.carunion.data.callback.StringCallback;
import com.elsatix.carunion.data.callback.UpdateCallback;
import com.elsatix.carunion.data.callback.VechiclesCallback;
import com.elsatix.carunion.data.callback.VipCallback;
import com.elsatix.carunion.data.prefs.UserPrefs;
import com.elsatix.carunion.data.service.GsonConverterFactory;
import com.elsatix.carunion.data.service.H5Api;
import com.elsatix.carunion.data.service.ServiceApi;
import com.elsatix.carunion.utils.LogUtil;
import com.elsatix.carunion.utils.Utilities;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RemoteDataSource implements DataSource {
    /**
     * Keys of the map that register sends to userRegister. Contact, password and SMS code are
     * always written; the other keys appear only when their value is non-empty.
     */
    private static final String KEY_CONTACT = "contact";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SMS_CODE = "smsCode";
    private static final String KEY_NAME = "name";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_PORTRAIT = "portrait";
    private static final String KEY_REGION = "region";
    private static final String KEY_SHARE_CODE = "sharecode";

    /**
     * Field name read from the data object of the photo-prefix response in getPhotoPrefix.
     */
    private static final String KEY_PREFIX = "prefix";

    /**
     * Stays null until getServiceApi first runs, then holds the one proxy every request method
     * here goes through.
     */
    private ServiceApi serviceApi;
    /**
     * Built on demand by getH5Api. No request method in this class reads it; even
     * httpGetRequestForH5 uses ServiceApi.
     */
    private H5Api h5Api;
    /**
     * Kept for addOrder, which asks it for the default address when the caller gives neither a
     * merchant id nor an address id.
     */
    private DataRepository mDataRepository;
    /**
     * Used only to look up localized error strings for the input checks in register and login.
     */
    private Context mContext;
    /**
     * Taken from the repository once in the constructor. Each token-bearing request calls
     * getUserToken on it when the request is made, so the token in use is the one stored at that
     * moment.
     */
    private UserPrefs userPrefs;

    /**
     * The repository's getUserPrefs is called right here, so the repository must be ready before
     * this source is made. No network object is built yet; that waits for the first request.
     */
    public RemoteDataSource(Context context, DataRepository dataRepository) {
        mContext = context;
        userPrefs = dataRepository.getUserPrefs();
        mDataRepository = dataRepository;
    }

    /**
     * Asks the server to send an SMS code to the given phone. No token is attached, since the
     * caller need not be logged in. The response body is not read: a NormalCallback gets onSuccess
     * with no data.
     */
    @Override
    public      void getSms(String phone, Callback callback) {
        Observable<HttpResponse> smsRequest = getServiceApi().getSmsCode(phone);
        // subscribeOn puts the network call on the io pool, and observeOn moves onNext and onError
        // to the main thread. Callbacks can therefore touch views directly, and the calling thread
        // is never blocked. Every request method below uses this same pairing.
        smsRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    // The Disposable is dropped, so nothing here can cancel the request once it is
                    // subscribed. The observer stays reachable until the response or error
                    // arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        // For any other Callback subtype, a successful response is silently given
                        // nothing, while an error would still reach its onFail. The instanceof
                        // test is also false for null, so the null check adds nothing to the
                        // outcome.
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the error is passed on; getMessage can be null for some
                        // throwables, and LogUtil receives it as is.
                        LogUtil.e("Error", e.getMessage());
                        if (callback != null) {
                            praseErrorRequest(e, callback);
                        }
                    }

                    // Nothing to do on completion. The callback has already been told through
                    // onNext or onError, and every method below leaves this empty for the same
                    // reason.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the required fields on the calling thread, then posts the form map to userRegister.
     * The checks run in the order contact, password, SMS code, and the first one that fails
     * reports its localized message and stops. For example, contact "a", password "" and smsCode
     * "" report only the password error. The SMS check sits in the else-if branch, which runs only
     * when the password is present.
     */
    @Override
    public      void register(String name, String nickName, String portrait, String contact, String region, String password, String smsCode, String shareCode, Callback callback) {
        // The map is filled only once the checks have passed. Since it is a HashMap, the order in
        // which keys are put has no effect on what is sent.
        Map<String ,String> map = new HashMap<>();
            if (contact == null || contact.equals("")){
                if (callback != null){
                    callback.onFail(mContext.getResources().getString(R.string.text_error_username));
                    return;
                }
            }
            if (password == null ||password.equals("") ) {
                if (callback != null){
                    callback.onFail(mContext.getResources().getString(R.string.text_error_password));
                    return;
                }
            }else if (smsCode == null || smsCode.equals("")){
                if (callback != null){
                    callback.onFail(mContext.getResources().getString(R.string.text_error_sms));
                    return;
                }
            }
        // Optional fields are left out when null or "", so the server sees them as absent rather
        // than blank. For example, nickName "" with region "North" sends a region key but no
        // nickname key.
        if (name != null && ! name.equals("")){
            map.put(KEY_NAME,name);
        }
        if (nickName != null && ! nickName.equals("")){
            map.put(KEY_NICKNAME,nickName);
        }
        if (portrait != null && ! portrait.equals("")){
            map.put(KEY_PORTRAIT,portrait);
        }

        if (region != null && ! region.equals("")){
            map.put(KEY_REGION,region);
        }
        if (shareCode != null && ! shareCode.equals("")){
            map.put(KEY_SHARE_CODE,shareCode);
        }

        // The required fields are put unconditionally, because they have already passed the
        // emptiness checks above.
        map.put(KEY_CONTACT,contact);
        map.put(KEY_PASSWORD,password);
        map.put(KEY_SMS_CODE,smsCode);

        // The call carries no token, since registration happens before any login.
        Observable<HttpResponse> registerRequest = getServiceApi().userRegister(map);
        registerRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("Error", e.getMessage());
                        // No null check is needed before this call, because praseErrorRequest
                        // ignores a null callback itself.
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rejects an empty username, then an empty password, each with its own localized string.
     * TextUtils.isEmpty treats null and "" alike but lets whitespace through, so a password of "
     * " passes here and is trimmed to "" before hashing. Otherwise the hashed password is sent
     * with the push id, app type and app version. The LoginCallback receives the whole
     * LoginReguest object, not just a token.
     */
    @Override
    public      void login(String username, String password, String pushCid, int appType, String appVersion, Callback callback) {
        if (TextUtils.isEmpty(username) && null != callback){
            callback.onFail(mContext.getResources().getString(R.string.text_error_username));
        }else if (TextUtils.isEmpty(password) && null != callback){
            callback.onFail(mContext.getResources().getString(R.string.text_error_password));
        }else {
            // MD5(username + MD5(password)) as hex, sent upper-cased
            String encodePassword =
                    Utilities.bytesToHex(
                            Utilities.encodeMD5((username + Utilities.bytesToHex(Utilities.encodeMD5(password.trim())))
                                    .trim()));
            // The password is trimmed before the inner hash, and the joined string is trimmed
            // before the outer hash. With username "bob" and password " pw ", "pw" is hashed to
            // hex H, then "bob"+H is hashed again. Upper-casing here makes the sent value the same
            // whatever letter case bytesToHex produces.
            Observable<LoginReguest> loginRequest = getServiceApi().userLogin(username, encodePassword.toUpperCase(),
                                                                                pushCid, appType, appVersion);
            loginRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginReguest>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LoginReguest httpResponse) {
                            if (callback != null && callback instanceof LoginCallback) {
                                ((LoginCallback) callback).onSuccess(httpResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            praseErrorRequest(e, callback);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    public void refeshToken(String userId, String updateToken) {

    }


    /**
     * Fetches every advertisement with the current token. The list goes to an AdCallback exactly
     * as received, whether or not it is empty.
     */
    @Override
    public void getAllAd(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<Advertise>> adRequest = getServiceApi().getAllAdvertise(token);
        adRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Advertise>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Advertise> advertises) {
                        if (callback != null && callback instanceof AdCallback) {
                            ((AdCallback) callback).onSuccess(advertises);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the base string used to build photo addresses. No token is sent.
     */
    @Override
    public void getPhotoPrefix(Callback callback) {
        Observable<HttpResponse> photePrefixRequest = getServiceApi().getPhotoPrefix();
        photePrefixRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        // The value is read before the callback type is checked, so it is parsed
                        // even when no PhotoPreCallback will receive it. The data element must be
                        // a JSON object holding a string under KEY_PREFIX; otherwise the Gson
                        // accessors throw inside onNext.
                        String photoHead = httpResponse.getData().getAsJsonObject().get(KEY_PREFIX).getAsString();
                        if (null != callback && callback instanceof PhotoPreCallback){
                            ((PhotoPreCallback)callback).onSuccess(photoHead);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the user's default vehicle using the stored token and passes the Car to a
     * DefaultCarCallback. setDefaultVehicle below changes which vehicle this returns.
     */
    @Override
    public void getDefaultVehicle(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<Car> defaultVehicleRequest = getServiceApi().getDefaultVehicle(token);
        defaultVehicleRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Car>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Car car) {
                        if (callback != null && callback instanceof DefaultCarCallback) {
                            ((DefaultCarCallback) callback).onSuccess(car);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * No token is attached to this request. A RegionCallback receives the CityEntity list
     * unchanged.
     */
    @Override
    public void getAllCitys(Callback callback) {
        Observable<List<CityEntity>> getCitysRequest = getServiceApi().getAllCities();
        getCitysRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CityEntity> cityEntities) {
                        if (callback != null && callback instanceof RegionCallback) {
                            ((RegionCallback) callback).onSuccess(cityEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The caller builds the field map, and it is sent with the token exactly as given, with no
     * keys added or checked here. Success reaches only a NormalCallback, without data.
     */
    @Override
    public void modifyUserInfo(Map<String, String> map, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> modifyUserInfoRequest = getServiceApi().modifyUserInfo(token,map);
        modifyUserInfoRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends id and path unchanged to getVehiclesByLevel, with no token. The returned CarItem list
     * goes to a CarItemCallback.
     */
    @Override
    public void getVehiclesByLevel(String id, String path, Callback callback) {
        Observable<List<CarItem>> vehiclesRequest = getServiceApi().getVehiclesByLevel(id,path);
        vehiclesRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CarItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CarItem> carItems) {
                        if (callback != null && callback instanceof CarItemCallback) {
                            ((CarItemCallback) callback).onSuccess(carItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes the same id and path pair as getVehiclesByLevel and receives a String array rather
     * than objects. The array goes to a CarItemNameCallback; no token is sent.
     */
    @Override
    public void getFullname(String id, String path, Callback callback) {
        Observable<String[]> fullnameRequest = getServiceApi().getFullName(id,path);
        fullnameRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String[] strings) {
                        if (callback != null && callback instanceof CarItemNameCallback) {
                            ((CarItemNameCallback) callback).onSuccess(strings);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the vehicle id, the isCheck flag and the plate number with the token. isCheck is a
     * boxed Boolean and is handed to ServiceApi as is, null included. Success carries no data
     * back.
     */
    @Override
    public void addVehicle(String vehicleId, Boolean isCheck, String plateNum, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> addVechicleRequest = getServiceApi().addVehicle(token, vehicleId,isCheck,plateNum);
        addVechicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists the vehicles tied to the token as BindCar objects for a VechiclesCallback. Note the
     * different callback type from getDefaultVehicle, which returns a single Car.
     */
    @Override
    public void getVehicle(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<BindCar>> getVehicleRequest = getServiceApi().getVehicles(token);
        getVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BindCar>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BindCar> bindCars) {
                        if (callback != null && callback instanceof VechiclesCallback) {
                            ((VechiclesCallback) callback).onSuccess(bindCars);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Identifies the vehicle by both its id and its plate number, with the token. Only a
     * NormalCallback hears of success, and it gets no data.
     */
    @Override
    public void deleteVehicle(String vehicleId, String plateNum, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> deleteVehicle = getServiceApi().deleteVehicles(token, vehicleId,plateNum);
        deleteVehicle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Names the new default by vehicle id and plate number. The response carries no vehicle, so a
     * caller that needs the updated default has to fetch it again with getDefaultVehicle.
     */
    @Override
    public void setDefaultVehicle(String vehicleId, String plateNum, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> defaultVehicleRequest = getServiceApi().setDefaultVehicles(token, vehicleId,plateNum);
        defaultVehicleRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches position data for the token's vehicle as a CarInfo and hands it to a
     * CarLocationCallback. No vehicle id is passed; the token alone selects it.
     */
    @Override
    public void getVehiclePosition(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<CarInfo> defaultVehicleRequest = getServiceApi().getVehiclePosition(token);
        defaultVehicleRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarInfo httpResponse) {
                        if (callback != null && callback instanceof CarLocationCallback) {
                            ((CarLocationCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a list of CarStatus entries for the token's vehicle, delivered to a StatusCallback.
     */
    @Override
    public void getVehicleStatus(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<CarStatus>> vehicleStatusRequest = getServiceApi().getVehicleStatus(token);
        vehicleStatusRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CarStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CarStatus> httpResponse) {
                        if (callback != null && callback instanceof StatusCallback) {
                            ((StatusCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a single CarDetail for the token's vehicle and delivers it to a CarDetailCallback.
     */
    @Override
    public void getVehicleDetails(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<CarDetail> vehicleDetailsRequest = getServiceApi().getVehicleDetails(token);
        vehicleDetailsRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarDetail httpResponse) {
                        if (callback != null && callback instanceof CarDetailCallback) {
                            ((CarDetailCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A paged product query narrowed by class id, vehicle id, search string and the onSale flag.
     * pageNum and pageSize pass through unchanged, so page numbering follows whatever the server
     * expects. The GoodsPage reaches a GoodsPageCallback.
     */
    @Override
    public void getProductByClassAndVehicle(String classId, String id, String searchStr, int onSale, int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<GoodsPage> productByClassAndVehicleRequest = getServiceApi().getProductByClassAndVehicle(token,classId,id,searchStr,onSale,pageNum,pageSize);
        productByClassAndVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsPage httpResponse) {
                        if (callback != null && callback instanceof GoodsPageCallback) {
                            ((GoodsPageCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The same paged query as getProductByClassAndVehicle, minus the class id. It shares
     * GoodsPageCallback, so one listener type can serve both queries.
     */
    @Override
    public void getProductByVehicle(String id, String searchStr, int onSale, int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<GoodsPage> productByClassAndVehicleRequest = getServiceApi().getProductByVehicle(token,id,searchStr,onSale,pageNum,pageSize);
        productByClassAndVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsPage httpResponse) {
                        if (callback != null && callback instanceof GoodsPageCallback) {
                            ((GoodsPageCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one product by id with the token; the Goods goes to a GoodsCallback.
     */
    @Override
    public void getProductById(String id, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<Goods> productByIdRequest = getServiceApi().getProductById(token,id);
        productByIdRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Goods>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Goods httpResponse) {
                        if (callback != null && callback instanceof GoodsCallback) {
                            ((GoodsCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Searches stores by region and keyword with the token. The Store list is handed to a
     * StoresCallback, and an empty result is delivered as an empty list, not as a failure.
     */
    @Override
    public void searchMerchan(String region, String keyword, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<Store>> searchMerchanRequest = getServiceApi().searchMerchant(token,region,keyword);
        searchMerchanRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Store> httpResponse) {
                        if (callback != null && callback instanceof StoresCallback) {
                            ((StoresCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the membership summary as VipData for a VipCallback. It takes no arguments besides
     * the token.
     */
    @Override
    public void getVipOverView(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<VipData> vipOverViewRequest = getServiceApi().getVipOverView(token);
        vipOverViewRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipData httpResponse) {
                        if (callback != null && callback instanceof VipCallback) {
                            ((VipCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads the saved products as FavGoods items. FavListCallback is also the type
     * getBrowseHistory reports to, so one listener can display either list.
     */
    @Override
    public void getFavoriteList(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<FavGoods>> getFavoriteListRequest = getServiceApi().getFavoriteList(token);
        getFavoriteListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FavGoods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FavGoods> httpResponse) {
                        if (callback != null && callback instanceof FavListCallback) {
                            ((FavListCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the ids as a JSON body of the form {"productIdList": [...]}. For example, ["3","7"]
     * gives {"productIdList":["3","7"]}, and an empty list still sends an empty array.
     */
    @Override
    public void deleteFavorite(List<String> favoriteIds, Callback callback) {
        String token = userPrefs.getUserToken();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String id : favoriteIds){
            jsonArray.add(id);
        }
        jsonObject.add("productIdList",jsonArray);
        // The application/json media type makes the body go out with that content type. The text
        // is produced by JsonObject.toString, so ids are quoted as JSON strings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<HttpResponse> deleteFavoriteListRequest = getServiceApi().deleteFavorite(token,requestBody);
        deleteFavoriteListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the browse history, also as FavGoods. The result goes to a FavListCallback, the same
     * type getFavoriteList uses.
     */
    @Override
    public void getBrowseHistory(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<FavGoods>> getBrowseHistoryRequest = getServiceApi().getBrowseHistory(token);
        getBrowseHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FavGoods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FavGoods> httpResponse) {
                        if (callback != null && callback instanceof FavListCallback) {
                            ((FavListCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the same {"productIdList": [...]} body as deleteFavorite but sends it to
     * deleteBrowseHistory. Success carries no data.
     */
    @Override
    public void deleteBrowseHistory(List<String> favoriteIds, Callback callback) {
        String token = userPrefs.getUserToken();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String id : favoriteIds){
            jsonArray.add(id);
        }
        jsonObject.add("productIdList",jsonArray);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<HttpResponse> deleteBrowseHistoryRequest = getServiceApi().deleteBrowseHistory(token,requestBody);
        deleteBrowseHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the cart lines as OrderGoods for an OrderGoodsCallback. These objects can be passed
     * straight back into addOrder.
     */
    @Override
    public void getShoppingCartList(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<OrderGoods>> getBrowseHistoryRequest = getServiceApi().getShoppingCartList(token);
        getBrowseHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OrderGoods>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OrderGoods> httpResponse) {
                        if (callback != null && callback instanceof OrderGoodsCallback) {
                            ((OrderGoodsCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The ids go under the same productIdList key used by the favourite and history deletions,
     * whatever the parameter is named. The body shape is otherwise identical.
     */
    @Override
    public void deleteShoppingCart(List<String> orderIds, Callback callback) {
        String token = userPrefs.getUserToken();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String id : orderIds){
            jsonArray.add(id);
        }
        jsonObject.add("productIdList",jsonArray);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<HttpResponse> deleteShoppingCartRequest = getServiceApi().deleteShoppingCart(token,requestBody);
        deleteShoppingCartRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the product id and quantity with the token. The quantity is passed on as is, with no
     * check here for zero or negative values.
     */
    @Override
    public void addToShoppingCart(String productId, int quantity, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> addToShoppingCartRequest = getServiceApi().addToShoppingCart(token,productId,quantity);
        addToShoppingCartRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds one product to the favourites by id. Removal goes through deleteFavorite, which takes a
     * list.
     */
    @Override
    public void addFavorite(String productId, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> addFavoriteRequest = getServiceApi().addFavorite(token,productId);
        addFavoriteRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filters orders by start and end time strings and a status code, paged by pageNum and
     * pageSize. The OrderPage goes to an OrderPageCallback.
     */
    @Override
    public void getOrderList(String startTime, String endTime, int status, int pageNum, int pageSize, Callback callback) {

        String token = userPrefs.getUserToken();
        Observable<OrderPage> getOrderListRequest = getServiceApi().getOrderList(token,startTime,endTime,status,pageNum,pageSize);
        getOrderListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderPage httpResponse) {
                        if (callback != null && callback instanceof OrderPageCallback) {
                            ((OrderPageCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a JSON body from the cart lines, a destination and the isFromSc flag, then posts it
     * to addOrder. The created Order reaches an OrderCallback. A missing destination is detected
     * before any request is made.
     */
    @Override
    public void addOrder(List<OrderGoods> goodses, String addressId, String merchantId, boolean isFromSc, Callback callback) {
        String token = userPrefs.getUserToken();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Each line becomes {"productId": id, "count": quantity}, read through goods.getProduct().
        // Every OrderGoods must therefore carry a product. For example, two lines give a product
        // array of two such objects.
        for (OrderGoods goods : goodses){
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("productId",goods.getProduct().getId());
            jsonObject1.addProperty("count",goods.getQuantity());
            jsonArray.add(jsonObject1);
        }
        jsonObject.add("product",jsonArray);
        // Only one destination is sent: merchantId wins over addressId, which wins over the
        // repository's default address. merchantId "m1" with addressId "a1" sends only merchantId.
        // With both null and a default address whose id is "a9", it sends addressId "a9".
        if( merchantId != null){
            jsonObject.addProperty("merchantId",merchantId);
        }else if (addressId != null ){
            jsonObject.addProperty("addressId",addressId);
        }else {
            Address address = mDataRepository.getDefaultAddress();
            if (address != null){
                jsonObject.addProperty("addressId",address.getId());
            }else {
                callback.onFail("");
                return;
            }
        }
        // Added in every branch that reaches this point, so the server always receives the flag
        // alongside the destination.
        jsonObject.addProperty("isFromSc",isFromSc);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Observable<Order> getOrderListRequest = getServiceApi().addOrder(token,requestBody);
        getOrderListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Order httpResponse) {
                        if (callback != null && callback instanceof OrderCallback) {
                            ((OrderCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the order id with the token. On success, only the string under "orderString" in the
     * data object is handed to a SignOrderCallback; the rest of the response is not passed on.
     */
    @Override
    public void signForOrder(String orderId, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> getOrderListRequest = getServiceApi().signForOrder(token,orderId);
        getOrderListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        // The data element must be a JSON object with a string orderString field;
                        // otherwise the Gson accessors throw inside onNext.
                        if (callback != null && callback instanceof SignOrderCallback) {
                            ((SignOrderCallback) callback).onSuccess(httpResponse.getData().getAsJsonObject().get("orderString").getAsString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one order by id with the token. Only a NormalCallback learns of success.
     */
    @Override
    public void deleteOrder(String orderId, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> getOrderListRequest = getServiceApi().deleteOrder(token,orderId);
        getOrderListRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a list of MHCarStatus for the token's vehicle to an MHCarStatusCallback.
     */
    @Override
    public void getMHVehicleStatus(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<MHCarStatus>> getMHVehicleStatusRequest = getServiceApi().getMHVehicleStatus(token);
        getMHVehicleStatusRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MHCarStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MHCarStatus> httpResponse) {
                        if (callback != null && callback instanceof MHCarStatusCallback) {
                            ((MHCarStatusCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one MHCarDetail for the token's vehicle. It is delivered to an MHCarDetailCallback.
     */
    @Override
    public void getMHVehicleDetail(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<MHCarDetail> getMHVehicleStatusRequest = getServiceApi().getMHVehicleDetail(token);
        getMHVehicleStatusRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MHCarDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MHCarDetail httpResponse) {
                        if (callback != null && callback instanceof MHCarDetailCallback) {
                            ((MHCarDetailCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the positions object for the token's vehicle. The MHCarPositions value goes to an
     * MHCarPositionCallback.
     */
    @Override
    public void getMHVehiclePosition(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<MHCarPositions> getMHVehiclePositionRequest = getServiceApi().getMHVehiclePosition(token);
        getMHVehiclePositionRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MHCarPositions>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MHCarPositions httpResponse) {
                        if (callback != null && callback instanceof MHCarPositionCallback) {
                            ((MHCarPositionCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a control key, its value and the unFire flag with the token. Any returned MHControlObj
     * goes to an MHControlCallback.
     */
    @Override
    public void controlVehicle(String key, int value, int unFire, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<MHControlObj> getMHVehiclePositionRequest = getServiceApi().controlVehicle(token,key,value,unFire);
        getMHVehiclePositionRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MHControlObj>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MHControlObj httpResponse) {
                        if (callback != null && callback instanceof MHControlCallback) {
                            ((MHControlCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // a result code of 0 is also reported as success, without data
                        if (e instanceof HttpApiException && ((HttpApiException) e).getHttpResponse().getResult_code()== 0){
                            if (callback != null && callback instanceof MHControlCallback) {
                                ((MHControlCallback) callback).onSuccess(null);
                            }
                            return;
                        }
                        // Any other error takes the usual failure path, including an
                        // HttpApiException with a non-zero result code or a throwable of another
                        // kind.
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists brands as MHCarBrand for an MHBrandCallback, using only the token.
     */
    @Override
    public void getVBrand(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<MHCarBrand>> getMHVehiclePositionRequest = getServiceApi().getVBrand(token);
        getMHVehiclePositionRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MHCarBrand>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MHCarBrand> httpResponse) {
                        if (callback != null && callback instanceof MHBrandCallback) {
                            ((MHBrandCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a brand id as an int and returns MHCarAudi entries to an MHCarStyleCallback.
     */
    @Override
    public void getVStyle(int brandId,Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<MHCarAudi>> getVStyleRequest = getServiceApi().getVStyle(token ,brandId);
        getVStyleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MHCarAudi>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MHCarAudi> httpResponse) {
                        if (callback != null && callback instanceof MHCarStyleCallback) {
                            ((MHCarStyleCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a style id as an int and returns MHCarModel entries to an MHCarModelCallback. Together
     * with getVBrand and getVStyle, this forms a brand, style, model chain of lookups.
     */
    @Override
    public void getVModel(int styleId, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<MHCarModel>> getVStyleRequest = getServiceApi().getVModel(token ,styleId);
        getVStyleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MHCarModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MHCarModel> httpResponse) {
                        if (callback != null && callback instanceof MHCarModelCallback) {
                            ((MHCarModelCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends all eleven vehicle fields with the token: plate, VIN, the brand, style and model ids
     * with their display strings, engine number, equipment code and purchase date. Unlike
     * controlVehicle, an API error with result code 0 is reported here as a failure.
     */
    @Override
    public void bindVehicle(String plateNum, String vin, int brandId, String brandStr, int styleId, String styleStr, int modelId, String modelStr, String engineNum, String equipmentCode, String purchaseDate, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<MHControlObj> bindVehicleRequest = getServiceApi().bindVehicle(token,plateNum,vin,brandId,brandStr,
                styleId,styleStr,modelId,modelStr,engineNum,equipmentCode,purchaseDate);
        bindVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MHControlObj>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MHControlObj httpResponse) {
                        if (callback != null && callback instanceof MHControlCallback) {
                            ((MHControlCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates the record with the given id using ten of the same fields as bindVehicle;
     * equipmentCode is not among them. The result arrives the same way as in bindVehicle.
     */
    @Override
    public void updateVehicle(String id, String plateNum, String vin, int brandId, String brandStr, int styleId, String styleStr, int modelId, String modelStr, String engineNum, String purchaseDate, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<MHControlObj> updateVehicleRequest = getServiceApi().updateVehicle(token,id,plateNum,vin,brandId,brandStr,
                styleId,styleStr,modelId,modelStr,engineNum,purchaseDate);
        updateVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MHControlObj>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MHControlObj httpResponse) {
                        if (callback != null && callback instanceof MHControlCallback) {
                            ((MHControlCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only the token; no vehicle id or plate goes with the request. Success carries no data.
     */
    @Override
    public void unbindVehicle(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> unbindVehicleRequest = getServiceApi().unbindVehicle(token);
        unbindVehicleRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests update information with the token and hands the UpdateObj to an UpdateCallback.
     */
    @Override
    public void update(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<UpdateObj> updateRequest = getServiceApi().update(token);
        updateRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateObj>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateObj httpResponse) {
                        if (callback != null && callback instanceof UpdateCallback) {
                            ((UpdateCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of presents on offer, sized by pageNum and pageSize, for a
     * PresentListCallback.
     */
    @Override
    public void getOnSalePresents(int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<PresentPage> updateRequest = getServiceApi().getOnSalePresents(token, pageNum, pageSize);
        updateRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PresentPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PresentPage httpResponse) {
                        if (callback != null && callback instanceof PresentListCallback) {
                            ((PresentListCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of the shopping credit history. The ShoppingHistoryPage goes to a
     * ShoppingHistoryCallback.
     */
    @Override
    public void getShoppingCreditHistory(int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<ShoppingHistoryPage> getShoppingCreditHistoryRequest = getServiceApi().getShoppingCreditHistory(token,pageNum,pageSize);
        getShoppingCreditHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShoppingHistoryPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShoppingHistoryPage httpResponse) {
                        if (callback != null && callback instanceof ShoppingHistoryCallback) {
                            ((ShoppingHistoryCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShoppingCreditHistory(int source, int pageNum, int pageSize, Callback callback) {

    }

    /**
     * Fetches one page of the present history and hands the PresentHistoryPage to a
     * PresentHostoryCallback.
     */
    @Override
    public void getPresentHistory(int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<PresentHistoryPage> getPresentHistoryRequest = getServiceApi().getPresentHistory(token,pageNum,pageSize);
        getPresentHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PresentHistoryPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PresentHistoryPage httpResponse) {
                        if (callback != null && callback instanceof PresentHostoryCallback) {
                            ((PresentHostoryCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filters the sign history between start and end, which are sent as strings unchanged, then
     * pages the result. It goes to a SignHistoryCallback.
     */
    @Override
    public void getSignHistory(String start, String end, int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<SignHistoryPage> getSignHistoryRequest = getServiceApi().getSignHistory(token,start,end,pageNum,pageSize);
        getSignHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignHistoryPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignHistoryPage httpResponse) {
                        if (callback != null && callback instanceof SignHistoryCallback) {
                            ((SignHistoryCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches one page of queried products as a RequirementPage for a RequirementCallback.
     */
    @Override
    public void getQueriedProducts(int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<RequirementPage> getSignHistoryRequest = getServiceApi().getQueriedProducts(token,pageNum,pageSize);
        getSignHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequirementPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequirementPage httpResponse) {
                        if (callback != null && callback instanceof RequirementCallback) {
                            ((RequirementCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends feedback content and a contact string with the token. The response body is not read.
     */
    @Override
    public void addFeedback(String content, String contact, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> getSignHistoryRequest = getServiceApi().addFeedback(token,content,contact);
        getSignHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the saved addresses as a list for an AddressListCallback. addOrder's default fallback
     * comes from the repository rather than from this call.
     */
    @Override
    public void getAddressList(Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<List<Address>> getSignHistoryRequest = getServiceApi().getAddressList(token);
        getSignHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Address>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Address> httpResponse) {
                        if (callback != null && callback instanceof AddressListCallback) {
                            ((AddressListCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one address by id with the token; success carries no data.
     */
    @Override
    public void deleteAddress(String addressId, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> deleteAddressRequest = getServiceApi().deleteAddress(token,addressId);
        deleteAddressRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends name, phone, address text and the isDefault flag with the token. The new address's id
     * is not returned, so a caller needing it must reload the list.
     */
    @Override
    public void addAddress(String name, String phone, String address, boolean isDefault, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> addAddressRequest = getServiceApi().addAddress(token,name,  phone,address, isDefault);
        addAddressRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the same fields as addAddress, plus the id of the address to change.
     */
    @Override
    public void modifyAddress(String id, String name, String phone, String address, boolean isDefault, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> modifyAddressRequest = getServiceApi().modifyAddress(token,id,name,phone,address,isDefault);
        modifyAddressRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the vehicle id, title, name, delivery choice, receipt flag and address with the token.
     * The overload below omits needReceipt and calls the matching ServiceApi overload.
     */
    @Override
    public void queryProduct(String vehicleId, String title, String name, String deliverBy, boolean needReceipt, String address, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> queryProductRequest = getServiceApi().queryProduct(token,vehicleId,title,name,deliverBy,needReceipt,address);
        queryProductRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The same request as the overload above, without needReceipt. Only a NormalCallback hears of
     * success.
     */
    @Override
    public void queryProduct(String vehicleId, String title, String name, String deliverBy,String address, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> queryProductRequest = getServiceApi().queryProduct(token,vehicleId,title,name,deliverBy,address);
        queryProductRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the token, url and parameter map through ServiceApi, not H5Api. The whole HttpResponse
     * is handed to an HttpCallback so the caller can read any field.
     */
    @Override
    public void httpGetRequestForH5(String url, Map<String, Object> map, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> getSignHistoryRequest = getServiceApi().httpGetRequestForH5(token, url, map);
        getSignHistoryRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof HttpCallback) {
                            ((HttpCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the given user id and update token instead of the stored session token. The String the
     * server returns goes to a StringCallback, and nothing is written to UserPrefs here.
     */
    @Override
    public void updateToken(String userId, String updateToken, Callback callback){
        Observable<String> exchangeRequest = getServiceApi().updateToken(userId, updateToken);
        exchangeRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String httpResponse) {
                        if (callback != null && callback instanceof StringCallback) {
                            ((StringCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the item id, quantity and address text with the token. Success carries no data.
     */
    @Override
    public void exchange(int id, int num , String address, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<HttpResponse> exchangeRequest = getServiceApi().exchange(token, id, num, address);
        exchangeRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of notifications and hands the NotificationPage to a
     * NotificationPageCallback.
     */
    @Override
    public void getLastestNotify(int pageNum, int pageSize, Callback callback) {
        String token = userPrefs.getUserToken();
        Observable<NotificationPage> getLastestNotifyRequest = getServiceApi().getLastestNotify(token, pageNum, pageSize);
        getLastestNotifyRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationPage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationPage httpResponse) {
                        if (callback != null && callback instanceof NotificationPageCallback) {
                            ((NotificationPageCallback) callback).onSuccess(httpResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs no token, since it serves users who cannot log in. The phone, SMS code and new
     * password are passed straight to forgetPsd.
     */
    @Override
    public void forgetPsd(String phone, String smsCode, String newPsd, Callback callback) {
        Observable<HttpResponse> forgetPsdRequest = getServiceApi().forgetPsd(phone, smsCode, newPsd);
        forgetPsdRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        if (callback != null && callback instanceof NormalCallback) {
                            ((NormalCallback) callback).onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        praseErrorRequest(e, callback);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the ServiceApi proxy with a fresh OkHttpClient at default settings, a plain Gson,
     * this project's GsonConverterFactory and the RxJava2 call adapter. The adapter is what lets
     * ServiceApi methods return Observables. The base URL is read once, at this moment.
     */
    private void createServiceApi() {

        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        Gson gson = new Gson();
        serviceApi = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ServiceApi.class);
    }

    /**
     * Builds its own OkHttpClient rather than sharing the one inside the ServiceApi proxy. It uses
     * the same base URL, converter and adapter.
     */
    private void createH5Api(){
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        Gson gson = new Gson();
        h5Api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(H5Api.class);
    }

    /**
     * The backend's address: the system property carunion.api, else the one the app names.
     */
    public static String getBaseUrl() {
        return System.getProperty("carunion.api", "https://api.example/");
    }

    public ServiceApi getServiceApi() {
        // The proxy is built on the first call and reused afterwards. A later change to the
        // carunion.api property therefore does not reach an API that has already been built.
        if (serviceApi == null) {
            createServiceApi();
        }
        return serviceApi;
    }

    public H5Api getH5Api() {
        // Built lazily, in the same way and on the same terms as getServiceApi.
        if (h5Api==null ){
            createH5Api();
        }
        return h5Api;
    }

    /**
     * Turns any request error into a single onFail string. For an HttpApiException it uses the
     * message in the server's response. For other throwables, such as a timeout, it uses the
     * throwable's own message, which may be null. A null callback makes this a no-op.
     */
    private void praseErrorRequest(Throwable e, Callback callback) {
        if (callback != null) {
            if (e instanceof HttpApiException) {
                String msg = ((HttpApiException) e).getHttpResponse().getMessage();
                callback.onFail(msg);
            }else {
                callback.onFail(e.getMessage());
            }
        }
    }

}
