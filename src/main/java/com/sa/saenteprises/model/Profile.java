/*
 * A user's profile as read under getuserprofileResult. It holds name, designation, mail, mobile,
 * scode, address parts, pin code and the picture URL from dpurl, all strings.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Profile {

    @SerializedName("Name")
    public String name;

    @SerializedName("Designation")
    public String designation;

    @SerializedName("mailid")
    public String mailId;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("scode")
    public String sponsorCode;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("state")
    public String state;

    /**
     * Kept as a string, so a pin code with leading zeros keeps them.
     */
    @SerializedName("pincode")
    public String pinCode;

    @SerializedName("dpurl")
    public String displayPictureUrl;

    public final class ProfileResponse {
        @SerializedName("getuserprofileResult")
        public ArrayList<Profile> profileList;
    }
}
