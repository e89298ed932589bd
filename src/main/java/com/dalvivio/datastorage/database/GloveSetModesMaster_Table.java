/*
 * Holds one typed DBFlow property for each column of the GloveSetModesMaster table and resolves a
 * column name to its property. The adapter uses these properties as ContentValues keys and to
 * build the primary-key condition. PROPERTY_CONVERTER exposes the same name lookup through
 * BaseContentProvider's converter interface.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetModesMaster_Table {
  /**
   * Delegates straight to getProperty, so it accepts the same names and throws on the same unknown
   * ones.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return getProperty(propertyName);
    }
  };

  public static final IntProperty gloveSetModeId = new IntProperty(GloveSetModesMaster.class, "gloveSetModeId");

  public static final IntProperty gloveSetId = new IntProperty(GloveSetModesMaster.class, "gloveSetId");

  /**
   * isOn is typed as Property<Boolean> even though the creation query stores it as an INTEGER
   * holding 0 or 1.
   */
  public static final Property<Boolean> isOn = new Property<Boolean>(GloveSetModesMaster.class, "isOn");

  public static final Property<String> gloveSetModeName = new Property<String>(GloveSetModesMaster.class, "gloveSetModeName");

  public static final Property<String> gloveSetModeCategory = new Property<String>(GloveSetModesMaster.class, "gloveSetModeCategory");

  public static final IntProperty gloveSetMotionId = new IntProperty(GloveSetModesMaster.class, "gloveSetMotionId");

  public static final IntProperty gloveSetMotionStatus = new IntProperty(GloveSetModesMaster.class, "gloveSetMotionStatus");

  public static final IntProperty gloveSetSequenceId1 = new IntProperty(GloveSetModesMaster.class, "gloveSetSequenceId1");

  public static final IntProperty gloveSetSequenceId2 = new IntProperty(GloveSetModesMaster.class, "gloveSetSequenceId2");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, ordered as in the CREATE TABLE statement with the key
    // first.
    return new IProperty[]{gloveSetModeId,gloveSetId,isOn,gloveSetModeName,gloveSetModeCategory,gloveSetMotionId,gloveSetMotionStatus,gloveSetSequenceId1,gloveSetSequenceId2};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets bare and backquoted names reach the same case. Both "isOn" and "`isOn`"
    // become "`isOn`" and return the isOn property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveSetModeId`": {
        return gloveSetModeId;
      }
      case "`gloveSetId`": {
        return gloveSetId;
      }
      case "`isOn`": {
        return isOn;
      }
      case "`gloveSetModeName`": {
        return gloveSetModeName;
      }
      case "`gloveSetModeCategory`": {
        return gloveSetModeCategory;
      }
      case "`gloveSetMotionId`": {
        return gloveSetMotionId;
      }
      case "`gloveSetMotionStatus`": {
        return gloveSetMotionStatus;
      }
      case "`gloveSetSequenceId1`": {
        return gloveSetSequenceId1;
      }
      case "`gloveSetSequenceId2`": {
        return gloveSetSequenceId2;
      }
      default: {
        // Any name not listed above ends up here, including a column of some other table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
