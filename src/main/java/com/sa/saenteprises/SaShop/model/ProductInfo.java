/*
 * A plain holder with public text fields, so quantity and amount must be parsed before any
 * arithmetic.
 */
package com.sa.saenteprises.SaShop.model;

/**
 * One line of an order's details, as the _OrderlistDetails reply gives it: the product name, the
 * quantity, the line's total amount and the product's image url.
 */
public final class ProductInfo {
    public String productName;
    public String quantity;
    public String totalAmount;
    public String imageUrl;
}
