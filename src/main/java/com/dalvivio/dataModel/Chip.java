/*
 * Holds one chip's display data: a name, badge, banner and learn-more drawable ids, a description,
 * tags, and a Finger plus a saved copy of it for restoring. copyChipObject makes a new Chip with
 * its own tag list and a copy of the Finger, but leaves the restore copy null. The description and
 * tag setters ignore null (and an empty description), so the constructor's empty values stay until
 * real data arrives.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class Chip {
		
	private String name;
	/*----badge drawable resId--*/
	private int baseName;
	/*----banner drawable resId--*/
	private int bannerImage;
    /*----learn more drawable resId--*/
    private int chipDetaiImg;
	/*----detailed description of chip----*/	
	private String userDescription;
	private Finger finger;
    /**
     * Set only through setFingerDataForRestore, which needs finger to be set first.
     */
    private Finger fingerDataForRestore;
	private ArrayList<String> tags;

	public Chip()
	{
		name = "";
		userDescription= "";
		tags = new ArrayList<String>();
	}
	
	/**
	 * Requires finger to be non-null, since its copy is taken unconditionally;
	 * fingerDataForRestore is not carried over to the new chip.
	 */
	public Chip copyChipObject() {
		
		ArrayList<String> newTagsSet = new ArrayList<String>();
		
		// The new tag list holds copies of this chip's tag names, in the same order.
		for(int i=0; i < tags.size(); i++)
		{
			String s = tags.get(i);
			newTagsSet.add(s);
		}
		
		Chip chip = new Chip();
		chip.setName(name);
		chip.setBaseName(baseName);
		chip.setBannerImage(bannerImage);
        chip.setChipDetaiImg(chipDetaiImg);
		chip.setFinger(finger.copyFingerObject());
		chip.setTags(newTagsSet);
        chip.setUserDescription(userDescription);
		
		return chip;		
	}


    /*----banner_element (for element v2)--*/
    public int getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(int bannerImage) {
        this.bannerImage = bannerImage;
    }

    /*----learn_more_eiementv2 (Chip Image)--*/
    public int getChipDetaiImg() {
        return chipDetaiImg;
    }

    public void setChipDetaiImg(int chipDetaiImg) {
        this.chipDetaiImg = chipDetaiImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBaseName(int baseName) {
        this.baseName = baseName;
    }

    /*----detailed description of chip----*/
    public void setUserDescription(String userDescription) {
        if(userDescription != null && !userDescription.isEmpty())
            this.userDescription = userDescription;
    }

    public void setFinger(Finger finger) {
        this.finger = finger;
    }

    /*----the argument is ignored; the current finger is copied----*/
    public void setFingerDataForRestore(Finger finger) {
        this.fingerDataForRestore = getFinger().copyFingerObject();
    }

    public void setTags(ArrayList<String> tags) {
        // The list is stored, not copied, so later changes the caller makes to it show in this
        // chip.
        if(tags != null)
            this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public int getBaseName() {
        return baseName;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public Finger getFinger() {
        return finger;
    }

    public Finger getFingerDataForRestore() {
        return fingerDataForRestore;
    }

    /**
     * Returns the live list; adding to it changes this chip's tags.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

}
