/*
 * Maps GloveSetSequenceModeMaster objects to rows of a SQLite table through the DBFlow
 * ModelAdapter base class. The table has an auto-increment integer key and nine more integer
 * columns. Writes go through either ContentValues or a prepared DatabaseStatement. The Insert
 * variants leave the key out so SQLite assigns it, while the full variants put the key first and
 * then reuse the Insert variants for the rest. Reads go through loadFromCursor. Column properties
 * and name lookup come from GloveSetSequenceModeMaster_Table, so the two files must keep the same
 * column set and order.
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

public final class GloveSetSequenceModeMaster_Adapter
    extends ModelAdapter<GloveSetSequenceModeMaster> {
  /**
   * The holder argument is not used; only the database definition is passed to the base class.
   */
  public GloveSetSequenceModeMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetSequenceModeMaster> getModelClass() {
    return GloveSetSequenceModeMaster.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoting the SQL strings below use for this name.
    return "`GloveSetSequenceModeMaster`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetSequenceModeMaster model, Number id) {
    // intValue keeps only the low 32 bits of the row id, so an id above Integer.MAX_VALUE would
    // not come back unchanged in the int field.
    model.setGloveSetSequenceId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetSequenceModeMaster model) {
    return model.getGloveSetSequenceId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the table name; it must match the key column declared in getCreationQuery.
    return "gloveSetSequenceId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetSequenceModeMaster_Table.getAllColumnProperties();
  }

  /**
   * Writes every column except the key, so an insert built from these values lets SQLite's
   * AUTOINCREMENT choose gloveSetSequenceId. Every field is a primitive int, so no null checks are
   * needed, and a field never set is written as 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      GloveSetSequenceModeMaster model) {
    values.put(GloveSetSequenceModeMaster_Table.gloveSetFpId.getCursorKey(), model.getGloveSetFpId());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor1.getCursorKey(), model.getGloveSetColor1());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor2.getCursorKey(), model.getGloveSetColor2());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor3.getCursorKey(), model.getGloveSetColor3());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor4.getCursorKey(), model.getGloveSetColor4());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor5.getCursorKey(), model.getGloveSetColor5());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor6.getCursorKey(), model.getGloveSetColor6());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor7.getCursorKey(), model.getGloveSetColor7());
    values.put(GloveSetSequenceModeMaster_Table.gloveSetColor8.getCursorKey(), model.getGloveSetColor8());
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      GloveSetSequenceModeMaster model) {
    // The key goes in first, then the nine shared columns come from bindToInsertValues, so the two
    // methods always write the same non-key columns.
    values.put(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.getCursorKey(), model.getGloveSetSequenceId());
    bindToInsertValues(values, model);
  }

  /**
   * Placeholders are one-based and shifted by start. With start 0, the nine values fill positions
   * 1 to 9 of getInsertStatementQuery; with start 1, as bindToStatement passes, they fill
   * positions 2 to 10 of getCompiledStatementQuery. The binding order here must match the column
   * order in both SQL strings.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetSequenceModeMaster model, int start) {
    statement.bindLong(1 + start, model.getGloveSetFpId());
    statement.bindLong(2 + start, model.getGloveSetColor1());
    statement.bindLong(3 + start, model.getGloveSetColor2());
    statement.bindLong(4 + start, model.getGloveSetColor3());
    statement.bindLong(5 + start, model.getGloveSetColor4());
    statement.bindLong(6 + start, model.getGloveSetColor5());
    statement.bindLong(7 + start, model.getGloveSetColor6());
    statement.bindLong(8 + start, model.getGloveSetColor7());
    statement.bindLong(9 + start, model.getGloveSetColor8());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      GloveSetSequenceModeMaster model) {
    // Position 1 holds the key because getCompiledStatementQuery lists gloveSetSequenceId first;
    // the offset of 1 passed on the next line moves the other nine columns past it.
    statement.bindLong(1, model.getGloveSetSequenceId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine columns and nine placeholders with the key left out; this must stay aligned with
    // bindToInsertStatement.
    return "INSERT INTO `GloveSetSequenceModeMaster`(`gloveSetFpId`,`gloveSetColor1`,`gloveSetColor2`,`gloveSetColor3`,`gloveSetColor4`,`gloveSetColor5`,`gloveSetColor6`,`gloveSetColor7`,`gloveSetColor8`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GloveSetSequenceModeMaster`(`gloveSetSequenceId`,`gloveSetFpId`,`gloveSetColor1`,`gloveSetColor2`,`gloveSetColor3`,`gloveSetColor4`,`gloveSetColor5`,`gloveSetColor6`,`gloveSetColor7`,`gloveSetColor8`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op, and AUTOINCREMENT stops SQLite from handing
    // out the ids of deleted rows again.
    return "CREATE TABLE IF NOT EXISTS `GloveSetSequenceModeMaster`(`gloveSetSequenceId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetFpId` INTEGER,`gloveSetColor1` INTEGER,`gloveSetColor2` INTEGER,`gloveSetColor3` INTEGER,`gloveSetColor4` INTEGER,`gloveSetColor5` INTEGER,`gloveSetColor6` INTEGER,`gloveSetColor7` INTEGER,`gloveSetColor8` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetSequenceModeMaster model) {
    // getColumnIndex returns -1 when the cursor lacks the column, for example when a query
    // selected only some columns. That case and a SQL NULL both load as 0, the same pattern used
    // for every column below, so a stored 0 and a missing value read back identically.
    int index_gloveSetSequenceId = cursor.getColumnIndex("gloveSetSequenceId");
    if(index_gloveSetSequenceId != -1 && !cursor.isNull(index_gloveSetSequenceId)) {
      model.setGloveSetSequenceId(cursor.getInt(index_gloveSetSequenceId));
    } else {
      model.setGloveSetSequenceId(0);
    }
    int index_gloveSetFpId = cursor.getColumnIndex("gloveSetFpId");
    if(index_gloveSetFpId != -1 && !cursor.isNull(index_gloveSetFpId)) {
      model.setGloveSetFpId(cursor.getInt(index_gloveSetFpId));
    } else {
      model.setGloveSetFpId(0);
    }
    int index_gloveSetColor1 = cursor.getColumnIndex("gloveSetColor1");
    if(index_gloveSetColor1 != -1 && !cursor.isNull(index_gloveSetColor1)) {
      model.setGloveSetColor1(cursor.getInt(index_gloveSetColor1));
    } else {
      model.setGloveSetColor1(0);
    }
    int index_gloveSetColor2 = cursor.getColumnIndex("gloveSetColor2");
    if(index_gloveSetColor2 != -1 && !cursor.isNull(index_gloveSetColor2)) {
      model.setGloveSetColor2(cursor.getInt(index_gloveSetColor2));
    } else {
      model.setGloveSetColor2(0);
    }
    int index_gloveSetColor3 = cursor.getColumnIndex("gloveSetColor3");
    if(index_gloveSetColor3 != -1 && !cursor.isNull(index_gloveSetColor3)) {
      model.setGloveSetColor3(cursor.getInt(index_gloveSetColor3));
    } else {
      model.setGloveSetColor3(0);
    }
    int index_gloveSetColor4 = cursor.getColumnIndex("gloveSetColor4");
    if(index_gloveSetColor4 != -1 && !cursor.isNull(index_gloveSetColor4)) {
      model.setGloveSetColor4(cursor.getInt(index_gloveSetColor4));
    } else {
      model.setGloveSetColor4(0);
    }
    int index_gloveSetColor5 = cursor.getColumnIndex("gloveSetColor5");
    if(index_gloveSetColor5 != -1 && !cursor.isNull(index_gloveSetColor5)) {
      model.setGloveSetColor5(cursor.getInt(index_gloveSetColor5));
    } else {
      model.setGloveSetColor5(0);
    }
    int index_gloveSetColor6 = cursor.getColumnIndex("gloveSetColor6");
    if(index_gloveSetColor6 != -1 && !cursor.isNull(index_gloveSetColor6)) {
      model.setGloveSetColor6(cursor.getInt(index_gloveSetColor6));
    } else {
      model.setGloveSetColor6(0);
    }
    int index_gloveSetColor7 = cursor.getColumnIndex("gloveSetColor7");
    if(index_gloveSetColor7 != -1 && !cursor.isNull(index_gloveSetColor7)) {
      model.setGloveSetColor7(cursor.getInt(index_gloveSetColor7));
    } else {
      model.setGloveSetColor7(0);
    }
    int index_gloveSetColor8 = cursor.getColumnIndex("gloveSetColor8");
    if(index_gloveSetColor8 != -1 && !cursor.isNull(index_gloveSetColor8)) {
      model.setGloveSetColor8(cursor.getInt(index_gloveSetColor8));
    } else {
      model.setGloveSetColor8(0);
    }
  }

  @Override
  public final boolean exists(GloveSetSequenceModeMaster model, DatabaseWrapper wrapper) {
    // The id check runs first and short-circuits, so a model whose key is 0 or negative, such as
    // one never inserted, is reported absent without running a query. Otherwise it counts the rows
    // whose key matches; for id 5 the count is 1 or 0.
    return model.getGloveSetSequenceId() > 0 && new Select(Method.count()).from(GloveSetSequenceModeMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetSequenceModeMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key alone identifies a row, so the clause holds a single equality on gloveSetSequenceId.
    clause.and(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.eq(model.getGloveSetSequenceId()));
    return clause;
  }

  @Override
  public final GloveSetSequenceModeMaster newInstance() {
    return new GloveSetSequenceModeMaster();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table class, which throws IllegalArgumentException for any name that is not
    // one of this table's columns.
    return GloveSetSequenceModeMaster_Table.getProperty(name);
  }
}
