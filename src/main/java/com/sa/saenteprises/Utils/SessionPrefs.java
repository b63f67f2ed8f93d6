/*
 * Keeps login and session values in the private SharedPreferences file sae_Pref. The constructor
 * stores that file in the static prefs, which every static getter reads, so a SessionPrefs must be
 * built before any getter runs, or prefs is null. Setters are instance methods that each start a
 * new edit in the shared editor field and write it with either commit or apply.
 */
package com.sa.saenteprises.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {
    public static String firstLaunchKey = "ft_launch";
    public static String saveDetailKey = "save_detail";
    public static String loginIdKey = "login_id";
    public static String loginUserIdKey = "login_user_id";
    public static String pkitKey = "pkit";
    /**
     * Shared by all instances; each constructor reassigns it to the same file.
     */
    public static SharedPreferences prefs;
    private static String prefsName = "sae_Pref";
    private static String loginStatusKey = "login_status";
    private static String loginNameKey = "login_name";
    private static String loginImageKey = "login_image";
    private static String userIdKey = "user_id";
    private static String lchildKey = "lchild";
    private static String rchildKey = "rchild";
    private static String mCatIdKey = "m_cat_id";
    private static String subCatIdKey = "sub_cat_id";
    private static String onClickEventKey = "on_click_event";
    private static String setAddPosKey = "setadd_pos";
    private static String shipAddKey = "ship_add";
    /**
     * Overwritten by every setter; holds only the most recent edit.
     */
    public SharedPreferences.Editor editor;
    private Context context;

    public SessionPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        return prefs.getBoolean(loginStatusKey, false);
    }

    /**
     * Booleans read false when the key was never written, so a fresh install reports not logged in
     * and not first launch.
     */
    public static boolean isFirstLaunch() {
        return prefs.getBoolean(firstLaunchKey, false);
    }

    public static boolean isSaveDetail() {
        return prefs.getBoolean(saveDetailKey, false);
    }

    public static int getLoginUserId() {
        return prefs.getInt(loginUserIdKey, 0);
    }

    public static String getLoginId() {
        // Unlike the other String getters here, returns null rather than a default text when no
        // login id was stored.
        return prefs.getString(loginIdKey, null);
    }

    public static String getLoginName() {
        return prefs.getString(loginNameKey, "");
    }

    public static String getPkit() {
        return prefs.getString(pkitKey, "");
    }

    public static String getLoginImage() {
        return prefs.getString(loginImageKey, "");
    }

    public static String getSubCatId() {
        return prefs.getString(subCatIdKey, "");
    }

    public static String getOnClickEvent() {
        return prefs.getString(onClickEventKey, "");
    }

    public static int getSetAddPos() {
        return prefs.getInt(setAddPosKey, 0);
    }

    public static int getShipAdd() {
        return prefs.getInt(shipAddKey, 0);
    }

    public final void setSetAddPos(int position) {
        editor = prefs.edit();
        editor.putInt(setAddPosKey, position);
        // apply queues the write and returns at once; reads through prefs see the new value
        // straight away while the disk write may lag.
        editor.apply();
    }

    public final void setLoginName(String loginName) {
        editor = prefs.edit();
        editor.putString(loginNameKey, loginName);
        // commit writes to disk synchronously on the calling thread before returning; its boolean
        // result is ignored.
        editor.commit();
    }

    public final void setLoggedIn(boolean loggedIn) {
        editor = prefs.edit();
        editor.putBoolean(loginStatusKey, loggedIn);
        editor.commit();
    }

    public final void setShipAdd(int shipAdd) {
        editor = prefs.edit();
        editor.putInt(shipAddKey, shipAdd);
        editor.apply();
    }

    public final void setSubCatId(String subCatId) {
        editor = prefs.edit();
        editor.putString(subCatIdKey, subCatId);
        editor.commit();
    }

    public final void setOnClickEvent(String onClickEvent) {
        editor = prefs.edit();
        editor.putString(onClickEventKey, onClickEvent);
        editor.commit();
    }

    public final void setLoginImage(String loginImage) {
        editor = prefs.edit();
        editor.putString(loginImageKey, loginImage);
        editor.commit();
    }
}
