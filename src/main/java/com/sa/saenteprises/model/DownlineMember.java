/*
 * One downline member row with login id, the pidside and spidside values, name and Joining_Date,
 * all as strings. DownlineDetailsResponse wraps the list under getdownlinedetailsResult.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class DownlineMember {

    @SerializedName("loginid")
    public String loginId;

    @SerializedName("pidside")
    public String pidSide;

    @SerializedName("spidside")
    public String spidSide;

    @SerializedName("name")
    public String name;

    @SerializedName("Joining_Date")
    public String joiningDate;

    public final class DownlineDetailsResponse {
        @SerializedName("getdownlinedetailsResult")
        public ArrayList<DownlineMember> downlineDetails;
    }
}
