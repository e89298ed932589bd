/*
 * Holds the columns of the FlashingPatternMaster table as static property objects, which queries
 * and the adapter use to refer to columns in a typed way. getAllColumnProperties lists all 22 with
 * fpId first, in the order of the adapter's compiled insert query. getProperty maps a column name,
 * with or without backticks, to its property. PROPERTY_CONVERTER exposes that same lookup to
 * DBFlow's content-provider support.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class FlashingPatternMaster_Table {
  /**
   * Routes content-provider name lookups through getProperty, so an unknown name throws instead of
   * yielding null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
          return FlashingPatternMaster_Table.getProperty(name);
        }
      };

  /**
   * IntProperty gives int-typed conditions such as eq, which the adapter uses to build its
   * primary-key clause.
   */
  public static final IntProperty fpId = new IntProperty(FlashingPatternMaster.class, "fpId");

  /**
   * Typed as Boolean although the column is INTEGER; the adapter converts between true/false and
   * 1/0 in both directions.
   */
  public static final Property<Boolean> isSaveAsed = new Property<>(FlashingPatternMaster.class, "isSaveAsed");

  /**
   * The only text column, and the only one the adapter may write as SQL NULL.
   */
  public static final Property<String> name = new Property<>(FlashingPatternMaster.class, "name");

  public static final IntProperty category = new IntProperty(FlashingPatternMaster.class, "category");

  public static final IntProperty imageName = new IntProperty(FlashingPatternMaster.class, "imageName");

  public static final IntProperty code = new IntProperty(FlashingPatternMaster.class, "code");

  public static final IntProperty strobeLength = new IntProperty(FlashingPatternMaster.class, "strobeLength");

  public static final IntProperty gapLength = new IntProperty(FlashingPatternMaster.class, "gapLength");

  public static final IntProperty groupGapLength = new IntProperty(FlashingPatternMaster.class, "groupGapLength");

  public static final IntProperty faderOption = new IntProperty(FlashingPatternMaster.class, "faderOption");

  public static final IntProperty faderSpeed = new IntProperty(FlashingPatternMaster.class, "faderSpeed");

  public static final IntProperty brightnessSpeed = new IntProperty(FlashingPatternMaster.class, "brightnessSpeed");

  public static final IntProperty colorRepeat = new IntProperty(FlashingPatternMaster.class, "colorRepeat");

  public static final IntProperty groupRepeat = new IntProperty(FlashingPatternMaster.class, "groupRepeat");

  public static final IntProperty groupingNumber = new IntProperty(FlashingPatternMaster.class, "groupingNumber");

  public static final IntProperty firstColorStrobeLength = new IntProperty(FlashingPatternMaster.class, "firstColorStrobeLength");

  public static final IntProperty firstColorGapLength = new IntProperty(FlashingPatternMaster.class, "firstColorGapLength");

  public static final IntProperty firstColorRepeat = new IntProperty(FlashingPatternMaster.class, "firstColorRepeat");

  public static final IntProperty firstColorPosition = new IntProperty(FlashingPatternMaster.class, "firstColorPosition");

  public static final IntProperty rampOption = new IntProperty(FlashingPatternMaster.class, "rampOption");

  public static final IntProperty rampTargetLength = new IntProperty(FlashingPatternMaster.class, "rampTargetLength");

  public static final IntProperty gapUpDown = new IntProperty(FlashingPatternMaster.class, "gapUpDown");

  /**
   * A new array is built on each call, so a caller that changes it does not affect other callers.
   * The order is fpId followed by the 21 columns in the same order as the adapter's insert query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{fpId,isSaveAsed,name,category,imageName,code,strobeLength,gapLength,groupGapLength,faderOption,faderSpeed,brightnessSpeed,colorRepeat,groupRepeat,groupingNumber,firstColorStrobeLength,firstColorGapLength,firstColorRepeat,firstColorPosition,rampOption,rampTargetLength,gapUpDown};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first means a bare name such as name and an already quoted `name` reach the same
    // case label, since every label is written with backticks.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Matching is exact and case-sensitive on the quoted name, so Name or fp_id falls through to
    // default.
    switch (columnName) {
      case "`fpId`": {
        return fpId;
      }
      case "`isSaveAsed`": {
        return isSaveAsed;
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
      default: {
        // Any name outside these 22 columns, including a column of another table, ends here rather
        // than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
