/*
 * Row model for the Colors table, holding one color entry with a palette id, color code strings, a
 * mode letter and an iOS color name. Every field has a getter and a setter except colorsId, which
 * has only a getter and is set by Colors_Adapter.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = com.dalvivio.datastorage.database.AppDatabase.class, name="Colors")
public class Colors extends BaseModel
{
    @PrimaryKey(autoincrement = true)
    int colorsId;

    @Column
    String colorNameForiOS;

    public String getColorNameForiOS()
    {
        return colorNameForiOS;
    }

    public void setColorNameForiOS(String colorNameForiOS)
    {
        this.colorNameForiOS = colorNameForiOS;
    }

    /**
     * A plain int with no declared relation, so 0 is stored when no palette id has been set.
     */
    @Column
    int paletteId;

    @Column
    String colorName;

    @Column
    String colorCode;

    @Column
    String colorCodeForName;

    /**
     * New objects start with "N", but loading a row whose colorMode is NULL sets the field to
     * null, so callers of getColorMode cannot count on a non-null value.
     */
    @Column
    String colorMode = "N";

    public int getColorsId()
    {
        return colorsId;
    }

    public int getPaletteId()
    {
        return paletteId;
    }


    public String getColorName()
    {
        return colorName;
    }


    public String getColorCode()
    {
        return colorCode;
    }


    public String getColorCodeForName()
    {
        return colorCodeForName;
    }


    public void setPaletteId(int paletteId) {
        this.paletteId = paletteId;
    }

    public void setColorName(String colorName)
    {
        this.colorName = colorName;
    }


    public void setColorCode(String colorCode)
    {
        this.colorCode = colorCode;
    }


    public void setColorCodeForName(String colorCodeForName)
    {
        this.colorCodeForName = colorCodeForName;
    }


    public String getColorMode()
    {
        return colorMode;
    }

    public void setColorMode(String colorMode)
    {
        this.colorMode = colorMode;
    }
}
