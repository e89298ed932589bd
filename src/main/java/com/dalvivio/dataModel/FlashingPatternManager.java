/*
 * Builds a fixed catalogue of fifty FlashingPattern presets in the constructor, configuring each
 * through setters and appending it to a list, then hands them out as the whole list, by list
 * index, or through per-field getters. The list and the fp fields refer to the same objects, so a
 * change made to a pattern through one route is seen through the other. Every preset gets category
 * 0 and a code equal to its number, and presets are appended in code order, so list index i holds
 * the pattern with code i + 1. Any property a preset does not set keeps whatever value a new
 * FlashingPattern starts with.
 */
package com.dalvivio.dataModel;

import com.dalvivio.R;

import java.util.ArrayList;

public class FlashingPatternManager {
	/**
	 * Holds the presets in insertion order, which is also code order: index 0 is Strobe (code 1)
	 * and index 49 is Champion (code 50). Reordering the add calls in the constructor shifts every
	 * index that callers pass to getFlashingPattern.
	 */
	private ArrayList<FlashingPattern> flsPattern = new ArrayList<FlashingPattern>();
	/**
	 * Created by the field initializer, which runs before the constructor body, so the constructor
	 * can configure fp1 straight away without a new call.
	 */
	private FlashingPattern fp1 = new FlashingPattern();
	/**
	 * fp2 through fp50 are assigned in the constructor before being added to the list. Only fp1 to
	 * fp36 have getters below, so fp37 to fp50 are reached through the list, at indices 36 to 49.
	 */
	private FlashingPattern fp2;
	private FlashingPattern fp3;
	private FlashingPattern fp4;
	private FlashingPattern fp5;
	private FlashingPattern fp6;
	private FlashingPattern fp7;
	private FlashingPattern fp8;
	private FlashingPattern fp9;
	private FlashingPattern fp10;
	private FlashingPattern fp11;
	private FlashingPattern fp12;
	private FlashingPattern fp13;
	private FlashingPattern fp14;
	private FlashingPattern fp15;
	private FlashingPattern fp16;
	private FlashingPattern fp17;
	private FlashingPattern fp18;
	private FlashingPattern fp19;
	private FlashingPattern fp20;
	private FlashingPattern fp21;
	private FlashingPattern fp22;
	private FlashingPattern fp23;
	private FlashingPattern fp24;
	private FlashingPattern fp25;
	private FlashingPattern fp26;
	private FlashingPattern fp27;
	private FlashingPattern fp28;
	private FlashingPattern fp29;
	private FlashingPattern fp30;
	private FlashingPattern fp31;
	private FlashingPattern fp32;
	private FlashingPattern fp33;
	private FlashingPattern fp34;
	private FlashingPattern fp35;
	private FlashingPattern fp36;
	private FlashingPattern fp37;
	private FlashingPattern fp38;
	private FlashingPattern fp39;
	private FlashingPattern fp40;
	private FlashingPattern fp41;
	private FlashingPattern fp42;
	private FlashingPattern fp43;
	private FlashingPattern fp44;
	private FlashingPattern fp45;
	private FlashingPattern fp46;
	private FlashingPattern fp47;
	private FlashingPattern fp48;
	private FlashingPattern fp49;
	private FlashingPattern fp50;
	
