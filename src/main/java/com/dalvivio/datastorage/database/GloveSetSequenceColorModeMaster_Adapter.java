/*
 * Maps GloveSetSequenceColorModeMaster objects to and from one SQLite table through DBFlow: an
 * auto-incremented integer key plus five text columns. Writing takes two paths. The insert path
 * binds only the five text columns, so SQLite picks the key, which updateAutoIncrement then copies
 * back onto the model. The full path binds the key first, then reuses the insert binders shifted
 * by one position. Reading goes through loadFromCursor, while exists and getPrimaryConditionClause
 * both match rows on the key alone. Column lookups are delegated to
 * GloveSetSequenceColorModeMaster_Table.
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

public final class GloveSetSequenceColorModeMaster_Adapter extends ModelAdapter<GloveSetSequenceColorModeMaster> {
  public GloveSetSequenceColorModeMaster_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetSequenceColorModeMaster> getModelClass() {
    return GloveSetSequenceColorModeMaster.class;
  }

  @Override
  public final String getTableName() {
    return "`GloveSetSequenceColorModeMaster`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetSequenceColorModeMaster model, Number id) {
    // Takes the key produced by an insert. intValue() silently truncates a long row id that
    // exceeds the int range.
    model.setGloveSetSeqColorId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetSequenceColorModeMaster model) {
    return model.getGloveSetSeqColorId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted here, unlike the backticked names used in the SQL strings below.
    return "gloveSetSeqColorId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetSequenceColorModeMaster_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, GloveSetSequenceColorModeMaster model) {
    // Each of the five columns follows the same rule: a null getter result becomes an explicit SQL
    // NULL instead of leaving the key out, so every column is always present in the values.
    if (model.getGloveSetColorName() != null) {
      values.put("`gloveSetColorName`", model.getGloveSetColorName());
    } else {
      values.putNull("`gloveSetColorName`");
    }

    if (model.getGloveSetColorCode() != null) {
      values.put("`gloveSetColorCode`", model.getGloveSetColorCode());
    } else {
      values.putNull("`gloveSetColorCode`");
    }

    if (model.getGloveSetColorCodeForName() != null) {
      values.put("`gloveSetColorCodeForName`", model.getGloveSetColorCodeForName());
    } else {
      values.putNull("`gloveSetColorCodeForName`");
    }

    if (model.getGloveSetColorNameForiOS() != null) {
      values.put("`gloveSetColorNameForiOS`", model.getGloveSetColorNameForiOS());
    } else {
      values.putNull("`gloveSetColorNameForiOS`");
    }

    if (model.getGloveSetColorMode() != null) {
      values.put("`gloveSetColorMode`", model.getGloveSetColorMode());
    } else {
      values.putNull("`gloveSetColorMode`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, GloveSetSequenceColorModeMaster model) {
    // The key goes in before the other columns, and bindToInsertValues is reused so the five text
    // columns are keyed the same way on both paths.
    values.put("`gloveSetSeqColorId`", model.getGloveSetSeqColorId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetSequenceColorModeMaster model, int start) {
    // Positions are start+1 to start+5. With start 0 they fill the five placeholders of
    // getInsertStatementQuery. With start 1, as in bindToStatement, they fill positions 2 to 6 of
    // getCompiledStatementQuery.
    if (model.getGloveSetColorName() != null) {
      statement.bindString(start + 1, model.getGloveSetColorName());
    } else {
      statement.bindNull(start + 1);
    }

    if (model.getGloveSetColorCode() != null) {
      statement.bindString(start + 2, model.getGloveSetColorCode());
    } else {
      statement.bindNull(start + 2);
    }

    if (model.getGloveSetColorCodeForName() != null) {
      statement.bindString(start + 3, model.getGloveSetColorCodeForName());
    } else {
      statement.bindNull(start + 3);
    }

    if (model.getGloveSetColorNameForiOS() != null) {
      statement.bindString(start + 4, model.getGloveSetColorNameForiOS());
    } else {
      statement.bindNull(start + 4);
    }

    if (model.getGloveSetColorMode() != null) {
      statement.bindString(start + 5, model.getGloveSetColorMode());
    } else {
      statement.bindNull(start + 5);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      GloveSetSequenceColorModeMaster model) {
    // Position 1 holds the key, matching the first column of getCompiledStatementQuery, which is
    // why the shared binder is called with start 1.
    statement.bindLong(1, model.getGloveSetSeqColorId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out gloveSetSeqColorId so the AUTOINCREMENT key is assigned by SQLite. The column
    // order must stay in step with bindToInsertStatement.
    return "INSERT INTO `GloveSetSequenceColorModeMaster`(`gloveSetColorName`,`gloveSetColorCode`,`gloveSetColorCodeForName`,`gloveSetColorNameForiOS`,`gloveSetColorMode`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `GloveSetSequenceColorModeMaster`(`gloveSetSeqColorId`,`gloveSetColorName`,`gloveSetColorCode`,`gloveSetColorCodeForName`,`gloveSetColorNameForiOS`,`gloveSetColorMode`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again on a database that already has the table without failing.
    return "CREATE TABLE IF NOT EXISTS `GloveSetSequenceColorModeMaster`(`gloveSetSeqColorId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetColorName` TEXT,`gloveSetColorCode` TEXT,`gloveSetColorCodeForName` TEXT,`gloveSetColorNameForiOS` TEXT,`gloveSetColorMode` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetSequenceColorModeMaster model) {
    // getColumnIndex returns -1 when the cursor's projection lacks the column. Every field here is
    // then overwritten with 0 or null instead of keeping its old value. For example, a cursor
    // selecting only gloveSetColorName leaves the model with id 0 and the other four strings null.
    int index_gloveSetSeqColorId = cursor.getColumnIndex("gloveSetSeqColorId");
    if(index_gloveSetSeqColorId != -1 && !cursor.isNull(index_gloveSetSeqColorId)) {
      model.setGloveSetSeqColorId(cursor.getInt(index_gloveSetSeqColorId));
    } else {
      model.setGloveSetSeqColorId(0);
    }

    int index_gloveSetColorName = cursor.getColumnIndex("gloveSetColorName");
    if(index_gloveSetColorName != -1 && !cursor.isNull(index_gloveSetColorName)) {
      model.setGloveSetColorName(cursor.getString(index_gloveSetColorName));
    } else {
      model.setGloveSetColorName(null);
    }

    int index_gloveSetColorCode = cursor.getColumnIndex("gloveSetColorCode");
    if(index_gloveSetColorCode != -1 && !cursor.isNull(index_gloveSetColorCode)) {
      model.setGloveSetColorCode(cursor.getString(index_gloveSetColorCode));
    } else {
      model.setGloveSetColorCode(null);
    }

    int index_gloveSetColorCodeForName = cursor.getColumnIndex("gloveSetColorCodeForName");
    if(index_gloveSetColorCodeForName != -1 && !cursor.isNull(index_gloveSetColorCodeForName)) {
      model.setGloveSetColorCodeForName(cursor.getString(index_gloveSetColorCodeForName));
    } else {
      model.setGloveSetColorCodeForName(null);
    }

    int index_gloveSetColorNameForiOS = cursor.getColumnIndex("gloveSetColorNameForiOS");
    if(index_gloveSetColorNameForiOS != -1 && !cursor.isNull(index_gloveSetColorNameForiOS)) {
      model.setGloveSetColorNameForiOS(cursor.getString(index_gloveSetColorNameForiOS));
    } else {
      model.setGloveSetColorNameForiOS(null);
    }

    int index_gloveSetColorMode = cursor.getColumnIndex("gloveSetColorMode");
    if(index_gloveSetColorMode != -1 && !cursor.isNull(index_gloveSetColorMode)) {
      model.setGloveSetColorMode(cursor.getString(index_gloveSetColorMode));
    } else {
      model.setGloveSetColorMode(null);
    }

  }

  @Override
  public final boolean exists(GloveSetSequenceColorModeMaster model, DatabaseWrapper wrapper) {
    // A key of 0 or less, such as a new model or one loaded without the id column, short-circuits
    // to false without querying. Otherwise the row counts as existing when the count of rows
    // matching the key is above 0.
    return model.getGloveSetSeqColorId() > 0 && new Select(Method.count()).from(GloveSetSequenceColorModeMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetSequenceColorModeMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    // A single equality on the key, so updates and deletes built from this clause touch at most
    // the one row with that id.
    clause.and(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.eq(model.getGloveSetSeqColorId()));
    return clause;
  }

  @Override
  public final GloveSetSequenceColorModeMaster newInstance() {
    return new GloveSetSequenceColorModeMaster();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Throws IllegalArgumentException for names that are not one of the six columns.
    return GloveSetSequenceColorModeMaster_Table.getProperty(name);
  }
}
