/*
 * Wraps the string under customerRegResult. The nested ContactUsResponse wraps the string under
 * ContactUsResult.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

public final class CustomerRegistrationResponse {

    @SerializedName("customerRegResult")
    public String customerRegResult;

    public final class ContactUsResponse {
        @SerializedName("ContactUsResult")
        public String contactUsResult;
    }
}