	/**
	 * Each block follows the same order: create, set category, name, drawable id and code, set the
	 * timing fields, then add. The add must come last in its block only for readability, since the
	 * list stores the reference and later setter calls would still show through it.
	 */
	public FlashingPatternManager(){
		// No new here, unlike the other blocks, because fp1 was already built by its field
		// initializer.
		fp1.setCategory(0);
		fp1.setName("Strobe");
		// R.drawable values are integer resource ids generated by the Android build, so
		// setImageName receives an int id rather than a file name.
		fp1.setImageName(R.drawable.strobe_1);
		fp1.setCode(1);
		fp1.setStrobeLength(5);
		fp1.setGapLength(8);
		// First add, so this pattern is index 0 and every later add lands at index code - 1.
		flsPattern.add(fp1);
		
		fp2 = new FlashingPattern();
		fp2.setCategory(0);
		fp2.setName("Hyperstrobe");
		fp2.setImageName(R.drawable.hyper_strobe_2);
		fp2.setCode(2);
		fp2.setStrobeLength(16);
		fp2.setGapLength(17);
		flsPattern.add(fp2);
		
		fp3 = new FlashingPattern();
		fp3.setCategory(0);
		fp3.setName("Dops");
		fp3.setImageName(R.drawable.dops_3);
		fp3.setCode(3);
		fp3.setStrobeLength(1);
		fp3.setGapLength(9);
		flsPattern.add(fp3);
		
		fp4 = new FlashingPattern();
		fp4.setCategory(0);
		fp4.setName("Shadow");
		fp4.setImageName(R.drawable.shadow_4);
		fp4.setCode(4);
		fp4.setStrobeLength(1);
		fp4.setGapLength(2);
		flsPattern.add(fp4);
		
		fp5 = new FlashingPattern();
		fp5.setCategory(0);
		fp5.setName("Strobie");
		fp5.setImageName(R.drawable.strobie_5);
		fp5.setCode(5);
		fp5.setStrobeLength(3);
		fp5.setGapLength(23);
		flsPattern.add(fp5);
		
		fp6 = new FlashingPattern();
		fp6.setCategory(0);
		fp6.setName("Flicker");
		fp6.setImageName(R.drawable.flicker_6);
		fp6.setCode(6);
		fp6.setStrobeLength(1);
		fp6.setGapLength(50);
		flsPattern.add(fp6);
		
		fp7 = new FlashingPattern();
		fp7.setCategory(0);
		fp7.setName("Chroma");
		fp7.setImageName(R.drawable.chroma_7);
		fp7.setCode(7);
		fp7.setStrobeLength(9);
		// Chroma sets gap length 0 and nothing beyond strobe and gap, the same two values that
		// Chroma Morph and Chroma Fade start from further down.
		fp7.setGapLength(0);
		flsPattern.add(fp7);
		
		fp8 = new FlashingPattern();
		fp8.setCategory(0);
		fp8.setName("Tracer");
		fp8.setImageName(R.drawable.tracer_8);
		fp8.setCode(8);
		fp8.setStrobeLength(2);
		fp8.setGapLength(3);
		// Tracer is the first preset to set first-color fields; Dash Morph and Dash Dot reuse
		// strobe 2, gap 3 and first-color strobe 24 but set first-color position 1 instead of 3.
		fp8.setFirstColorStrobeLength(24);
		fp8.setFirstColorPosition(3);
		flsPattern.add(fp8);
		
		fp9 = new FlashingPattern();
		fp9.setCategory(0);
		fp9.setName("Centerpoint");
		fp9.setImageName(R.drawable.centerpoint_9);
		fp9.setCode(9);
		fp9.setStrobeLength(15);
		fp9.setGapLength(0);
		fp9.setFirstColorStrobeLength(3);
		fp9.setFirstColorPosition(2);
		flsPattern.add(fp9);
		
		fp10 = new FlashingPattern();
		fp10.setCategory(0);
		fp10.setName("BlinkE");
		fp10.setImageName(R.drawable.blinke_10);
		fp10.setCode(10);
		fp10.setStrobeLength(3);
		fp10.setGapLength(1);
		// Group gap length appears here for the first time; presets that never call
		// setGroupGapLength keep the default value.
		fp10.setGroupGapLength(150);
		flsPattern.add(fp10);
		
		fp11 = new FlashingPattern();
		fp11.setCategory(0);
		fp11.setName("Ultra Dops");
		fp11.setImageName(R.drawable.ultra_dops_11);
		fp11.setCode(11);
		fp11.setStrobeLength(3);
		fp11.setGapLength(1);
		fp11.setGroupGapLength(1);
		flsPattern.add(fp11);
		
		fp12 = new FlashingPattern();
		fp12.setCategory(0);
		fp12.setName("Inova Blink");
		fp12.setImageName(R.drawable.inovablink_12);
		fp12.setCode(12);
		fp12.setStrobeLength(10);
		fp12.setGapLength(250);
		fp12.setGroupGapLength(150);
		// Grouping number is set on only six presets: 1 here and on Pulse, and 2 on Dash Morph,
		// Chopper, Blip and Candy Strobe.
		fp12.setGroupingNumber(1);
		flsPattern.add(fp12);
		
		fp13 = new FlashingPattern();
		fp13.setCategory(0);
		fp13.setName("Strobe Fade");
		fp13.setImageName(R.drawable.strobe_fade_13);
		fp13.setCode(13);
		fp13.setStrobeLength(15);
		fp13.setGapLength(8);
		fp13.setGroupGapLength(0);
		// Fader option 1 is used by Strobe Fade, Dash Dops, Rainbow Roadkill, Chroma Fade and
		// Extended Strobe Fade, each with fader speed 1.
		fp13.setFaderOption(1);
		fp13.setFaderSpeed(1);
		flsPattern.add(fp13);
		
		fp14 = new FlashingPattern();
		fp14.setCategory(0);
		fp14.setName("Strobe Morph");
		fp14.setImageName(R.drawable.strobe_morph_14);
		fp14.setCode(14);
		fp14.setStrobeLength(5);
		fp14.setGapLength(8);
		fp14.setGroupGapLength(0);
		fp14.setFaderOption(2);
		// The only fader speed other than 1 in the catalogue; the other fader-option-2 presets,
		// Wheel and Chroma Morph, use speed 1.
		fp14.setFaderSpeed(126);
		// Strobe Morph keeps Strobe's strobe 5 and gap 8 and adds morph fading with a color repeat
		// of 4.
		fp14.setColorRepeat(4);
		flsPattern.add(fp14);
		
		fp15 = new FlashingPattern();
		fp15.setCategory(0);
		fp15.setName("Dash Morph");
		fp15.setImageName(R.drawable.dash_morph_15);
		fp15.setCode(15);
		fp15.setStrobeLength(2);
		fp15.setGapLength(3);
		// Group repeat is set only here and on Chopper, Blip and Candy Strobe, always together
		// with grouping number 2.
		fp15.setGroupRepeat(4);
		fp15.setGroupingNumber(2);
		fp15.setFirstColorStrobeLength(24);
		fp15.setFirstColorPosition(1);
		flsPattern.add(fp15);
		
		fp16 = new FlashingPattern();
		fp16.setCategory(0);
		fp16.setName("HeartBeat");
		fp16.setImageName(R.drawable.heartbeat_16);
		fp16.setCode(16);
		fp16.setStrobeLength(6);
		fp16.setGapLength(6);
		fp16.setFirstColorStrobeLength(2);
		fp16.setFirstColorRepeat(20);
		// Gap up-down is set only on HeartBeat (1) and on Bloom and Flourish (5).
		fp16.setGapUpDown(1);
		flsPattern.add(fp16);
		
		fp17 = new FlashingPattern();
		fp17.setCategory(0);
		fp17.setName("Pulse");
		fp17.setImageName(R.drawable.pulse_17);
		fp17.setCode(17);
		fp17.setStrobeLength(1);
		fp17.setGapLength(15);
		fp17.setGroupGapLength(45);
		fp17.setColorRepeat(7);
		fp17.setGroupingNumber(1);
		// Ramp options 1, 2 and 3 go to Pulse, Shape Shifter and Particle respectively, each with
		// ramp target length 3.
		fp17.setRampOption(1);
		fp17.setRampTargetLength(3);
		flsPattern.add(fp17);
		
		fp18 = new FlashingPattern();
		fp18.setCategory(0);
		fp18.setName("Shape Shifter");
		fp18.setImageName(R.drawable.shapeshifter_18);
		fp18.setCode(18);
		fp18.setStrobeLength(1);
		fp18.setGapLength(0);
		fp18.setGroupGapLength(45);
		fp18.setRampOption(2);
		fp18.setRampTargetLength(3);
		flsPattern.add(fp18);
		
		fp19 = new FlashingPattern();
		fp19.setCategory(0);
		fp19.setName("Vex");
		fp19.setImageName(R.drawable.vex_19);
		fp19.setCode(19);
		fp19.setStrobeLength(3);
		fp19.setGapLength(23);
		fp19.setFirstColorStrobeLength(3);
		fp19.setFirstColorRepeat(7);
		// Vex reuses Strobie's strobe 3 and gap 23 and adds the first-color settings.
		fp19.setFirstColorPosition(3);
		flsPattern.add(fp19);
		
		fp20 = new FlashingPattern();
		fp20.setCategory(0);
		fp20.setName("Krush");
		fp20.setImageName(R.drawable.krush_20);
		fp20.setCode(20);
		fp20.setStrobeLength(3);
		fp20.setGapLength(1);
		fp20.setGroupGapLength(10);
		flsPattern.add(fp20);
		
		fp21 = new FlashingPattern();
		fp21.setCategory(0);
		fp21.setName("Edge");
		fp21.setImageName(R.drawable.edge_21);
		fp21.setCode(21);
		fp21.setStrobeLength(1);
		fp21.setGapLength(0);
		fp21.setGroupGapLength(40);
		fp21.setFirstColorStrobeLength(5);
		fp21.setFirstColorPosition(2);
		flsPattern.add(fp21);
		
		fp22 = new FlashingPattern();
		fp22.setCategory(0);
		fp22.setName("Dash Dops");
		fp22.setImageName(R.drawable.dashdops_22);
		fp22.setCode(22);
		fp22.setStrobeLength(15);
		fp22.setGapLength(9);
		fp22.setFaderOption(1);
		fp22.setFaderSpeed(1);
		fp22.setFirstColorStrobeLength(1);
		// First-color gap length is set only here, on Chopper and on Blip.
		fp22.setFirstColorGapLength(6);
		fp22.setFirstColorRepeat(7);
		fp22.setFirstColorPosition(3);
		flsPattern.add(fp22);
		
		fp23 = new FlashingPattern();
		fp23.setCategory(0);
		fp23.setName("Seizure Strobe");
		fp23.setImageName(R.drawable.seizurestrobe23);
		fp23.setCode(23);
		fp23.setStrobeLength(4);
		fp23.setGapLength(50);
		fp23.setGroupGapLength(10);
		flsPattern.add(fp23);
		
		fp24 = new FlashingPattern();
		fp24.setCategory(0);
		fp24.setName("Dop Strobie");
		fp24.setImageName(R.drawable.dop_strobie_24);
		fp24.setCode(24);
		fp24.setStrobeLength(2);
		fp24.setGapLength(11);
		fp24.setGroupGapLength(40);
		flsPattern.add(fp24);
		
		fp25 = new FlashingPattern();
		fp25.setCategory(0);
		fp25.setName("Bloom");
		fp25.setImageName(R.drawable.dop_wave_25);
		fp25.setCode(25);
		fp25.setStrobeLength(3);
		fp25.setGapLength(5);
		fp25.setColorRepeat(4);
		// Bloom and Flourish match except for gap length, 5 versus 20.
		fp25.setGapUpDown(5);
		flsPattern.add(fp25);
		
		fp26 = new FlashingPattern();
		fp26.setCategory(0);
		fp26.setName("Flourish");
		fp26.setImageName(R.drawable.strobie_wave_26);
		fp26.setCode(26);
		fp26.setStrobeLength(3);
		fp26.setGapLength(20);
		fp26.setColorRepeat(4);
		fp26.setGapUpDown(5);
		flsPattern.add(fp26);
		
		fp27 = new FlashingPattern();
		fp27.setCategory(0);
		fp27.setName("Rainbow Roadkill");
		fp27.setImageName(R.drawable.candy_edge_27);
		fp27.setCode(27);
		fp27.setStrobeLength(4);
		fp27.setGapLength(20);
		fp27.setGroupGapLength(0);
		fp27.setFaderOption(1);
		fp27.setFaderSpeed(1);
		flsPattern.add(fp27);
		
		fp28 = new FlashingPattern();
		fp28.setCategory(0);
		fp28.setName("Core");
		fp28.setImageName(R.drawable.core_28);
		fp28.setCode(28);
		fp28.setStrobeLength(1);
		fp28.setGapLength(5);
		fp28.setGroupGapLength(30);
		fp28.setColorRepeat(1);
		flsPattern.add(fp28);
		
		fp29 = new FlashingPattern();
		fp29.setCategory(0);
		fp29.setName("Chopper");
		fp29.setImageName(R.drawable.chopper_29);
		fp29.setCode(29);
		fp29.setStrobeLength(3);
		fp29.setGapLength(6);
		fp29.setColorRepeat(3);
		fp29.setGroupRepeat(3);
		fp29.setGroupingNumber(2);
		fp29.setFirstColorStrobeLength(3);
		fp29.setFirstColorGapLength(30);
		// Blip below repeats every Chopper value except this first-color position, which it leaves
		// unset.
		fp29.setFirstColorPosition(3);
		flsPattern.add(fp29);
		
		fp30 = new FlashingPattern();
		fp30.setCategory(0);
		fp30.setName("Particle");
		fp30.setImageName(R.drawable.traceorb_30);
		fp30.setCode(30);
		fp30.setStrobeLength(1);
		fp30.setGapLength(3);
		fp30.setFirstColorStrobeLength(50);
		fp30.setFirstColorPosition(3);
		fp30.setRampOption(3);
		fp30.setRampTargetLength(3);
		flsPattern.add(fp30);
		
		fp31 = new FlashingPattern();
		fp31.setCategory(0);
		fp31.setName("Razor");
		fp31.setImageName(R.drawable.razor_31);
		fp31.setCode(31);
		fp31.setStrobeLength(1);
		fp31.setGapLength(0);
		fp31.setGroupGapLength(32);
		fp31.setFirstColorStrobeLength(3);
		fp31.setFirstColorPosition(2);
		flsPattern.add(fp31);
		
		fp32 = new FlashingPattern();
		fp32.setCategory(0);
		fp32.setName("Blip");
		fp32.setImageName(R.drawable.chopper_32);
		fp32.setCode(32);
		fp32.setStrobeLength(3);
		fp32.setGapLength(6);
		fp32.setColorRepeat(3);
		fp32.setGroupRepeat(3);
		fp32.setGroupingNumber(2);
		fp32.setFirstColorStrobeLength(3);
		fp32.setFirstColorGapLength(30);
		// Blip's last call; first-color position is left at its default, which is the only
		// difference from Chopper.
		flsPattern.add(fp32);
		
		fp33 = new FlashingPattern();
		fp33.setCategory(0);
		fp33.setName("Wheel");
		fp33.setImageName(R.drawable.wheel_33);
		fp33.setCode(33);
		fp33.setStrobeLength(10);
		fp33.setGapLength(7);
		fp33.setFaderOption(2);
		fp33.setFaderSpeed(1);
		flsPattern.add(fp33);
		
		fp34 = new FlashingPattern();
		fp34.setCategory(0);
		fp34.setName("Candy Strobe");
		fp34.setImageName(R.drawable.candy_strobe_34);
		fp34.setCode(34);
		fp34.setStrobeLength(5);
		fp34.setGapLength(8);
		fp34.setGroupRepeat(4);
		fp34.setGroupingNumber(2);
		// Candy Strobe is Strobe's 5/8 timing plus group repeat 4 and grouping number 2.
		flsPattern.add(fp34);
		
		fp35 = new FlashingPattern();
		fp35.setCategory(0);
		fp35.setName("Imax Tribbon");
		fp35.setImageName(R.drawable.imax_tribbon_35);
		fp35.setCode(35);
		fp35.setStrobeLength(3);
		// No setGapLength call here, so Imax Tribbon's gap length stays at the FlashingPattern
		// default.
		fp35.setGroupGapLength(10);
		flsPattern.add(fp35);
		
		fp36 = new FlashingPattern();
		fp36.setCategory(0);
		fp36.setName("Stutter Strobe");
		fp36.setImageName(R.drawable.stutter_strobe_36);
		fp36.setCode(36);
		fp36.setStrobeLength(5);
		fp36.setGapLength(8);
		// Stutter Strobe is Strobe's 5/8 timing with color repeat 2.
		fp36.setColorRepeat(2);
		flsPattern.add(fp36);
		
		fp37 = new FlashingPattern();
		fp37.setCategory(0);
		fp37.setName("Inova Dops");
		fp37.setImageName(R.drawable.inova_dops_37);
		fp37.setCode(37);
		fp37.setStrobeLength(1);
		fp37.setGapLength(11);
		flsPattern.add(fp37);
		
		fp38 = new FlashingPattern();
		fp38.setCategory(0);
		fp38.setName("Mini-Edge");
		fp38.setImageName(R.drawable.mini_edge_38);
		fp38.setCode(38);
		fp38.setStrobeLength(1);
		fp38.setGapLength(0);
		// Mini-Edge matches Edge except for group gap length, 15 versus 40.
		fp38.setGroupGapLength(15);
		fp38.setFirstColorStrobeLength(5);
		fp38.setFirstColorPosition(2);
		flsPattern.add(fp38);
		
		fp39 = new FlashingPattern();
		fp39.setCategory(0);
		fp39.setName("VexFlow");
		fp39.setImageName(R.drawable.vex_flow_39);
		fp39.setCode(39);
		fp39.setStrobeLength(5);
		fp39.setGapLength(12);
		fp39.setFirstColorStrobeLength(7);
		fp39.setFirstColorRepeat(7);
		fp39.setFirstColorPosition(3);
		flsPattern.add(fp39);
		
		fp40 = new FlashingPattern();
		fp40.setCategory(0);
		fp40.setName("Chroma Morph");
		fp40.setImageName(R.drawable.chroma_morph_40);
		fp40.setCode(40);
		fp40.setStrobeLength(9);
		fp40.setGapLength(0);
		fp40.setGroupGapLength(0);
		fp40.setFaderOption(2);
		fp40.setFaderSpeed(1);
		// Chroma Morph and Chroma Fade share strobe 9, gap 0 and group gap 0 and differ in fader
		// option (2 versus 1) and color repeat (4 versus 16).
		fp40.setColorRepeat(4);
		flsPattern.add(fp40);
		
		fp41 = new FlashingPattern();
		fp41.setCategory(0);
		fp41.setName("Chroma Fade");
		fp41.setImageName(R.drawable.chroma_fade_41);
		fp41.setCode(41);
		fp41.setStrobeLength(9);
		fp41.setGapLength(0);
		fp41.setGroupGapLength(0);
		fp41.setFaderOption(1);
		fp41.setFaderSpeed(1);
		fp41.setColorRepeat(16);
		flsPattern.add(fp41);
		
		fp42 = new FlashingPattern();
		fp42.setCategory(0);
		fp42.setName("Hyper Blink");
		fp42.setImageName(R.drawable.hyper_blink_42);
		fp42.setCode(42);
		fp42.setStrobeLength(3);
		fp42.setGapLength(5);
		fp42.setGroupGapLength(20);
		flsPattern.add(fp42);
		
		fp43 = new FlashingPattern();
		fp43.setCategory(0);
		fp43.setName("Onebeat");
		fp43.setImageName(R.drawable.one_beat_43);
		fp43.setCode(43);
		fp43.setStrobeLength(5);
		fp43.setGapLength(4);
		// Onebeat and Fastbeat share strobe 5, gap 4 and first-color strobe 5, but differ in group
		// gap (240 versus 110) and in which first-color field they set: position 3 here, repeat 2
		// there.
		fp43.setGroupGapLength(240);
		fp43.setFirstColorStrobeLength(5);
		fp43.setFirstColorPosition(3);
		flsPattern.add(fp43);
		
		fp44 = new FlashingPattern();
		fp44.setCategory(0);
		fp44.setName("Fastbeat");
		fp44.setImageName(R.drawable.fast_beat_44);
		fp44.setCode(44);
		fp44.setStrobeLength(5);
		fp44.setGapLength(4);
		fp44.setGroupGapLength(110);
		fp44.setFirstColorStrobeLength(5);
		fp44.setFirstColorRepeat(2);
		flsPattern.add(fp44);
		
		fp45 = new FlashingPattern();
		fp45.setCategory(0);
		fp45.setName("Matrix Tribbon");
		fp45.setImageName(R.drawable.matrix_tribbon_45);
		fp45.setCode(45);
		fp45.setStrobeLength(4);
		fp45.setGapLength(1);
		fp45.setGroupGapLength(10);
		flsPattern.add(fp45);
		
		fp46 = new FlashingPattern();
		fp46.setCategory(0);
		fp46.setName("Kestrel's Pattern");
		fp46.setImageName(R.drawable.puppets_attern_46);
		fp46.setCode(46);
		fp46.setStrobeLength(80);
		fp46.setGapLength(80);
		// Strobe and gap lengths of 80 are the largest in the catalogue.
		fp46.setColorRepeat(4);
		flsPattern.add(fp46);
		
		fp47 = new FlashingPattern();
		fp47.setCategory(0);
		fp47.setName("Extended Strobe Fade");
		fp47.setImageName(R.drawable.extended_strobe_fade_47);
		fp47.setCode(47);
		fp47.setStrobeLength(15);
		fp47.setGapLength(8);
		fp47.setGroupGapLength(0);
		fp47.setFaderOption(1);
		fp47.setFaderSpeed(1);
		// Extended Strobe Fade is Strobe Fade's exact settings with color repeat 6 added.
		fp47.setColorRepeat(6);
		flsPattern.add(fp47);
		
		fp48 = new FlashingPattern();
		fp48.setCategory(0);
		fp48.setName("Dash Dot");
		fp48.setImageName(R.drawable.dash_dot_48);
		fp48.setCode(48);
		fp48.setStrobeLength(2);
		fp48.setGapLength(3);
		fp48.setFirstColorStrobeLength(24);
		fp48.setFirstColorPosition(1);
		// Dash Dot is Dash Morph without its group repeat and grouping number.
		flsPattern.add(fp48);
		
		fp49 = new FlashingPattern();
		fp49.setCategory(0);
		fp49.setName("Jest Blink");
		fp49.setImageName(R.drawable.z3_jest_blink_49);
		fp49.setCode(49);
		// The only preset whose strobe length is 0.
		fp49.setStrobeLength(0);
		fp49.setGapLength(1);
		fp49.setGroupGapLength(50);
		flsPattern.add(fp49);
		
		fp50 = new FlashingPattern();
		fp50.setCategory(0);
		fp50.setName("Champion");
		fp50.setImageName(R.drawable.z4_champion_50);
		fp50.setCode(50);
		fp50.setStrobeLength(2);
		fp50.setGapLength(19);
		fp50.setColorRepeat(16);
		// Last add, so the list ends with 50 entries and Champion at index 49.
		flsPattern.add(fp50);
	}
	
