/*
 * Declares the typed column constants of UploadEntry for DBFlow queries and resolves a column name
 * to its constant. This lookup serves both the adapter and the content-provider
 * PROPERTY_CONVERTER.
 */
package com.dalvivio.datastorage.database.share;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class UploadEntry_Table {
  public static final IntProperty gloveEntryId = new IntProperty(UploadEntry.class, "gloveEntryId");

  public static final Property<String> glovesetName = new Property<String>(UploadEntry.class, "glovesetName");

  public static final Property<String> facebookUserId = new Property<String>(UploadEntry.class, "facebookUserId");

  /**
   * Same lookup as getProperty, including its exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return UploadEntry_Table.getProperty(name);
    }
  };

  /**
   * A fresh array on each call, ordered as in the table: key, name, user id.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{
      gloveEntryId,glovesetName,facebookUserId};
  }

  /**
   * The name is backtick-quoted first when needed, so gloveEntryId and `gloveEntryId` both match.
   * Anything else, including a column that exists only in DownloadEntry, throws
   * IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveEntryId`": {
        return gloveEntryId;
      }
      case "`glovesetName`": {
        return glovesetName;
      }
      case "`facebookUserId`": {
        return facebookUserId;}
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}
  }
}
