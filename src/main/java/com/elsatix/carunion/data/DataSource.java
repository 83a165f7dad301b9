/*
 * Declares the server operations the app calls, covering SMS and login, vehicles, products, cart,
 * orders, credits and addresses; DataManager implements it by forwarding to RemoteDataSource.
 * Every method except refeshToken returns void and takes a Callback as its last parameter, so
 * outcomes reach callers only through that callback. Paged calls take pageIndex and pageSize as
 * plain ints. Many methods take runs of Strings that are matched purely by position.
 */
package com.elsatix.carunion.data;

import com.elsatix.carunion.bean.OrderGoods;

import java.util.List;
import java.util.Map;

/**
 * Title:  <数据源接口，用于定义获取数据的方法> 
 */

public interface DataSource {

    void getSms(String phone, Callback callback);

    void register(String name, String nickName, String portrait, String contact, String region,
                  String password, String smsCode, String shareCode, Callback callback);

    /**
     * appType and appVersion are sent with the credentials. DataManager fills the clientId
     * position with a push client id.
     */
    void login(String phone, String psd, String clientId, int appType, String appVersion, Callback callback);

    /**
     * The only method without a Callback, so callers cannot learn its outcome. updateToken takes
     * the same two Strings plus a callback.
     */
    void refeshToken(String userId, String updateToken);

    void update(Callback callback);

    void getAllAd(Callback callback);

    void getPhotoPrefix(Callback callback);

    void getDefaultVehicle(Callback callback);

    void getAllCitys(Callback callback);

    void modifyUserInfo(Map<String, String> map, Callback callback);

    void getVehiclesByLevel(String rankId, String rankPath, Callback callback);

    void getFullname(String rankId, String rankPath, Callback callback);

    /**
     * isDefault is a boxed Boolean, so implementations may receive null.
     */
    void addVehicle(String vehicleId, Boolean isDefault, String number, Callback callback);


    void getVehicle(Callback callback);

    void deleteVehicle(String vehicleId ,String plateNum, Callback callback);

    void setDefaultVehicle(String vehicleId,String plateNum, Callback callback);

    void getVehiclePosition(Callback callback);

    void getVehicleStatus(Callback callback);

    void getVehicleDetails(Callback callback);

    /**
     * onsale is an int rather than a boolean, so the type alone does not limit it to two values.
     */
    void getProductByClassAndVehicle(String classId, String vehicderId, String keyWord, int onsale, int pageIndex, int pageSize, Callback callback);

    void getProductByVehicle(String vehicderId, String keyWord, int onsale, int pageIndex, int pageSize, Callback callback);

    void getProductById(String id, Callback callback);

    void searchMerchan(String region, String keyword, Callback callback);

    void getVipOverView(Callback callback);

    void getFavoriteList(Callback callback);

    void deleteFavorite(List<String> ids, Callback callback);

    void getBrowseHistory(Callback callback);

    void deleteBrowseHistory(List<String> ids, Callback callback);

    void getShoppingCartList(Callback callback);

    void deleteShoppingCart(List<String> ids, Callback callback);

    void addToShoppingCart(String productId, int number, Callback callback);

    void addFavorite(String productId, Callback callback);

    void getOrderList(String startTime, String endTime, int status, int pageIndex, int pageSize, Callback callback);

    /**
     * isCart is sent with the order as its isFromSc flag.
     */
    void addOrder(List<OrderGoods> orderGoods, String addressId, String merchantId, boolean isCart, Callback callback);


    void signForOrder(String orderId, Callback callback);

    void deleteOrder(String orderId, Callback callback);

    void getMHVehicleStatus(Callback callback);

    void getMHVehicleDetail(Callback callback);

    void getMHVehiclePosition(Callback callback);

    void controlVehicle(String key, int value, int unFire, Callback callback);

    void getVBrand(Callback callback);

    void getVStyle(int brandId, Callback callback);

    void getVModel(int styleId, Callback callback);

    /**
     * Each model level comes as an int id followed by its name String. updateVehicle mirrors this
     * but leads with vehicleId and has no meid.
     */
    void bindVehicle(String licensePlate, String VIN, int vmBrandId,
                     String vmBrandName, int vmStyleId, String vmStyleName,
                     int vmModelId, String vmModelName, String engineNumber,
                     String meid, String buyDate, Callback callback);

    void updateVehicle(String vehicleId, String licensePlate, String VIN, int vmBrandId, String vmBrandName, int vmStyleId, String vmStyleName, int vmModelId, String vmModelName, String engineNumber, String buyDate, Callback callback);

    void unbindVehicle(Callback callback);

    void getOnSalePresents(int pageIndex, int pageSize, Callback callback);

    /**
     * With two ints and a callback this form is chosen. A call with three ints picks the overload
     * below, whose extra leading int is source.
     */
    void getShoppingCreditHistory(int pageIndex, int pageSize, Callback callback);

    void getShoppingCreditHistory(int source, int pageIndex, int pageSize, Callback callback);

    void getPresentHistory(int pageIndex, int pageSize, Callback callback);

    void getSignHistory(String startTime, String endTime, int pageIndex, int pageSize, Callback callback);

    void getQueriedProducts(int pageIndex, int pageSize, Callback callback);

    void addFeedback(String content, String contact, Callback callback);

    void getAddressList(Callback callback);

    void deleteAddress(String addressId, Callback callback);

    void addAddress(String name, String phone, String address, boolean isDefault, Callback callback);

    void modifyAddress(String id, String realName, String phone, String address, boolean isDefault, Callback callback);

    /**
     * First of two queryProduct overloads; this one carries needReceipt.
     */
    void queryProduct(String vehicleId, String title, String name, String deliverBy, boolean needReceipt, String address, Callback callback);

    /**
     * Variant without needReceipt. Its five strings are matched by position, not by name.
     */
    void queryProduct(String vehicleId, String title, String name, String deliverBy, String address, Callback callback);

    /**
     * Map values are Objects here, unlike modifyUserInfo, whose map holds only Strings.
     */
    void httpGetRequestForH5(String url, Map<String, Object> params, Callback callback);

    void updateToken(String userId, String updateToken, Callback callback);

    void exchange(int propItemId, int number, String address, Callback callback);

    /**
     * number sits where other paged calls put pageIndex.
     */
    void getLastestNotify(int number, int pageSize, Callback callback);

    /**
     * DataManager names these three Strings phone, code and psd, in the same order.
     */
    void forgetPsd(String phone, String smsCode, String newPsd, Callback callback);
}
