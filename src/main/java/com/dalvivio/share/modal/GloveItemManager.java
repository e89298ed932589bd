/*
 * Gson fills page and gloves from the JSON keys, and ServerResponse supplies error.
 */
package com.dalvivio.share.modal;

import com.dalvivio.retrofit.modal.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the listGloves answer.
 */
public class GloveItemManager extends ServerResponse {
    @SerializedName("page")
    private int page;

    /**
     * Starts as an empty list, so an answer without "gloves" still leaves a list here.
     */
    @SerializedName("gloves")
    private ArrayList<GloveItem> gloveItems = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public ArrayList<GloveItem> getGloveItems() {
        return gloveItems;
    }
}
