/*
 * Declares one IntProperty per column of the GloveSetSequenceModeMaster table and resolves column
 * names back to those properties. The adapter uses these for its bind and query code, and
 * PROPERTY_CONVERTER exposes the same lookup. The set and order of columns here must match the
 * adapter's SQL strings and binding order.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;

public final class GloveSetSequenceModeMaster_Table  {
  /**
   * Resolves a column name to the matching property of this table.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
      public IProperty fromName(String name) {
      return getProperty(name);
    }

  };

  /**
   * Key column; the adapter's getPrimaryConditionClause builds its equality condition from this
   * property.
   */
  public static final IntProperty gloveSetSequenceId = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetSequenceId");

  public static final IntProperty gloveSetFpId = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetFpId");

  public static final IntProperty gloveSetColor1 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor1");

  public static final IntProperty gloveSetColor2 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor2");

  public static final IntProperty gloveSetColor3 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor3");

  public static final IntProperty gloveSetColor4 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor4");

  public static final IntProperty gloveSetColor5 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor5");

  public static final IntProperty gloveSetColor6 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor6");

  public static final IntProperty gloveSetColor7 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor7");

  public static final IntProperty gloveSetColor8 = new IntProperty(GloveSetSequenceModeMaster.class, "gloveSetColor8");

  /**
   * Builds a new array on each call, so a caller that changes the array affects no other caller.
   * The order matches the column order in the adapter's creation query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{gloveSetSequenceId,gloveSetFpId,gloveSetColor1,gloveSetColor2,gloveSetColor3,gloveSetColor4,gloveSetColor5,gloveSetColor6,gloveSetColor7,gloveSetColor8};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalising to backtick quotes first lets a caller pass either gloveSetColor1 or
    // `gloveSetColor1` and reach the same case, since every case label is quoted.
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
      // The String switch compares with equals after quoting, so a name that differs only in
      // letter case, or a column from another table, ends up here and throws.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
