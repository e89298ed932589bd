/*
 * Defines one IntProperty for each of the table's ten columns, each bound to the model class and
 * its column name. It also resolves a column name back to its property. The adapter uses these
 * properties for ContentValues keys, the key condition and its full column list.
 * PROPERTY_CONVERTER exposes the same name lookup to DBFlow's BaseContentProvider.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class GloveSetSequenceModeMasterClone_Table {
  /**
   * Delegates to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
      public IProperty fromName(String name) {
      return getProperty(name);
      }
    };

  /**
   * The primary-key property, and the only one used in the adapter's row conditions.
   */
  public static final IntProperty gloveSetSequenceId = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetSequenceId");

  public static final IntProperty gloveSetFpId = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetFpId");

  public static final IntProperty gloveSetColor1 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor1");

  public static final IntProperty gloveSetColor2 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor2");

  public static final IntProperty gloveSetColor3 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor3");

  public static final IntProperty gloveSetColor4 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor4");

  public static final IntProperty gloveSetColor5 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor5");

  public static final IntProperty gloveSetColor6 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor6");

  public static final IntProperty gloveSetColor7 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor7");

  public static final IntProperty gloveSetColor8 = new IntProperty(GloveSetSequenceModeMasterClone.class, "gloveSetColor8");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the CREATE TABLE column order. A new array is built on every call, so a
    // caller that changes it does not affect later callers.
    return new IProperty[]{gloveSetSequenceId,gloveSetFpId,gloveSetColor1,gloveSetColor2,gloveSetColor3,gloveSetColor4,gloveSetColor5,gloveSetColor6,gloveSetColor7,gloveSetColor8};
  }

  public static BaseProperty getProperty(String columnName) {
    // The cases below are written with backticks, so the name is first brought to that quoted
    // form. This lets a bare gloveSetColor1 match the `gloveSetColor1` case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveSetSequenceId`": {
        return gloveSetSequenceId;
      }
      case "`gloveSetFpId`": {
        return gloveSetFpId;
      }
      case "`gloveSetColor1`": {
        return gloveSetColor1;
      }
      case "`gloveSetColor2`": {
        return gloveSetColor2;
      }
      case "`gloveSetColor3`": {
        return gloveSetColor3;
      }
      case "`gloveSetColor4`": {
        return gloveSetColor4;
      }
      case "`gloveSetColor5`": {
        return gloveSetColor5;
      }
      case "`gloveSetColor6`": {
        return gloveSetColor6;
      }
      case "`gloveSetColor7`": {
        return gloveSetColor7;
      }
      case "`gloveSetColor8`": {
        return gloveSetColor8;
      }
      default: {
        // Any other name lands here, including a column of another table. Because the String
        // switch compares case-sensitively, GloveSetColor1 also fails.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
