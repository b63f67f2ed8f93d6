/*
 * Holds three Strings in public fields; Serializable without a serialVersionUID.
 */
package com.sa.saenteprises.SaShop.model;

import java.io.Serializable;

public final class StringTriple implements Serializable {
    public String first;
    public String second;
    public String third;
}
