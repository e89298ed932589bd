/*
 * Server reply that adds a download total, read from the totalDownloads JSON key, to the
 * ServerResponse fields.
 */
package com.dalvivio.retrofit.modal;

import com.google.gson.annotations.SerializedName;

public class Downloads extends ServerResponse {
    @SerializedName("totalDownloads")
    private int downloadsCout;

    public int getDownloadsCout() {
        return downloadsCout;
    }

    public void setDownloadsCout(int downloadsCout) {
        this.downloadsCout = downloadsCout;
    }
}
