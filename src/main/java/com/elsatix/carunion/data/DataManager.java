/*
 * Implements DataSource as a thin forwarding layer: nearly every method passes its arguments and
 * callback unchanged to a RemoteDataSource built in the constructor. Results and failures reach
 * callers only through the Callback they supply, since these methods return nothing. One shared
 * instance is kept through a double-checked getInstance, and DataRepository.getDataManager
 * supplies itself as the repository, which the remote source also receives. No caching, validation
 * or threading happens here, so argument order is what each method must preserve. That matters
 * because many signatures take several Strings or ints in a row.
 */
package com.elsatix.carunion.data;

import android.content.Context;

import com.elsatix.carunion.bean.OrderGoods;
import com.elsatix.carunion.data.remote.RemoteDataSource;

import java.util.List;
import java.util.Map;

/**
 * Title:  < 数据的管理类，请求类通过调用次类提供的方法来获取数据 >
 */

public class DataManager implements DataSource {

    /**
     * Typed as the DataSource interface but assigned a RemoteDataSource, once, in the constructor;
     * it is the target of the forwarding calls below.
     */
    private DataSource reomteDataSource;
    /**
     * Kept in a static field and reused by every later getInstance call once it has been created.
     */
    private static DataManager INSTANCE;
    /**
     * Repository that supplied this manager; the same object is handed to RemoteDataSource in the
     * constructor.
     */
    private DataRepository dataRepository;

