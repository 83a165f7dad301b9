/*
 * Keeps a user's login data, tokens, region, share code and notification switches in one private
 * SharedPreferences file, with a getter and setter pair over each key. Each setter opens a new
 * editor and calls apply, so later reads see the value at once while the disk write happens in the
 * background. Instances built with the same context share the same named file, so a value written
 * through one instance is read back through another. The login password field is the one value
 * that lives only inside the object and never reaches the file.
 */
package com.elsatix.carunion.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    private static final String TAG = UserPrefs.class.getSimpleName();

    private static final String SP_SMART_USER = "smart_user_info";
    private static final String DEBUG = "debug";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_PASSWORD = "user_password";
    private static final String USER_COUNTRY_CODE = "user_country_code";
    private static final String USER_AUTO_LOGIN = "user_auto_login";
    private static final String USER_MESSAGE_SWITCH = "user_message_switch";
    private static final String USER_WARNING_MESSAGE = "user_warning_message";
    private static final String USER_TROUBLE_MESSAGE = "user_trouble_message";
    private static final String USER_SCENE_MESSAGE = "user_scene_message";
    private static final String USER_DEVICE_MESSAGE = "user_device_message";
    private static final String USER_NICKNAME = "user_nick_name";
    private static final String START_MODE = "start_mode";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_UPDATE_TOKEN = "user_update_token";
    private static final String USER_REGION = "user_region";
    private static final String USER_SHARE_CODE = "share_code";


    /**
     * Held in memory only and never written to the preferences file, so it is lost with this
     * instance and not seen by other UserPrefs objects; setPassword keeps a separate, persisted
     * value under its own key.
     */
    private String user_login_password;

    private SharedPreferences sp;

    public UserPrefs(Context context) {
        // MODE_PRIVATE restricts the file to this app; every accessor below goes through this one
        // SharedPreferences object.
        sp = context.getSharedPreferences(SP_SMART_USER, Context.MODE_PRIVATE);
    }

    public void setDebugMode(boolean debugMode) {
        sp.edit().putBoolean(DEBUG, debugMode).apply();
    }

    public boolean getDebugMode() {
        // Returns false when the debug key has never been written.
        return sp.getBoolean(DEBUG, false);
    }

    public void setUserId(String id) {
        sp.edit().putString(USER_ID, id).apply();
    }

    public String getUserId() {
        return sp.getString(USER_ID, null);
    }

    public String getUsername() {
        return sp.getString(USER_NAME, null);
    }

    public void setUsername(String name) {
        sp.edit().putString(USER_NAME, name).apply();
    }

    public void setUserPhone(String phone) {
        sp.edit().putString(USER_PHONE, phone).apply();
    }

    public String getUserPhone() {
        return sp.getString(USER_PHONE, null);
    }

    public void setPassword(String password) {
        sp.edit().putString(USER_PASSWORD, password).apply();
    }

    public String getPassword() {
        return sp.getString(USER_PASSWORD, null);
    }

    public void setCountryCode(String countryCode) {
        sp.edit().putString(USER_COUNTRY_CODE, countryCode).apply();
    }

    public String getCountryCode() {
        // Unlike the other string getters, this falls back to "86" instead of null when no country
        // code has been saved.
        return sp.getString(USER_COUNTRY_CODE, "86");
    }

    public void setAutoLogin(boolean autoLogin) {
        sp.edit().putBoolean(USER_AUTO_LOGIN, autoLogin).apply();
    }

    /**
     * Returns false until setAutoLogin(true) has been stored.
     */
    public boolean isAutoLogin() {
        return sp.getBoolean(USER_AUTO_LOGIN, false);
    }

    public void setMessageSwitch(boolean messageSwitch) {
        sp.edit().putBoolean(USER_MESSAGE_SWITCH, messageSwitch).apply();
    }

    /**
     * Defaults to true, so the main message switch reads as on until it is set false, while the
     * warning, trouble, scene and device switches below all default to false.
     */
    public boolean isMessageOpen() {
        return sp.getBoolean(USER_MESSAGE_SWITCH, true);
    }

    public void setWarningMessage(boolean warningMessage) {
        sp.edit().putBoolean(USER_WARNING_MESSAGE, warningMessage).apply();
    }

    public boolean isWarningOpen() {
        return sp.getBoolean(USER_WARNING_MESSAGE, false);
    }

    public void setTroubleMessage(boolean troubleMessage) {
        sp.edit().putBoolean(USER_TROUBLE_MESSAGE, troubleMessage).apply();
    }

    public boolean isTroubleOpen() {
        return sp.getBoolean(USER_TROUBLE_MESSAGE, false);
    }

    public void setSceneMessage(boolean sceneMessage) {
        sp.edit().putBoolean(USER_SCENE_MESSAGE, sceneMessage).apply();
    }

    public boolean isSceneOpen() {
        return sp.getBoolean(USER_SCENE_MESSAGE, false);
    }

    public void setDeviceMessage(boolean deviceMessage) {
        sp.edit().putBoolean(USER_DEVICE_MESSAGE, deviceMessage).apply();
    }

    public boolean isDeviceOpen() {
        return sp.getBoolean(USER_DEVICE_MESSAGE, false);
    }

    public void setUserNickname(String nickname){
        sp.edit().putString(USER_NICKNAME,nickname).apply();
    }
    public String getUserNickname(){
        return sp.getString(USER_NICKNAME,null);
    }

    /**
     * Returns null until setUser_login_password has been called on this same instance, since the
     * value is not loaded from the file.
     */
    public String getUser_login_password() {
        return user_login_password;
    }

    public void setUser_login_password(String user_login_password) {
        this.user_login_password = user_login_password;
    }

    public void setUserToken(String userToken) {
        sp.edit().putString(USER_TOKEN, userToken).apply();
    }

    public String getUserToken() {
        // Returns null when no token has been stored; the update token and region getters behave
        // the same way.
        return sp.getString(USER_TOKEN, null);
    }

    public void setUserUpdateToken(String userUpdateToken) {
        sp.edit().putString(USER_UPDATE_TOKEN, userUpdateToken).apply();
    }

    public String getUserUpdateToken() {
        return sp.getString(USER_UPDATE_TOKEN, null);
    }

    public void setUserRegion(String region) {
        sp.edit().putString(USER_REGION, region).apply();
    }

    public String getUserRegion() {
        return sp.getString(USER_REGION, null);
    }
    public void setUserShareCode(String shareCode){
        sp.edit().putString(USER_SHARE_CODE,shareCode).apply();
    }
    public String getUserShareCode(){
        // Returns null until a share code has been saved through setUserShareCode.
        return sp.getString(USER_SHARE_CODE,null);
    }
}
