package com.sa.saenteprises.SaShop.model;

/**
 * One row of the order lists. The order screens keep the _Orderlist fields here: productId holds
 * the Status, title the mPoid, imageUrl the orderdate, color the orderno and size the totalamount.
 */
public final class CartItem {
    public String productId;
    public String title;
    public String imageUrl;
    public String color;
    public String size;
}
