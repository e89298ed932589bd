/*
 * Maps FlashingPatternMaster objects to and from rows of the FlashingPatternMaster table for the
 * DBFlow ModelAdapter framework. Writes go through two binding paths: ContentValues and positional
 * DatabaseStatement parameters. Each path has an insert variant that leaves out fpId so SQLite
 * assigns it, and a full variant that binds fpId first and then delegates to the insert variant.
 * Reads go through loadFromCursor, which fills every field from one cursor row and falls back to
 * 0, false or null when a column is absent or NULL. Key handling centres on fpId, and column keys
 * and properties come from FlashingPatternMaster_Table.
 */
package com.dalvivio.datastorage.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlashingPatternMaster_Adapter extends ModelAdapter<FlashingPatternMaster> {
  public FlashingPatternMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // Only the database definition reaches ModelAdapter, which ties this adapter to that database.
    super(databaseDefinition);
  }

  @Override
  public final Class<FlashingPatternMaster> getModelClass() {
    return FlashingPatternMaster.class;
  }

  @Override
  public final String getTableName() {
    // The backtick-quoted name is used verbatim in SQL and matches the table name written into the
    // query strings below.
    return "`FlashingPatternMaster`";
  }

  @Override
  public final void updateAutoIncrement(FlashingPatternMaster model, Number id) {
    // Stores the key SQLite assigned to a newly inserted row back into the model, so later
    // updates, exists checks and key clauses target that row.
    model.setFpId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(FlashingPatternMaster model) {
    return model.getFpId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
    return "fpId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return FlashingPatternMaster_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FlashingPatternMaster model) {
    // SQLite has no boolean type, so the flag is written as 1 or 0, and loadFromCursor reads it
    // back by comparing with 1.
    values.put(FlashingPatternMaster_Table.isSaveAsed.getCursorKey(), model.isSaveAsed() ? 1 : 0);
    // name is the only column that can be written as SQL NULL; every other value comes from the
    // model as a primitive number.
    if (model.getName() != null) {
      values.put(FlashingPatternMaster_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(FlashingPatternMaster_Table.name.getCursorKey());
    }
    values.put(FlashingPatternMaster_Table.category.getCursorKey(), model.getCategory());
    values.put(FlashingPatternMaster_Table.imageName.getCursorKey(), model.getImageName());
    values.put(FlashingPatternMaster_Table.code.getCursorKey(), model.getCode());
    values.put(FlashingPatternMaster_Table.strobeLength.getCursorKey(), model.getStrobeLength());
    values.put(FlashingPatternMaster_Table.gapLength.getCursorKey(), model.getGapLength());
    values.put(FlashingPatternMaster_Table.groupGapLength.getCursorKey(), model.getGroupGapLength());
    values.put(FlashingPatternMaster_Table.faderOption.getCursorKey(), model.getFaderOption());
    values.put(FlashingPatternMaster_Table.faderSpeed.getCursorKey(), model.getFaderSpeed());
    values.put(FlashingPatternMaster_Table.brightnessSpeed.getCursorKey(), model.getBrightnessSpeed());
    values.put(FlashingPatternMaster_Table.colorRepeat.getCursorKey(), model.getColorRepeat());
    values.put(FlashingPatternMaster_Table.groupRepeat.getCursorKey(), model.getGroupRepeat());
    values.put(FlashingPatternMaster_Table.groupingNumber.getCursorKey(), model.getGroupingNumber());
    values.put(FlashingPatternMaster_Table.firstColorStrobeLength.getCursorKey(), model.getFirstColorStrobeLength());
    values.put(FlashingPatternMaster_Table.firstColorGapLength.getCursorKey(), model.getFirstColorGapLength());
    values.put(FlashingPatternMaster_Table.firstColorRepeat.getCursorKey(), model.getFirstColorRepeat());
    values.put(FlashingPatternMaster_Table.firstColorPosition.getCursorKey(), model.getFirstColorPosition());
    values.put(FlashingPatternMaster_Table.rampOption.getCursorKey(), model.getRampOption());
    values.put(FlashingPatternMaster_Table.rampTargetLength.getCursorKey(), model.getRampTargetLength());
    values.put(FlashingPatternMaster_Table.gapUpDown.getCursorKey(), model.getGapUpDown());
  }

  @Override
  public final void bindToContentValues(ContentValues values, FlashingPatternMaster model) {
    // The full variant adds fpId and then reuses bindToInsertValues for the other 21 columns, so a
    // new column only has to be bound in one place to reach both variants.
    values.put(FlashingPatternMaster_Table.fpId.getCursorKey(), model.getFpId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 21 non-key columns to parameters start+1 through start+21 in exactly the column
   * order of getInsertStatementQuery. With start 0, name goes to parameter 2; with start 1, as
   * passed by bindToStatement, name goes to parameter 3 because fpId holds 1. Reordering these
   * calls without also reordering the query's column list would store values in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FlashingPatternMaster model,
      int start) {
    statement.bindLong(1 + start, model.isSaveAsed() ? 1L : 0L);
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getCategory());
    statement.bindLong(4 + start, model.getImageName());
    statement.bindLong(5 + start, model.getCode());
    statement.bindLong(6 + start, model.getStrobeLength());
    statement.bindLong(7 + start, model.getGapLength());
    statement.bindLong(8 + start, model.getGroupGapLength());
    statement.bindLong(9 + start, model.getFaderOption());
    statement.bindLong(10 + start, model.getFaderSpeed());
    statement.bindLong(11 + start, model.getBrightnessSpeed());
    statement.bindLong(12 + start, model.getColorRepeat());
    statement.bindLong(13 + start, model.getGroupRepeat());
    statement.bindLong(14 + start, model.getGroupingNumber());
    statement.bindLong(15 + start, model.getFirstColorStrobeLength());
    statement.bindLong(16 + start, model.getFirstColorGapLength());
    statement.bindLong(17 + start, model.getFirstColorRepeat());
    statement.bindLong(18 + start, model.getFirstColorPosition());
    statement.bindLong(19 + start, model.getRampOption());
    statement.bindLong(20 + start, model.getRampTargetLength());
    statement.bindLong(21 + start, model.getGapUpDown());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FlashingPatternMaster model) {
    // Statement parameters are 1-based. fpId takes parameter 1, so the other columns are bound
    // with an offset of 1 to fill parameters 2 to 22 of getCompiledStatementQuery.
    statement.bindLong(1, model.getFpId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // 21 columns and 21 placeholders without fpId, so SQLite assigns the key. The count and order
    // must match bindToInsertStatement with start 0.
    return "INSERT INTO `FlashingPatternMaster`(`isSaveAsed`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`,`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`,`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The insert query with fpId added first, giving 22 columns and 22 placeholders, which
    // bindToStatement fills.
    return "INSERT INTO `FlashingPatternMaster`(`fpId`,`isSaveAsed`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`,`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`,`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated call harmless. AUTOINCREMENT keeps SQLite from handing out
    // the id of a deleted row again. Booleans are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `FlashingPatternMaster`(`fpId` INTEGER PRIMARY KEY AUTOINCREMENT,`isSaveAsed` INTEGER,`name` TEXT,`category` INTEGER,`imageName` INTEGER,`code` INTEGER,`strobeLength` INTEGER,`gapLength` INTEGER,`groupGapLength` INTEGER,`faderOption` INTEGER,`faderSpeed` INTEGER,`brightnessSpeed` INTEGER,`colorRepeat` INTEGER,`groupRepeat` INTEGER,`groupingNumber` INTEGER,`firstColorStrobeLength` INTEGER,`firstColorGapLength` INTEGER,`firstColorRepeat` INTEGER,`firstColorPosition` INTEGER,`rampOption` INTEGER,`rampTargetLength` INTEGER,`gapUpDown` INTEGER);";
  }

  /**
   * Each column is looked up by name, so the cursor's column order does not matter and a
   * projection holding only some columns still loads. A missing column (index -1) or a NULL value
   * resets the field to 0, false or null instead of leaving it as it was, so a reused model object
   * never keeps values from an earlier row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, FlashingPatternMaster model) {
    int index_fpId = cursor.getColumnIndex("fpId");
    if(index_fpId != -1 && !cursor.isNull(index_fpId)) {
      model.setFpId(cursor.getInt(index_fpId));
    } else {
      // A row without a key leaves fpId at 0, which exists treats as not stored.
      model.setFpId(0);
    }
    int index_isSaveAsed = cursor.getColumnIndex("isSaveAsed");
    if(index_isSaveAsed != -1 && !cursor.isNull(index_isSaveAsed)) {
      // Only a stored 1 reads as true; 0, or any other number such as 2, reads as false.
      model.setSaveAsed(cursor.getInt(index_isSaveAsed) == 1);
    } else {
      model.setSaveAsed(false);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      // null here mirrors the putNull and bindNull paths used when writing, so a missing name
      // round-trips as null.
      model.setName(null);
    }
    int index_category = cursor.getColumnIndex("category");
    if(index_category != -1 && !cursor.isNull(index_category)) {
      // The remaining integer columns all follow the same pattern: cursor.getInt when present and
      // non-NULL, otherwise 0.
      model.setCategory(cursor.getInt(index_category));
    } else {
      model.setCategory(0);
    }
    int index_imageName = cursor.getColumnIndex("imageName");
    if(index_imageName != -1 && !cursor.isNull(index_imageName)) {
      model.setImageName(cursor.getInt(index_imageName));
    } else {
      model.setImageName(0);
    }
    int index_code = cursor.getColumnIndex("code");
    if(index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getInt(index_code));
    } else {
      model.setCode(0);
    }
    int index_strobeLength = cursor.getColumnIndex("strobeLength");
    if(index_strobeLength != -1 && !cursor.isNull(index_strobeLength)) {
      model.setStrobeLength(cursor.getInt(index_strobeLength));
    } else {
      model.setStrobeLength(0);
    }
    int index_gapLength = cursor.getColumnIndex("gapLength");
    if(index_gapLength != -1 && !cursor.isNull(index_gapLength)) {
      model.setGapLength(cursor.getInt(index_gapLength));
    } else {
      model.setGapLength(0);
    }
    int index_groupGapLength = cursor.getColumnIndex("groupGapLength");
    if(index_groupGapLength != -1 && !cursor.isNull(index_groupGapLength)) {
      model.setGroupGapLength(cursor.getInt(index_groupGapLength));
    } else {
      model.setGroupGapLength(0);
    }
    int index_faderOption = cursor.getColumnIndex("faderOption");
    if(index_faderOption != -1 && !cursor.isNull(index_faderOption)) {
      model.setFaderOption(cursor.getInt(index_faderOption));
    } else {
      model.setFaderOption(0);
    }
    int index_faderSpeed = cursor.getColumnIndex("faderSpeed");
    if(index_faderSpeed != -1 && !cursor.isNull(index_faderSpeed)) {
      model.setFaderSpeed(cursor.getInt(index_faderSpeed));
    } else {
      model.setFaderSpeed(0);
    }
    int index_brightnessSpeed = cursor.getColumnIndex("brightnessSpeed");
    if(index_brightnessSpeed != -1 && !cursor.isNull(index_brightnessSpeed)) {
      model.setBrightnessSpeed(cursor.getInt(index_brightnessSpeed));
    } else {
      model.setBrightnessSpeed(0);
    }
    int index_colorRepeat = cursor.getColumnIndex("colorRepeat");
    if(index_colorRepeat != -1 && !cursor.isNull(index_colorRepeat)) {
      model.setColorRepeat(cursor.getInt(index_colorRepeat));
    } else {
      model.setColorRepeat(0);
    }
    int index_groupRepeat = cursor.getColumnIndex("groupRepeat");
    if(index_groupRepeat != -1 && !cursor.isNull(index_groupRepeat)) {
      model.setGroupRepeat(cursor.getInt(index_groupRepeat));
    } else {
      model.setGroupRepeat(0);
    }
    int index_groupingNumber = cursor.getColumnIndex("groupingNumber");
    if(index_groupingNumber != -1 && !cursor.isNull(index_groupingNumber)) {
      model.setGroupingNumber(cursor.getInt(index_groupingNumber));
    } else {
      model.setGroupingNumber(0);
    }
    int index_firstColorStrobeLength = cursor.getColumnIndex("firstColorStrobeLength");
    if(index_firstColorStrobeLength != -1 && !cursor.isNull(index_firstColorStrobeLength)) {
      model.setFirstColorStrobeLength(cursor.getInt(index_firstColorStrobeLength));
    } else {
      model.setFirstColorStrobeLength(0);
    }
    int index_firstColorGapLength = cursor.getColumnIndex("firstColorGapLength");
    if(index_firstColorGapLength != -1 && !cursor.isNull(index_firstColorGapLength)) {
      model.setFirstColorGapLength(cursor.getInt(index_firstColorGapLength));
    } else {
      model.setFirstColorGapLength(0);
    }
    int index_firstColorRepeat = cursor.getColumnIndex("firstColorRepeat");
    if(index_firstColorRepeat != -1 && !cursor.isNull(index_firstColorRepeat)) {
      model.setFirstColorRepeat(cursor.getInt(index_firstColorRepeat));
    } else {
      model.setFirstColorRepeat(0);
    }
    int index_firstColorPosition = cursor.getColumnIndex("firstColorPosition");
    if(index_firstColorPosition != -1 && !cursor.isNull(index_firstColorPosition)) {
      model.setFirstColorPosition(cursor.getInt(index_firstColorPosition));
    } else {
      model.setFirstColorPosition(0);
    }
    int index_rampOption = cursor.getColumnIndex("rampOption");
    if(index_rampOption != -1 && !cursor.isNull(index_rampOption)) {
      model.setRampOption(cursor.getInt(index_rampOption));
    } else {
      model.setRampOption(0);
    }
    int index_rampTargetLength = cursor.getColumnIndex("rampTargetLength");
    if(index_rampTargetLength != -1 && !cursor.isNull(index_rampTargetLength)) {
      model.setRampTargetLength(cursor.getInt(index_rampTargetLength));
    } else {
      model.setRampTargetLength(0);
    }
    int index_gapUpDown = cursor.getColumnIndex("gapUpDown");
    if(index_gapUpDown != -1 && !cursor.isNull(index_gapUpDown)) {
      model.setGapUpDown(cursor.getInt(index_gapUpDown));
    } else {
      model.setGapUpDown(0);
    }
  }

  @Override
  public final boolean exists(FlashingPatternMaster model, DatabaseWrapper wrapper) {
    // Short-circuits on the key: a model whose fpId is 0 or negative, for example one never
    // inserted or loaded without a key, is reported absent without running a query. Otherwise it
    // counts the rows whose fpId equals the model's and returns true when the count is above zero.
    return model.getFpId() > 0 && new Select(Method.count()).from(FlashingPatternMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(FlashingPatternMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the only condition, so this clause picks out at most one row, the one the model
    // was read from or inserted as.
    clause.and(FlashingPatternMaster_Table.fpId.eq(model.getFpId()));
    return clause;
  }

  @Override
  public final FlashingPatternMaster newInstance() {
    // The framework fills this blank instance through loadFromCursor, so the model needs a
    // no-argument constructor.
    return new FlashingPatternMaster();
  }

  @Override
  public final BaseProperty getProperty(String key) {
    // Delegates to the table's name lookup, which throws IllegalArgumentException for a column
    // this table does not have.
    return FlashingPatternMaster_Table.getProperty(key);
  }
}
