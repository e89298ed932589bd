/*
 * Pairs a display name with a colour list, keeping the caller's list itself, so later edits to it
 * show through getColors.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class Palette {

    private String name = "";
    private ArrayList<Colorr> colors = new ArrayList<>();

    //Constructor
    public Palette(String name, ArrayList<Colorr> colors) {
        this.name = name;
        this.colors = colors;
    }

    public String getName () { return name; }
    public ArrayList<Colorr> getColors () { return colors; }
}
