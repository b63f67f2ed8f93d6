/*
 * A plain holder with public text fields and no behavior; nothing here checks or fills them.
 */
package com.sa.saenteprises.SaShop.model;

/**
 * One shipping address as GetShipAdd returns it (said is the address id, regNo the member).
 */
public final class ShipAddress {
    public String said;
    public String regNo;
    public String name;
    public String mobile;
    public String house;
    public String street;
    public String landmark;
    public String address;
}
