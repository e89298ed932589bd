/*
 * Holds one IntProperty per column of the `GloveSetMotionMaster` table.
 * GloveSetMotionMaster_Adapter uses these to key ContentValues and to build id conditions. Lookup
 * by column name goes through getProperty, which PROPERTY_CONVERTER also uses when
 * BaseContentProvider resolves names.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class GloveSetMotionMaster_Table {

    /**
     * Lets BaseContentProvider turn a column name into its property by delegating to getProperty,
     * so unknown names throw here as well.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return getProperty(name);
        }
    };

    public static final IntProperty gloveSetMotionId = new IntProperty(GloveSetMotionMaster.class, "gloveSetMotionId");

    public static final IntProperty gloveSetSpeedLow = new IntProperty(GloveSetMotionMaster.class, "gloveSetSpeedLow");

    public static final IntProperty gloveSetSpeedHigh = new IntProperty(GloveSetMotionMaster.class, "gloveSetSpeedHigh");

    public static final IntProperty gloveSetSpeedThreshold = new IntProperty(GloveSetMotionMaster.class, "gloveSetSpeedThreshold");

    public static final IntProperty gloveSetTiltLow = new IntProperty(GloveSetMotionMaster.class, "gloveSetTiltLow");

    public static final IntProperty gloveSetTiltHigh = new IntProperty(GloveSetMotionMaster.class, "gloveSetTiltHigh");

    public static final IntProperty gloveSetTiltThreshold = new IntProperty(GloveSetMotionMaster.class, "gloveSetTiltThreshold");

    public static final IntProperty gloveSetFluxLow = new IntProperty(GloveSetMotionMaster.class, "gloveSetFluxLow");

    public static final IntProperty gloveSetFluxHigh = new IntProperty(GloveSetMotionMaster.class, "gloveSetFluxHigh");

    public static final IntProperty gloveSetFluxThreshold = new IntProperty(GloveSetMotionMaster.class, "gloveSetFluxThreshold");

    /**
     * Builds a new array on each call in table column order: the id first, then the speed, tilt
     * and flux triples.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{gloveSetMotionId,gloveSetSpeedLow,gloveSetSpeedHigh,gloveSetSpeedThreshold,gloveSetTiltLow,gloveSetTiltHigh,gloveSetTiltThreshold,gloveSetFluxLow,gloveSetFluxHigh,gloveSetFluxThreshold};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quotes the name with backticks when needed, so bare and quoted names both match; for
        // example "gloveSetFluxLow" becomes "`gloveSetFluxLow`" and hits that case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`gloveSetMotionId`":
                return gloveSetMotionId;
            case "`gloveSetSpeedLow`":
                return gloveSetSpeedLow;
            case "`gloveSetSpeedHigh`":
                return gloveSetSpeedHigh;
            case "`gloveSetSpeedThreshold`":
                return gloveSetSpeedThreshold;
            case "`gloveSetTiltLow`":
                return gloveSetTiltLow;
            case "`gloveSetTiltHigh`":
                return gloveSetTiltHigh;
            case "`gloveSetTiltThreshold`":
                return gloveSetTiltThreshold;
            case "`gloveSetFluxLow`":
                return gloveSetFluxLow;
            case "`gloveSetFluxHigh`":
                return gloveSetFluxHigh;
            case "`gloveSetFluxThreshold`":
                return gloveSetFluxThreshold;
            // Any other name, including one that differs only in letter case, is rejected with an
            // exception instead of returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
