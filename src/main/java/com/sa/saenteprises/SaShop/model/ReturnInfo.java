package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

/**
 * One sub-category as the _subCategory reply gives it: its name, id and image URL.
 * Serializable without serialVersionUID, so any field change alters the default stream id.
 */
public final class ReturnInfo implements Serializable {
    public String subCategoryName;
    public String subCategoryId;
    public String imageUrl;
}
