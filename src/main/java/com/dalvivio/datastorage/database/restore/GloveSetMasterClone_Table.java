/*
 * Declares one typed DBFlow property per column of the GloveSetMasterClone table and resolves
 * column names back to those properties. The adapter uses these constants as ContentValues keys
 * and in query conditions, and delegates getAllColumnProperties and getProperty here. The
 * constants, the array and the switch must therefore list the same eleven columns.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetMasterClone_Table {
  /**
   * Lets a content provider look up columns by name; it forwards to getProperty, so an unknown
   * name throws just as it does there.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * IntProperty gives typed comparisons such as the eq the adapter uses for the primary-key
   * clause.
   */
  public static final IntProperty gloveSetId = new IntProperty(GloveSetMasterClone.class, "gloveSetId");

  /**
   * The two String columns use the generic Property, the rest IntProperty.
   */
  public static final Property<String> gloveSetName = new Property<String>(GloveSetMasterClone.class, "gloveSetName");

  public static final IntProperty gloveSetCategory = new IntProperty(GloveSetMasterClone.class, "gloveSetCategory");

  public static final IntProperty gloveSetImg = new IntProperty(GloveSetMasterClone.class, "gloveSetImg");

  public static final IntProperty bannerImg = new IntProperty(GloveSetMasterClone.class, "bannerImg");

  public static final IntProperty chipDetailImg = new IntProperty(GloveSetMasterClone.class, "chipDetailImg");

  public static final IntProperty gloveSetColorPaletteId = new IntProperty(GloveSetMasterClone.class, "gloveSetColorPaletteId");

  public static final Property<String> gloveSetColorPaletteName = new Property<String>(GloveSetMasterClone.class, "gloveSetColorPaletteName");

  public static final IntProperty gloveSetActiveTab = new IntProperty(GloveSetMasterClone.class, "gloveSetActiveTab");

  public static final IntProperty gloveSetDemo = new IntProperty(GloveSetMasterClone.class, "gloveSetDemo");

  public static final IntProperty gloveSetiNova = new IntProperty(GloveSetMasterClone.class, "gloveSetiNova");

  public static final IProperty[] getAllColumnProperties() {
    // A new array on every call, with gloveSetId first and the rest in the order of the compiled
    // insert statement.
    return new IProperty[]{gloveSetId,gloveSetName,gloveSetCategory,gloveSetImg,bannerImg,chipDetailImg,gloveSetColorPaletteId,gloveSetColorPaletteName,gloveSetActiveTab,gloveSetDemo,gloveSetiNova};
  }

  public static BaseProperty getProperty(String columnName) {
    // Every case label is backtick-quoted, so the name is brought into quoted form first; a plain
    // name such as gloveSetId then matches the label for `gloveSetId`.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`gloveSetId`": {
        return gloveSetId;
      }
      case "`gloveSetName`": {
        return gloveSetName;
      }
      case "`gloveSetCategory`": {
        return gloveSetCategory;
      }
      case "`gloveSetImg`": {
        return gloveSetImg;
      }
      case "`bannerImg`": {
        return bannerImg;
      }
      case "`chipDetailImg`": {
        return chipDetailImg;
      }
      case "`gloveSetColorPaletteId`": {
        return gloveSetColorPaletteId;
      }
      case "`gloveSetColorPaletteName`": {
        return gloveSetColorPaletteName;
      }
      case "`gloveSetActiveTab`": {
        return gloveSetActiveTab;
      }
      case "`gloveSetDemo`": {
        return gloveSetDemo;
      }
      case "`gloveSetiNova`": {
        return gloveSetiNova;
      }
      default:
        // Any other name, including a column of a different table, ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
