package com.sa.saenteprises.SaShop.model;

/**
 * One product of a product list: its MRP, id, name, image URL and selling price, each a plain
 * String as the server sends it.
 */
public final class PaymentInfo {
    public String mrpPrice;
    public String productId;
    public String productName;
    public String imageUrl;
    public String price;
}