    /**
     * Builds the instance on the first call only, and later calls return it and ignore their
     * context and repository arguments. Whichever caller comes first therefore fixes both. The
     * outer null check skips locking after creation, and the inner check under the class lock
     * stops two threads that both saw null from each constructing one.
     */
    public static DataManager getInstance(Context context, DataRepository dataRepository) {

        if (INSTANCE == null) {
            synchronized (DataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataManager(context, dataRepository);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Public, so direct calls create a separate manager with its own remote source, apart from the
     * shared instance. The remote source is built first and receives the same repository that is
     * then stored.
     */
    public DataManager(Context context, DataRepository dataRepository) {
        reomteDataSource = new RemoteDataSource(context, dataRepository);
        this.dataRepository = dataRepository;
    }

    /**
     * Forwards unchanged, as the methods below do. Any outcome reaches the caller only through the
     * callback passed in.
     */
    @Override
    public void getSms(String phone, Callback callback) {
        reomteDataSource.getSms(phone, callback);
    }

    @Override
    public void register(String name, String nickName, String portrait, String contact, String region, String password, String smsCode, String shareCode, Callback callback) {
        reomteDataSource.register(name, nickName, portrait, contact, region, password, smsCode, shareCode, callback);
    }

    /**
     * Names differ from DataSource, where these are phone, psd and clientId, but positions match.
     * username fills the phone slot and pushCid the client id slot.
     */
    @Override
    public void login(String username, String password, String pushCid, int appType, String appVersion, Callback callback) {

        reomteDataSource.login(username, password, pushCid, appType, appVersion, callback);
    }

    @Override
    public void refeshToken(String userId, String updateToken) {
    }


    @Override
    public void getAllAd(Callback callback) {
        reomteDataSource.getAllAd(callback);
    }

    @Override
    public void getPhotoPrefix(Callback callback) {
        reomteDataSource.getPhotoPrefix(callback);
    }

    @Override
    public void getDefaultVehicle(Callback callback) {
        reomteDataSource.getDefaultVehicle(callback);
    }

    @Override
    public void getAllCitys(Callback callback) {
        reomteDataSource.getAllCitys(callback);
    }

    /**
     * The map reference itself is passed on with no copy made at this layer, so the caller should
     * finish filling it before calling.
     */
    @Override
    public void modifyUserInfo(Map<String, String> map, Callback callback) {
        reomteDataSource.modifyUserInfo(map, callback);
    }

    @Override
    public void getVehiclesByLevel(String rankId, String rankPath, Callback callback) {
        reomteDataSource.getVehiclesByLevel(rankId, rankPath, callback);
    }

    @Override
    public void getFullname(String rankId, String rankPath, Callback callback) {
        reomteDataSource.getFullname(rankId, rankPath, callback);
    }

    /**
     * isDefault is a boxed Boolean, so a null value passes through here untouched.
     */
    @Override
    public void addVehicle(String vehicleId, Boolean isDefault, String plateNum, Callback callback) {
        reomteDataSource.addVehicle(vehicleId, isDefault, plateNum, callback);
    }

    @Override
    public void getVehicle(Callback callback) {
        reomteDataSource.getVehicle(callback);
    }

    /**
     * Carries the plate number along with the id. DataRepository keeps its own plate number in
     * DefaultCarPrefs, and this call leaves that local copy as it is.
     */
    @Override
    public void deleteVehicle(String vehicleId, String plateNum,Callback callback) {
        reomteDataSource.deleteVehicle(vehicleId,plateNum,callback);
    }

    /**
     * Like deleteVehicle, this only forwards. The cached default car and DefaultCarPrefs are
     * updated only through DataRepository.setDefaultCar, not here.
     */
    @Override
    public void setDefaultVehicle(String id, String plateNum,Callback callback) {
        reomteDataSource.setDefaultVehicle(id,plateNum,callback);
    }

    @Override
    public void getVehiclePosition(Callback callback) {
        reomteDataSource.getVehiclePosition(callback);
    }

    @Override
    public void getVehicleStatus(Callback callback) {
        reomteDataSource.getVehicleStatus(callback);
    }

    @Override
    public void getVehicleDetails(Callback callback) {
        reomteDataSource.getVehicleDetails(callback);
    }

    /**
     * onsale, pageIndex and pageSize pass through untouched. Whatever base and range the server
     * expects for paging must come from the caller.
     */
    @Override
    public void getProductByClassAndVehicle(String classId, String vehicderId, String keyWord, int onsale, int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getProductByClassAndVehicle(classId, vehicderId, keyWord, onsale, pageIndex, pageSize, callback);
    }

    @Override
    public void getProductByVehicle(String vehicderId, String keyWord, int onsale, int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getProductByVehicle(vehicderId, keyWord, onsale, pageIndex, pageSize, callback);
    }

    @Override
    public void getProductById(String id, Callback callback) {
        reomteDataSource.getProductById(id, callback);
    }

    @Override
    public void searchMerchan(String region, String name, Callback callback) {
        reomteDataSource.searchMerchan(region, name, callback);
    }

    @Override
    public void getVipOverView(Callback callback) {
        reomteDataSource.getVipOverView(callback);
    }

    @Override
    public void getFavoriteList(Callback callback) {
        reomteDataSource.getFavoriteList(callback);
    }

    /**
     * The id list is passed by reference, as with the cart and history deletions below.
     */
    @Override
    public void deleteFavorite(List<String> productIds, Callback callback) {
        reomteDataSource.deleteFavorite(productIds,callback);
    }

    @Override
    public void getBrowseHistory(Callback callback) {
        reomteDataSource.getBrowseHistory(callback);
    }

    @Override
    public void deleteBrowseHistory(List<String> productIds, Callback callback) {
        reomteDataSource.deleteBrowseHistory(productIds,callback);
    }

    @Override
    public void getShoppingCartList(Callback callback) {
        reomteDataSource.getShoppingCartList(callback);
    }

    @Override
    public void deleteShoppingCart(List<String> productIds, Callback callback) {
      reomteDataSource.deleteShoppingCart(productIds,callback);
    }

    @Override
    public void addToShoppingCart(String productId, int number, Callback callback) {
      reomteDataSource.addToShoppingCart(productId,number,callback);
    }

    @Override
    public void addFavorite(String productId, Callback callback) {
        reomteDataSource.addFavorite(productId,callback);
    }

    @Override
    public void getOrderList(String startTime, String endTime, int status, int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getOrderList(startTime, endTime, status, pageIndex, pageSize, callback);
    }

    @Override
    public void addOrder(List<OrderGoods> orderGoods, String addressId, String merchantId,boolean isCart, Callback callback) {
        reomteDataSource.addOrder(orderGoods,addressId,merchantId,isCart,callback);
    }

    @Override
    public void signForOrder(String orderId, Callback callback) {
        reomteDataSource.signForOrder(orderId, callback);
    }

    @Override
    public void deleteOrder(String orderId, Callback callback) {
        reomteDataSource.deleteOrder(orderId, callback);
    }

    @Override
    public void getMHVehicleStatus(Callback callback) {
        reomteDataSource.getMHVehicleStatus(callback);
    }

    @Override
    public void getMHVehicleDetail(Callback callback) {
        reomteDataSource.getMHVehicleDetail(callback);
    }

    @Override
    public void getMHVehiclePosition(Callback callback) {
        reomteDataSource.getMHVehiclePosition(callback);
    }

    /**
     * key, value and unFire are forwarded with no range check, so any int reaches the remote
     * source.
     */
    @Override
    public void controlVehicle(String key, int value, int unFire, Callback callback) {
      reomteDataSource.controlVehicle(key, value, unFire,callback);
    }

    @Override
    public void getVBrand(Callback callback) {
        reomteDataSource.getVBrand(callback);
    }

    @Override
    public void getVStyle(int brandId, Callback callback) {
        reomteDataSource.getVStyle(brandId, callback);
    }

    @Override
    public void getVModel(int styleId, Callback callback) {
        reomteDataSource.getVModel(styleId, callback);
    }

    /**
     * Eleven data arguments in fixed order, each model level an int id followed by its name. meid
     * appears here but not in updateVehicle, which instead leads with vehicleId.
     */
    @Override
    public void bindVehicle(String licensePlate, String VIN, int vmBrandId, String vmBrandName, int vmStyleId, String vmStyleName, int vmModelId, String vmModelName, String engineNumber, String meid, String buyDate, Callback callback) {
        reomteDataSource.bindVehicle(licensePlate, VIN, vmBrandId, vmBrandName, vmStyleId, vmStyleName, vmModelId, vmModelName, engineNumber, meid, buyDate, callback);
    }

    @Override
    public void updateVehicle(String vehicleId, String licensePlate, String VIN, int vmBrandId, String vmBrandName, int vmStyleId, String vmStyleName, int vmModelId, String vmModelName, String engineNumber, String buyDate, Callback callback) {
        reomteDataSource.updateVehicle(vehicleId, licensePlate, VIN, vmBrandId, vmBrandName, vmStyleId, vmStyleName, vmModelId, vmModelName, engineNumber, buyDate, callback);
    }

    @Override
    public void unbindVehicle(Callback callback) {
        reomteDataSource.unbindVehicle(callback);
    }

    @Override
    public void update(Callback callback) {
        reomteDataSource.update(callback);
    }

    @Override
    public void getOnSalePresents(int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getOnSalePresents(pageIndex, pageSize, callback);
    }

    @Override
    public void getShoppingCreditHistory(int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getShoppingCreditHistory(pageIndex, pageSize, callback);
    }

    @Override
    public void getShoppingCreditHistory(int source, int pageIndex, int pageSize, Callback callback) {

    }

    @Override
    public void getPresentHistory(int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getPresentHistory(pageIndex, pageSize, callback);
    }

    @Override
    public void getSignHistory(String startTime, String endTime, int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getSignHistory(startTime, endTime, pageIndex, pageSize, callback);
    }

    @Override
    public void getQueriedProducts(int pageIndex, int pageSize, Callback callback) {
        reomteDataSource.getQueriedProducts(pageIndex, pageSize, callback);
    }

    @Override
    public void addFeedback(String content, String contact, Callback callback) {
        reomteDataSource.addFeedback(content, contact, callback);
    }

    @Override
    public void getAddressList(Callback callback) {
        reomteDataSource.getAddressList(callback);
    }

    @Override
    public void deleteAddress(String addressId, Callback callback) {
        reomteDataSource.deleteAddress(addressId, callback);
    }

    @Override
    public void addAddress(String name, String phone, String address, boolean isDefault, Callback callback) {
        reomteDataSource.addAddress(name, phone, address, isDefault, callback);
    }

    @Override
    public void modifyAddress(String id, String realName, String phone, String address, boolean isDefault, Callback callback) {
        reomteDataSource.modifyAddress(id, realName, phone, address, isDefault, callback);
    }

    /**
     * Overload chosen when a boolean is the fifth argument. The five-String form below is chosen
     * when address comes fifth.
     */
    @Override
    public void queryProduct(String vehicleId, String title, String name, String deliverBy, boolean needReceipt, String address, Callback callback) {
        reomteDataSource.queryProduct(vehicleId, title, name, deliverBy, needReceipt, address, callback);
    }

    @Override
    public void queryProduct(String vehicleId, String title, String name, String deliverBy, String address, Callback callback) {
        reomteDataSource.queryProduct(vehicleId, title, name, deliverBy,  address, callback);
    }

    /**
     * The url and the Object-valued parameter map are forwarded as given; this layer builds
     * neither.
     */
    @Override
    public void httpGetRequestForH5(String url, Map<String, Object> params, Callback callback) {
        reomteDataSource.httpGetRequestForH5(url, params, callback);
    }

    /**
     * Unlike refeshToken, this form takes a callback, so its outcome can reach the caller.
     */
    @Override
    public void updateToken(String userId, String updateToken, Callback callback) {
        reomteDataSource.updateToken(userId, updateToken, callback);
    }

    @Override
    public void exchange(int propItemId, int number, String address, Callback callback) {
        reomteDataSource.exchange(propItemId, number, address, callback);
    }

    /**
     * The first int is named number, not pageIndex, though it sits where other paged calls put
     * pageIndex.
     */
    @Override
    public void getLastestNotify(int number, int pageSize, Callback callback) {
        reomteDataSource.getLastestNotify(number, pageSize, callback);
    }

    /**
     * code and psd fill the positions the interface names smsCode and newPsd.
     */
    @Override
    public void forgetPsd(String phone, String code, String psd, Callback callback) {
        reomteDataSource.forgetPsd(phone, code, psd, callback);
    }
}
