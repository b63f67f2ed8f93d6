/*
 * A kit code with its numeric kid. A missing kid leaves kitId at 0, and a non-numeric one makes
 * the Gson parse fail.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class KitDetail {

    @SerializedName("kitCode")
    public String kitCode;

    @SerializedName("kid")
    public int kitId;

    public final class KitDetailsResponse {
        @SerializedName("getKitdetailsResult")
        public ArrayList<KitDetail> kitDetails;
    }
}
