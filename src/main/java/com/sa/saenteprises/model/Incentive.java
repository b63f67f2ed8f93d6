/*
 * One payout row as Gson reads it. It carries the left, right and paid values, the separate income
 * and bonus parts, the total, the two charges and the net figure. Every amount is a string, so
 * code doing sums must parse each one first. A key that is missing leaves its field null.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Incentive {

    @SerializedName("payid")
    public String payId;

    @SerializedName("lpv")
    public String leftPv;

    @SerializedName("rpv")
    public String rightPv;

    @SerializedName("paidpv")
    public String paidPv;

    @SerializedName("BinaryIncome")
    public String binaryIncome;

    @SerializedName("DirectIncome")
    public String directIncome;

    @SerializedName("PerformanceBonus")
    public String performanceBonus;

    @SerializedName("FranchiseRefIncome")
    public String franchiseRefIncome;

    @SerializedName("ActiveBonusPoint")
    public String activeBonusPoint;

    @SerializedName("LeadershipBonus")
    public String leadershipBonus;

    @SerializedName("CarFund")
    public String carFund;

    @SerializedName("HouseFund")
    public String houseFund;

    @SerializedName("OverridingBonus")
    public String overridingBonus;

    /**
     * Taken as sent. Nothing here computes it from the parts or checks that netincome matches it.
     */
    @SerializedName("totalincome")
    public String totalIncome;

    @SerializedName("tdscharge")
    public String tdsCharge;

    @SerializedName("handlecharge")
    public String handleCharge;

    @SerializedName("netincome")
    public String netIncome;

    /**
     * Wraps the list under getpayincentiveResult. If that key is absent the list stays null.
     */
    public final class IncentiveResponse {
        @SerializedName("getpayincentiveResult")
        public ArrayList<Incentive> incentiveList;
    }
}
