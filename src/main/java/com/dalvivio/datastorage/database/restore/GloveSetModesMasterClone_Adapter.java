/*
 * Maps GloveSetModesMasterClone objects to and from rows of one SQLite table for DBFlow. Writes go
 * through two bind paths: the insert path binds eight columns and leaves the id to SQLite, and the
 * full path binds the id first and then reuses the insert path shifted by one. Each bind order
 * must match the column order in the matching SQL string, or values land in the wrong columns.
 * Reads go through loadFromCursor, which fills defaults for missing data, and existence checks and
 * primary-key conditions use gloveSetModeId alone.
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

public final class GloveSetModesMasterClone_Adapter extends ModelAdapter<GloveSetModesMasterClone> {
  /**
   * Only the database definition reaches the superclass; the holder argument goes no further.
   */
  public GloveSetModesMasterClone_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<GloveSetModesMasterClone> getModelClass() {
    return GloveSetModesMasterClone.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, in the same form the SQL strings below use for the table name.
    return "`GloveSetModesMasterClone`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetModesMasterClone model, Number id) {
    // Receives the rowid SQLite generated on insert and narrows it with intValue, so a rowid past
    // Integer.MAX_VALUE would wrap, for example 2147483648 becomes -2147483648.
    model.setGloveSetModeId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetModesMasterClone model) {
    return model.getGloveSetModeId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the INTEGER PRIMARY KEY AUTOINCREMENT column declared in getCreationQuery.
    return "gloveSetModeId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetModesMasterClone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GloveSetModesMasterClone model) {

    // The id is left out here so SQLite assigns it; booleans are stored as 1 or 0 because the
    // column is INTEGER.
    values.put(GloveSetModesMasterClone_Table.gloveSetId.getCursorKey(), model.getGloveSetId());
    values.put(GloveSetModesMasterClone_Table.isOn.getCursorKey(), model.isOn ? 1 : 0);
    // A null string is written as an explicit SQL NULL, and loadFromCursor turns it back into
    // null.
    if (model.getGloveSetModeName() != null) {
      values.put(GloveSetModesMasterClone_Table.gloveSetModeName.getCursorKey(), model.getGloveSetModeName());
    } else {
      values.putNull(GloveSetModesMasterClone_Table.gloveSetModeName.getCursorKey());
    }

    if (model.getGloveSetModeCategory() != null) {
      values.put(GloveSetModesMasterClone_Table.gloveSetModeCategory.getCursorKey(), model.getGloveSetModeCategory());
    } else {
      values.putNull(GloveSetModesMasterClone_Table.gloveSetModeCategory.getCursorKey());
    }

    values.put(GloveSetModesMasterClone_Table.gloveSetMotionId.getCursorKey(), model.getGloveSetMotionId());
    values.put(GloveSetModesMasterClone_Table.gloveSetMotionStatus.getCursorKey(), model.getGloveSetMotionStatus());
    values.put(GloveSetModesMasterClone_Table.gloveSetSequenceId1.getCursorKey(), model.getGloveSetSequenceId1());
    values.put(GloveSetModesMasterClone_Table.gloveSetSequenceId2.getCursorKey(), model.getGloveSetSequenceId2());
  }

  @Override
  public final void bindToContentValues(ContentValues values, GloveSetModesMasterClone model) {
    // Full binding adds the id first and then reuses the insert binding for the other eight
    // columns.
    values.put(GloveSetModesMasterClone_Table.gloveSetModeId.getCursorKey(), model.getGloveSetModeId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetModesMasterClone model, int start) {
    // Placeholder numbers are offset by start: with start 0 they fill slots 1 to 8 of
    // getInsertStatementQuery, and with start 1 they fill slots 2 to 9 of
    // getCompiledStatementQuery, so isOn lands at 2 + 1 = 3 there.
    statement.bindLong(1 + start, model.getGloveSetId());
    statement.bindLong(2 + start, model.isOn ? 1L : 0L);
    if (model.getGloveSetModeName() != null) {
      statement.bindString(3 + start, model.getGloveSetModeName());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getGloveSetModeCategory() != null) {
      statement.bindString(4 + start, model.getGloveSetModeCategory());
    } else {
      statement.bindNull(4 + start);
    }

    statement.bindLong(5 + start, model.getGloveSetMotionId());
    statement.bindLong(6 + start, model.getGloveSetMotionStatus());
    statement.bindLong(7 + start, model.getGloveSetSequenceId1());
    statement.bindLong(8 + start, model.getGloveSetSequenceId2());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GloveSetModesMasterClone model) {
    // The id takes placeholder 1, so the insert binding is called with start 1 to shift every
    // other value up by one.
    statement.bindLong(1, model.getGloveSetModeId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Column order here must match the numbered binds in bindToInsertStatement exactly; adding a
    // column means changing both.
    return "INSERT INTO `GloveSetModesMasterClone`(`gloveSetId`,`isOn`,`gloveSetModeName`,`gloveSetModeCategory`,`gloveSetMotionId`,`gloveSetMotionStatus`,`gloveSetSequenceId1`,`gloveSetSequenceId2`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders with the id first, matching bindToStatement.
    return "INSERT INTO `GloveSetModesMasterClone`(`gloveSetModeId`,`gloveSetId`,`isOn`,`gloveSetModeName`,`gloveSetModeCategory`,`gloveSetMotionId`,`gloveSetMotionStatus`,`gloveSetSequenceId1`,`gloveSetSequenceId2`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on a database that already has the table without failing.
    return "CREATE TABLE IF NOT EXISTS `GloveSetModesMasterClone`(`gloveSetModeId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetId` INTEGER,`isOn` INTEGER,`gloveSetModeName` TEXT,`gloveSetModeCategory` TEXT,`gloveSetMotionId` INTEGER,`gloveSetMotionStatus` INTEGER,`gloveSetSequenceId1` INTEGER,`gloveSetSequenceId2` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetModesMasterClone model) {
    // getColumnIndex gives -1 when the cursor lacks the column, for example a partial projection;
    // an absent column and a NULL value both fall back to 0, false or null.
    int index_gloveSetModeId = cursor.getColumnIndex("gloveSetModeId");
    if (index_gloveSetModeId != -1 && !cursor.isNull(index_gloveSetModeId)) {
      model.setGloveSetModeId(cursor.getInt(index_gloveSetModeId));
    } else {
      model.setGloveSetModeId(0);
    }

    int index_gloveSetId = cursor.getColumnIndex("gloveSetId");
    if (index_gloveSetId != -1 && !cursor.isNull(index_gloveSetId)) {
      model.setGloveSetId(cursor.getInt(index_gloveSetId));
    } else {
      model.setGloveSetId(0);
    }

    int index_isOn = cursor.getColumnIndex("isOn");
    if (index_isOn != -1 && !cursor.isNull(index_isOn)) {
      // Only a stored 1 reads as true; any other number, such as 2, reads as false.
      model.isOn = cursor.getInt(index_isOn) == 1;
    } else {
      model.isOn = false;
    }

    int index_gloveSetModeName = cursor.getColumnIndex("gloveSetModeName");
    if (index_gloveSetModeName != -1 && !cursor.isNull(index_gloveSetModeName)) {
      model.setGloveSetModeName(cursor.getString(index_gloveSetModeName));
    } else {
      model.setGloveSetModeName(null);
    }

    int index_gloveSetModeCategory = cursor.getColumnIndex("gloveSetModeCategory");
    if (index_gloveSetModeCategory != -1 && !cursor.isNull(index_gloveSetModeCategory)) {
      model.setGloveSetModeCategory(cursor.getString(index_gloveSetModeCategory));
    } else {
      model.setGloveSetModeCategory(null);
    }

    int index_gloveSetMotionId = cursor.getColumnIndex("gloveSetMotionId");
    if (index_gloveSetMotionId != -1 && !cursor.isNull(index_gloveSetMotionId)) {
      model.setGloveSetMotionId(cursor.getInt(index_gloveSetMotionId));
    } else {
      model.setGloveSetMotionId(0);
    }

    int index_gloveSetMotionStatus = cursor.getColumnIndex("gloveSetMotionStatus");
    if (index_gloveSetMotionStatus != -1 && !cursor.isNull(index_gloveSetMotionStatus)) {
      model.setGloveSetMotionStatus(cursor.getInt(index_gloveSetMotionStatus));
    } else {
      model.setGloveSetMotionStatus(0);
    }

    int index_gloveSetSequenceId1 = cursor.getColumnIndex("gloveSetSequenceId1");
    if (index_gloveSetSequenceId1 != -1 && !cursor.isNull(index_gloveSetSequenceId1)) {
      model.setGloveSetSequenceId1(cursor.getInt(index_gloveSetSequenceId1));
    } else {
      model.setGloveSetSequenceId1(0);
    }

    int index_gloveSetSequenceId2 = cursor.getColumnIndex("gloveSetSequenceId2");
    if (index_gloveSetSequenceId2 != -1 && !cursor.isNull(index_gloveSetSequenceId2)) {
      model.setGloveSetSequenceId2(cursor.getInt(index_gloveSetSequenceId2));
    } else {
      model.setGloveSetSequenceId2(0);
    }

  }

  @Override
  public final boolean exists(GloveSetModesMasterClone model, DatabaseWrapper wrapper) {
    // The id check runs first and short-circuits, so a model with id 0 (never inserted) reports
    // false without running the COUNT query.
    return model.getGloveSetModeId() > 0 && new Select(Method.count()).from(GloveSetModesMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetModesMasterClone model) {
    // Rows are matched on gloveSetModeId only, so updates and deletes touch at most the row with
    // that id.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(GloveSetModesMasterClone_Table.gloveSetModeId.eq(model.getGloveSetModeId()));
    return clause;
  }

  @Override
  public final GloveSetModesMasterClone newInstance() {
    return new GloveSetModesMasterClone();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Unknown names make the table lookup throw IllegalArgumentException instead of returning
    // null.
    return GloveSetModesMasterClone_Table.getProperty(name);
  }
}
