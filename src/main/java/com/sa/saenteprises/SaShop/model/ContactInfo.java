package com.sa.saenteprises.SaShop.model;

/**
 * One brand of the product list's brand filter, with its id and name from the _Brand reply.
 * email and alternatePhone are never filled.
 */
public final class ContactInfo {
    public String brandId;
    public String email;
    public String brandName;
    public String alternatePhone;
}
