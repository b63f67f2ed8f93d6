package com.sa.saenteprises.SaShop.model;

/**
 * A product of the search list (id and name) or a category of MainCategoryAdapter (id, name and
 * image URL). state and landmark are never filled.
 */
public final class ShippingInfo {
    public String id;
    public String name;
    public String state;
    public String imageUrl;
    public String landmark;
}
