/*
 * Holds the string under EpinRequestResult. KitAmountResponse wraps a list of KitPrice under
 * getKitKitAmountResult.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class EpinRequestReply {

    @SerializedName("EpinRequestResult")
    public String epinRequestResult;

    public final class KitAmountResponse {
        @SerializedName("getKitKitAmountResult")
        public ArrayList<KitPrice> kitAmounts;
    }

    /**
     * Nested in EpinRequestReply rather than in KitAmountResponse. Its key is kitPrice in camel
     * case, unlike the kitprice key EpinDetail reads.
     */
    public final class KitPrice {
        @SerializedName("kitPrice")
        public String kitPrice;
    }
}
