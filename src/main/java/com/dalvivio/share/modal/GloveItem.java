/*
 * Gson-mapped record for one glove entry. Each field carries @SerializedName, so JSON keys such as
 * total_likes fill differently named Java fields, while the getters and setters only read and
 * write those fields.
 */
package com.dalvivio.share.modal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GloveItem implements Serializable {

    /**
     * Gson sets fields by reflection, so setters are not called while parsing; a key absent from
     * the JSON leaves a String field null and an int field 0.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("glove_name")
    private String gloveName;

    @SerializedName("glove_banner")
    private String gloveBanner;

    /**
     * total_likes is declared as an int here, while total_downloads below is declared as a String,
     * so the two counts are read back with different types.
     */
    @SerializedName("total_likes")
    private int gloveLike;

    @SerializedName("total_downloads")
    private String gloveDownloads;

    /**
     * is_liked and is_downloaded are held as ints; isLike and isDownloaded return that raw int, so
     * callers compare numbers rather than test a boolean.
     */
    @SerializedName("is_liked")
    private int like;

    @SerializedName("is_downloaded")
    private int downloaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGloveName() {
        return gloveName;
    }

    public void setGloveName(String gloveName) {
        this.gloveName = gloveName;
    }

    public String getGloveBanner() {
        return gloveBanner;
    }

    public void setGloveBanner(String gloveBanner) {
        this.gloveBanner = gloveBanner;
    }

    public int getGloveLike() {
        return gloveLike;
    }

    public void setGloveLike(int gloveLike) {
        this.gloveLike = gloveLike;
    }

    public String getGloveDownloads() {
        return gloveDownloads;
    }

    public void setGloveDownloads(String gloveDownloads) {
        this.gloveDownloads = gloveDownloads;
    }

    public int isLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }
}
