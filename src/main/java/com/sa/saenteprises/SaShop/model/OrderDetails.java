package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

/**
 * Serializable without serialVersionUID, so any field change alters the default stream id.
 */
public final class OrderDetails implements Serializable {
    public String orderId;
    public String orderDate;
    public String status;
}
