/*
 * Maps the seven columns of the ModesMaster table (five int, two text) to typed DBFlow property
 * objects used to build queries. getAllColumnProperties lists them in a fixed order, and
 * getProperty, also reached through PROPERTY_CONVERTER, turns a column name back into its
 * property.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ModesMaster_Table {
  public static final IntProperty modeId = new IntProperty(ModesMaster.class, "modeId");

  public static final Property<String> modeName = new Property<String>(ModesMaster.class, "modeName");

  public static final Property<String> modeCategory = new Property<String>(ModesMaster.class, "modeCategory");

  public static final IntProperty motionId = new IntProperty(ModesMaster.class, "motionId");

  public static final IntProperty motionStatus = new IntProperty(ModesMaster.class, "motionStatus");

  public static final IntProperty sequenceId1 = new IntProperty(ModesMaster.class, "sequenceId1");

  public static final IntProperty sequenceId2 = new IntProperty(ModesMaster.class, "sequenceId2");

  /**
   * Returns a new array on each call, so a caller may change it without affecting later calls;
   * modeId comes first, then the other columns in declared order.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{modeId,modeName,modeCategory,motionId,motionStatus,sequenceId1,sequenceId2};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both the plain and the backtick-quoted form match, so "modeId" and
    // "`modeId`" both return modeId. Any other name, including a column of another table, falls to
    // the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`modeId`": {
        return modeId;
      }
      case "`modeName`": {
        return modeName;
      }
      case "`modeCategory`": {
        return modeCategory;
      }
      case "`motionId`": {
        return motionId;
      }
      case "`motionStatus`": {
        return motionStatus;
      }
      case "`sequenceId1`": {
        return sequenceId1;
      }
      case "`sequenceId2`": {
        return sequenceId2;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
