/*
 * One row read from the requestepinResult list: serial number, kit price, epinnumber, registration
 * date and login id. Each is kept as a string, so numeric values need parsing before any
 * arithmetic.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class EpinDetail {

    @SerializedName("sno")
    public String serialNumber;

    @SerializedName("kitprice")
    public String kitPrice;

    @SerializedName("epinnumber")
    public String epinNumber;

    @SerializedName("regdate")
    public String regDate;

    @SerializedName("loginid")
    public String loginId;

    public final class EpinDetailResponse {
        @SerializedName("requestepinResult")
        public ArrayList<EpinDetail> epinList;
    }
}
