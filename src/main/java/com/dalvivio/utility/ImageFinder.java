/*
 * Translates between drawable resource ids and fixed string names for four kinds of image: glove
 * sets, fp images, banners and chip details. Static blocks fill one forward id-to-name map and one
 * old* id-to-name map for each kind when the class is first used. The getXxxName methods read a
 * forward map, and the getXxxFromName methods scan it in reverse. The getNew*Id methods chain the
 * two: an old* map turns an int into a name, and the reverse scan turns that name into the forward
 * map's id. Resource ids are assigned at build time, so the names are what ties the two sets of
 * ids together.
 */
package com.dalvivio.utility;

import com.dalvivio.R;

import java.util.HashMap;
import java.util.Map;

public class ImageFinder 
{
	/**
	 * Forward maps from a drawable id to its name. Within each map every name is distinct, so a
	 * reverse scan finds at most one match.
	 */
	static Map<Integer,String> gloveSetImage = new HashMap<Integer, String>();
	static Map<Integer,String> fpImage = new HashMap<Integer, String>();
	static Map<Integer,String> bannerImage = new HashMap<Integer, String>();
	static Map<Integer,String> chipDetailImage = new HashMap<Integer, String>();
	
	/**
	 * Map other drawable ids to names used in the forward maps. Every value here occurs in the
	 * matching forward map, so any key found here resolves to a real id. Some keys are also
	 * forward-map keys with a different name: R.drawable.dops_3 is '3-Dops' in fpImage but
	 * 'Icon06_bglow' in oldFpIds.
	 */
	static Map<Integer,String> oldGloveIds = new HashMap<Integer, String>();
	static Map<Integer,String> oldFpIds = new HashMap<Integer, String>();
	static Map<Integer,String> oldBannerIds = new HashMap<Integer, String>();
	static Map<Integer,String> oldChipDetailIds = new HashMap<Integer, String>();
	/**
	 * Static blocks run in source order when the class is first initialised, so all eight maps are
	 * full before any static method can run. This block adds 28 glove set entries.
	 */
	static
	{
		gloveSetImage.put(R.drawable.badge_spectra,"Spectra");
		gloveSetImage.put(R.drawable.badge_element,"Element");
		gloveSetImage.put(R.drawable.badge_ctrl,"CTRL");
		gloveSetImage.put(R.drawable.badge_chroma,"Chroma");
		gloveSetImage.put(R.drawable.badge_flow,"Flow");
		gloveSetImage.put(R.drawable.badge_enova,"eNova");
		gloveSetImage.put(R.drawable.badge_ezlite,"ezLite");
		
		gloveSetImage.put(R.drawable.dankhead_icon,"Dankhead_Icon");
		gloveSetImage.put(R.drawable.guyfawkes_icon,"GuyFawkes_Icon");
		gloveSetImage.put(R.drawable.hangloose_icon,"hangloose_Icon");
		gloveSetImage.put(R.drawable.floweroflife_icon,"FlowerofLife_Icon");
		gloveSetImage.put(R.drawable.fire_icon,"Fire_Icon");
		gloveSetImage.put(R.drawable.dj_icon,"Dj_Icon");
		gloveSetImage.put(R.drawable.kaleidoscope_icon,"Kaleidoscope_Icon");
		gloveSetImage.put(R.drawable.dinothunder_icon,"DinoThunder_Icon");
		gloveSetImage.put(R.drawable.prayerhands_icon,"PrayerHands_Icon");
		gloveSetImage.put(R.drawable.monkeyseemonkeydo_icon,"MonkeySeeMonkeyDo_Icon");

		gloveSetImage.put(R.drawable.rocket_icon,"Rocket_Icon");
		gloveSetImage.put(R.drawable.peaceout_icon,"PeaceOut_Icon");
		gloveSetImage.put(R.drawable.royalty_icon,"Royalty_Icon");
		gloveSetImage.put(R.drawable.skull_icon,"Skull_Icon");
		gloveSetImage.put(R.drawable.yingyang_icon,"YingYang_Icon");
		gloveSetImage.put(R.drawable.gottapoop_icon,"GottaPoop_Icon");
		gloveSetImage.put(R.drawable.lollipop_icon,"Lollipop_Icon");
		gloveSetImage.put(R.drawable.mustache_icon,"Mustache_Icon");
		gloveSetImage.put(R.drawable.star_icon,"Star_Icon");
		gloveSetImage.put(R.drawable.hearts_icon,"Hearts_Icon");
		gloveSetImage.put(R.drawable.pooface_icon,"PooFace_Icon");

	}
	/**
	 * Adds 63 entries: 1-Strobe to 50-Champion with dankFPfiller between 48 and 49, then
	 * Icon01_bglow to Icon12_bglow. The numeric prefix is part of the name, so a reverse lookup
	 * must pass '8-Tracer', not 'Tracer'.
	 */
	static
	{
		fpImage.put(R.drawable.strobe_1,"1-Strobe");
		fpImage.put(R.drawable.hyper_strobe_2,"2-HyperStrobe");
		fpImage.put(R.drawable.dops_3,"3-Dops");
		fpImage.put(R.drawable.shadow_4,"4-Shadow");
		fpImage.put(R.drawable.strobie_5,"5-Strobie");
		fpImage.put(R.drawable.flicker_6,"6-Flicker");
		fpImage.put(R.drawable.chroma_7,"7-Chroma");
		fpImage.put(R.drawable.tracer_8,"8-Tracer");
		
		fpImage.put(R.drawable.centerpoint_9,"9-Centerpoint");
		fpImage.put(R.drawable.blinke_10,"10-BlinkE");
		fpImage.put(R.drawable.ultra_dops_11,"11-UltraDops");
		fpImage.put(R.drawable.inovablink_12,"12-InovaBlink");
		fpImage.put(R.drawable.strobe_fade_13,"13-StrobeFade");
		fpImage.put(R.drawable.strobe_morph_14,"14-StrobeMorph");
		fpImage.put(R.drawable.dash_morph_15,"15-DashMorph");
		fpImage.put(R.drawable.heartbeat_16,"16-Heartbeat");
		
		fpImage.put(R.drawable.pulse_17,"17-Pulse");
		fpImage.put(R.drawable.shapeshifter_18,"18-ShapeShifter");
		fpImage.put(R.drawable.vex_19,"19-Vex");
		fpImage.put(R.drawable.krush_20,"20-Krush");
		fpImage.put(R.drawable.edge_21,"21-Edge");
		fpImage.put(R.drawable.dashdops_22,"22-DashDops");
		fpImage.put(R.drawable.seizurestrobe23,"23-SeizureStrobe");
		fpImage.put(R.drawable.dop_strobie_24,"24-DopStrobie");
		
		fpImage.put(R.drawable.dop_wave_25,"25-DopWave");
		fpImage.put(R.drawable.strobie_wave_26,"26-StrobieWave");
		fpImage.put(R.drawable.candy_edge_27,"27-CandyEdge");
		fpImage.put(R.drawable.core_28,"28-Core");
		fpImage.put(R.drawable.chopper_29,"29-Chopper");
		fpImage.put(R.drawable.traceorb_30,"30-Traceorb");
		fpImage.put(R.drawable.razor_31,"31-Razor");
		fpImage.put(R.drawable.chopper_32,"32-Chopper2");
		
		fpImage.put(R.drawable.wheel_33,"33-Wheel");
		fpImage.put(R.drawable.candy_strobe_34,"34-CandyStrobe");
		fpImage.put(R.drawable.imax_tribbon_35,"35-ImaxTribbon");
		fpImage.put(R.drawable.stutter_strobe_36,"36-StutterStrobe");
		fpImage.put(R.drawable.inova_dops_37,"37-InovaDops");
		fpImage.put(R.drawable.mini_edge_38,"38-MiniEdge");
		fpImage.put(R.drawable.vex_flow_39,"39-VexFlow");
		fpImage.put(R.drawable.chroma_morph_40,"40-ChromaMorph");
		
		fpImage.put(R.drawable.chroma_fade_41,"41-ChromaFade");
		fpImage.put(R.drawable.hyper_blink_42,"42-HyperBlink");
		fpImage.put(R.drawable.one_beat_43,"43-OneBeat");
		fpImage.put(R.drawable.fast_beat_44,"44-FastBeat");
		fpImage.put(R.drawable.matrix_tribbon_45,"45-MatrixTribbon");
		fpImage.put(R.drawable.puppets_attern_46,"46-PuppetsPattern");
		fpImage.put(R.drawable.extended_strobe_fade_47,"47-ExtendedStrobeFade");
		fpImage.put(R.drawable.dash_dot_48,"48-DashDot");
		
		fpImage.put(R.drawable.dank_sticker,"dankFPfiller");
		fpImage.put(R.drawable.z3_jest_blink_49,"49-JestBlink");
		fpImage.put(R.drawable.z4_champion_50,"50-Champion");

		fpImage.put(R.drawable.icon01_bglow,"Icon01_bglow");
		fpImage.put(R.drawable.icon02_bglow,"Icon02_bglow");
		fpImage.put(R.drawable.icon03_bglow,"Icon03_bglow");
		fpImage.put(R.drawable.icon04_bglow,"Icon04_bglow");
		fpImage.put(R.drawable.icon05_bglow,"Icon05_bglow");
		fpImage.put(R.drawable.icon06_bglow,"Icon06_bglow");
		fpImage.put(R.drawable.icon07_bglow,"Icon07_bglow");
		fpImage.put(R.drawable.icon08_bglow,"Icon08_bglow");
		fpImage.put(R.drawable.icon09_bglow,"Icon09_bglow");
		fpImage.put(R.drawable.icon10_bglow,"Icon10_bglow");
		fpImage.put(R.drawable.icon11_bglow,"Icon11_bglow");
		fpImage.put(R.drawable.icon12_bglow,"Icon12_bglow");

	}
	/**
	 * Eight banner names. 'custom' is the only one without the Banner_ prefix.
	 */
	static
	{
		bannerImage.put(R.drawable.banner_spectra,"Banner_Spectra");
		bannerImage.put(R.drawable.banner_element,"Banner_Element");
		bannerImage.put(R.drawable.banner_chromactrl,"Banner_CTRL");
		bannerImage.put(R.drawable.banner_chroma24,"Banner_Chroma");
		bannerImage.put(R.drawable.banner_flow,"Banner_Flow");
		bannerImage.put(R.drawable.banner_enova,"Banner_eNova");
		bannerImage.put(R.drawable.banner_ezlite,"Banner_ezLite");
		bannerImage.put(R.drawable.banner_custom,"custom");
	}
	
