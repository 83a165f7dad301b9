/*
 * Declares the app's backend HTTP calls as a Retrofit interface. Each method maps to a relative
 * path, and each call returns an Observable that sends the request when subscribed and emits the
 * response converted to the declared type. Most calls carry the session token in a header named by
 * TOKEN. Login, registration, SMS, password reset, token refresh and the catalogue and city
 * lookups send none. Form calls send each argument as a url-encoded field, GET calls send query
 * parameters, and a few POSTs take a RequestBody the caller builds. Several paths are declared
 * more than once, with different parameters or response models.
 */
package com.elsatix.carunion.data.service;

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
import com.elsatix.carunion.data.remote.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ServiceApi {
    /**
     * Interface fields are implicitly public static final. The paths below have no leading slash,
     * so they resolve beneath this address's last segment when it serves as the base URL. Retrofit
     * refuses a base URL that lacks the trailing slash.
     */
    String ENDPOINT = "https://backend.example/cars-union/";

    /**
     * No token header is sent. appType goes as its decimal string, and the reply converts straight
     * into LoginReguest rather than the generic HttpResponse.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Observable<LoginReguest> userLogin(@Field("username") String username,
                                       @Field("password") String password,
                                       @Field("pushCid") String pushCid,
                                       @Field("appType") int appType,
                                       @Field("appVersion") String appVersion);

    /**
     * Needs no token, and sends only the phone number.
     */
    @FormUrlEncoded
    @POST("util/getSmsCode")
    Observable<HttpResponse> getSmsCode(@Field("phone") String phone);

    /**
     * Field names come from the map's keys, so the caller decides which registration fields are
     * sent. A null key or value in the map makes Retrofit throw IllegalArgumentException when it
     * builds the request.
     */
    @FormUrlEncoded
    @POST("userRegister")
    Observable<HttpResponse> userRegister(@FieldMap Map<String, String> requestMap);

    /**
     * Sends phone, SMS code and new password together in one form, with no token.
     */
    @FormUrlEncoded
    @POST("forgetPsd")
    Observable<HttpResponse> forgetPsd(@Field("phone") String phone,
                                       @Field("smsCode") String smsCode,
                                       @Field("newPsd") String newPsd);

    String TOKEN = "token";
    @GET("advertise/all")
    Observable<List<Advertise>> getAllAdvertise(@Header(TOKEN) String token);

    /**
     * Sends no token. Takes the same id and path pair as getFullName below: this one returns a
     * list of CarItem, that one a String array.
     */
    @FormUrlEncoded
    @POST("vehicle/getVehiclesByLevel")
    Observable<List<CarItem>> getVehiclesByLevel(@Field("id") String id, @Field("path") String path);


    @FormUrlEncoded
    @POST("vehicle/getFullName")
    Observable<String[]> getFullName(@Field("id") String id, @Field("path") String path);

    /**
     * Shares its path with getProductByClassAndVehicle but sends no classId field. The server
     * therefore receives only the vehicle, search text, sale flag and paging.
     */
    @FormUrlEncoded
    @POST("product/getProductByClassAndVehicle")
    Observable<GoodsPage> getProductByVehicle(@Header(TOKEN)String token,
                                              @Field("vehicleId") String vehicleId,
                                              @Field("searchStr") String searchStr,
                                              @Field("onSale") int onSale,
                                              @Field("pageNum") int pageNum,
                                              @Field("pageSize") int pageSize);

    /**
     * Paging travels as form fields here, not as query parameters, because this is a form-encoded
     * POST. A null searchStr or classId is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("product/getProductByClassAndVehicle")
    Observable<GoodsPage> getProductByClassAndVehicle(@Header(TOKEN)String token,
                                                      @Field("classId") String classId,
                                                      @Field("vehicleId") String vehicleId,
                                                      @Field("searchStr") String searchStr,
                                                      @Field("onSale") int onSale,
                                                      @Field("pageNum") int pageNum,
                                                      @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("product/getProductById")
    Observable<Goods> getProductById(@Header(TOKEN)String token,@Field("productId") String productId);

    /**
     * A POST with no parameters, so the token header is its only input and the request body is
     * empty.
     */
    @POST("user/getDefaultVehicle")
    Observable<Car> getDefaultVehicle(@Header(TOKEN)String token);

    @POST("user/getVehicles")
    Observable<List<BindCar>> getVehicles(@Header(TOKEN)String token);

    /**
     * The boolean is sent under the field name default as the text true or false.
     */
    @FormUrlEncoded
    @POST("user/addVehicle")
    Observable<HttpResponse> addVehicle(@Header(TOKEN)String token,
                                      @Field("vehicleId")String vehicleId,
                                      @Field("default")boolean defaultVehicle,
                                      @Field("plateNum")String plateNum);

    /**
     * setDefaultVehicles and deleteVehicles both identify a car by vehicleId and plateNum
     * together.
     */
    @FormUrlEncoded
    @POST("user/setDefaultVehicle")
    Observable<HttpResponse> setDefaultVehicles(@Header(TOKEN)String token,
                                              @Field("vehicleId")String vehicleId,
                                              @Field("plateNum")String plateNum);

    @FormUrlEncoded
    @POST("user/deleteVehicle")
    Observable<HttpResponse> deleteVehicles(@Header(TOKEN)String token,
                                          @Field("vehicleId")String vehicleId,
                                          @Field("plateNum")String plateNum);

    @POST("order/addToShoppingCart")
    @FormUrlEncoded
    Observable<HttpResponse> addToShoppingCart(@Header(TOKEN)String token,
                                               @Field("productId") String productId,
                                               @Field("quantity") int quantity);

    /**
     * Returns the cart as a list of OrderGoods.
     */
    @POST("order/getShoppingCartList")
    Observable<List<OrderGoods>> getShoppingCartList(@Header(TOKEN)String token);

    @POST("order/deleteFromShoppingCart")
    Observable<HttpResponse> deleteShoppingCart(@Header(TOKEN)String token,
                                              @Body RequestBody requestBody);

    /**
     * A GET with no token header.
     */
    @GET("util/getAllCities")
    Observable<List<CityEntity>> getAllCities();

    /**
     * A null region or keyword is left out of the form, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("merchant/searchMerchant")
    Observable<List<Store>> searchMerchant(@Header(TOKEN)String token,
                                           @Field("region") String region,
                                           @Field("keyword") String keyword);

    @POST("user/getAddressList")
    Observable<List<Address>> getAddressList(@Header(TOKEN)String token);

    /**
     * Removes one address named by addressId.
     */
    @POST("user/deleteAddress")
    @FormUrlEncoded
    Observable<HttpResponse> deleteAddress(@Header(TOKEN)String token,
                                           @Field("addressId") String addressId);

    /**
     * Sends the same fields as modifyAddress, minus addressId. The default flag goes as true or
     * false.
     */
    @POST("user/addAddress")
    @FormUrlEncoded
    Observable<HttpResponse> addAddress(@Header(TOKEN)String token,
                                        @Field("name") String name,
                                        @Field("phone") String phone,
                                        @Field("address") String address,
                                        @Field("default") boolean defaultAddress);

    /**
     * Like addAddress, but addressId names the existing record to change.
     */
    @POST("user/modifyAddress")
    @FormUrlEncoded
    Observable<HttpResponse> modifyAddress(@Header(TOKEN)String token,
                                           @Field("addressId") String addressId,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("address") String address,
                                           @Field("default") boolean defaultAddress);
    /**
     * The order content travels in a caller-built body, and the reply converts into an Order
     * rather than HttpResponse.
     */
    @POST("order/addOrder")
    Observable<Order> addOrder(@Header(TOKEN)String token,
                                          @Body RequestBody requestBody);

    /**
     * Content and contact go as plain form fields. A null contact is omitted.
     */
    @FormUrlEncoded
    @POST("user/addFeedback")
    Observable<HttpResponse> addFeedback(@Header(TOKEN)String token,
                                         @Field("content")String content,
                                         @Field("contact")String contact);

    /**
     * start and end pass through as strings with no date handling here. status and paging go as
     * decimal strings.
     */
    @FormUrlEncoded
    @POST("order/getOrderList")
    Observable<OrderPage> getOrderList(@Header(TOKEN)String token,
                                       @Field("start") String start,
                                       @Field("end") String end,
                                       @Field("status") int status,
                                       @Field("pageNum") int pageNumber,
                                       @Field("pageSize") int pageSize);

    /**
     * The order is named only by orderId.
     */
    @POST("order/deleteOrder")
    @FormUrlEncoded
    Observable<HttpResponse> deleteOrder(@Header(TOKEN)String token,
                                         @Field("orderId")String orderId);

    @POST("user/addFavorite")
    @FormUrlEncoded
    Observable<HttpResponse> addFavorite(@Header(TOKEN)String token,
                                         @Field("productId")String productId);

    @POST("user/getFavoriteList")
    Observable<List<FavGoods>> getFavoriteList(@Header(TOKEN)String token);

    /**
     * Like deleteShoppingCart, the items to remove arrive in a caller-built body.
     */
    @POST("user/deleteFavorite")
    Observable<HttpResponse> deleteFavorite(@Header(TOKEN)String token,
                                          @Body RequestBody requestBody);

    /**
     * As with userRegister, the map's keys become the field names, and null keys or values make
     * the request fail to build.
     */
    @FormUrlEncoded
    @POST("user/modifyUserInfo")
    Observable<HttpResponse> modifyUserInfo(@Header(TOKEN)String token,
                                            @FieldMap Map<String, String> requestMap);

    /**
     * Two overloads share user/queryProduct. This one sends needRecipt as true or false, while the
     * next sends no needRecipt field at all. Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("user/queryProduct")
    Observable<HttpResponse> queryProduct(@Header(TOKEN)String token,
                                         @Field("vehicleId")String vehicleId,
                                         @Field("title")String title,
                                         @Field("name")String name,
                                         @Field("deliverBy")String deliverBy,
                                         @Field("needRecipt")boolean needRecipt,
                                         @Field("address")String address);
    @FormUrlEncoded
    @POST("user/queryProduct")
    Observable<HttpResponse> queryProduct(@Header(TOKEN)String token,
                                          @Field("vehicleId")String vehicleId,
                                          @Field("title")String title,
                                          @Field("name")String name,
                                          @Field("deliverBy")String deliverBy,
                                          @Field("address")String address);

    /**
     * Returns FavGoods, the same model as getFavoriteList.
     */
    @POST("user/getBrowseHistory")
    Observable<List<FavGoods>> getBrowseHistory(@Header(TOKEN)String token);

    @POST("user/deleteBrowseHistory")
    Observable<HttpResponse> deleteBrowseHistory(@Header(TOKEN)String token,
                                                 @Body RequestBody requestBody);

    /**
     * Paged the same way as the order list: pageNum and pageSize are form fields.
     */
    @FormUrlEncoded
    @POST("user/getQueriedProducts")
    Observable<RequirementPage> getQueriedProducts(@Header(TOKEN)String token,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize);

    /**
     * These three control reads share their paths with getMHVehicleDetail, getMHVehicleStatus and
     * getMHVehiclePosition below. The request is identical, and only the model the response
     * converts into differs.
     */
    @GET("control/getVehicleDetails")
    Observable<CarDetail> getVehicleDetails(@Header(TOKEN)String token);

    @GET("control/getVehiclePosition")
    Observable<CarInfo> getVehiclePosition(@Header(TOKEN)String token);

    @GET("control/getVehicleStatus")
    Observable<List<CarStatus>> getVehicleStatus(@Header(TOKEN)String token);

    @GET("control/lastestNotify")
    Observable<NotificationPage> getLastestNotify(@Header(TOKEN)String token,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize);

    @GET
    Observable<HttpResponse> httpGetRequestForH5(@Header(TOKEN)String token,
                                                 @Url String url,
                                                 @QueryMap Map<String, Object> params);

    /**
     * A POST with no parameters, so the token header alone identifies what is unbound.
     */
    @POST("control/unbindVehicle")
    Observable<HttpResponse> unbindVehicle(@Header(TOKEN)String token);

    /**
     * Sends no token header, only the user id and refresh token. The reply converts into a bare
     * String rather than a model object.
     */
    @FormUrlEncoded
    @POST("updateToken")
    Observable<String> updateToken(@Field("userId") String userId, @Field("updateToken") String updateToken);

    /**
     * Fetches an UpdateObj with the token header as the only input.
     */
    @GET("file/update")
    Observable<UpdateObj> update(@Header(TOKEN) String token);

    @GET("credit/overview")
    Observable<VipData> getVipOverView(@Header(TOKEN) String token);

    /**
     * start and end go into the query string as given, alongside pageNum and pageSize.
     */
    @GET("credit/signHistory")
    Observable<SignHistoryPage> getSignHistory(@Header(TOKEN) String token,
                                               @Query("start") String start,
                                               @Query("end") String end,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize);

    /**
     * Two overloads share credit/shoppingCreditHistory. This one filters with source, and the next
     * sends only paging.
     */
    @FormUrlEncoded
    @POST("credit/shoppingCreditHistory")
    Observable<ShoppingHistoryPage> getShoppingCreditHistory(@Header(TOKEN) String token,
                                                             @Field("source") int source,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize);

    /**
     * No source field is sent, so the request carries just the token header, pageNum and pageSize.
     */
    @FormUrlEncoded
    @POST("credit/shoppingCreditHistory")
    Observable<ShoppingHistoryPage> getShoppingCreditHistory(@Header(TOKEN) String token,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize);

    /**
     * Paged through query parameters, like the other GET history calls.
     */
    @GET("present/history")
    Observable<PresentHistoryPage> getPresentHistory(@Header(TOKEN) String token,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    /**
     * presentId and num go as decimal strings. address is free text and is omitted when null.
     */
    @FormUrlEncoded
    @POST("present/exchange")
    Observable<HttpResponse> exchange(@Header(TOKEN) String token,
                                                     @Field("presentId") int presentId,
                                                     @Field("num") int num,
                                                     @Field("address") String address);

    /**
     * A form-encoded POST, so pageNum and pageSize travel in the body.
     */
    @FormUrlEncoded
    @POST("present/getOnSalePresents")
    Observable<PresentPage> getOnSalePresents(@Header(TOKEN) String token,
                                                     @Field("pageNum") int pageNum,
                                                     @Field("pageSize") int pageSize);

    /**
     * Needs no token and takes no parameters.
     */
    @GET("util/getPhotoPrefix")
    Observable<HttpResponse> getPhotoPrefix();

    /**
     * Sends only the orderId with the token header.
     */
    @FormUrlEncoded
    @POST("util/signForOrder")
    Observable<HttpResponse> signForOrder(@Header(TOKEN) String token,
                                          @Field("orderId") String orderId);

    /**
     * Brand, style and model are each sent twice, as an int id and as a text label. purchaseDate
     * passes through as a string with no formatting here. Returns MHControlObj, like updateVehicle
     * and controlVehicle.
     */
    @FormUrlEncoded
    @POST("control/bindVehicle")
    Observable<MHControlObj> bindVehicle(@Header(TOKEN) String token,
                                         @Field("plateNum") String plateNum,
                                         @Field("vin") String vin,
                                         @Field("brandId") int brandId,
                                         @Field("brandStr") String brandStr,
                                         @Field("styleId") int styleId,
                                         @Field("styleStr") String styleStr,
                                         @Field("modelId") int modelId,
                                         @Field("modelStr") String modelStr,
                                         @Field("engineNum") String engineNum,
                                         @Field("equipmentCode") String equipmentCode,
                                         @Field("purchaseDate") String purchaseDate);

    /**
     * Same path as getVehicleDetails, converted into MHCarDetail instead of CarDetail.
     */
    @GET("control/getVehicleDetails")
    Observable<MHCarDetail> getMHVehicleDetail(@Header(TOKEN) String token);

    /**
     * Same path as getVehicleStatus, converted into a list of MHCarStatus.
     */
    @GET("control/getVehicleStatus")
    Observable<List<MHCarStatus>> getMHVehicleStatus(@Header(TOKEN) String token);

    /**
     * Same path as getVehiclePosition, converted into MHCarPositions instead of CarInfo.
     */
    @GET("control/getVehiclePosition")
    Observable<MHCarPositions> getMHVehiclePosition(@Header(TOKEN) String token);

    /**
     * key is sent as text, and value and unFire as decimal strings. The reply uses the same
     * MHControlObj model as bindVehicle.
     */
    @FormUrlEncoded
    @POST("control/controlVehicle")
    Observable<MHControlObj> controlVehicle(@Header(TOKEN) String token,
                                            @Field("key") String key,
                                            @Field("value") int value,
                                            @Field("unFire") int unFire);

    /**
     * Lookups chain by parameter: getVStyle takes a brandId and getVModel a styleId, matching the
     * int ids that bindVehicle and updateVehicle send.
     */
    @GET("control/getVBrand")
    Observable<List<MHCarBrand>> getVBrand(@Header(TOKEN) String token);

    @FormUrlEncoded
    @POST("control/getVStyle")
    Observable<List<MHCarAudi>> getVStyle(@Header(TOKEN) String token, @Field("brandId") int brandId);

    @FormUrlEncoded
    @POST("control/getVModel")
    Observable<List<MHCarModel>> getVModel(@Header(TOKEN) String token, @Field("styleId") int styleId);

    /**
     * Sends the same fields as bindVehicle except equipmentCode, plus an id naming the record to
     * change.
     */
    @FormUrlEncoded
    @POST("control/updateVehicle")
    Observable<MHControlObj> updateVehicle(@Header(TOKEN) String token,
                                           @Field("id") String id,
                                           @Field("plateNum") String plateNum,
                                           @Field("vin") String vin,
                                           @Field("brandId") int brandId,
                                           @Field("brandStr") String brandStr,
                                           @Field("styleId") int styleId,
                                           @Field("styleStr") String styleStr,
                                           @Field("modelId") int modelId,
                                           @Field("modelStr") String modelStr,
                                           @Field("engineNum") String engineNum,
                                           @Field("purchaseDate") String purchaseDate);
}