	/**
	 * Returns the stored list itself, so a caller that adds, removes or reorders entries changes
	 * what getFlashingPattern returns afterwards.
	 */
	public ArrayList<FlashingPattern> getFlashingPatternList(){
		return flsPattern;
	}
	
	/**
	 * Zero-based: getFlashingPattern(0) returns Strobe and getFlashingPattern(49) returns
	 * Champion. An index outside 0 to 49 makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public FlashingPattern getFlashingPattern(int index){
		return flsPattern.get(index);
	}

	/**
	 * Each getFpN returns the same object stored at list index N - 1, so getFp10() and
	 * getFlashingPattern(9) give the same BlinkE instance.
	 */
	public FlashingPattern getFp1() {
		return fp1;
	}

	public FlashingPattern getFp2() {
		return fp2;
	}

	public FlashingPattern getFp3() {
		return fp3;
	}

	public FlashingPattern getFp4() {
		return fp4;
	}

	public FlashingPattern getFp5() {
		return fp5;
	}

	public FlashingPattern getFp6() {
		return fp6;
	}

	public FlashingPattern getFp7() {
		return fp7;
	}

	public FlashingPattern getFp8() {
		return fp8;
	}

	public FlashingPattern getFp9() {
		return fp9;
	}

	public FlashingPattern getFp10() {
		return fp10;
	}

