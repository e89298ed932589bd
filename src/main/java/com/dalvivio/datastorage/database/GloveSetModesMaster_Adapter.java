/*
 * Maps GloveSetModesMaster objects to and from SQLite rows for DBFlow's ModelAdapter. It writes
 * model fields into ContentValues or a prepared statement, reads a Cursor back into a model, and
 * supplies the CREATE and INSERT SQL. The typed column properties from GloveSetModesMaster_Table
 * serve as ContentValues keys and build the primary-key condition. Insert binding leaves out
 * gloveSetModeId so SQLite's AUTOINCREMENT assigns it, and updateAutoIncrement then writes that id
 * back onto the model. The full binding puts the id first, so the column order in each SQL string
 * must match the bind positions exactly.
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

public final class GloveSetModesMaster_Adapter extends ModelAdapter<GloveSetModesMaster> {
  public GloveSetModesMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetModesMaster> getModelClass() {
    return GloveSetModesMaster.class;
  }

  @Override
  public final String getTableName() {
    return "`GloveSetModesMaster`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetModesMaster model, Number id) {
    // Narrows the Number given after an insert to int so the model's key matches the new row; a
    // row id beyond int range would not survive this narrowing.
    model.setGloveSetModeId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetModesMaster model) {
    return model.getGloveSetModeId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveSetModeId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetModesMaster_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GloveSetModesMaster model) {
    // Every column except gloveSetModeId is written here, so an insert built from these values
    // lets AUTOINCREMENT pick the key. The boolean isOn is stored as 1 or 0 because the column is
    // INTEGER.
    values.put(GloveSetModesMaster_Table.gloveSetId.getCursorKey(), model.getGloveSetId());
    values.put(GloveSetModesMaster_Table.isOn.getCursorKey(), model.isOn ? 1 : 0);
    // A null name is stored as SQL NULL, and loadFromCursor turns that back into null rather than
    // an empty string.
    if (model.getGloveSetModeName() != null) {
      values.put(GloveSetModesMaster_Table.gloveSetModeName.getCursorKey(), model.getGloveSetModeName());
    } else {
      values.putNull(GloveSetModesMaster_Table.gloveSetModeName.getCursorKey());
    }
    if (model.getGloveSetModeCategory() != null) {
      values.put(GloveSetModesMaster_Table.gloveSetModeCategory.getCursorKey(), model.getGloveSetModeCategory());
    } else {
      values.putNull(GloveSetModesMaster_Table.gloveSetModeCategory.getCursorKey());
    }
    values.put(GloveSetModesMaster_Table.gloveSetMotionId.getCursorKey(), model.getGloveSetMotionId());
    values.put(GloveSetModesMaster_Table.gloveSetMotionStatus.getCursorKey(), model.getGloveSetMotionStatus());
    values.put(GloveSetModesMaster_Table.gloveSetSequenceId1.getCursorKey(), model.getGloveSetSequenceId1());
    values.put(GloveSetModesMaster_Table.gloveSetSequenceId2.getCursorKey(), model.getGloveSetSequenceId2());
  }

  @Override
  public final void bindToContentValues(ContentValues values, GloveSetModesMaster model) {
    // The id goes in first and the shared insert binding adds the other eight columns, so both
    // paths write the same values.
    values.put(GloveSetModesMaster_Table.gloveSetModeId.getCursorKey(), model.getGloveSetModeId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GloveSetModesMaster model,
      int start) {
    // Positions are offsets from start. With start 0 they match the eight placeholders of
    // getInsertStatementQuery. With start 1, for example, gloveSetId binds to position 2, right
    // after the id in getCompiledStatementQuery.
    statement.bindLong(start + 1, model.getGloveSetId());
    statement.bindLong(start + 2, model.isOn ? 1L : 0L);
    if (model.getGloveSetModeName() != null) {
      statement.bindString(start +  3, model.getGloveSetModeName());
    } else {
      statement.bindNull(start +  3);
    }
    if (model.getGloveSetModeCategory() != null) {
      statement.bindString(start +  4, model.getGloveSetModeCategory());
    } else {
      statement.bindNull(start +  4);
    }
    statement.bindLong(start + 5, model.getGloveSetMotionId());
    statement.bindLong(start + 6, model.getGloveSetMotionStatus());
    statement.bindLong(start + 7, model.getGloveSetSequenceId1());
    statement.bindLong(start + 8, model.getGloveSetSequenceId2());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GloveSetModesMaster model) {
    // Position 1 holds the key and the call below fills positions 2 to 9, giving nine values for
    // the nine placeholders in getCompiledStatementQuery.
    statement.bindLong(1, model.getGloveSetModeId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eight columns and eight placeholders, without the key, in the same order
    // bindToInsertStatement binds them when start is 0.
    return "INSERT INTO `GloveSetModesMaster`(`gloveSetId`,`isOn`,`gloveSetModeName`,`gloveSetModeCategory`,`gloveSetMotionId`,`gloveSetMotionStatus`,`gloveSetSequenceId1`,`gloveSetSequenceId2`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders, with the key first, matching bindToStatement.
    return "INSERT INTO `GloveSetModesMaster`(`gloveSetModeId`,`gloveSetId`,`isOn`,`gloveSetModeName`,`gloveSetModeCategory`,`gloveSetMotionId`,`gloveSetMotionStatus`,`gloveSetSequenceId1`,`gloveSetSequenceId2`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already has the table without failing.
    return "CREATE TABLE IF NOT EXISTS `GloveSetModesMaster`(`gloveSetModeId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetId` INTEGER,`isOn` INTEGER,`gloveSetModeName` TEXT,`gloveSetModeCategory` TEXT,`gloveSetMotionId` INTEGER,`gloveSetMotionStatus` INTEGER,`gloveSetSequenceId1` INTEGER,`gloveSetSequenceId2` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetModesMaster model) {
    // getColumnIndex returns -1 when the cursor lacks the column, for example with a partial
    // projection. In that case, or when the value is NULL, the field is reset to 0, false or null
    // instead of throwing. A stored NULL integer therefore reads back as 0.
    int indexgloveSetModeId = cursor.getColumnIndex("gloveSetModeId");
    if (indexgloveSetModeId != -1 && !cursor.isNull(indexgloveSetModeId)) {
      model.setGloveSetModeId(cursor.getInt(indexgloveSetModeId));
    } else {
      model.setGloveSetModeId(0);
    }
    int indexgloveSetId = cursor.getColumnIndex("gloveSetId");
    if (indexgloveSetId != -1 && !cursor.isNull(indexgloveSetId)) {
      model.setGloveSetId(cursor.getInt(indexgloveSetId));
    } else {
      model.setGloveSetId(0);
    }
    int indexisOn = cursor.getColumnIndex("isOn");
    if (indexisOn != -1 && !cursor.isNull(indexisOn)) {
      // Only exactly 1 reads as true; 0, 2 or any other stored value reads as false.
      model.isOn = cursor.getInt(indexisOn) == 1;
    } else {
      model.isOn = false;
    }
    int indexgloveSetModeName = cursor.getColumnIndex("gloveSetModeName");
    if (indexgloveSetModeName != -1 && !cursor.isNull(indexgloveSetModeName)) {
      model.setGloveSetModeName(cursor.getString(indexgloveSetModeName));
    } else {
      model.setGloveSetModeName(null);
    }
    int indexgloveSetModeCategory = cursor.getColumnIndex("gloveSetModeCategory");
    if (indexgloveSetModeCategory != -1 && !cursor.isNull(indexgloveSetModeCategory)) {
      model.setGloveSetModeCategory(cursor.getString(indexgloveSetModeCategory));
    } else {
      model.setGloveSetModeCategory(null);
    }
    int indexgloveSetMotionId = cursor.getColumnIndex("gloveSetMotionId");
    if (indexgloveSetMotionId != -1 && !cursor.isNull(indexgloveSetMotionId)) {
      model.setGloveSetMotionId(cursor.getInt(indexgloveSetMotionId));
    } else {
      model.setGloveSetMotionId(0);
    }
    int indexgloveSetMotionStatus = cursor.getColumnIndex("gloveSetMotionStatus");
    if (indexgloveSetMotionStatus != -1 && !cursor.isNull(indexgloveSetMotionStatus)) {
      model.setGloveSetMotionStatus(cursor.getInt(indexgloveSetMotionStatus));
    } else {
      model.setGloveSetMotionStatus(0);
    }
    int indexgloveSetSequenceId1 = cursor.getColumnIndex("gloveSetSequenceId1");
    if (indexgloveSetSequenceId1 != -1 && !cursor.isNull(indexgloveSetSequenceId1)) {
      model.setGloveSetSequenceId1(cursor.getInt(indexgloveSetSequenceId1));
    } else {
      model.setGloveSetSequenceId1(0);
    }
    int indexgloveSetSequenceId2 = cursor.getColumnIndex("gloveSetSequenceId2");
    if (indexgloveSetSequenceId2 != -1 && !cursor.isNull(indexgloveSetSequenceId2)) {
      model.setGloveSetSequenceId2(cursor.getInt(indexgloveSetSequenceId2));
    } else {
      model.setGloveSetSequenceId2(0);
    }
  }

  @Override
  public final boolean exists(GloveSetModesMaster model, DatabaseWrapper wrapper) {
    // Short-circuits on an id of 0 or less, which an unsaved model still has because SQLite
    // assigns AUTOINCREMENT keys from 1. Only a positive id runs a COUNT query on the key, and any
    // count above zero means the row exists.
    return model.getGloveSetModeId() > 0 && new Select(Method.count())
    .from(GloveSetModesMaster.class)
    .where(getPrimaryConditionClause(model))
    .count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetModesMaster model) {
    // The condition matches on gloveSetModeId alone, the single primary key; exists uses it to
    // find the row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(GloveSetModesMaster_Table.gloveSetModeId.eq(model.getGloveSetModeId()));
    return clause;
  }

  @Override
  public final GloveSetModesMaster newInstance() {
    return new GloveSetModesMaster();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table's name lookup, so an unknown column name raises
    // IllegalArgumentException.
    return GloveSetModesMaster_Table.getProperty(name);
  }
}
