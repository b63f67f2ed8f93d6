/*
 * One account statement row as Gson reads it from JSON. Each field takes the key named in its
 * @SerializedName, and debit and credit are kept as text.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AccountStatement {

    @SerializedName("payid")
    public String payId;

    @SerializedName("TrDate")
    public String trDate;

    @SerializedName("debit")
    public String debit;

    @SerializedName("credit")
    public String credit;

    @SerializedName("remark")
    public String remark;

    /**
     * A non-static inner class, so Java code creating one needs an AccountStatement instance. If
     * getaccStatementResult is absent, statementList stays null.
     */
    public final class AccountStatementResponse {
        @SerializedName("getaccStatementResult")
        public ArrayList<AccountStatement> statementList;
    }
}
