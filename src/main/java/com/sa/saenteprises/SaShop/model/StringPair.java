/*
 * Holds two Strings in public fields, with no behaviour.
 */
package com.sa.saenteprises.SaShop.model;

public final class StringPair {
    public String first;
    public String second;
}
