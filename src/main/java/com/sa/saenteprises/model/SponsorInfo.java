/*
 * One sponsor name. SponsorNameResponse wraps the list under getSponsorNameResult, which stays
 * null if that key is absent.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SponsorInfo {

    @SerializedName("SponsorName")
    public String sponsorName;

    public final class SponsorNameResponse {
        @SerializedName("getSponsorNameResult")
        public ArrayList<SponsorInfo> sponsorNameList;
    }
}
