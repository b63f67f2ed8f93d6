/*
 * Summary figures for a member as read by Gson. It holds personal BV, carry-forward, member counts
 * per side and in total, left and right PV, kit price PV, total income, and current and previous
 * PV for each side. Every value is a string.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Information {

    @SerializedName("Personal_BV")
    public String personalBv;

    @SerializedName("Carry_Forward_PV")
    public String carryForwardPv;

    @SerializedName("Left_Members")
    public String leftMembers;

    @SerializedName("Right_Members")
    public String rightMembers;

    @SerializedName("Total_Members")
    public String totalMembers;

    @SerializedName("Left_PV")
    public String leftPv;

    @SerializedName("Right_PV")
    public String rightPv;

    @SerializedName("kitpricepv")
    public String kitPricePv;

    @SerializedName("Total_Income")
    public String totalIncome;

    /**
     * The current and previous values arrive as four separate upper-case keys and must match that
     * case exactly to be filled.
     */
    @SerializedName("CurrentPVLEFT")
    public String currentPvLeft;

    @SerializedName("CurrentPVRIGHT")
    public String currentPvRight;

    @SerializedName("PreviousPVLEFT")
    public String previousPvLeft;

    @SerializedName("PreviousPVRIGHT")
    public String previousPvRight;

    /**
     * Wraps the list under getInformationResult, which stays null if that key is absent.
     */
    public final class InformationResponse {
        @SerializedName("getInformationResult")
        public ArrayList<Information> informationList;
    }
}
