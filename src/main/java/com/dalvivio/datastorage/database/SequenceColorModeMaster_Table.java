/*
 * Exposes the columns of SequenceColorModeMaster as DBFlow property objects for typed queries, and
 * maps a column name back to its property. getProperty backtick-quotes the name and switches over
 * the six known columns. PROPERTY_CONVERTER forwards to getProperty so a content provider can
 * resolve raw column names. getAllColumnProperties lists every column in one fixed order.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class SequenceColorModeMaster_Table {
  /**
   * The only integer column; the other five are String-typed Property objects.
   */
  public static final IntProperty seqColorId = new IntProperty(SequenceColorModeMaster.class, "seqColorId");

  public static final Property<String> colorName = new Property<String>(SequenceColorModeMaster.class, "colorName");

  public static final Property<String> colorCode = new Property<String>(SequenceColorModeMaster.class, "colorCode");

  public static final Property<String> colorCodeForName = new Property<String>(SequenceColorModeMaster.class, "colorCodeForName");

  public static final Property<String> colorNameForiOS = new Property<String>(SequenceColorModeMaster.class, "colorNameForiOS");

  public static final Property<String> colorMode = new Property<String>(SequenceColorModeMaster.class, "colorMode");

  /**
   * Adapter that turns a raw column name into a property for DBFlow's content provider; it has no
   * logic of its own and fails the same way getProperty does on unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return SequenceColorModeMaster_Table.getProperty(columnName);
    }
  };

  /**
   * Builds a new array on each call, in field declaration order, so a caller may alter it without
   * affecting later calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{seqColorId,colorName,colorCode,colorCodeForName,colorNameForiOS,colorMode};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both colorName and `colorName` reach the same case; matching is exact, so
    // a differently cased name falls through to default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`seqColorId`": {
        return seqColorId;
      }
      case "`colorName`": {
        return colorName;
      }
      case "`colorCode`": {
        return colorCode;
      }
      case "`colorCodeForName`": {
        return colorCodeForName;
      }
      case "`colorNameForiOS`": {
        return colorNameForiOS;
      }
      case "`colorMode`": {
        return colorMode;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
