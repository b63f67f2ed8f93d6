/*
 * One service with its int id from Sid and its name from Sname. A missing Sid leaves serviceId at
 * 0.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Service {

    @SerializedName("Sid")
    public int serviceId;

    @SerializedName("Sname")
    public String serviceName;

    /**
     * Wraps the list under GetServicesResult.
     */
    public final class ServicesResponse {
        @SerializedName("GetServicesResult")
        public ArrayList<Service> services;
    }
}
