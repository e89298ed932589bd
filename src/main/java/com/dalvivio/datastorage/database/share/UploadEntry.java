/*
 * Plain model row for an uploaded glove set, with the auto-increment key gloveEntryId plus set
 * name and user id.
 */
package com.dalvivio.datastorage.database.share;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UploadEntry extends BaseModel{

	/**
	 * Package-private so the adapter can set the generated key directly. 0 marks an entry not yet
	 * stored.
	 */
	int gloveEntryId;

	private String glovesetName;

	private String facebookUserId;

	public int getGloveEntryId() {
		return gloveEntryId;
	}

	public void setGloveEntryId(int gloveEntryId) {
		this.gloveEntryId = gloveEntryId;
	}

	public String getGlovesetName() {
		return glovesetName;
	}

	public void setGlovesetName(String glovesetName) {
		this.glovesetName = glovesetName;
	}

	public String getFacebookUserId() {
		return facebookUserId;
	}

	public void setFacebookUserId(String facebookUserId) {
		this.facebookUserId = facebookUserId;
	}
}
