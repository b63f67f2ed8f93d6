/*
 * One downline entry as read by Gson. It gives each side's child, login id, name and count as
 * strings, and DownlineResponse wraps the list under getdownlineResult. Keys are matched case by
 * case, so lchild must arrive in lower case.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Downline {

    @SerializedName("lchild")
    public String leftChild;

    @SerializedName("rchild")
    public String rightChild;

    @SerializedName("lloginid")
    public String leftLoginId;

    @SerializedName("rloginid")
    public String rightLoginId;

    @SerializedName("lchildname")
    public String leftChildName;

    @SerializedName("rchildname")
    public String rightChildName;

    @SerializedName("lcount")
    public String leftCount;

    @SerializedName("rcount")
    public String rightCount;

    public String extraValueOne;

    public String extraValueTwo;

    public final class DownlineResponse {
        @SerializedName("getdownlineResult")
        public ArrayList<Downline> downlineList;
    }
}
