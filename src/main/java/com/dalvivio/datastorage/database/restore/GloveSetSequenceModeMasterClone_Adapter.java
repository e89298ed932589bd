/*
 * Maps GloveSetSequenceModeMasterClone objects to and from rows of a SQLite table of ten INTEGER
 * columns, filling in the hooks of the DBFlow ModelAdapter base class. Writes either fill
 * ContentValues or bind values to a prepared statement. The insert forms leave out the
 * gloveSetSequenceId key so that SQLite's AUTOINCREMENT assigns it, and updateAutoIncrement then
 * copies the new id back onto the model. Reads go through loadFromCursor. The placeholder
 * positions in the bind methods must stay in step with the column order of the two INSERT strings,
 * and column keys and lookups come from GloveSetSequenceModeMasterClone_Table.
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

public final class GloveSetSequenceModeMasterClone_Adapter extends ModelAdapter<GloveSetSequenceModeMasterClone> {
  public GloveSetSequenceModeMasterClone_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetSequenceModeMasterClone> getModelClass() {
    return GloveSetSequenceModeMasterClone.class;
  }

  @Override
  public final String getTableName() {
    // The name is quoted with backticks, in the same way as every SQL string below, so the table
    // name and the statements stay consistent.
    return "`GloveSetSequenceModeMasterClone`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetSequenceModeMasterClone model, Number id) {
    // Receives the row id of a fresh insert. intValue() narrows it to int, so an id above
    // Integer.MAX_VALUE would wrap to a negative number.
    model.setGloveSetSequenceId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetSequenceModeMasterClone model) {
    // A value of 0 means the model has no row id yet; exists relies on this and skips its query
    // for any id of 0 or less.
    return model.getGloveSetSequenceId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveSetSequenceId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetSequenceModeMasterClone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GloveSetSequenceModeMasterClone model) {
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetFpId.getCursorKey(), model.getGloveSetFpId());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor1.getCursorKey(), model.getGloveSetColor1());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor2.getCursorKey(), model.getGloveSetColor2());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor3.getCursorKey(), model.getGloveSetColor3());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor4.getCursorKey(), model.getGloveSetColor4());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor5.getCursorKey(), model.getGloveSetColor5());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor6.getCursorKey(), model.getGloveSetColor6());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor7.getCursorKey(), model.getGloveSetColor7());
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetColor8.getCursorKey(), model.getGloveSetColor8());
  }

  @Override
  public final void bindToContentValues(ContentValues values, GloveSetSequenceModeMasterClone model) {
    // Puts the key first and then reuses the insert values, so the result describes the whole row
    // and is not suitable for an insert that should autoincrement.
    values.put(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.getCursorKey(), model.getGloveSetSequenceId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetSequenceModeMasterClone model, int start) {
    // Offsets 1 to 9 plus start follow the column order of getInsertStatementQuery. With start 0,
    // gloveSetFpId binds to the first ? and gloveSetColor8 binds to the ninth.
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
      GloveSetSequenceModeMasterClone model) {
    // The key takes placeholder 1, and start 1 then shifts the other nine values to positions 2
    // through 10, which matches the ten placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.getGloveSetSequenceId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Without the key column and with nine placeholders, this pairs with bindToInsertStatement at
    // start 0.
    return "INSERT INTO `GloveSetSequenceModeMasterClone`(`gloveSetFpId`,`gloveSetColor1`,`gloveSetColor2`,`gloveSetColor3`,`gloveSetColor4`,`gloveSetColor5`,`gloveSetColor6`,`gloveSetColor7`,`gloveSetColor8`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the key column, so the model's current gloveSetSequenceId is written as given
    // rather than assigned by the database. It pairs with bindToStatement.
    return "INSERT INTO `GloveSetSequenceModeMasterClone`(`gloveSetSequenceId`,`gloveSetFpId`,`gloveSetColor1`,`gloveSetColor2`,`gloveSetColor3`,`gloveSetColor4`,`gloveSetColor5`,`gloveSetColor6`,`gloveSetColor7`,`gloveSetColor8`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. AUTOINCREMENT on the INTEGER PRIMARY KEY
    // keeps SQLite from reusing ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `GloveSetSequenceModeMasterClone`(`gloveSetSequenceId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetFpId` INTEGER,`gloveSetColor1` INTEGER,`gloveSetColor2` INTEGER,`gloveSetColor3` INTEGER,`gloveSetColor4` INTEGER,`gloveSetColor5` INTEGER,`gloveSetColor6` INTEGER,`gloveSetColor7` INTEGER,`gloveSetColor8` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetSequenceModeMasterClone model) {
    // getColumnIndex returns -1 when the cursor's projection lacks the column. Every field below
    // follows the same pattern: a missing column or a SQL NULL sets the field to 0 instead of
    // leaving its old value, so loading a partial projection resets the other fields.
    int indexgloveSetSequenceId = cursor.getColumnIndex("gloveSetSequenceId");
    if(indexgloveSetSequenceId != -1 && !cursor.isNull(indexgloveSetSequenceId)) {
      model.setGloveSetSequenceId(cursor.getInt(indexgloveSetSequenceId));
    } else {
      model.setGloveSetSequenceId(0);
    }
    int indexgloveSetFpId = cursor.getColumnIndex("gloveSetFpId");
    if(indexgloveSetFpId != -1 && !cursor.isNull(indexgloveSetFpId)) {
      model.setGloveSetFpId(cursor.getInt(indexgloveSetFpId));
    } else {
      model.setGloveSetFpId(0);
    }
    int indexgloveSetColor1 = cursor.getColumnIndex("gloveSetColor1");
    if(indexgloveSetColor1 != -1 && !cursor.isNull(indexgloveSetColor1)) {
      model.setGloveSetColor1(cursor.getInt(indexgloveSetColor1));
    } else {
      model.setGloveSetColor1(0);
    }
    int indexgloveSetColor2 = cursor.getColumnIndex("gloveSetColor2");
    if(indexgloveSetColor2 != -1 && !cursor.isNull(indexgloveSetColor2)) {
      model.setGloveSetColor2(cursor.getInt(indexgloveSetColor2));
    } else {
      model.setGloveSetColor2(0);
    }
    int indexgloveSetColor3 = cursor.getColumnIndex("gloveSetColor3");
    if(indexgloveSetColor3 != -1 && !cursor.isNull(indexgloveSetColor3)) {
      model.setGloveSetColor3(cursor.getInt(indexgloveSetColor3));
    } else {
      model.setGloveSetColor3(0);
    }
    int indexgloveSetColor4 = cursor.getColumnIndex("gloveSetColor4");
    if(indexgloveSetColor4 != -1 && !cursor.isNull(indexgloveSetColor4)) {
      model.setGloveSetColor4(cursor.getInt(indexgloveSetColor4));
    } else {
      model.setGloveSetColor4(0);
    }
    int indexgloveSetColor5 = cursor.getColumnIndex("gloveSetColor5");
    if(indexgloveSetColor5 != -1 && !cursor.isNull(indexgloveSetColor5)) {
      model.setGloveSetColor5(cursor.getInt(indexgloveSetColor5));
    } else {
      model.setGloveSetColor5(0);
    }
    int indexgloveSetColor6 = cursor.getColumnIndex("gloveSetColor6");
    if(indexgloveSetColor6 != -1 && !cursor.isNull(indexgloveSetColor6)) {
      model.setGloveSetColor6(cursor.getInt(indexgloveSetColor6));
    } else {
      model.setGloveSetColor6(0);
    }
    int indexgloveSetColor7 = cursor.getColumnIndex("gloveSetColor7");
    if(indexgloveSetColor7 != -1 && !cursor.isNull(indexgloveSetColor7)) {
      model.setGloveSetColor7(cursor.getInt(indexgloveSetColor7));
    } else {
      model.setGloveSetColor7(0);
    }
    int indexgloveSetColor8 = cursor.getColumnIndex("gloveSetColor8");
    if(indexgloveSetColor8 != -1 && !cursor.isNull(indexgloveSetColor8)) {
      model.setGloveSetColor8(cursor.getInt(indexgloveSetColor8));
    } else {
      model.setGloveSetColor8(0);
    }
  }

  @Override
  public final boolean exists(GloveSetSequenceModeMasterClone model, DatabaseWrapper wrapper) {
    // The && short-circuits: a model whose key is 0 or negative counts as absent without touching
    // the database. Otherwise the method runs SELECT COUNT(*) filtered on the key. For example, id
    // 7 is reported as existing only if some row has gloveSetSequenceId = 7.
    return model.getGloveSetSequenceId() > 0 && new Select(Method.count()).from(GloveSetSequenceModeMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetSequenceModeMasterClone model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary condition uses only the key column, so updates, deletes and exists all identify
    // a row by gloveSetSequenceId alone.
    clause.and(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.eq(model.getGloveSetSequenceId()));
    return clause;
  }

  @Override
  public final GloveSetSequenceModeMasterClone newInstance() {
    // Gives an empty model that loadFromCursor then fills.
    return new GloveSetSequenceModeMasterClone();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table class, which throws IllegalArgumentException for a name that is not
    // one of the ten columns.
    return GloveSetSequenceModeMasterClone_Table.getProperty(name);
  }
}
