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

public final class GloveSetFlashingPatternMaster_Adapter
    extends ModelAdapter<GloveSetFlashingPatternMaster> {
  public GloveSetFlashingPatternMaster_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    // holder is not used. Only the database definition is passed on.
    super(databaseDefinition);
  }

  /**
   * Creates an instance of {@link GloveSetFlashingPatternMaster}.
   *
   * @return A new instance of {@link GloveSetFlashingPatternMaster}.
   */
  @Override
  public final GloveSetFlashingPatternMaster newInstance() {
    return new GloveSetFlashingPatternMaster();
  }

  /**
   * @return The {@link Class} that represents the table in this {@link ModelAdapter}.
   */
  @Override
  public final Class<GloveSetFlashingPatternMaster> getModelClass() {
    return GloveSetFlashingPatternMaster.class;
  }

  /**
   * @return A new {@link IProperty[]} containing all columns, from all the columns in this
   * table.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetFlashingPatternMaster_Table.getAllColumnProperties();
  }

  /**
   * @param name The column name to look up.
   * @return The {@link BaseProperty} of the column with that name.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return GloveSetFlashingPatternMaster_Table.getProperty(name);
  }

  /**
   * @return The name of the table in the DB that this {@link ModelAdapter} represents.
   */
  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so callers get a name already quoted for SQL.
    return "`GloveSetFlashingPatternMaster`";
  }

  /**
   * Sets the specified {@link Number} as the model's fpId.
   *
   * @param model
   * @param id
   */
  @Override
  public final void updateAutoIncrement(GloveSetFlashingPatternMaster model, Number id) {
    // intValue() keeps only the low 32 bits, so a row id above Integer.MAX_VALUE would not
    // round-trip into fpId.
    model.setFpId(id.intValue());
  }

  /**
   * @param model
   * @return The value that represents the auto incrementing ID.
   */
  @Override
  public final Number getAutoIncrementingId(GloveSetFlashingPatternMaster model) {
    // The value 0 here is what exists() treats as "not yet inserted".
    return model.getFpId();
  }

  /**
   * @return The name of the column that represents the auto-incrementing
   * column in the DB.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    // This must match the column declared PRIMARY KEY AUTOINCREMENT in getCreationQuery.
    return "fpId";
  }

  /**
   * Binds the model's values into the specified {@link ContentValues}. This result
   * does not contain the primary key so it can be reused on multiple items.
   *
   * @param values  The destination content values.
   * @param model The model to read from
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      GloveSetFlashingPatternMaster model) {
    values.put(GloveSetFlashingPatternMaster_Table.refFPId.getCursorKey(), model.getRefFPId());
    // A null name is written as SQL NULL explicitly, so the key is present in values either way.
    if (model.getName() != null) {
      values.put(GloveSetFlashingPatternMaster_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(GloveSetFlashingPatternMaster_Table.name.getCursorKey());
    }
    values.put(GloveSetFlashingPatternMaster_Table.category.getCursorKey(), model.getCategory());
    values.put(GloveSetFlashingPatternMaster_Table.imageName.getCursorKey(), model.getImageName());
    values.put(GloveSetFlashingPatternMaster_Table.code.getCursorKey(), model.getCode());
    values.put(GloveSetFlashingPatternMaster_Table.strobeLength.getCursorKey(), model.getStrobeLength());
    values.put(GloveSetFlashingPatternMaster_Table.gapLength.getCursorKey(), model.getGapLength());
    values.put(GloveSetFlashingPatternMaster_Table.groupGapLength.getCursorKey(), model.getGroupGapLength());
    values.put(GloveSetFlashingPatternMaster_Table.faderOption.getCursorKey(), model.getFaderOption());
    values.put(GloveSetFlashingPatternMaster_Table.faderSpeed.getCursorKey(), model.getFaderSpeed());
    values.put(GloveSetFlashingPatternMaster_Table.brightnessSpeed.getCursorKey(), model.getBrightnessSpeed());
    values.put(GloveSetFlashingPatternMaster_Table.colorRepeat.getCursorKey(), model.getColorRepeat());
    values.put(GloveSetFlashingPatternMaster_Table.groupRepeat.getCursorKey(), model.getGroupRepeat());
    values.put(GloveSetFlashingPatternMaster_Table.groupingNumber.getCursorKey(), model.getGroupingNumber());
    values.put(GloveSetFlashingPatternMaster_Table.firstColorStrobeLength.getCursorKey(), model.getFirstColorStrobeLength());
    values.put(GloveSetFlashingPatternMaster_Table.firstColorGapLength.getCursorKey(), model.getFirstColorGapLength());
    values.put(GloveSetFlashingPatternMaster_Table.firstColorRepeat.getCursorKey(), model.getFirstColorRepeat());
    values.put(GloveSetFlashingPatternMaster_Table.firstColorPosition.getCursorKey(), model.getFirstColorPosition());
    values.put(GloveSetFlashingPatternMaster_Table.rampOption.getCursorKey(), model.getRampOption());
    values.put(GloveSetFlashingPatternMaster_Table.rampTargetLength.getCursorKey(), model.getRampTargetLength());
    values.put(GloveSetFlashingPatternMaster_Table.gapUpDown.getCursorKey(), model.getGapUpDown());
  }

  /**
   * Binds the primary key and all other values of <code>model</code> to the <code>values</code>
   *
   * @param values Where we insert a primary key id
   * @param model  The model to extract from.
   */
  @Override
  public final void bindToContentValues(ContentValues values, GloveSetFlashingPatternMaster model) {
    // The key is put first, and the shared columns are then added by bindToInsertValues, so both
    // methods write the same set of non-key columns.
    values.put(GloveSetFlashingPatternMaster_Table.fpId.getCursorKey(), model.getFpId());

    bindToInsertValues(values, model);
  }

  /**
   * Binds the model's values into the specified {@link DatabaseStatement}. This
   * does not bind the primary key so it can be reused functionally for insert query statements
   * as well as update.
   *
   * @param sqLiteStatement The statement to bind to.
   * @param model         The model to read data from.
   * @param start           The offset added to each bind index.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      GloveSetFlashingPatternMaster model, int start) {
    // Indexes are 1-based and follow the column list of getInsertStatementQuery. With start = 0,
    // refFPId binds to 1 and gapUpDown to 21, which fills its 21 placeholders. Reordering a line
    // here without changing both INSERT strings stores values under the wrong column.
    sqLiteStatement.bindLong(start + 1, model.getRefFPId());
    // name is the only column that can be bound as NULL; every other column is always bound as a
    // number.
    if (model.getName() != null) {
      sqLiteStatement.bindString(start + 2, model.getName());
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    sqLiteStatement.bindLong(start + 3, model.getCategory());
    sqLiteStatement.bindLong(start + 4, model.getImageName());
    sqLiteStatement.bindLong(start + 5, model.getCode());
    sqLiteStatement.bindLong(start + 6, model.getStrobeLength());
    sqLiteStatement.bindLong(start + 7, model.getGapLength());
    sqLiteStatement.bindLong(start + 8, model.getGroupGapLength());
    sqLiteStatement.bindLong(start + 9, model.getFaderOption());
    sqLiteStatement.bindLong(start + 10, model.getFaderSpeed());
    sqLiteStatement.bindLong(start + 11, model.getBrightnessSpeed());
    sqLiteStatement.bindLong(start + 12, model.getColorRepeat());
    sqLiteStatement.bindLong(start + 13, model.getGroupRepeat());
    sqLiteStatement.bindLong(start + 14, model.getGroupingNumber());
    sqLiteStatement.bindLong(start + 15, model.getFirstColorStrobeLength());
    sqLiteStatement.bindLong(start + 16, model.getFirstColorGapLength());
    sqLiteStatement.bindLong(start + 17, model.getFirstColorRepeat());
    sqLiteStatement.bindLong(start + 18, model.getFirstColorPosition());
    sqLiteStatement.bindLong(start + 19, model.getRampOption());
    sqLiteStatement.bindLong(start + 20, model.getRampTargetLength());
    sqLiteStatement.bindLong(start + 21, model.getGapUpDown());
  }

  /**
   * Binds the entire model, including the primary key, into the specified
   * {@link DatabaseStatement}.
   *
   * @param sqLiteStatement
   * @param model         The model to read data from.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement,
      GloveSetFlashingPatternMaster model) {
    sqLiteStatement.bindLong(1, model.getFpId());

    // The primary key takes index 1, so the remaining columns are shifted by start = 1: refFPId
    // lands on 2 and gapUpDown on 22. This matches the 22 placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * The SQL query that creates the whole table, including the primary key.
   *
   * @return The create table query.
   */
  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means an existing table is left untouched, so a column added here does not
    // reach a database that already has the table. The column order here is the order the bind
    // methods, both INSERT strings and the _Table arrays must follow.
    return "CREATE TABLE IF NOT EXISTS `GloveSetFlashingPatternMaster`(`fpId` INTEGER PRIMARY KEY AUTOINCREMENT,`refFPId` INTEGER,`name` TEXT,`category` INTEGER,`imageName` INTEGER,`code` INTEGER,`strobeLength` INTEGER,`gapLength` INTEGER,`groupGapLength` INTEGER,`faderOption` INTEGER,`faderSpeed` INTEGER,`brightnessSpeed` INTEGER,`colorRepeat` INTEGER,`groupRepeat` INTEGER,`groupingNumber` INTEGER,`firstColorStrobeLength` INTEGER,`firstColorGapLength` INTEGER,`firstColorRepeat` INTEGER,`firstColorPosition` INTEGER,`rampOption` INTEGER,`rampTargetLength` INTEGER,`gapUpDown` INTEGER);";
  }

  /**
   * Loads the cursor's values into the model. Missing or null columns get 0 or null.
   *
   * @param model  The model to write to
   * @param cursor The cursor to read from.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetFlashingPatternMaster model) {
    // getColumnIndex returns -1 when the cursor lacks the column, as with a partial projection.
    // That case and a stored NULL both fall to the else branch, so the field is always
    // overwritten, never left at its previous value.
    int index_fpId = cursor.getColumnIndex("fpId");
    if (index_fpId != -1 && !cursor.isNull(index_fpId)) {
      model.setFpId(cursor.getInt(index_fpId));
    } else {
      // A missing or NULL fpId yields 0, which exists() then treats as not stored.
      model.setFpId(0);
    }
    int index_refFPId = cursor.getColumnIndex("refFPId");
    if (index_refFPId != -1 && !cursor.isNull(index_refFPId)) {
      model.setRefFPId(cursor.getInt(index_refFPId));
    } else {
      // A stored NULL and a stored 0 both load as 0 for every integer column, so the two cannot be
      // told apart after loading.
      model.setRefFPId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      // name is the only field that can come back null.
      model.setName(null);
    }
    int index_category = cursor.getColumnIndex("category");
    if (index_category != -1 && !cursor.isNull(index_category)) {
      model.setCategory(cursor.getInt(index_category));
    } else {
      model.setCategory(0);
    }
    int index_imageName = cursor.getColumnIndex("imageName");
    if (index_imageName != -1 && !cursor.isNull(index_imageName)) {
      model.setImageName(cursor.getInt(index_imageName));
    } else {
      model.setImageName(0);
    }
    int index_code = cursor.getColumnIndex("code");
    if (index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getInt(index_code));
    } else {
      model.setCode(0);
    }
    int index_strobeLength = cursor.getColumnIndex("strobeLength");
    if (index_strobeLength != -1 && !cursor.isNull(index_strobeLength)) {
      model.setStrobeLength(cursor.getInt(index_strobeLength));
    } else {
      model.setStrobeLength(0);
    }
    int index_gapLength = cursor.getColumnIndex("gapLength");
    if (index_gapLength != -1 && !cursor.isNull(index_gapLength)) {
      model.setGapLength(cursor.getInt(index_gapLength));
    } else {
      model.setGapLength(0);
    }
    int index_groupGapLength = cursor.getColumnIndex("groupGapLength");
    if (index_groupGapLength != -1 && !cursor.isNull(index_groupGapLength)) {
      model.setGroupGapLength(cursor.getInt(index_groupGapLength));
    } else {
      model.setGroupGapLength(0);
    }
    int index_faderOption = cursor.getColumnIndex("faderOption");
    if (index_faderOption != -1 && !cursor.isNull(index_faderOption)) {
      model.setFaderOption(cursor.getInt(index_faderOption));
    } else {
      model.setFaderOption(0);
    }
    int index_faderSpeed = cursor.getColumnIndex("faderSpeed");
    if (index_faderSpeed != -1 && !cursor.isNull(index_faderSpeed)) {
      model.setFaderSpeed(cursor.getInt(index_faderSpeed));
    } else {
      model.setFaderSpeed(0);
    }
    int index_brightnessSpeed = cursor.getColumnIndex("brightnessSpeed");
    if (index_brightnessSpeed != -1 && !cursor.isNull(index_brightnessSpeed)) {
      model.setBrightnessSpeed(cursor.getInt(index_brightnessSpeed));
    } else {
      model.setBrightnessSpeed(0);
    }
    int index_colorRepeat = cursor.getColumnIndex("colorRepeat");
    if (index_colorRepeat != -1 && !cursor.isNull(index_colorRepeat)) {
      model.setColorRepeat(cursor.getInt(index_colorRepeat));
    } else {
      model.setColorRepeat(0);
    }
    int index_groupRepeat = cursor.getColumnIndex("groupRepeat");
    if (index_groupRepeat != -1 && !cursor.isNull(index_groupRepeat)) {
      model.setGroupRepeat(cursor.getInt(index_groupRepeat));
    } else {
      model.setGroupRepeat(0);
    }
    int index_groupingNumber = cursor.getColumnIndex("groupingNumber");
    if (index_groupingNumber != -1 && !cursor.isNull(index_groupingNumber)) {
      model.setGroupingNumber(cursor.getInt(index_groupingNumber));
    } else {
      model.setGroupingNumber(0);
    }
    int index_firstColorStrobeLength = cursor.getColumnIndex("firstColorStrobeLength");
    if (index_firstColorStrobeLength != -1 && !cursor.isNull(index_firstColorStrobeLength)) {
      model.setFirstColorStrobeLength(cursor.getInt(index_firstColorStrobeLength));
    } else {
      model.setFirstColorStrobeLength(0);
    }
    int index_firstColorGapLength = cursor.getColumnIndex("firstColorGapLength");
    if (index_firstColorGapLength != -1 && !cursor.isNull(index_firstColorGapLength)) {
      model.setFirstColorGapLength(cursor.getInt(index_firstColorGapLength));
    } else {
      model.setFirstColorGapLength(0);
    }
    int index_firstColorRepeat = cursor.getColumnIndex("firstColorRepeat");
    if (index_firstColorRepeat != -1 && !cursor.isNull(index_firstColorRepeat)) {
      model.setFirstColorRepeat(cursor.getInt(index_firstColorRepeat));
    } else {
      model.setFirstColorRepeat(0);
    }
    int index_firstColorPosition = cursor.getColumnIndex("firstColorPosition");
    if (index_firstColorPosition != -1 && !cursor.isNull(index_firstColorPosition)) {
      model.setFirstColorPosition(cursor.getInt(index_firstColorPosition));
    } else {
      model.setFirstColorPosition(0);
    }
    int index_rampOption = cursor.getColumnIndex("rampOption");
    if (index_rampOption != -1 && !cursor.isNull(index_rampOption)) {
      model.setRampOption(cursor.getInt(index_rampOption));
    } else {
      model.setRampOption(0);
    }
    int index_rampTargetLength = cursor.getColumnIndex("rampTargetLength");
    if (index_rampTargetLength != -1 && !cursor.isNull(index_rampTargetLength)) {
      model.setRampTargetLength(cursor.getInt(index_rampTargetLength));
    } else {
      model.setRampTargetLength(0);
    }
    int index_gapUpDown = cursor.getColumnIndex("gapUpDown");
    if (index_gapUpDown != -1 && !cursor.isNull(index_gapUpDown)) {
      model.setGapUpDown(cursor.getInt(index_gapUpDown));
    } else {
      model.setGapUpDown(0);
    }
  }

  /**
   * Builds the condition that matches the row with the model's primary key.
   *
   * @param model
   * @return A {@link ConditionGroup} with fpId equal to the model's fpId.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetFlashingPatternMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only fpId is matched. A model that still has fpId 0 matches no stored row.
    clause.and(GloveSetFlashingPatternMaster_Table.fpId.eq(model.getFpId()));
    return clause;
  }

  /**
   * @return The insert query without the primary key column.
   */
  @Override
  public final String getInsertStatementQuery() {
    // fpId is left out so SQLite assigns it from AUTOINCREMENT. The 21 placeholders must stay in
    // step with bindToInsertStatement.
    return "INSERT INTO `GloveSetFlashingPatternMaster`(`refFPId`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`," +
        "`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`," +
        "`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * @return The insert query, with the primary key column.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // This is the same as getInsertStatementQuery with fpId prepended, so it has one more
    // placeholder (22). Use it with bindToStatement, not bindToInsertStatement.
    return "INSERT INTO `GloveSetFlashingPatternMaster`(`fpId`,`refFPId`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`," +
        "`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`," +
        "`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Checks whether a row with the model's primary key exists. A model whose fpId is
   * 0 or less is never treated as existing.
   *
   * @param model    The model to check
   * @param wrapper The wrapper to check from.
   * @return true if a matching row exists.
   */
  @Override
  public final boolean exists(GloveSetFlashingPatternMaster model, DatabaseWrapper wrapper) {
    // The fpId > 0 test short-circuits, so an unsaved model (fpId 0) runs no COUNT query and is
    // reported as absent. AUTOINCREMENT keys start at 1, so 0 never names a stored row.
    return model.getFpId() > 0 && new Select(Method.count()).from(GloveSetFlashingPatternMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
}
