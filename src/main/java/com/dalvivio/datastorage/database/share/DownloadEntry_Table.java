/*
 * Holds one typed property constant per DownloadEntry column for building DBFlow queries, and maps
 * a column name back to its constant. The adapter relies on getAllColumnProperties and
 * getProperty. PROPERTY_CONVERTER offers the same name lookup through DBFlow's content provider
 * interface.
 */
package com.dalvivio.datastorage.database.share;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DownloadEntry_Table {
  public static final IntProperty id = new IntProperty(DownloadEntry.class, "id");

  public static final IntProperty glovesetId = new IntProperty(DownloadEntry.class, "glovesetId");

  public static final IntProperty gloveCloneId = new IntProperty(DownloadEntry.class, "gloveCloneId");

  public static final Property<String> glovesetName = new Property<String>(DownloadEntry.class, "glovesetName");

  public static final Property<String> facebookUserId = new Property<String>(DownloadEntry.class, "facebookUserId");

  /**
   * Delegates to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return DownloadEntry_Table.getProperty(name);
    }
  };

  /**
   * Returns a new array on each call, in the table's column order with id first.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{
      id,glovesetId,gloveCloneId,glovesetName,facebookUserId};
  }

  /**
   * Backtick-quotes the name first if needed, so both id and `id` reach the same case. Any other
   * name, including a column of another table, throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`glovesetId`": {
        return glovesetId;
      }
      case "`gloveCloneId`": {
        return gloveCloneId;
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
