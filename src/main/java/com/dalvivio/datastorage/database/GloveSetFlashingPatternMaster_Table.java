/*
 * Declares one typed column handle for each column of the GloveSetFlashingPatternMaster table,
 * each bound to the model class, so queries and conditions can name columns without raw strings.
 * GloveSetFlashingPatternMaster_Adapter uses these handles to get cursor keys and to build its
 * primary-key clause, and it hands its column listing and name lookup straight to the two static
 * methods here. The name lookup accepts a column name with or without backticks and fails loudly
 * for any name that is not a column of this table. A converter exposes the same lookup to a
 * content provider.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetFlashingPatternMaster_Table {
  /**
   * Auto-incrementing primary key; the adapter binds it only when writing the whole row, leaves it
   * out of plain inserts, and matches rows on it in getPrimaryConditionClause.
   */
  public static final IntProperty fpId = new IntProperty(GloveSetFlashingPatternMaster.class, "fpId");

  public static final IntProperty refFPId = new IntProperty(GloveSetFlashingPatternMaster.class, "refFPId");

  /**
   * The only column typed as Property<String> instead of IntProperty, matching the TEXT column; it
   * is also the only column the adapter writes as null when the model value is missing.
   */
  public static final Property<String> name = new Property<String>(GloveSetFlashingPatternMaster.class, "name");

  public static final IntProperty category = new IntProperty(GloveSetFlashingPatternMaster.class, "category");

  public static final IntProperty imageName = new IntProperty(GloveSetFlashingPatternMaster.class, "imageName");

  public static final IntProperty code = new IntProperty(GloveSetFlashingPatternMaster.class, "code");

  public static final IntProperty strobeLength = new IntProperty(GloveSetFlashingPatternMaster.class, "strobeLength");

  public static final IntProperty gapLength = new IntProperty(GloveSetFlashingPatternMaster.class, "gapLength");

  public static final IntProperty groupGapLength = new IntProperty(GloveSetFlashingPatternMaster.class, "groupGapLength");

  public static final IntProperty faderOption = new IntProperty(GloveSetFlashingPatternMaster.class, "faderOption");

  public static final IntProperty faderSpeed = new IntProperty(GloveSetFlashingPatternMaster.class, "faderSpeed");

  public static final IntProperty brightnessSpeed = new IntProperty(GloveSetFlashingPatternMaster.class, "brightnessSpeed");

  public static final IntProperty colorRepeat = new IntProperty(GloveSetFlashingPatternMaster.class, "colorRepeat");

  public static final IntProperty groupRepeat = new IntProperty(GloveSetFlashingPatternMaster.class, "groupRepeat");

  public static final IntProperty groupingNumber = new IntProperty(GloveSetFlashingPatternMaster.class, "groupingNumber");

  public static final IntProperty firstColorStrobeLength = new IntProperty(GloveSetFlashingPatternMaster.class, "firstColorStrobeLength");

  public static final IntProperty firstColorGapLength = new IntProperty(GloveSetFlashingPatternMaster.class, "firstColorGapLength");

  public static final IntProperty firstColorRepeat = new IntProperty(GloveSetFlashingPatternMaster.class, "firstColorRepeat");

  public static final IntProperty firstColorPosition = new IntProperty(GloveSetFlashingPatternMaster.class, "firstColorPosition");

  public static final IntProperty rampOption = new IntProperty(GloveSetFlashingPatternMaster.class, "rampOption");

  public static final IntProperty rampTargetLength = new IntProperty(GloveSetFlashingPatternMaster.class, "rampTargetLength");

  public static final IntProperty gapUpDown = new IntProperty(GloveSetFlashingPatternMaster.class, "gapUpDown");

  /**
   * Resolves a column name string to its property for a content provider by delegating to
   * getProperty, so an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return getProperty(propertyName);
    }
  };

  /**
   * Builds a new array on each call, holding all 22 columns in the same order as the table's
   * creation query, with fpId first.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{fpId,refFPId,name,category,imageName,code,strobeLength,gapLength,groupGapLength,faderOption,faderSpeed,brightnessSpeed,colorRepeat,groupRepeat,groupingNumber,firstColorStrobeLength,firstColorGapLength,firstColorRepeat,firstColorPosition,rampOption,rampTargetLength,gapUpDown};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is wrapped in backticks unless it already has them, so "gapLength" and
    // "`gapLength`" both become "`gapLength`" and return the gapLength property. The string switch
    // compares exactly, so "GapLength" matches no case.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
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
      // Reached for any name outside these 22 columns, such as a column of another table.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
