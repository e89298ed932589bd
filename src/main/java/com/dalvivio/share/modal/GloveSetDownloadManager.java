/*
 * Response type that adds a glove_data object, parsed into a GloveSetShare tree, to whatever
 * fields it inherits from ServerResponse.
 */
package com.dalvivio.share.modal;

import com.dalvivio.retrofit.modal.ServerResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GloveSetDownloadManager extends ServerResponse implements Serializable {

    @SerializedName("glove_data")
    private GloveSetShare gloveSetShare;

    public GloveSetShare getGloveSetShare() {
        return gloveSetShare;
    }

    public void setGloveSetShare(GloveSetShare gloveSetShare) {
        this.gloveSetShare = gloveSetShare;
    }
}