	/**
	 * Seven chip detail names, all lower case except elementV2. The reverse scan compares with
	 * String.equals, which is case-sensitive, so 'Spectra' would not match 'spectra'.
	 */
	static
	{
		chipDetailImage.put(R.drawable.learn_more_spectra,"spectra");
		chipDetailImage.put(R.drawable.learn_more_chroma24,"chroma24");
		chipDetailImage.put(R.drawable.learn_more_chroma_ctrl,"chromactrl");
		chipDetailImage.put(R.drawable.learn_more_eiementv2,"elementV2");
		chipDetailImage.put(R.drawable.learn_more_enova,"enova");
		chipDetailImage.put(R.drawable.learn_more_ezlite,"ezlite");
		chipDetailImage.put(R.drawable.learn_more_fiowv2,"flow");
	}

	/**
	 * 28 entries, one for each gloveSetImage name, so every glove name is reached from exactly one
	 * key here.
	 */
	static
	{
		oldGloveIds.put(R.drawable.heartbeat_16,"Kaleidoscope_Icon");
		oldGloveIds.put(R.drawable.addtxt,"Element");
		oldGloveIds.put(R.drawable.com_facebook_tooltip_black_xout,"GuyFawkes_Icon");
		oldGloveIds.put(R.drawable.com_facebook_button_background,"DinoThunder_Icon");
		oldGloveIds.put(R.drawable.rangeseekbar,"Skull_Icon");
		oldGloveIds.put(R.drawable.com_facebook_favicon_blue,"Fire_Icon");
		oldGloveIds.put(R.drawable.speed,"YingYang_Icon");
		oldGloveIds.put(R.drawable.back,"Flow");
		oldGloveIds.put(R.drawable.numbericons_2,"Royalty_Icon");
		oldGloveIds.put(R.drawable.menu_moderate,"Rocket_Icon");
		oldGloveIds.put(R.drawable.krush_20,"PooFace_Icon");
		oldGloveIds.put(R.drawable.addtxt_over,"eNova");
		oldGloveIds.put( R.drawable.add_dark_over,"Chroma");
		oldGloveIds.put(R.drawable.learn_more_chroma24,"PrayerHands_Icon");
		oldGloveIds.put(R.drawable.com_facebook_tooltip_blue_background,"hangloose_Icon");
		oldGloveIds.put(R.drawable.icon07_bglow,"MonkeySeeMonkeyDo_Icon");
		oldGloveIds.put(R.drawable.com_facebook_profile_picture_blank_square,"FlowerofLife_Icon");
		oldGloveIds.put(R.drawable.icon08_bglow,"Mustache_Icon");
		oldGloveIds.put(R.drawable.hubmock,"Lollipop_Icon");
		oldGloveIds.put(R.drawable.backarrow_lightorange,"Spectra");
		oldGloveIds.put(R.drawable.add_over,"CTRL");
		oldGloveIds.put(R.drawable.com_facebook_button_icon_blue,"Dj_Icon");
		oldGloveIds.put(R.drawable.close_over,"Dankhead_Icon");
		oldGloveIds.put(R.drawable.com_facebook_tooltip_blue_topnub,"Hearts_Icon");
		oldGloveIds.put(R.drawable.rounded_back_orange_border_light,"Star_Icon");
		oldGloveIds.put(R.drawable.com_facebook_tooltip_black_bottomnub,"GottaPoop_Icon");
		oldGloveIds.put(R.drawable.alert,"ezLite");
		oldGloveIds.put(R.drawable.inovablink_12,"PeaceOut_Icon");
	}
	
