/*
 * Server reply that extends ServerResponse with a like total taken from the totalLikes JSON key.
 */
package com.dalvivio.retrofit.modal;

import com.google.gson.annotations.SerializedName;

public class Likes extends ServerResponse {
    @SerializedName("totalLikes")
    private int likeCout;

    public int getLikeCout() {
        return likeCout;
    }

    public void setLikeCout(int likeCout) {
        this.likeCout = likeCout;
    }
}
