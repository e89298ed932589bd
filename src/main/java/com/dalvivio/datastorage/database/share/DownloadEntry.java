/*
 * Plain model row for a downloaded glove set. It holds an auto-increment id plus set id, clone id,
 * set name and user id, each with a getter and setter. The adapter in this package also reads and
 * writes id directly.
 */
package com.dalvivio.datastorage.database.share;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DownloadEntry extends BaseModel{

	/**
	 * Package-private so the adapter can assign the key the database generates. A value of 0 or
	 * below means the entry is not yet stored, and the adapter's exists check returns false
	 * without a query.
	 */
	int id;

	private int glovesetId;

	private int gloveCloneId;

	private String glovesetName;

	private String facebookUserId;

	public int getGloveCloneId() {
		return gloveCloneId;
	}

	public void setGloveCloneId(int gloveCloneId) {
		this.gloveCloneId = gloveCloneId;
	}


	public int getGlovesetId() {
		return glovesetId;
	}

	public void setGlovesetId(int glovesetId) {
		this.glovesetId = glovesetId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
