/*
 * Builds a new Retrofit instance with a Gson converter against baseUrl on every call, rather than
 * caching one.
 */
package com.sa.saenteprises.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    private static String alternateBaseUrl = "https://api.alpha-members.example/MemberService.svc/";
    private static String baseUrl = "https://api.beta-members.example/MemberService.svc/";

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