	/**
	 * 61 entries covering every fpImage name except 49-JestBlink and 50-Champion. For those two
	 * names, getFpImageFromName is the only way to an id.
	 */
	static
	{
		oldFpIds.put(R.drawable.rounded_back_setting,"13-StrobeFade");
		oldFpIds.put(R.drawable.banner_element,"10-BlinkE");
		oldFpIds.put(R.drawable.rangegradient,"18-ShapeShifter");
		oldFpIds.put(R.drawable.setting_back,"8-Tracer");
		oldFpIds.put(R.drawable.failed_icon,"Icon12_bglow");
		oldFpIds.put(R.drawable.com_facebook_close,"44-FastBeat");
		oldFpIds.put(R.drawable.changeicon_white,"41-ChromaFade");
		oldFpIds.put(R.drawable.dinothunder_icon,"Icon01_bglow");
		oldFpIds.put(R.drawable.btn_next_text,"9-Centerpoint");
		oldFpIds.put(R.drawable.rounded_back_white_border,"5-Strobie");
		oldFpIds.put(R.drawable.guyfawkes_icon,"37-InovaDops");
		oldFpIds.put(R.drawable.circle_gradient,"28-Core");
		oldFpIds.put(R.drawable.fast_beat_44,"35-ImaxTribbon");
		oldFpIds.put(R.drawable.rounded_back_red,"1-Strobe");
		oldFpIds.put(R.drawable.rounded_back_white,"14-StrobeMorph");
		oldFpIds.put(R.drawable.dops_3,"Icon06_bglow");
		oldFpIds.put(R.drawable.dop_wave_25,"Icon05_bglow");
		oldFpIds.put(R.drawable.skull_icon,"11-UltraDops");
		oldFpIds.put(R.drawable.disable_icon,"Icon02_bglow");
		oldFpIds.put(R.drawable.learn_more_spectra,"17-Pulse");
		oldFpIds.put(R.drawable.dj_icon,"Icon03_bglow");
		oldFpIds.put(R.drawable.dalvivio_logo,"Icon10_bglow");
		oldFpIds.put(R.drawable.checkbox,"40-ChromaMorph");
		oldFpIds.put(R.drawable.close,"dankFPfiller");
		oldFpIds.put(R.drawable.color_popup_pointer,"48-DashDot");
		oldFpIds.put(R.drawable.candy_strobe_34,"29-Chopper");
		oldFpIds.put(R.drawable.com_facebook_profile_picture_blank_portrait,"6-Flicker");
		oldFpIds.put(R.drawable.rounded_back_white_transparent,"36-StutterStrobe");
		oldFpIds.put(R.drawable.colorpalettes,"15-DashMorph");
		oldFpIds.put(R.drawable.hearts_icon,"20-Krush");
		oldFpIds.put(R.drawable.centerpoint_9,"32-Chopper2");
		oldFpIds.put(R.drawable.line,"46-PuppetsPattern");
		oldFpIds.put(R.drawable.edit_icon_over,"Icon09_bglow");
		oldFpIds.put(R.drawable.com_facebook_tooltip_blue_bottomnub,"16-Heartbeat");
		oldFpIds.put(R.drawable.edit_icon,"Icon08_bglow");
		oldFpIds.put(R.drawable.extended_strobe_fade_47,"Icon11_bglow");
		oldFpIds.put(R.drawable.random_over,"4-Shadow");
		oldFpIds.put(R.drawable.com_facebook_button_like_background,"25-DopWave");
		oldFpIds.put(R.drawable.design_snackbar_background,"2-HyperStrobe");
		oldFpIds.put(R.drawable.com_facebook_button_icon_white,"24-DopStrobie");
		oldFpIds.put(R.drawable.hangloose_icon,"12-InovaBlink");
		oldFpIds.put(R.drawable.info_icon_black,"43-OneBeat");
		oldFpIds.put(R.drawable.spectra_logo_light,"39-VexFlow");
		oldFpIds.put(R.drawable.spectra_logo,"19-Vex");
		oldFpIds.put(R.drawable.menu_baner2,"31-Razor");
		oldFpIds.put(R.drawable.changeicon,"7-Chroma");
		oldFpIds.put(R.drawable.com_facebook_button_like_icon_selected,"3-Dops");
		oldFpIds.put(R.drawable.rounded_back_white_border_color_select,"26-StrobieWave");
		oldFpIds.put(R.drawable.hyper_blink_42,"45-MatrixTribbon");
		oldFpIds.put(R.drawable.dop_strobie_24,"Icon04_bglow");
		oldFpIds.put(R.drawable.design_fab_background,"42-HyperBlink");
		oldFpIds.put(R.drawable.com_facebook_button_send_icon_blue,"47-ExtendedStrobeFade");
		oldFpIds.put(R.drawable.edge_21,"Icon07_bglow");
		oldFpIds.put(R.drawable.btn_info,"34-CandyStrobe");
		oldFpIds.put(R.drawable.com_facebook_button_login_background,"21-Edge");
		oldFpIds.put(R.drawable.seizurestrobe23,"30-Traceorb");
		oldFpIds.put(R.drawable.btn_dialog_select,"27-CandyEdge");
		oldFpIds.put(R.drawable.com_facebook_auth_dialog_background,"22-DashDops");
		oldFpIds.put(R.drawable.progress_red,"23-SeizureStrobe");
		oldFpIds.put(R.drawable.icon06_bglow,"38-MiniEdge");
		oldFpIds.put(R.drawable.spectra_logo_small,"33-Wheel");
		
	}
	/**
	 * Keyed by badge drawables, with one entry for each of the eight bannerImage names. The
	 * pairing comes from this table, not from the names: badge_chroma yields Banner_CTRL and
	 * badge_ctrl yields custom.
	 */
	static
	{
		oldBannerIds.put(R.drawable.badge_ctrl,"custom");
		oldBannerIds.put(R.drawable.badge_ezlite,"Banner_ezLite");
		oldBannerIds.put(R.drawable.badge_chroma,"Banner_CTRL");
		oldBannerIds.put(R.drawable.badge_spectra,"Banner_Spectra");
		oldBannerIds.put(R.drawable.badge_element,"Banner_Element");
		oldBannerIds.put(R.drawable.backarrow_wight,"Banner_Chroma");
		oldBannerIds.put(R.drawable.badge_enova,"Banner_eNova");
		oldBannerIds.put(R.drawable.badge_flow,"Banner_Flow");
	}
	/**
	 * Seven entries, one for each chipDetailImage name.
	 */
	static
	{
		oldChipDetailIds.put(R.drawable.home_settingsgear,"enova");
		oldChipDetailIds.put(R.drawable.home_learnicon,"elementV2");
		oldChipDetailIds.put(R.drawable.home_slider1,"spectra");
		oldChipDetailIds.put(R.drawable.home_shopicon,"flow");
		oldChipDetailIds.put(R.drawable.home_settingsgear_over,"ezlite");
		oldChipDetailIds.put(R.drawable.home_gloveseticon,"chromactrl");
		oldChipDetailIds.put(R.drawable.home_communityicon,"chroma24");
	}

