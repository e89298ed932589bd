/*
 * Holds one property object per column of the table; the adapter uses them both as column keys for
 * ContentValues and to build query conditions such as fpId.eq. Column names can also be turned
 * back into these properties. getProperty backtick-quotes the name before matching, so plain and
 * quoted spellings both resolve, and PROPERTY_CONVERTER offers the same lookup to content-provider
 * code. The field set and the order in getAllColumnProperties must track the adapter's creation
 * and INSERT queries.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The column {@link Property}s of {@link GloveSetFlashingPatternMasterClone}.
 */
public final class GloveSetFlashingPatternMasterClone_Table {
  /**
   * Resolves a column name to its property of {@link GloveSetFlashingPatternMasterClone}.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    // Forwards to getProperty, so an unknown name throws here too instead of yielding null.
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * The column used for auto-incrementing a primary key.
   */
  public static final IntProperty fpId = new IntProperty(GloveSetFlashingPatternMasterClone.class, "fpId");

  public static final IntProperty refFPId = new IntProperty(GloveSetFlashingPatternMasterClone.class, "refFPId");

  /**
   * name is the only column typed as a String property; every other column is an IntProperty,
   * matching the single TEXT column in the creation query.
   */
  public static final Property<String> name = new Property<String>(GloveSetFlashingPatternMasterClone.class, "name");

  public static final IntProperty category = new IntProperty(GloveSetFlashingPatternMasterClone.class, "category");

  public static final IntProperty imageName = new IntProperty(GloveSetFlashingPatternMasterClone.class, "imageName");

  public static final IntProperty code = new IntProperty(GloveSetFlashingPatternMasterClone.class, "code");

  public static final IntProperty strobeLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "strobeLength");

  public static final IntProperty gapLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "gapLength");

  public static final IntProperty groupGapLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "groupGapLength");

  public static final IntProperty faderOption = new IntProperty(GloveSetFlashingPatternMasterClone.class, "faderOption");

  public static final IntProperty faderSpeed = new IntProperty(GloveSetFlashingPatternMasterClone.class, "faderSpeed");

  public static final IntProperty brightnessSpeed = new IntProperty(GloveSetFlashingPatternMasterClone.class, "brightnessSpeed");

  public static final IntProperty colorRepeat = new IntProperty(GloveSetFlashingPatternMasterClone.class, "colorRepeat");

  public static final IntProperty groupRepeat = new IntProperty(GloveSetFlashingPatternMasterClone.class, "groupRepeat");

  public static final IntProperty groupingNumber = new IntProperty(GloveSetFlashingPatternMasterClone.class, "groupingNumber");

  public static final IntProperty firstColorStrobeLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "firstColorStrobeLength");

  public static final IntProperty firstColorGapLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "firstColorGapLength");

  public static final IntProperty firstColorRepeat = new IntProperty(GloveSetFlashingPatternMasterClone.class, "firstColorRepeat");

  public static final IntProperty firstColorPosition = new IntProperty(GloveSetFlashingPatternMasterClone.class, "firstColorPosition");

  public static final IntProperty rampOption = new IntProperty(GloveSetFlashingPatternMasterClone.class, "rampOption");

  public static final IntProperty rampTargetLength = new IntProperty(GloveSetFlashingPatternMasterClone.class, "rampTargetLength");

  public static final IntProperty gapUpDown = new IntProperty(GloveSetFlashingPatternMasterClone.class, "gapUpDown");

  /**
   * Builds a new array on each call, so a caller that changes its copy does not affect other
   * callers. The order is fpId first and then the same order as getCompiledStatementQuery.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{fpId,refFPId,name,category,imageName,code,strobeLength,gapLength,groupGapLength,faderOption,faderSpeed,brightnessSpeed,colorRepeat,groupRepeat,groupingNumber,firstColorStrobeLength,firstColorGapLength,firstColorRepeat,firstColorPosition,rampOption,rampTargetLength,gapUpDown};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both fpId and `fpId` reach the same case label. Matching stays
    // case-sensitive, so FPID falls through to the default branch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`fpId`": {
        return fpId;
      }
      case "`refFPId`": {
        return refFPId;
      }
      case "`name`": {
        return name;
      }
      case "`category`": {
        return category;
      }
      case "`imageName`": {
        return imageName;
      }
      case "`code`": {
        return code;
      }
      case "`strobeLength`": {
        return strobeLength;
      }
      case "`gapLength`": {
        return gapLength;
      }
      case "`groupGapLength`": {
        return groupGapLength;
      }
      case "`faderOption`": {
        return faderOption;
      }
      case "`faderSpeed`": {
        return faderSpeed;
      }
      case "`brightnessSpeed`": {
        return brightnessSpeed;
      }
      case "`colorRepeat`": {
        return colorRepeat;
      }
      case "`groupRepeat`": {
        return groupRepeat;
      }
      case "`groupingNumber`": {
        return groupingNumber;
      }
      case "`firstColorStrobeLength`": {
        return firstColorStrobeLength;
      }
      case "`firstColorGapLength`": {
        return firstColorGapLength;
      }
      case "`firstColorRepeat`": {
        return firstColorRepeat;
      }
      case "`firstColorPosition`": {
        return firstColorPosition;
      }
      case "`rampOption`": {
        return rampOption;
      }
      case "`rampTargetLength`": {
        return rampTargetLength;
      }
      case "`gapUpDown`": {
        return gapUpDown;
      }
      // Any name outside the 22 columns ends here with an exception, so callers never receive a
      // null property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
