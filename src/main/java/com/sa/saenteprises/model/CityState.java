/*
 * One record type for both cities and states. Keys that are absent leave the int ids at 0 and the
 * strings null, so a city without sid gets stateId 0.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CityState {

    @SerializedName("ctid")
    public int cityId;

    @SerializedName("sid")
    public int stateId;

    @SerializedName("cityname")
    public String cityName;


    @SerializedName("sname")
    public String stateName;

    /**
     * Both lists share one response type. Whichever of the two result keys is missing from the
     * JSON leaves that list null.
     */
    public final class CityStateResponse {
        @SerializedName("getCitydetailsResult")
        public ArrayList<CityState> cityList;

        @SerializedName("getStatedetailsResult")
        public ArrayList<CityState> stateList;
    }
}
