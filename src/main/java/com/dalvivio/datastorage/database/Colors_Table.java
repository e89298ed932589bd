/*
 * Holds the DBFlow column properties of the Colors table, one per column, and turns a column name
 * string into its property. getProperty quotes the name and matches it against the seven
 * backtick-quoted names, and PROPERTY_CONVERTER gives a BaseContentProvider that same lookup.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Colors_Table {
    /**
     * Hands every name straight to getProperty, so an unknown column name raises the same
     * IllegalArgumentException here.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return getProperty(columnName);
        }
    };

    public static final IntProperty colorsId = new IntProperty(Colors.class, "colorsId");
    public static final IntProperty paletteId = new IntProperty(Colors.class, "paletteId");
    public static final Property<String> colorName = new Property<>(Colors.class, "colorName");
    public static final Property<String> colorCode = new Property<>(Colors.class, "colorCode");
    public static final Property<String> colorCodeForName = new Property<>(Colors.class, "colorCodeForName");
    public static final Property<String> colorMode = new Property<>(Colors.class, "colorMode");
    public static final Property<String> colorNameForiOS = new Property<>(Colors.class, "colorNameForiOS");

    /**
     * Builds a new array on each call, with the seven columns in declaration order and colorsId
     * first.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{colorsId, paletteId, colorName, colorCode, colorCodeForName, colorMode, colorNameForiOS};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets callers pass a bare name: colorMode becomes `colorMode` and matches
        // that case below. String switch matching is case-sensitive, so colormode falls through to
        // the default branch.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`colorsId`":
                return colorsId;
            case "`paletteId`":
                return paletteId;
            case "`colorName`":
                return colorName;
            case "`colorCode`":
                return colorCode;
            case "`colorCodeForName`":
                return colorCodeForName;
            case "`colorMode`":
                return colorMode;
            case "`colorNameForiOS`":
                return colorNameForiOS;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
