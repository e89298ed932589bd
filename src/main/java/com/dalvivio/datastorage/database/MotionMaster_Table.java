/*
 * Defines a typed DBFlow property for each of the ten int columns of the MotionMaster table.
 * MotionMaster_Adapter uses them for content-value keys, the primary-key condition and name
 * lookups. getAllColumnProperties returns them in the same order as the creation and full-insert
 * queries, and getProperty maps a column name back to its property.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class MotionMaster_Table {
  public static final IntProperty motionId = new IntProperty(MotionMaster.class, "motionId");

  public static final IntProperty speedLow = new IntProperty(MotionMaster.class, "speedLow");

  public static final IntProperty speedHigh = new IntProperty(MotionMaster.class, "speedHigh");

  public static final IntProperty speedThreshold = new IntProperty(MotionMaster.class, "speedThreshold");

  public static final IntProperty tiltLow = new IntProperty(MotionMaster.class, "tiltLow");

  public static final IntProperty tiltHigh = new IntProperty(MotionMaster.class, "tiltHigh");

  public static final IntProperty tiltThreshold = new IntProperty(MotionMaster.class, "tiltThreshold");

  public static final IntProperty fluxLow = new IntProperty(MotionMaster.class, "fluxLow");

  public static final IntProperty fluxHigh = new IntProperty(MotionMaster.class, "fluxHigh");

  public static final IntProperty fluxThreshold = new IntProperty(MotionMaster.class, "fluxThreshold");

  /**
   * Returns a new array on each call, with motionId first and the nine value columns in the order
   * the adapter binds them.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{motionId,speedLow,speedHigh,speedThreshold,tiltLow,tiltHigh,tiltThreshold,fluxLow,fluxHigh,fluxThreshold};
  }

  /**
   * Lets a DBFlow content provider resolve column names through getProperty, with the same quoting
   * and the same exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Adding backticks when absent lets "speedLow" and "`speedLow`" both match. A name not in this
    // table, such as the ModesMaster column modeName, reaches the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`motionId`": {
        return motionId;
      }
      case "`speedLow`": {
        return speedLow;
      }
      case "`speedHigh`": {
        return speedHigh;
      }
      case "`speedThreshold`": {
        return speedThreshold;
      }
      case "`tiltLow`": {
        return tiltLow;
      }
      case "`tiltHigh`": {
        return tiltHigh;
      }
      case "`tiltThreshold`": {
        return tiltThreshold;
      }
      case "`fluxLow`": {
        return fluxLow;
      }
      case "`fluxHigh`": {
        return fluxHigh;
      }
      case "`fluxThreshold`": {
        return fluxThreshold;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
