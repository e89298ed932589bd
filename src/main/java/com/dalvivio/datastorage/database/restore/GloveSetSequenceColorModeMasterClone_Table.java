/*
 * Holds static column descriptors for the GloveSetSequenceColorModeMasterClone table: one int key
 * and five string columns. The adapter uses them for cursor keys, for the key condition and for
 * name lookup. Names are resolved through a single getProperty, which PROPERTY_CONVERTER also
 * delegates to, so both routes follow the same matching rules.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetSequenceColorModeMasterClone_Table {
  /**
   * Primary Key
   */
  public static final IntProperty gloveSetSeqColorId = new IntProperty(GloveSetSequenceColorModeMasterClone.class, "gloveSetSeqColorId");

  public static final Property<String> gloveSetColorName = new Property<String>(GloveSetSequenceColorModeMasterClone.class, "gloveSetColorName");

  public static final Property<String> gloveSetColorCode = new Property<String>(GloveSetSequenceColorModeMasterClone.class, "gloveSetColorCode");

  public static final Property<String> gloveSetColorCodeForName = new Property<String>(GloveSetSequenceColorModeMasterClone.class, "gloveSetColorCodeForName");

  public static final Property<String> gloveSetColorNameForiOS = new Property<String>(GloveSetSequenceColorModeMasterClone.class, "gloveSetColorNameForiOS");

  public static final Property<String> gloveSetColorMode = new Property<String>(GloveSetSequenceColorModeMasterClone.class, "gloveSetColorMode");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in the same column order as the adapter's creation query.
    return new IProperty[]{gloveSetSeqColorId,gloveSetColorName,gloveSetColorCode,gloveSetColorCodeForName,gloveSetColorNameForiOS,gloveSetColorMode};
  }

  /**
   * Lets a DBFlow content provider turn column names into properties. It reuses getProperty, so
   * unknown names throw here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER= new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName( String name) {
      return GloveSetSequenceColorModeMasterClone_Table.getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Adds backticks when the name lacks them, so "gloveSetColorMode" and "`gloveSetColorMode`"
    // both reach the same case. Matching is case-sensitive, so "GloveSetColorMode" falls to
    // default.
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
      default:
        // An unknown name throws instead of returning null, so callers never get a missing
        // property back silently.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
