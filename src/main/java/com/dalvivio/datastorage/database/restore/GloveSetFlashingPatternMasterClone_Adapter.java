/*
 * Maps GloveSetFlashingPatternMasterClone objects to and from rows of a SQLite table keyed by the
 * auto-increment integer fpId, with one text column, name, and twenty integer columns. Writes go
 * either into ContentValues or into positional statement parameters. Each path has a variant that
 * leaves out fpId so the database assigns it, and a variant that puts fpId first for the compiled
 * INSERT. Reads copy a Cursor row back into a model column by column, and exists uses the fpId
 * condition to count matching rows. Column order in the creation query, both INSERT strings, the
 * bind indices and the _Table property list must stay in step, or values land in the wrong
 * columns.
 */
package com.dalvivio.datastorage.database.restore;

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

/**
 * DBFlow model adapter that maps {@link GloveSetFlashingPatternMasterClone} to its table.
 */
public final class GloveSetFlashingPatternMasterClone_Adapter
    extends ModelAdapter<GloveSetFlashingPatternMasterClone> {
  public GloveSetFlashingPatternMasterClone_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetFlashingPatternMasterClone> getModelClass() {
    return GloveSetFlashingPatternMasterClone.class;
  }

  @Override
  public final String getTableName() {
    return "`GloveSetFlashingPatternMasterClone`";
  }

  /**
   * Writes the key the database assigned back into the model after an insert; intValue keeps only
   * the low 32 bits of the row id, so ids above 2147483647 do not survive this step intact.
   */
  @Override
  public final void updateAutoIncrement(GloveSetFlashingPatternMasterClone model, Number id) {
    model.setFpId(id.intValue());
  }

  /**
   * Returns the model's current key; a value of 0 or below is what exists treats as not yet
   * stored.
   */
  @Override
  public final Number getAutoIncrementingId(GloveSetFlashingPatternMasterClone model) {
    return model.getFpId();
  }

  /**
   * Must equal the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery, since
   * this is the name under which the assigned key is looked up.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "fpId";
  }

  /**
   * Delegates to the _Table class, whose array lists fpId first and then the other columns in the
   * same order as getCompiledStatementQuery.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetFlashingPatternMasterClone_Table.getAllColumnProperties();
  }

  /**
   * Fills every column except fpId, so an insert built from these values lets SQLite pick the key;
   * keys come from the _Table properties so the names match the table exactly.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      GloveSetFlashingPatternMasterClone model) {
    values.put(GloveSetFlashingPatternMasterClone_Table.refFPId.getCursorKey(), model.getRefFPId());
    // The name column is the only one bound as text; a null name is written as an explicit SQL
    // NULL instead of being omitted from the values.
    if (model.getName() != null) {
      values.put(GloveSetFlashingPatternMasterClone_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(GloveSetFlashingPatternMasterClone_Table.name.getCursorKey());
    }
    values.put(GloveSetFlashingPatternMasterClone_Table.category.getCursorKey(), model.getCategory());
    values.put(GloveSetFlashingPatternMasterClone_Table.imageName.getCursorKey(), model.getImageName());
    values.put(GloveSetFlashingPatternMasterClone_Table.code.getCursorKey(), model.getCode());
    values.put(GloveSetFlashingPatternMasterClone_Table.strobeLength.getCursorKey(), model.getStrobeLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.gapLength.getCursorKey(), model.getGapLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.groupGapLength.getCursorKey(), model.getGroupGapLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.faderOption.getCursorKey(), model.getFaderOption());
    values.put(GloveSetFlashingPatternMasterClone_Table.faderSpeed.getCursorKey(), model.getFaderSpeed());
    values.put(GloveSetFlashingPatternMasterClone_Table.brightnessSpeed.getCursorKey(), model.getBrightnessSpeed());
    values.put(GloveSetFlashingPatternMasterClone_Table.colorRepeat.getCursorKey(), model.getColorRepeat());
    values.put(GloveSetFlashingPatternMasterClone_Table.groupRepeat.getCursorKey(), model.getGroupRepeat());
    values.put(GloveSetFlashingPatternMasterClone_Table.groupingNumber.getCursorKey(), model.getGroupingNumber());
    values.put(GloveSetFlashingPatternMasterClone_Table.firstColorStrobeLength.getCursorKey(), model.getFirstColorStrobeLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.firstColorGapLength.getCursorKey(), model.getFirstColorGapLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.firstColorRepeat.getCursorKey(), model.getFirstColorRepeat());
    values.put(GloveSetFlashingPatternMasterClone_Table.firstColorPosition.getCursorKey(), model.getFirstColorPosition());
    values.put(GloveSetFlashingPatternMasterClone_Table.rampOption.getCursorKey(), model.getRampOption());
    values.put(GloveSetFlashingPatternMasterClone_Table.rampTargetLength.getCursorKey(), model.getRampTargetLength());
    values.put(GloveSetFlashingPatternMasterClone_Table.gapUpDown.getCursorKey(), model.getGapUpDown());
  }

  /**
   * Adds the known fpId and then reuses bindToInsertValues, so the two ContentValues paths differ
   * only in whether the key column is present.
   */
  @Override
  public final void bindToContentValues(ContentValues values, GloveSetFlashingPatternMasterClone model) {
    values.put(GloveSetFlashingPatternMasterClone_Table.fpId.getCursorKey(), model.getFpId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 21 non-key columns at positions start+1 through start+21, matching the placeholders
   * of getInsertStatementQuery when start is 0. With start 1, refFPId lands at 2 and gapUpDown at
   * 22, which leaves position 1 free for fpId as bindToStatement needs. Reordering any line here
   * without changing both INSERT strings puts values in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetFlashingPatternMasterClone model, int start) {
    statement.bindLong(1 + start, model.getRefFPId());
    // A null name is bound as SQL NULL so the row stores no text, which loadFromCursor later reads
    // back as null.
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

  /**
   * Puts fpId in position 1 and shifts every other column by one, matching the 22 placeholders of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      GloveSetFlashingPatternMasterClone model) {
    statement.bindLong(1, model.getFpId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Lists 21 columns and 21 placeholders, omitting fpId so AUTOINCREMENT supplies it; the column
   * order is the bind order of bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `GloveSetFlashingPatternMasterClone`(`refFPId`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`,`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`,`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Same as the plain insert but with fpId as the first of 22 columns, so a model whose key is
   * already set keeps that key.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GloveSetFlashingPatternMasterClone`(`fpId`,`refFPId`,`name`,`category`,`imageName`,`code`,`strobeLength`,`gapLength`,`groupGapLength`,`faderOption`,`faderSpeed`,`brightnessSpeed`,`colorRepeat`,`groupRepeat`,`groupingNumber`,`firstColorStrobeLength`,`firstColorGapLength`,`firstColorRepeat`,`firstColorPosition`,`rampOption`,`rampTargetLength`,`gapUpDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes the statement harmless when the table already exists; AUTOINCREMENT on
   * fpId means SQLite does not hand out a key that was used before, even after rows are deleted.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GloveSetFlashingPatternMasterClone`(`fpId` INTEGER PRIMARY KEY AUTOINCREMENT,`refFPId` INTEGER,`name` TEXT,`category` INTEGER,`imageName` INTEGER,`code` INTEGER,`strobeLength` INTEGER,`gapLength` INTEGER,`groupGapLength` INTEGER,`faderOption` INTEGER,`faderSpeed` INTEGER,`brightnessSpeed` INTEGER,`colorRepeat` INTEGER,`groupRepeat` INTEGER,`groupingNumber` INTEGER,`firstColorStrobeLength` INTEGER,`firstColorGapLength` INTEGER,`firstColorRepeat` INTEGER,`firstColorPosition` INTEGER,`rampOption` INTEGER,`rampTargetLength` INTEGER,`gapUpDown` INTEGER);";
  }

  /**
   * Looks each column up by name, so the cursor's column order does not matter and a projection
   * may leave columns out. A column that is missing (index -1) or NULL resets the field to 0, or
   * name to null, instead of keeping its old value. A reused model therefore never carries stale
   * data from an earlier row.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetFlashingPatternMasterClone model) {
    int index_fpId = cursor.getColumnIndex("fpId");
    if (index_fpId != -1 && !cursor.isNull(index_fpId)) {
      model.setFpId(cursor.getInt(index_fpId));
    } else {
      model.setFpId(0);
    }
    int index_refFPId = cursor.getColumnIndex("refFPId");
    if (index_refFPId != -1 && !cursor.isNull(index_refFPId)) {
      model.setRefFPId(cursor.getInt(index_refFPId));
    } else {
      model.setRefFPId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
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
   * Short-circuits on the key: an fpId of 0 or below returns false without querying. Otherwise it
   * counts rows that match getPrimaryConditionClause. For example, fpId 0 gives false at once,
   * while fpId 7 runs a COUNT filtered on fpId = 7 and is true only if that row is present.
   */
  @Override
  public final boolean exists(GloveSetFlashingPatternMasterClone model, DatabaseWrapper wrapper) {
    return model.getFpId() > 0 && new Select(Method.count()).from(GloveSetFlashingPatternMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The row identity is fpId alone; no other column takes part in matching a model to its row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetFlashingPatternMasterClone model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(GloveSetFlashingPatternMasterClone_Table.fpId.eq(model.getFpId()));
    return clause;
  }

  @Override
  public final GloveSetFlashingPatternMasterClone newInstance() {
    return new GloveSetFlashingPatternMasterClone();
  }

  /**
   * Delegates to the _Table lookup, which accepts quoted or unquoted names and throws
   * IllegalArgumentException for any name that is not one of the 22 columns.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return GloveSetFlashingPatternMasterClone_Table.getProperty(columnName);
  }
}