	public FlashingPattern getFp11() {
		return fp11;
	}

	public FlashingPattern getFp12() {
		return fp12;
	}

	public FlashingPattern getFp13() {
		return fp13;
	}

	public FlashingPattern getFp14() {
		return fp14;
	}

	public FlashingPattern getFp15() {
		return fp15;
	}

	public FlashingPattern getFp16() {
		return fp16;
	}

	public FlashingPattern getFp17() {
		return fp17;
	}

	public FlashingPattern getFp18() {
		return fp18;
	}

	public FlashingPattern getFp19() {
		return fp19;
	}

	public FlashingPattern getFp20() {
		return fp20;
	}

	public FlashingPattern getFp21() {
		return fp21;
	}

	public FlashingPattern getFp22() {
		return fp22;
	}

	public FlashingPattern getFp23() {
		return fp23;
	}

	public FlashingPattern getFp24() {
		return fp24;
	}

	public FlashingPattern getFp25() {
		return fp25;
	}

	public FlashingPattern getFp26() {
		return fp26;
	}

	public FlashingPattern getFp27() {
		return fp27;
	}

	public FlashingPattern getFp28() {
		return fp28;
	}

	public FlashingPattern getFp29() {
		return fp29;
	}

	public FlashingPattern getFp30() {
		return fp30;
	}

	public FlashingPattern getFp31() {
		return fp31;
	}

	public FlashingPattern getFp32() {
		return fp32;
	}

	public FlashingPattern getFp33() {
		return fp33;
	}

	public FlashingPattern getFp34() {
		return fp34;
	}

	public FlashingPattern getFp35() {
		return fp35;
	}

	/**
	 * Last per-field getter; patterns after code 36 must be fetched by list index.
	 */
	public FlashingPattern getFp36() {
		return fp36;
	}
}