	/**
	 * Returns the name for a gloveSetImage key, or null when i is not a key.
	 */
	public static String getGloveSetImageName(int i)
	{
		return gloveSetImage.get(i);
	}
	/**
	 * Same contract for fpImage: null when i has no entry.
	 */
	public static String getFpImageName(int i)
	{
		return fpImage.get(i);
	}
	/**
	 * Resolves in two steps: oldGloveIds gives a name, then getGloveSetImageFromName finds that
	 * name's key in gloveSetImage. Example: R.drawable.back gives 'Flow', so the call returns
	 * R.drawable.badge_flow. i must be an oldGloveIds key; otherwise get returns null and the scan
	 * throws NullPointerException at name.equals.
	 */
	public static int getNewGlovesetImageId(int i)
	{
		return getGloveSetImageFromName(oldGloveIds.get(i));
	}
	/**
	 * Example: R.drawable.dops_3 gives 'Icon06_bglow' and returns R.drawable.icon06_bglow, so
	 * passing an id that is already an fpImage key can yield a different image. i must be an
	 * oldFpIds key, as in getNewGlovesetImageId.
	 */
	public static int getNewFpImageId(int i)
	{
		return getFpImageFromName(oldFpIds.get(i));
	}
	/**
	 * Example: R.drawable.badge_chroma gives 'Banner_CTRL' and returns
	 * R.drawable.banner_chromactrl. i must be an oldBannerIds key.
	 */
	public static int getNewBannerImageId(int i)
	{
		return getBannerImageFromName(oldBannerIds.get(i));
	}
	
