/*
 * Holds one bank name read from the BankName key. BankDetailsResponse wraps the list under
 * getBankdetailsResult, which stays null if that key is absent.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class BankName {

    @SerializedName("BankName")
    public String bankName;

    public final class BankDetailsResponse {
        @SerializedName("getBankdetailsResult")
        public ArrayList<BankName> bankList;
    }
}
