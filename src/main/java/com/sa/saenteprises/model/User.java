package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One login result row: login id, mRegno and Said as ints, name, and image URL. LoginResponse
 * wraps the list under mLoginResult.
 */
public final class User {

    /**
     * The key is loginId in camel case, unlike the loginid key used by other models.
     */
    @SerializedName("loginId")
    public String loginId;

    @SerializedName("mRegno")
    public int registrationNo;

    @SerializedName("Name")
    public String name;

    @SerializedName("Said")
    public int shipAddressId;


    @SerializedName("pImgUrl")
    public String profileImageUrl;

    public final class LoginResponse {
        @SerializedName("mLoginResult")
        public ArrayList<User> loginResult;
    }


}
