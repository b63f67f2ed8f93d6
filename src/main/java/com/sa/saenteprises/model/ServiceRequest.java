/*
 * One service request row with Sid, address, request date and status as strings.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ServiceRequest {

    /**
     * The same Sid key that Service reads as an int is held here as a string.
     */
    @SerializedName("Sid")
    public String serviceId;

    @SerializedName("Address")
    public String address;

    @SerializedName("reqdate")
    public String requestDate;

    @SerializedName("Status")
    public String status;

    public final class ServiceRequestResponse {
        @SerializedName("GetServicesRequestResult")
        public ArrayList<ServiceRequest> serviceRequests;
    }
}
