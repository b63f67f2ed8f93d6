package com.sa.saenteprises.SaShop.model;

/**
 * Plain mutable holder; every field is null until the caller sets it.
 */
public final class ContactInfo {
    public String name;
    public String email;
    public String phone;
    public String alternatePhone;
}
