/*
 * Maps the GloveSetMotionMasterClone model to a SQLite table with one auto-increment integer key
 * and nine integer value columns, for the DBFlow framework, which calls these overrides when it
 * creates, writes, reads and checks rows. Writes go one of two ways: ContentValues through
 * bindToInsertValues and bindToContentValues, or prepared statements through bindToInsertStatement
 * and bindToStatement, each paired with the SQL text whose placeholders it fills. Reads go the
 * other way through loadFromCursor. Column handles and name lookup come from
 * GloveSetMotionMasterClone_Table, so the column order here must stay in step with that class and
 * with the SQL strings.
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

public final class GloveSetMotionMasterClone_Adapter extends ModelAdapter<GloveSetMotionMasterClone> {
  /**
   * Creates an adapter for this table.
   */
  public GloveSetMotionMasterClone_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetMotionMasterClone> getModelClass() {
    return GloveSetMotionMasterClone.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks, the same quoting every SQL string below uses.
    return "`GloveSetMotionMasterClone`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetMotionMasterClone model, Number id) {
    model.setGloveSetMotionId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetMotionMasterClone model) {
    return model.getGloveSetMotionId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveSetMotionId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetMotionMasterClone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GloveSetMotionMasterClone model) {
    // Only the nine value columns are put here, not gloveSetMotionId, so an insert made from these
    // values leaves the key to AUTOINCREMENT.
    values.put(GloveSetMotionMasterClone_Table.gloveSetSpeedLow.getCursorKey(), model.getGloveSetSpeedLow());
    values.put(GloveSetMotionMasterClone_Table.gloveSetSpeedHigh.getCursorKey(), model.getGloveSetSpeedHigh());
    values.put(GloveSetMotionMasterClone_Table.gloveSetSpeedThreshold.getCursorKey(), model.getGloveSetSpeedThreshold());
    values.put(GloveSetMotionMasterClone_Table.gloveSetTiltLow.getCursorKey(), model.getGloveSetTiltLow());
    values.put(GloveSetMotionMasterClone_Table.gloveSetTiltHigh.getCursorKey(), model.getGloveSetTiltHigh());
    values.put(GloveSetMotionMasterClone_Table.gloveSetTiltThreshold.getCursorKey(), model.getGloveSetTiltThreshold());
    values.put(GloveSetMotionMasterClone_Table.gloveSetFluxLow.getCursorKey(), model.getGloveSetFluxLow());
    values.put(GloveSetMotionMasterClone_Table.gloveSetFluxHigh.getCursorKey(), model.getGloveSetFluxHigh());
    values.put(GloveSetMotionMasterClone_Table.gloveSetFluxThreshold.getCursorKey(), model.getGloveSetFluxThreshold());
  }

  @Override
  public final void bindToContentValues(ContentValues values, GloveSetMotionMasterClone model) {
    // Puts the key first and then reuses the insert values, giving all ten columns.
    values.put(GloveSetMotionMasterClone_Table.gloveSetMotionId.getCursorKey(), model.getGloveSetMotionId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetMotionMasterClone model, int start) {
    // Placeholders are numbered from 1 and shifted by start; with start 0 they fill the nine ? of
    // getInsertStatementQuery in the same column order.
    statement.bindLong(1 + start, model.getGloveSetSpeedLow());
    statement.bindLong(2 + start, model.getGloveSetSpeedHigh());
    statement.bindLong(3 + start, model.getGloveSetSpeedThreshold());
    statement.bindLong(4 + start, model.getGloveSetTiltLow());
    statement.bindLong(5 + start, model.getGloveSetTiltHigh());
    statement.bindLong(6 + start, model.getGloveSetTiltThreshold());
    statement.bindLong(7 + start, model.getGloveSetFluxLow());
    statement.bindLong(8 + start, model.getGloveSetFluxHigh());
    statement.bindLong(9 + start, model.getGloveSetFluxThreshold());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GloveSetMotionMasterClone model) {
    // The key takes placeholder 1, and start 1 moves the nine values to placeholders 2 through 10,
    // matching the ten columns of getCompiledStatementQuery; for example, gloveSetFluxThreshold
    // binds at 9 + 1 = 10.
    statement.bindLong(1, model.getGloveSetMotionId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out gloveSetMotionId so the database picks the key.
    return "INSERT INTO `GloveSetMotionMasterClone`(`gloveSetSpeedLow`,`gloveSetSpeedHigh`,`gloveSetSpeedThreshold`,`gloveSetTiltLow`,`gloveSetTiltHigh`,`gloveSetTiltThreshold`,`gloveSetFluxLow`,`gloveSetFluxHigh`,`gloveSetFluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GloveSetMotionMasterClone`(`gloveSetMotionId`,`gloveSetSpeedLow`,`gloveSetSpeedHigh`,`gloveSetSpeedThreshold`,`gloveSetTiltLow`,`gloveSetTiltHigh`,`gloveSetTiltThreshold`,`gloveSetFluxLow`,`gloveSetFluxHigh`,`gloveSetFluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this statement do nothing when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `GloveSetMotionMasterClone`(`gloveSetMotionId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetSpeedLow` INTEGER,`gloveSetSpeedHigh` INTEGER,`gloveSetSpeedThreshold` INTEGER,`gloveSetTiltLow` INTEGER,`gloveSetTiltHigh` INTEGER,`gloveSetTiltThreshold` INTEGER,`gloveSetFluxLow` INTEGER,`gloveSetFluxHigh` INTEGER,`gloveSetFluxThreshold` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetMotionMasterClone model) {
    // getColumnIndex returns -1 when the cursor has no such column, as with a query that selected
    // only some columns.
    int indexgloveSetMotionId = cursor.getColumnIndex("gloveSetMotionId");
    // For each column, a missing column or a NULL value sets the field to 0 instead of reading it.
    // A partial row therefore never throws here, and the model never keeps a stale value from an
    // earlier load.
    if(indexgloveSetMotionId != -1 && !cursor.isNull(indexgloveSetMotionId)) {
      model.setGloveSetMotionId(cursor.getInt(indexgloveSetMotionId));
    } else {
      model.setGloveSetMotionId(0);
    }
    int indexgloveSetSpeedLow = cursor.getColumnIndex("gloveSetSpeedLow");
    if(indexgloveSetSpeedLow != -1 && !cursor.isNull(indexgloveSetSpeedLow)) {
      model.setGloveSetSpeedLow(cursor.getInt(indexgloveSetSpeedLow));
    } else {
      model.setGloveSetSpeedLow(0);
    }
    int indexgloveSetSpeedHigh = cursor.getColumnIndex("gloveSetSpeedHigh");
    if(indexgloveSetSpeedHigh != -1 && !cursor.isNull(indexgloveSetSpeedHigh)) {
      model.setGloveSetSpeedHigh(cursor.getInt(indexgloveSetSpeedHigh));
    } else {
      model.setGloveSetSpeedHigh(0);
    }
    int indexgloveSetSpeedThreshold = cursor.getColumnIndex("gloveSetSpeedThreshold");
    if(indexgloveSetSpeedThreshold != -1 && !cursor.isNull(indexgloveSetSpeedThreshold)) {
      model.setGloveSetSpeedThreshold(cursor.getInt(indexgloveSetSpeedThreshold));
    } else {
      model.setGloveSetSpeedThreshold(0);
    }
    int indexgloveSetTiltLow = cursor.getColumnIndex("gloveSetTiltLow");
    if(indexgloveSetTiltLow != -1 && !cursor.isNull(indexgloveSetTiltLow)) {
      model.setGloveSetTiltLow(cursor.getInt(indexgloveSetTiltLow));
    } else {
      model.setGloveSetTiltLow(0);
    }
    int indexgloveSetTiltHigh = cursor.getColumnIndex("gloveSetTiltHigh");
    if(indexgloveSetTiltHigh != -1 && !cursor.isNull(indexgloveSetTiltHigh)) {
      model.setGloveSetTiltHigh(cursor.getInt(indexgloveSetTiltHigh));
    } else {
      model.setGloveSetTiltHigh(0);
    }
    int indexgloveSetTiltThreshold = cursor.getColumnIndex("gloveSetTiltThreshold");
    if(indexgloveSetTiltThreshold != -1 && !cursor.isNull(indexgloveSetTiltThreshold)) {
      model.setGloveSetTiltThreshold(cursor.getInt(indexgloveSetTiltThreshold));
    } else {
      model.setGloveSetTiltThreshold(0);
    }
    int indexgloveSetFluxLow = cursor.getColumnIndex("gloveSetFluxLow");
    if(indexgloveSetFluxLow != -1 && !cursor.isNull(indexgloveSetFluxLow)) {
      model.setGloveSetFluxLow(cursor.getInt(indexgloveSetFluxLow));
    } else {
      model.setGloveSetFluxLow(0);
    }
    int indexgloveSetFluxHigh = cursor.getColumnIndex("gloveSetFluxHigh");
    if(indexgloveSetFluxHigh != -1 && !cursor.isNull(indexgloveSetFluxHigh)) {
      model.setGloveSetFluxHigh(cursor.getInt(indexgloveSetFluxHigh));
    } else {
      model.setGloveSetFluxHigh(0);
    }
    int indexgloveSetFluxThreshold = cursor.getColumnIndex("gloveSetFluxThreshold");
    if(indexgloveSetFluxThreshold != -1 && !cursor.isNull(indexgloveSetFluxThreshold)) {
      model.setGloveSetFluxThreshold(cursor.getInt(indexgloveSetFluxThreshold));
    } else {
      model.setGloveSetFluxThreshold(0);
    }
  }

  @Override
  public final boolean exists(GloveSetMotionMasterClone model, DatabaseWrapper wrapper) {
    // An id of 0 or less, which loadFromCursor gives a row without a key, counts as not stored and
    // no query runs. Otherwise a COUNT of rows matching the key decides, so id 5 exists only if a
    // row with gloveSetMotionId 5 is present.
    return model.getGloveSetMotionId() > 0 && new Select(Method.count()).from(GloveSetMotionMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetMotionMasterClone model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the only column in the clause, so every lookup built from it matches on
    // gloveSetMotionId alone.
    clause.and(GloveSetMotionMasterClone_Table.gloveSetMotionId.eq(model.getGloveSetMotionId()));
    return clause;
  }

  @Override
  public final GloveSetMotionMasterClone newInstance() {
    return new GloveSetMotionMasterClone();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table class, which throws IllegalArgumentException for an unknown column
    // name.
    return GloveSetMotionMasterClone_Table.getProperty(name);
  }
}
