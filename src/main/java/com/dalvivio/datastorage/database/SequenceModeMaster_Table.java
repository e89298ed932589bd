/*
 * Exposes the ten integer columns of SequenceModeMaster as DBFlow IntProperty objects for typed
 * queries, and resolves column names back to them. getProperty backtick-quotes the incoming name
 * and switches over the known columns. PROPERTY_CONVERTER forwards to getProperty for
 * content-provider lookups. getAllColumnProperties returns all ten columns in declaration order.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

/**
 * This is generated code. Please do not modify
 */
public final class SequenceModeMaster_Table {
  public static final IntProperty sequenceId = new IntProperty(SequenceModeMaster.class, "sequenceId");

  /**
   * Stored as an int like every column of this table; getProperty resolves it from either fpId or
   * `fpId`.
   */
  public static final IntProperty fpId = new IntProperty(SequenceModeMaster.class, "fpId");

  /**
   * The first of eight numbered color slots, color1 through color8, each an int column; their
   * order here is the order getAllColumnProperties returns.
   */
  public static final IntProperty color1 = new IntProperty(SequenceModeMaster.class, "color1");

  public static final IntProperty color2 = new IntProperty(SequenceModeMaster.class, "color2");

  public static final IntProperty color3 = new IntProperty(SequenceModeMaster.class, "color3");

  public static final IntProperty color4 = new IntProperty(SequenceModeMaster.class, "color4");

  public static final IntProperty color5 = new IntProperty(SequenceModeMaster.class, "color5");

  public static final IntProperty color6 = new IntProperty(SequenceModeMaster.class, "color6");

  public static final IntProperty color7 = new IntProperty(SequenceModeMaster.class, "color7");

  public static final IntProperty color8 = new IntProperty(SequenceModeMaster.class, "color8");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return SequenceModeMaster_Table.getProperty(columnName);
    }
  };

  /**
   * Returns a fresh ten-element array on each call: sequenceId, fpId, then color1 to color8.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{sequenceId,fpId,color1,color2,color3,color4,color5,color6,color7,color8};
  }

  public static BaseProperty getProperty(String columnName) {
    // Example: "color3" is quoted to "`color3`" and returns color3, while "color9" matches no case
    // and reaches the default branch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`sequenceId`": {
        return sequenceId;
      }
      case "`fpId`": {
        return fpId;
      }
      case "`color1`": {
        return color1;
      }
      case "`color2`": {
        return color2;
      }
      case "`color3`": {
        return color3;
      }
      case "`color4`": {
        return color4;
      }
      case "`color5`": {
        return color5;
      }
      case "`color6`": {
        return color6;
      }
      case "`color7`": {
        return color7;
      }
      case "`color8`": {
        return color8;
      }
      // Reached for any name outside these ten columns, including a valid column of another table;
      // no path returns null.
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