	/**
	 * Example: R.drawable.home_slider1 gives 'spectra' and returns R.drawable.learn_more_spectra.
	 * i must be an oldChipDetailIds key.
	 */
	public static int getNewChipDetailImageId(int i)
	{
		return getChipDetailImageFromName(oldChipDetailIds.get(i));
	}
	/**
	 * Linear scan of every entry, so each call costs time proportional to the map size. Returns -1
	 * when no value equals name. name must be non-null because equals is called on it.
	 */
	public static int getGloveSetImageFromName(String name)
	{
		// -1 is the not-found result, and callers must check for it before using the value as a
		// resource id.
		int imageId = -1;
		for(Map.Entry<Integer, String> entry : gloveSetImage.entrySet()) 
		{
		    // Exact, case-sensitive comparison.
		    if(name.equals(entry.getValue()))
		    {
		        imageId =  entry.getKey();
		        // HashMap iteration order is unspecified, but the names are distinct, so stopping
		        // at the first match cannot pick a different key.
		        break;
		    }
		}
		return imageId;
	}
	/**
	 * Same scan over fpImage: returns -1 if name is absent and requires a non-null name.
	 */
	public static int getFpImageFromName(String name)
	{
		int imageId = -1;
		for(Map.Entry<Integer, String> entry : fpImage.entrySet()) 
		{
		    if(name.equals(entry.getValue()))
		    {
		        imageId =  entry.getKey();
		        break;
		    }
		}
		return imageId;
	}
	/**
	 * Same scan over bannerImage: returns -1 if name is absent and requires a non-null name.
	 */
	public static int getBannerImageFromName(String name)
	{
		int imageId = -1;
		for(Map.Entry<Integer, String> entry : bannerImage.entrySet()) 
		{
		    if(name.equals(entry.getValue()))
		    {
		        imageId =  entry.getKey();
		        break;
		    }
		}
		return imageId;
	}
	/**
	 * Same scan over chipDetailImage: returns -1 if name is absent and requires a non-null name.
	 */
	public static int getChipDetailImageFromName(String name)
	{
		int imageId = -1;
		for(Map.Entry<Integer, String> entry : chipDetailImage.entrySet()) 
		{
		    if(name.equals(entry.getValue()))
		    {
		        imageId =  entry.getKey();
		        break;
		    }
		}
		return imageId;
	}

}
