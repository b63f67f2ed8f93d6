package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

/**
 * One shop category as the _Category reply gives it: its id, name and image URL.
 * Serializable without serialVersionUID, so any field change alters the default stream id.
 */
public final class OrderDetails implements Serializable {
    public String categoryId;
    public String categoryName;
    public String imageUrl;
}
