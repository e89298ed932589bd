/*
 * Declares one typed DBFlow property per column of the GloveSetSequenceColorModeMaster table and
 * resolves a column name back to its property. getProperty quotes the name first, so callers may
 * pass it with or without backticks. The adapter and PROPERTY_CONVERTER both delegate to
 * getProperty, so unknown names fail the same way everywhere.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetSequenceColorModeMaster_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      // Lets a content provider turn incoming column names into properties. An unknown name
      // throws, as in getProperty.
      return GloveSetSequenceColorModeMaster_Table.getProperty(columnName);
    }
  };

  public static final IntProperty gloveSetSeqColorId = new IntProperty(GloveSetSequenceColorModeMaster.class, "gloveSetSeqColorId");

  public static final Property<String> gloveSetColorName = new Property<String>(GloveSetSequenceColorModeMaster.class, "gloveSetColorName");

  public static final Property<String> gloveSetColorCode = new Property<String>(GloveSetSequenceColorModeMaster.class, "gloveSetColorCode");

  public static final Property<String> gloveSetColorCodeForName = new Property<String>(GloveSetSequenceColorModeMaster.class, "gloveSetColorCodeForName");

  public static final Property<String> gloveSetColorNameForiOS = new Property<String>(GloveSetSequenceColorModeMaster.class, "gloveSetColorNameForiOS");

  public static final Property<String> gloveSetColorMode = new Property<String>(GloveSetSequenceColorModeMaster.class, "gloveSetColorMode");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, in the same column order as the table's creation and
    // compiled insert statements.
    return new IProperty[]{gloveSetSeqColorId,gloveSetColorName,gloveSetColorCode,gloveSetColorCodeForName,gloveSetColorNameForiOS,gloveSetColorMode};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalises both "gloveSetColorMode" and "`gloveSetColorMode`" to the backticked form that
    // the cases below expect. Matching is exact and case-sensitive, so "GloveSetColorMode" falls
    // through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveSetSeqColorId`": {
        return gloveSetSeqColorId;
      }
      case "`gloveSetColorName`": {
        return gloveSetColorName;
      }
      case "`gloveSetColorCode`": {
        return gloveSetColorCode;
      }
      case "`gloveSetColorCodeForName`": {
        return gloveSetColorCodeForName;
      }
      case "`gloveSetColorNameForiOS`": {
        return gloveSetColorNameForiOS;
      }
      case "`gloveSetColorMode`": {
        return gloveSetColorMode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
