package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 * This is used internally by dbflow to perform the necessary mappings to use the {@link ColorPalettes}.
 */
public final class ColorPalettes_Table {
  /**
   * The {@link BaseContentProvider.PropertyConverter} used for notifying {@link ContentObserver} and such from {@link ContentProvider}
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * {@link IntProperty} for {@link ColorPalettes#paletteId}
   */
  public static final IntProperty paletteId = new IntProperty(ColorPalettes.class, "paletteId");

  /**
   * {@link Property<String>} for {@link ColorPalettes#paletteName}
   */
  public static final Property<String> paletteName = new Property<String>(ColorPalettes.class, "paletteName");

  /**
   * Order must match the column order the adapter uses for binding and queries.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{paletteId,paletteName};
  }

  /**
   * Names are backtick-quoted first, so "paletteId" and "`paletteId`" both match the same case.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`paletteId`":  {
        return paletteId;
      }
      case "`paletteName`":  {
        return paletteName;
      }
      default:  {
        // Any name other than the two columns throws instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
