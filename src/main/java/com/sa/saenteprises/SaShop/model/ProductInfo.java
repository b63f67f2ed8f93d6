package com.sa.saenteprises.SaShop.model;

/**
 * One line of an order's details. OrderDetailsActivity fills productCode with the pName,
 * productName with the Qty, price with the totalamount and quantity with the image url.
 */
public final class ProductInfo {
    public String productCode;
    public String productName;
    public String price;
    public String quantity;
}
