/*
 * One node of the member tree as read by Gson. It holds each side's child, login id, name and
 * count, plus kit prices for the parent and each side, all as strings. BinaryTreeResponse wraps
 * the list under getBinaryTreeResult.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class BinaryTree {

    /**
     * The eight l/r keys from lchild to rcount match those of Downline exactly.
     */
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

    @SerializedName("Parentkitprice")
    public String parentKitPrice;

    @SerializedName("LeftMemKitPrice")
    public String leftMemKitPrice;

    @SerializedName("RightMemKitPrice")
    public String rightMemKitPrice;

    public String extraLeftValue;

    public String extraRightValue;

    public final class BinaryTreeResponse {
        @SerializedName("getBinaryTreeResult")
        public ArrayList<BinaryTree> binaryTreeList;
    }
}
