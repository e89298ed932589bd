/*
 * Maps ColorPalettes objects to and from the SQLite table `ColorPalettes` for DBFlow's
 * ModelAdapter. It supplies the table's SQL, binds model fields into ContentValues or prepared
 * statements, reads rows back from a Cursor, and tells DBFlow how to read and set the
 * auto-incremented paletteId. Insert paths leave paletteId out so SQLite assigns it, after which
 * updateAutoIncrement writes the new id into the model; full-row paths bind the id first.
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
 * This is used internally by dbflow to perform the necessary mappings to use the {@link ColorPalettes}.
 */
public final class ColorPalettes_Adapter extends ModelAdapter<ColorPalettes> {
  /**
   * Creates a new {@link ModelAdapter}
   *
   * @param databaseDefinition The database that this adapter is associated with.
   */
  public ColorPalettes_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ColorPalettes> getModelClass() {
    return ColorPalettes.class;
  }

  @Override
  public final String getTableName() {
    return "`ColorPalettes`";
  }

  @Override
  public final void updateAutoIncrement(ColorPalettes model, Number id) {
    // The id arrives as a Number and is narrowed to the int field with intValue.
    model.paletteId = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ColorPalettes model) {
    return model.paletteId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "paletteId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ColorPalettes_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ColorPalettes model) {
    // A null name is stored as SQL NULL rather than skipped, so the key is always present in the
    // values.
    if (model.paletteName != null) {
      values.put(ColorPalettes_Table.paletteName.getCursorKey(), model.paletteName);
    } else {
      values.putNull(ColorPalettes_Table.paletteName.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ColorPalettes model) {
    // Puts the id first and then delegates, so the full-row values are the insert values plus
    // paletteId.
    values.put(ColorPalettes_Table.paletteId.getCursorKey(), model.paletteId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ColorPalettes model,
      int start) {
    if (model.paletteName != null) {
      // With start 0 the name binds to parameter 1 of the insert query; bindToStatement passes
      // start 1, which puts it at parameter 2, after the id.
      statement.bindString(start + 1, model.paletteName);
    } else {
      statement.bindNull(start + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ColorPalettes model) {
    statement.bindLong(1 , model.paletteId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ColorPalettes`(`paletteName`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ColorPalettes`(`paletteId`,`paletteName`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ColorPalettes`(`paletteId` INTEGER PRIMARY KEY AUTOINCREMENT,`paletteName` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ColorPalettes model) {
    int index_paletteId = cursor.getColumnIndex("paletteId");
    // A column missing from the cursor (index -1) or holding NULL resets the field to 0 or null,
    // so a reused model keeps no stale value.
    if (index_paletteId != -1 && !cursor.isNull(index_paletteId)) {
      model.paletteId = cursor.getInt(index_paletteId);
    } else {
      model.paletteId = 0;
    }
    int index_paletteName = cursor.getColumnIndex("paletteName");
    if (index_paletteName != -1 && !cursor.isNull(index_paletteName)) {
      model.paletteName = cursor.getString(index_paletteName);
    } else {
      model.paletteName = null;
    }
  }

  @Override
  public final boolean exists(ColorPalettes model, DatabaseWrapper wrapper) {
    // An id of 0 or less, as on an unsaved object, returns false without running the COUNT query.
    return model.paletteId > 0
    && new Select(Method.count()).from(ColorPalettes.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ColorPalettes model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are identified by paletteId alone.
    clause.and(ColorPalettes_Table.paletteId.eq(model.paletteId));
    return clause;
  }

  @Override
  public final ColorPalettes newInstance() {
    return new ColorPalettes();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Looks up through ColorPalettes_Table, which quotes the name if needed, so "paletteId" and
    // "`paletteId`" both match; any other name throws IllegalArgumentException.
    return ColorPalettes_Table.getProperty(columnName);
  }
}
