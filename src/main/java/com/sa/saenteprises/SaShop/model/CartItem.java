/*
 * A plain holder with public fields and no behavior. Every value is kept as text, the amount
 * included, so readers must parse it themselves.
 */
package com.sa.saenteprises.SaShop.model;

/**
 * One row of the order lists, as the _Orderlist reply gives it: its status, order id (mPoid),
 * order date, order number and total amount.
 */
public final class CartItem {
    public String status;
    public String orderId;
    public String orderDate;
    public String orderNo;
    public String totalAmount;
}
