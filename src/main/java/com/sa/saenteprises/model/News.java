/*
 * One news text under the news key. NewsResponse wraps the list under getnewsdetailsResult.
 */
package com.sa.saenteprises.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class News {

    @SerializedName("news")
    public String news;

    public final class NewsResponse {
        @SerializedName("getnewsdetailsResult")
        public ArrayList<News> newsList;
    }
}
