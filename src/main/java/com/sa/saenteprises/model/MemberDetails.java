/*
 * Member tree totals as read by Gson under getMDetailsResult. It gives per-side children, unpaid,
 * upgraded, direct-paid and BV counts, plus combined totals, all held as strings.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MemberDetails {

    @SerializedName("LeftChild")
    public String leftChild;

    @SerializedName("RightChild")
    public String rightChild;

    @SerializedName("LeftTotalUnpaid")
    public String leftTotalUnpaid;

    @SerializedName("RightTotalUnpaid")
    public String rightTotalUnpaid;

    @SerializedName("TotalUpgradedLeft")
    public String totalUpgradedLeft;

    @SerializedName("TotalUpgradedRight")
    public String totalUpgradedRight;

    @SerializedName("TotalRightDirectPaid")
    public String totalRightDirectPaid;

    @SerializedName("TotalLeftDirectPaid")
    public String totalLeftDirectPaid;

    @SerializedName("TotalLeftBV")
    public String totalLeftBv;

    @SerializedName("TotalRightBV")
    public String totalRightBv;

    @SerializedName("LeftRightTotalUnpaidID")
    public String leftRightUnpaidId;

    /**
     * Filled only when the JSON key is spelled exactly TotalLrftRightUpgradedID, since Gson
     * compares keys character for character.
     */
    @SerializedName("TotalLrftRightUpgradedID")
    public String totalLeftRightUpgradedId;

    @SerializedName("TotalLeftRightChild")
    public String totalLeftRightChild;

    @SerializedName("TotalDirect")
    public String totalDirect;

    @SerializedName("TotalDirectPaid")
    public String totalDirectPaid;

    @SerializedName("TotalRightDirect")
    public String totalRightDirect;

    @SerializedName("TotalLeftDirect")
    public String totalLeftDirect;

    /**
     * A missing getMDetailsResult key leaves memberDetails null.
     */
    public final class MemberDetailsResponse {
        @SerializedName("getMDetailsResult")
        public ArrayList<MemberDetails> memberDetails;
    }
}
