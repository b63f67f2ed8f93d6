package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

/**
 * Serializable without serialVersionUID, so any field change alters the default stream id.
 */
public final class ReturnInfo implements Serializable {
    public String returnDate;
    public String reason;
    public String refundStatus;
}
