/*
 * A plain serializable holder with public fields. Every field except quantity is text, so price
 * and mrpPrice must be parsed before any arithmetic, as CartListShop does.
 */
package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

/**
 * One product of the cart or the wishlist (a CartList / WishList row, or the product page's item).
 * Serializable because the cart hands the list to PaymentOptionActivity as an intent extra.
 */
public final class CartItem2 implements Serializable {
    public String productId;
    public String productName;
    public String productCode;
    public String brandName;
    public String aboutProduct;
    public String specification;
    public String description;
    public String price;
    public String mrpPrice;
    public String imageUrl;
    public String pv;
    public String stock;
    /**
     * Read from the table as an int and multiplied by the parsed price for the cart total.
     */
    public int quantity;
}
