/*
 * Holds one typed IntProperty per column of the GloveSetMotionMasterClone table, for building
 * queries and for the adapter, and turns a column name string back into its property.
 * getAllColumnProperties lists the key first and then the nine values, in the same order as the
 * adapter's compiled insert.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class GloveSetMotionMasterClone_Table {
  public static final IntProperty gloveSetMotionId = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetMotionId");

  public static final IntProperty gloveSetSpeedLow = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetSpeedLow");

  public static final IntProperty gloveSetSpeedHigh = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetSpeedHigh");

  public static final IntProperty gloveSetSpeedThreshold = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetSpeedThreshold");

  public static final IntProperty gloveSetTiltLow = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetTiltLow");

  public static final IntProperty gloveSetTiltHigh = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetTiltHigh");

  public static final IntProperty gloveSetTiltThreshold = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetTiltThreshold");

  public static final IntProperty gloveSetFluxLow = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetFluxLow");

  public static final IntProperty gloveSetFluxHigh = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetFluxHigh");

  public static final IntProperty gloveSetFluxThreshold = new IntProperty(GloveSetMotionMasterClone.class, "gloveSetFluxThreshold");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so a caller that reorders or overwrites its copy does not
    // affect other callers.
    return new IProperty[]{gloveSetMotionId,gloveSetSpeedLow,gloveSetSpeedHigh,gloveSetSpeedThreshold,gloveSetTiltLow,gloveSetTiltHigh,gloveSetTiltThreshold,gloveSetFluxLow,gloveSetFluxHigh,gloveSetFluxThreshold};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so both "gloveSetTiltLow" and
    // "`gloveSetTiltLow`" reach the case "`gloveSetTiltLow`". Matching is exact, so a name in
    // different letter case falls through to default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveSetMotionId`": {
        return gloveSetMotionId;
      }
      case "`gloveSetSpeedLow`": {
        return gloveSetSpeedLow;
      }
      case "`gloveSetSpeedHigh`": {
        return gloveSetSpeedHigh;
      }
      case "`gloveSetSpeedThreshold`": {
        return gloveSetSpeedThreshold;
      }
      case "`gloveSetTiltLow`": {
        return gloveSetTiltLow;
      }
      case "`gloveSetTiltHigh`": {
        return gloveSetTiltHigh;
      }
      case "`gloveSetTiltThreshold`": {
        return gloveSetTiltThreshold;
      }
      case "`gloveSetFluxLow`": {
        return gloveSetFluxLow;
      }
      case "`gloveSetFluxHigh`": {
        return gloveSetFluxHigh;
      }
      case "`gloveSetFluxThreshold`": {
        return gloveSetFluxThreshold;
      }
      // Any name that is not one of the ten columns ends here with IllegalArgumentException rather
      // than a null result.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Lets a content provider turn a property name from a request into this table's column through
   * getProperty, with the same quoting and the same exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return getProperty(propertyName);
    }
  };
}
