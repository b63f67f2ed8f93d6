/*
 * Callback pair for string requests: the response body on success, a message on failure.
 */
package com.sa.saenteprises.Api;

public interface ResponseListener {
    void onError(String error);

    void onSuccess(String result);
}
