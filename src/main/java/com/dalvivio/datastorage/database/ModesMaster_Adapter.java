/*
 * Maps ModesMaster objects to the ModesMaster SQLite table, which has an auto-increment integer
 * key, two text columns and four integer columns. Writes go through ContentValues or a prepared
 * statement. The insert form leaves the key to SQLite, and the full form binds the key first and
 * then reuses the insert form. loadFromCursor rebuilds a model from one query row. Column
 * properties and name lookup live in ModesMaster_Table, so the column order must agree across the
 * SQL strings, the bind methods and that class.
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

public final class ModesMaster_Adapter
    extends ModelAdapter<ModesMaster> {
  /**
   * The holder argument is not used; only the database definition is passed to the base class.
   */
  public ModesMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ModesMaster> getModelClass() {
    return ModesMaster.class;
  }

  @Override
  public final String getTableName() {
    return "`ModesMaster`";
  }

  @Override
  public final void updateAutoIncrement(ModesMaster model, Number id) {
    // intValue keeps only the low 32 bits of the row id, so an id above Integer.MAX_VALUE would
    // not come back unchanged in modeId.
    model.setModeId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ModesMaster model) {
    return model.getModeId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "modeId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ModesMaster_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModesMaster model) {
    // The two text fields can be null, so a null is written with putNull, which still puts the
    // column in the values as SQL NULL.
    if (model.getModeName() != null) {
      values.put(ModesMaster_Table.modeName.getCursorKey(), model.getModeName());
    } else {
      values.putNull(ModesMaster_Table.modeName.getCursorKey());
    }
    if (model.getModeCategory() != null) {
      values.put(ModesMaster_Table.modeCategory.getCursorKey(), model.getModeCategory());
    } else {
      values.putNull(ModesMaster_Table.modeCategory.getCursorKey());
    }
    // The four int fields are primitives and are always written; a field never set goes in as 0.
    values.put(ModesMaster_Table.motionId.getCursorKey(), model.getMotionId());
    values.put(ModesMaster_Table.motionStatus.getCursorKey(), model.getMotionStatus());
    values.put(ModesMaster_Table.sequenceId1.getCursorKey(), model.getSequenceId1());
    values.put(ModesMaster_Table.sequenceId2.getCursorKey(), model.getSequenceId2());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ModesMaster model) {
    // The key goes in first, then the six shared columns come from bindToInsertValues, so both
    // methods write the same non-key columns.
    values.put(ModesMaster_Table.modeId.getCursorKey(), model.getModeId());
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are one-based and shifted by start. With start 0, modeName binds to 1,
   * modeCategory to 2 and the four ints to 3 through 6 of getInsertStatementQuery; with start 1
   * everything moves to 2 through 7 of getCompiledStatementQuery. Null strings are bound with
   * bindNull rather than passed to bindString.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModesMaster model,
      int start) {
    if (model.getModeName() != null) {
      statement.bindString(1 + start, model.getModeName());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getModeCategory() != null) {
      statement.bindString(2 + start, model.getModeCategory());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getMotionId());
    statement.bindLong(4 + start, model.getMotionStatus());
    statement.bindLong(5 + start, model.getSequenceId1());
    statement.bindLong(6 + start, model.getSequenceId2());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModesMaster model) {
    // Position 1 holds modeId because getCompiledStatementQuery lists it first; the offset of 1
    // passed on the next line moves the other six columns past it.
    statement.bindLong(1, model.getModeId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ModesMaster`(`modeName`,`modeCategory`,`motionId`,`motionStatus`,`sequenceId1`,`sequenceId2`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ModesMaster`(`modeId`,`modeName`,`modeCategory`,`motionId`,`motionStatus`,`sequenceId1`,`sequenceId2`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // modeName and modeCategory are TEXT with no NOT NULL constraint, which fits the null handling
    // in the bind methods.
    return "CREATE TABLE IF NOT EXISTS `ModesMaster`(`modeId` INTEGER PRIMARY KEY AUTOINCREMENT,`modeName` TEXT,`modeCategory` TEXT,`motionId` INTEGER,`motionStatus` INTEGER,`sequenceId1` INTEGER,`sequenceId2` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModesMaster model) {
    // A column missing from the cursor (index -1) or holding SQL NULL loads as 0 for int fields
    // and as null for text fields. So a NULL string survives a round trip, but a NULL integer
    // reads back as 0.
    int index_modeId = cursor.getColumnIndex("modeId");
    if(index_modeId != -1 && !cursor.isNull(index_modeId)) {
      model.setModeId(cursor.getInt(index_modeId));
    } else {
      model.setModeId(0);
    }
    int index_modeName = cursor.getColumnIndex("modeName");
    if(index_modeName != -1 && !cursor.isNull(index_modeName)) {
      model.setModeName(cursor.getString(index_modeName));
    } else {
      model.setModeName(null);
    }
    int index_modeCategory = cursor.getColumnIndex("modeCategory");
    if(index_modeCategory != -1 && !cursor.isNull(index_modeCategory)) {
      model.setModeCategory(cursor.getString(index_modeCategory));
    } else {
      model.setModeCategory(null);
    }
    int index_motionId = cursor.getColumnIndex("motionId");
    if(index_motionId != -1 && !cursor.isNull(index_motionId)) {
      model.setMotionId(cursor.getInt(index_motionId));
    } else {
      model.setMotionId(0);
    }
    int index_motionStatus = cursor.getColumnIndex("motionStatus");
    if(index_motionStatus != -1 && !cursor.isNull(index_motionStatus)) {
      model.setMotionStatus(cursor.getInt(index_motionStatus));
    } else {
      model.setMotionStatus(0);
    }
    int index_sequenceId1 = cursor.getColumnIndex("sequenceId1");
    if(index_sequenceId1 != -1 && !cursor.isNull(index_sequenceId1)) {
      model.setSequenceId1(cursor.getInt(index_sequenceId1));
    } else {
      model.setSequenceId1(0);
    }
    int index_sequenceId2 = cursor.getColumnIndex("sequenceId2");
    if(index_sequenceId2 != -1 && !cursor.isNull(index_sequenceId2)) {
      model.setSequenceId2(cursor.getInt(index_sequenceId2));
    } else {
      model.setSequenceId2(0);
    }
  }

  @Override
  public final boolean exists(ModesMaster model, DatabaseWrapper wrapper) {
    // A key of 0 or less short-circuits to false with no query. Otherwise it counts the rows with
    // this modeId; for modeId 3 the count is 1 or 0.
    return model.getModeId() > 0 && new Select(Method.count()).from(ModesMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModesMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    // modeId alone identifies a row, so the clause is a single equality.
    clause.and(ModesMaster_Table.modeId.eq(model.getModeId()));
    return clause;
  }

  @Override
  public final ModesMaster newInstance() {
    return new ModesMaster();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to ModesMaster_Table, whose lookup is expected to reject names outside this table.
    return ModesMaster_Table.getProperty(name);
  }
}
