/*
 * Maps Colors objects to the `Colors` table for DBFlow. It holds the CREATE and INSERT SQL, binds
 * the six data columns into ContentValues or a prepared statement, copies rows out of a Cursor,
 * and exposes colorsId as the auto-increment key. Parameters are bound by position, so the order
 * paletteId, colorName, colorCode, colorCodeForName, colorMode, colorNameForiOS must match between
 * the insert queries and bindToInsertStatement.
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

/**
 * This is generated code. Please do not modify
 * This is used internally by dbflow to perform the necessary mappings to use the {@link Colors}.
 */
public final class Colors_Adapter extends ModelAdapter<Colors> {
  /**
   * Creates a new {@link ModelAdapter}
   *
   * @param databaseDefinition The database that this adapter is associated with.
   */
  public Colors_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Colors> getModelClass() {
    return Colors.class;
  }

  @Override
  public final String getTableName() {
    return "`Colors`";
  }

  @Override
  public final void updateAutoIncrement(Colors model, Number id) {
    // Receives the row id after an insert; the Number is narrowed to int with intValue.
    model.colorsId = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(Colors model) {
    return model.colorsId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "colorsId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Colors_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Colors model) {
    // paletteId is an int, so it is always written, as 0 when it was never set; each string field
    // below writes SQL NULL when it is null.
    values.put(Colors_Table.paletteId.getCursorKey(), model.paletteId);
    if (model.colorName != null) {
      values.put(Colors_Table.colorName.getCursorKey(), model.colorName);
    } else {
      values.putNull(Colors_Table.colorName.getCursorKey());
    }
    if (model.colorCode != null) {
      values.put(Colors_Table.colorCode.getCursorKey(), model.colorCode);
    } else {
      values.putNull(Colors_Table.colorCode.getCursorKey());
    }
    if (model.colorCodeForName != null) {
      values.put(Colors_Table.colorCodeForName.getCursorKey(), model.colorCodeForName);
    } else {
      values.putNull(Colors_Table.colorCodeForName.getCursorKey());
    }
    if (model.colorMode != null) {
      values.put(Colors_Table.colorMode.getCursorKey(), model.colorMode);
    } else {
      values.putNull(Colors_Table.colorMode.getCursorKey());
    }
    if (model.colorNameForiOS != null) {
      values.put(Colors_Table.colorNameForiOS.getCursorKey(), model.colorNameForiOS);
    } else {
      values.putNull(Colors_Table.colorNameForiOS.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Colors model) {
    // Adds colorsId in front of the insert values, for paths that write the whole row including
    // its key.
    values.put(Colors_Table.colorsId.getCursorKey(), model.colorsId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Colors model, int start) {
    // The parameter index is the offset plus the position: with start 0, paletteId is 1 and
    // colorNameForiOS is 6, matching the six placeholders of getInsertStatementQuery.
    statement.bindLong(1 + start, model.paletteId);
    if (model.colorName != null) {
      statement.bindString(2 + start, model.colorName);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.colorCode != null) {
      statement.bindString(3 + start, model.colorCode);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.colorCodeForName != null) {
      statement.bindString(4 + start, model.colorCodeForName);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.colorMode != null) {
      statement.bindString(5 + start, model.colorMode);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.colorNameForiOS != null) {
      statement.bindString(6 + start, model.colorNameForiOS);
    } else {
      statement.bindNull(6 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Colors model) {
    // The key takes parameter 1, and start 1 shifts the six data columns to 2 through 7, matching
    // the seven placeholders of getCompiledStatementQuery.
    statement.bindLong(1 , model.colorsId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves colorsId out so that SQLite's AUTOINCREMENT picks the key on insert.
    return "INSERT INTO `Colors`(`paletteId`,`colorName`,`colorCode`,`colorCodeForName`,`colorMode`,`colorNameForiOS`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Colors`(`colorsId`,`paletteId`,`colorName`,`colorCode`,`colorCodeForName`,`colorMode`,`colorNameForiOS`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // paletteId is a plain INTEGER column; no foreign key in this statement ties it to
    // ColorPalettes rows, and colorMode has no column default.
    return "CREATE TABLE IF NOT EXISTS `Colors`(`colorsId` INTEGER PRIMARY KEY AUTOINCREMENT,`paletteId` INTEGER,`colorName` TEXT,`colorCode` TEXT,`colorCodeForName` TEXT,`colorMode` TEXT,`colorNameForiOS` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Colors model) {
    int index_colorsId = cursor.getColumnIndex("colorsId");
    // Each column is looked up by name, so the cursor's column order does not matter; a missing
    // column (index -1) or a NULL sets 0 or null.
    if (index_colorsId != -1 && !cursor.isNull(index_colorsId)) {
      model.colorsId = cursor.getInt(index_colorsId);
    } else {
      model.colorsId = 0;
    }
    int index_paletteId = cursor.getColumnIndex("paletteId");
    if (index_paletteId != -1 && !cursor.isNull(index_paletteId)) {
      model.paletteId = cursor.getInt(index_paletteId);
    } else {
      model.paletteId = 0;
    }
    int index_colorName = cursor.getColumnIndex("colorName");
    if (index_colorName != -1 && !cursor.isNull(index_colorName)) {
      model.colorName = cursor.getString(index_colorName);
    } else {
      model.colorName = null;
    }
    int index_colorCode = cursor.getColumnIndex("colorCode");
    if (index_colorCode != -1 && !cursor.isNull(index_colorCode)) {
      model.colorCode = cursor.getString(index_colorCode);
    } else {
      model.colorCode = null;
    }
    int index_colorCodeForName = cursor.getColumnIndex("colorCodeForName");
    if (index_colorCodeForName != -1 && !cursor.isNull(index_colorCodeForName)) {
      model.colorCodeForName = cursor.getString(index_colorCodeForName);
    } else {
      model.colorCodeForName = null;
    }
    int index_colorMode = cursor.getColumnIndex("colorMode");
    if (index_colorMode != -1 && !cursor.isNull(index_colorMode)) {
      // A NULL colorMode loads as null, not as the "N" that Colors assigns to new objects.
      model.colorMode = cursor.getString(index_colorMode);
    } else {
      model.colorMode = null;
    }
    int index_colorNameForiOS = cursor.getColumnIndex("colorNameForiOS");
    if (index_colorNameForiOS != -1 && !cursor.isNull(index_colorNameForiOS)) {
      model.colorNameForiOS = cursor.getString(index_colorNameForiOS);
    } else {
      model.colorNameForiOS = null;
    }
  }

  @Override
  public final boolean exists(Colors model, DatabaseWrapper wrapper) {
    // Returns false for ids of 0 or less, which is what an unsaved Colors holds, without running
    // the COUNT query.
    return model.colorsId > 0
    && new Select(Method.count()).from(Colors.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Colors model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Row identity is colorsId alone; paletteId is not part of this clause.
    clause.and(Colors_Table.colorsId.eq(model.colorsId));
    return clause;
  }

  @Override
  public final Colors newInstance() {
    // Gives DBFlow an empty object to fill from a cursor; field initializers such as colorMode =
    // "N" run here before loadFromCursor overwrites them.
    return new Colors();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return Colors_Table.getProperty(columnName);
  }
}
