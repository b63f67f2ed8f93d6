/*
 * Only a holder for three one-field result types. Each wraps the string returned for OTP reset,
 * ChangeEPassword or ChangePass.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

public final class PasswordResponses {

    public final class OtpResetResponse {
        /**
         * The key starts with an underscore and must be sent exactly so, or the field stays null.
         */
        @SerializedName("_OtpResetPassResult")
        public String otpResetPassResult;
    }

    public final class ChangeEPasswordResponse {
        @SerializedName("ChangeEPasswordResult")
        public String changeEPasswordResult;
    }

    public final class ChangePasswordResponse {
        @SerializedName("ChangePassResult")
        public String changePassResult;
    }
}
