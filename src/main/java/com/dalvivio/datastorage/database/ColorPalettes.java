/*
 * Row model for the ColorPalettes table: an auto-incremented paletteId, which has no setter and is
 * filled in by ColorPalettes_Adapter after an insert or on load, and a nullable paletteName.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = com.dalvivio.datastorage.database.AppDatabase.class, name="ColorPalettes")
public class ColorPalettes extends BaseModel
{
    @PrimaryKey(autoincrement = true)
    int paletteId;

    @Column
    String paletteName;

    public void setPaletteName(String name)
    {
        paletteName = name;
    }

    public int getPaletteId()
    {
        return paletteId;
    }

    public String getPaletteName()
    {
        return paletteName;
    }
}
