package com.sa.saenteprises.SaShop.model;

/**
 * zipCode is held as text, so leading zeros are kept.
 */
public final class ShippingInfo {
    public String street;
    public String city;
    public String state;
    public String zipCode;
    public String landmark;
}
