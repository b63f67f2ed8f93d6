package com.sa.saenteprises.SaShop.model;

/**
 * Every field is a plain String; no format or length is checked here.
 */
public final class PaymentInfo {
    public String paymentType;
    public String cardNumber;
    public String cardHolder;
    public String expiry;
    public String cvv;
}
