/*
 * Builds a fixed catalogue of seven chips in its constructor, in the order Spectra, Element V2,
 * Chroma CTRL, Chroma24, Flow V2, eNova, ezLite, and appends each one to chipList. Every chip gets
 * its name, three drawable ids, a Finger from one shared FingerManager and its own tag list. The
 * getters hand out those same Chip objects, so a change made through one of them is seen by every
 * caller of this manager. generatePalette fills a separate list of stock palettes.
 */
package com.dalvivio.dataModel;

import com.dalvivio.R;

import java.util.ArrayList;

public class ChipManager {

	private FingerManager fm;

	private Chip spectra;
	private Chip elementV2Chip;
	private Chip ctrlChip;
	private Chip chroma24;
	private Chip flowV2;
	private Chip eNova;
	private Chip ezLite2;

	
	private Palette basicPalette;
	/**
	 * Empty until generatePalette adds the "Basic" palette.
	 */
	private ArrayList<Palette> stockPalettes ;
	private ArrayList<Chip> chipList;

	/**
	 * Reassigned to a new list before each chip, because setTags keeps the list it is given;
	 * reusing one list would make all chips share the same tags.
	 */
	private ArrayList<String> tags;



	public ChipManager()
	{
		stockPalettes= new ArrayList<Palette>();
        chipList = new ArrayList<Chip>();
        // Created before any chip, since each setFinger call below takes its Finger from it.
        fm=new FingerManager();

		spectra = new Chip();
        spectra.setName("Spectra");
        spectra.setBaseName(R.drawable.badge_spectra);
        spectra.setBannerImage(R.drawable.banner_spectra);
        spectra.setChipDetaiImg(R.drawable.learn_more_spectra);
        spectra.setFinger(fm.getSpectraFinger());
        // Spectra, Chroma24 and Flow V2 are tagged only Favorites, Element V2 and Chroma CTRL get
        // Motion and Favorites, and eNova and ezLite get only Classic.
        tags  = new ArrayList<String>();
        tags.add("Favorites");
        spectra.setTags(tags);
        chipList.add(spectra);
		
		elementV2Chip = new Chip();
		elementV2Chip.setName("Element V2");
		elementV2Chip.setBaseName(R.drawable.badge_element);
		elementV2Chip.setBannerImage(R.drawable.banner_element);
        elementV2Chip.setChipDetaiImg(R.drawable.learn_more_eiementv2);
        elementV2Chip.setFinger(fm.getElementFinger());
        tags  = new ArrayList<String>();
        tags.add("Motion");
        tags.add("Favorites");
        elementV2Chip.setTags(tags);
        chipList.add(elementV2Chip);
		
		ctrlChip = new Chip();
		ctrlChip.setName("Chroma CTRL");
		ctrlChip.setBaseName(R.drawable.badge_ctrl);
		ctrlChip.setBannerImage(R.drawable.banner_chromactrl);
        ctrlChip.setChipDetaiImg(R.drawable.learn_more_chroma_ctrl);
        ctrlChip.setFinger(fm.getCtrlFinger());
        tags  = new ArrayList<String>();
        tags.add("Motion");
        tags.add("Favorites");
        ctrlChip.setTags(tags);
        chipList.add(ctrlChip);
		
		chroma24 = new Chip();
		chroma24.setName("Chroma24");
		chroma24.setBaseName(R.drawable.badge_chroma);
		chroma24.setBannerImage(R.drawable.banner_chroma24);
        chroma24.setChipDetaiImg(R.drawable.learn_more_chroma24);
        chroma24.setFinger(fm.getChroma24Finger());
        tags  = new ArrayList<String>();
        tags.add("Favorites");
        chroma24.setTags(tags);
        chipList.add(chroma24);
		
		flowV2 = new Chip();
		flowV2.setName("Flow V2");
		flowV2.setBaseName(R.drawable.badge_flow);
		flowV2.setBannerImage(R.drawable.banner_flow);
        flowV2.setChipDetaiImg(R.drawable.learn_more_fiowv2);
        flowV2.setFinger(fm.getFlowFinger());
        tags  = new ArrayList<String>();
        tags.add("Favorites");
        flowV2.setTags(tags);
        chipList.add(flowV2);
		
		eNova = new Chip();
		eNova.setName("eNova");
		eNova.setBaseName(R.drawable.badge_enova);
		eNova.setBannerImage(R.drawable.banner_enova);
        eNova.setChipDetaiImg(R.drawable.learn_more_enova);
        eNova.setFinger(fm.getEnovaFinger());
        tags  = new ArrayList<String>();
        tags.add("Classic");
        eNova.setTags(tags);
        chipList.add(eNova);
		
		ezLite2 = new Chip();
		ezLite2.setName("ezLite");
		ezLite2.setBaseName(R.drawable.badge_ezlite);
		ezLite2.setBannerImage(R.drawable.banner_ezlite);
        ezLite2.setChipDetaiImg(R.drawable.learn_more_ezlite);
        ezLite2.setFinger(fm.getEzliteFinger());
        tags  = new ArrayList<String>();
        tags.add("Classic");
        ezLite2.setTags(tags);
        chipList.add(ezLite2);
	}


	/**
	 * Returns the live list of seven chips, not a copy.
	 */
	public ArrayList<Chip> getChipList() {
		return chipList;
	}

	public Chip getElementV2Chip() {
		return elementV2Chip;
	}

	public Chip getCtrlChip() {
		return ctrlChip;
	}

	public Chip getChroma24() {
		return chroma24;
	}

	public Chip getFlowV2() {
		return flowV2;
	}

	public Chip geteNova() {
		return eNova;
	}

	public Chip getEzLite2() {
		return ezLite2;
	}

	/**
	 * Builds a palette named "Basic" from five ColorManager colors in the order white, blank, red,
	 * green, blue, and appends it to stockPalettes; each call adds another such palette from a new
	 * ColorManager.
	 */
	private void generatePalette ()
	{
		ColorManager cm = new ColorManager();
		ArrayList<Colorr> colors = new ArrayList<>();

		colors.add(cm.getWhite());
		colors.add(cm.getBlank());
		colors.add(cm.getRed());
		colors.add(cm.getGreen());

		colors.add(cm.getBlue());
		basicPalette =new Palette("Basic", colors);
		stockPalettes.add(basicPalette);
	}
	
	

}
