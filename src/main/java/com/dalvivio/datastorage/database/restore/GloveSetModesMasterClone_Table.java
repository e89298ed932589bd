/*
 * Declares one typed property object for each column of the GloveSetModesMasterClone table, which
 * query builders and the adapter use to name columns. getAllColumnProperties lists the properties
 * in table column order, and getProperty resolves a column name, quoted or not, back to its
 * property.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetModesMasterClone_Table {
  /**
   * Lets a content provider turn an incoming column name into a property through the same lookup
   * as getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    @SuppressWarnings("unchecked")
    public IProperty fromName(String propertyName) {
      return GloveSetModesMasterClone_Table.getProperty(propertyName);
    }
  };

  public static final IntProperty gloveSetModeId = new IntProperty(GloveSetModesMasterClone.class, "gloveSetModeId");

  public static final IntProperty gloveSetId = new IntProperty(GloveSetModesMasterClone.class, "gloveSetId");

  /**
   * Typed Boolean, while the adapter stores the value as INTEGER 1 or 0.
   */
  public static final Property<Boolean> isOn = new Property<Boolean>(GloveSetModesMasterClone.class, "isOn");

  public static final Property<String> gloveSetModeName = new Property<String>(GloveSetModesMasterClone.class, "gloveSetModeName");

  public static final Property<String> gloveSetModeCategory = new Property<String>(GloveSetModesMasterClone.class, "gloveSetModeCategory");

  public static final IntProperty gloveSetMotionId = new IntProperty(GloveSetModesMasterClone.class, "gloveSetMotionId");

  public static final IntProperty gloveSetMotionStatus = new IntProperty(GloveSetModesMasterClone.class, "gloveSetMotionStatus");

  public static final IntProperty gloveSetSequenceId1 = new IntProperty(GloveSetModesMasterClone.class, "gloveSetSequenceId1");

  public static final IntProperty gloveSetSequenceId2 = new IntProperty(GloveSetModesMasterClone.class, "gloveSetSequenceId2");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order in the creation query, and a fresh array is built on each
    // call, so a caller that changes it affects no one else.
    return new IProperty[]{gloveSetModeId,gloveSetId,isOn,gloveSetModeName,gloveSetModeCategory,gloveSetMotionId,gloveSetMotionStatus,gloveSetSequenceId1,gloveSetSequenceId2};
  }

  public static BaseProperty getProperty(String columnName) {
    // Unquoted names are wrapped in backticks first, so both isOn and `isOn` reach the same case
    // below.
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
      default:
      // The string switch is case-sensitive, so isOn written as ISON also ends up here.
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
