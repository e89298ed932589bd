/*
 * Maps GloveSetMasterClone objects to and from the SQLite table of that name for DBFlow. Writes go
 * through two parallel paths: ContentValues keyed by column name, and prepared statements bound by
 * position. Each path has one variant that leaves out gloveSetId so the database assigns it, and
 * one that includes it. Reads go through loadFromCursor, which copies every column back into the
 * model by name. Column names and positions are repeated across the query strings, the bind
 * methods and GloveSetMasterClone_Table, so adding or reordering a column means changing all of
 * them together.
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

public final class GloveSetMasterClone_Adapter extends ModelAdapter<GloveSetMasterClone> {
  /**
   * Creates an Adapter for="com.dalvivio.datastorage.database.restore.GloveSetMasterClone"
   *
   */
  public GloveSetMasterClone_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetMasterClone> getModelClass() {
    return GloveSetMasterClone.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, matching the quoted name in every SQL string below.
    return "`GloveSetMasterClone`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetMasterClone model, Number id) {
    // Stores a numeric id into the model's int key; intValue keeps only the low 32 bits of a long
    // id.
    model.setGloveSetId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetMasterClone model) {
    return model.getGloveSetId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveSetId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns a fresh array each call, ordered as in getCompiledStatementQuery.
    return GloveSetMasterClone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, GloveSetMasterClone model) {
    // A null name becomes an explicit SQL NULL via putNull rather than being left out, so the
    // column is written either way.
    if (model.getGloveSetName() != null) {
      contentValues.put(GloveSetMasterClone_Table.gloveSetName.getCursorKey(), model.getGloveSetName());
    } else {
      contentValues.putNull(GloveSetMasterClone_Table.gloveSetName.getCursorKey());
    }
    // gloveSetId is never put here, so an insert built from these values lets AUTOINCREMENT choose
    // the key.
    contentValues.put(GloveSetMasterClone_Table.gloveSetCategory.getCursorKey(), model.getGloveSetCategory());
    contentValues.put(GloveSetMasterClone_Table.gloveSetImg.getCursorKey(), model.getGloveSetImg());
    contentValues.put(GloveSetMasterClone_Table.bannerImg.getCursorKey(), model.getBannerImg());
    contentValues.put(GloveSetMasterClone_Table.chipDetailImg.getCursorKey(), model.getChipDetailImg());
    contentValues.put(GloveSetMasterClone_Table.gloveSetColorPaletteId.getCursorKey(), model.getGloveSetColorPaletteId());
    // The palette name follows the same null rule as the name.
    if (model.getGloveSetColorPaletteName() != null) {
      contentValues.put(GloveSetMasterClone_Table.gloveSetColorPaletteName.getCursorKey(), model.getGloveSetColorPaletteName());
    } else {
      contentValues.putNull(GloveSetMasterClone_Table.gloveSetColorPaletteName.getCursorKey());
    }
    contentValues.put(GloveSetMasterClone_Table.gloveSetActiveTab.getCursorKey(), model.getGloveSetActiveTab());
    contentValues.put(GloveSetMasterClone_Table.gloveSetDemo.getCursorKey(), model.getGloveSetDemo());
    contentValues.put(GloveSetMasterClone_Table.gloveSetiNova.getCursorKey(), model.getGloveSetiNova());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, GloveSetMasterClone model) {
    // Adds the key first, then reuses the insert bindings, so this map carries all eleven columns.
    contentValues.put(GloveSetMasterClone_Table.gloveSetId.getCursorKey(), model.getGloveSetId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, GloveSetMasterClone model,
      int start) {
    // Positions are start plus 1 to 10 in the exact column order of getInsertStatementQuery; with
    // start 0, the name binds to 1 and gloveSetiNova to 10.
    if (model.getGloveSetName() != null) {
      statement.bindString(start + 1, model.getGloveSetName());
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.getGloveSetCategory());
    statement.bindLong(start + 3, model.getGloveSetImg());
    statement.bindLong(start + 4, model.getBannerImg());
    statement.bindLong(start + 5, model.getChipDetailImg());
    statement.bindLong(start + 6, model.getGloveSetColorPaletteId());
    if (model.getGloveSetColorPaletteName() != null) {
      statement.bindString(start + 7, model.getGloveSetColorPaletteName());
    } else {
      statement.bindNull(start + 7);
    }
    statement.bindLong(start + 8, model.getGloveSetActiveTab());
    statement.bindLong(start + 9, model.getGloveSetDemo());
    statement.bindLong(start + 10, model.getGloveSetiNova());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, GloveSetMasterClone model) {
    // The key takes position 1 and start is 1, so the other ten fields land on 2 to 11, matching
    // the eleven placeholders of getCompiledStatementQuery; for example gloveSetName goes to 1 + 1
    // = 2.
    statement.bindLong(1, model.getGloveSetId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Ten placeholders and no gloveSetId; pairs with bindToInsertStatement at start 0.
    return "INSERT INTO `GloveSetMasterClone`(`gloveSetName`,`gloveSetCategory`,`gloveSetImg`,`bannerImg`,`chipDetailImg`,`gloveSetColorPaletteId`,`gloveSetColorPaletteName`,`gloveSetActiveTab`,`gloveSetDemo`,`gloveSetiNova`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eleven placeholders with gloveSetId first; pairs with bindToStatement.
    return "INSERT INTO `GloveSetMasterClone`(`gloveSetId`,`gloveSetName`,`gloveSetCategory`,`gloveSetImg`,`bannerImg`,`chipDetailImg`,`gloveSetColorPaletteId`,`gloveSetColorPaletteName`,`gloveSetActiveTab`,`gloveSetDemo`,`gloveSetiNova`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the key makes SQLite hand out new increasing ids for rows inserted without
    // one, and IF NOT EXISTS lets this run on an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `GloveSetMasterClone`(`gloveSetId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetName` TEXT,`gloveSetCategory` INTEGER,`gloveSetImg` INTEGER,`bannerImg` INTEGER,`chipDetailImg` INTEGER,`gloveSetColorPaletteId` INTEGER,`gloveSetColorPaletteName` TEXT,`gloveSetActiveTab` INTEGER,`gloveSetDemo` INTEGER,`gloveSetiNova` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetMasterClone model) {
    // getColumnIndex returns -1 when the cursor lacks the column; a missing column and a NULL
    // value both reset the field to 0 or null, so a partial projection overwrites the model's
    // other fields rather than keeping them.
    int index_gloveSetId = cursor.getColumnIndex("gloveSetId");
    if (index_gloveSetId != -1 && !cursor.isNull(index_gloveSetId)) {
      model.setGloveSetId(cursor.getInt(index_gloveSetId));
    } else {
      model.setGloveSetId(0);
    }
    int index_gloveSetName = cursor.getColumnIndex("gloveSetName");
    if (index_gloveSetName != -1 && !cursor.isNull(index_gloveSetName)) {
      model.setGloveSetName(cursor.getString(index_gloveSetName));
    } else {
      model.setGloveSetName(null);
    }
    int index_gloveSetCategory = cursor.getColumnIndex("gloveSetCategory");
    if (index_gloveSetCategory != -1 && !cursor.isNull(index_gloveSetCategory)) {
      model.setGloveSetCategory(cursor.getInt(index_gloveSetCategory));
    } else {
      model.setGloveSetCategory(0);
    }
    int index_gloveSetImg = cursor.getColumnIndex("gloveSetImg");
    if (index_gloveSetImg != -1 && !cursor.isNull(index_gloveSetImg)) {
      model.setGloveSetImg(cursor.getInt(index_gloveSetImg));
    } else {
      model.setGloveSetImg(0);
    }
    int index_bannerImg = cursor.getColumnIndex("bannerImg");
    if (index_bannerImg != -1 && !cursor.isNull(index_bannerImg)) {
      model.setBannerImg(cursor.getInt(index_bannerImg));
    } else {
      model.setBannerImg(0);
    }
    int index_chipDetailImg = cursor.getColumnIndex("chipDetailImg");
    if (index_chipDetailImg != -1 && !cursor.isNull(index_chipDetailImg)) {
      model.setChipDetailImg(cursor.getInt(index_chipDetailImg));
    } else {
      model.setChipDetailImg(0);
    }
    int index_gloveSetColorPaletteId = cursor.getColumnIndex("gloveSetColorPaletteId");
    if (index_gloveSetColorPaletteId != -1 && !cursor.isNull(index_gloveSetColorPaletteId)) {
      model.setGloveSetColorPaletteId(cursor.getInt(index_gloveSetColorPaletteId));
    } else {
      model.setGloveSetColorPaletteId(0);
    }
    int index_gloveSetColorPaletteName = cursor.getColumnIndex("gloveSetColorPaletteName");
    if (index_gloveSetColorPaletteName != -1 && !cursor.isNull(index_gloveSetColorPaletteName)) {
      model.setGloveSetColorPaletteName(cursor.getString(index_gloveSetColorPaletteName));
    } else {
      model.setGloveSetColorPaletteName(null);
    }
    int index_gloveSetActiveTab = cursor.getColumnIndex("gloveSetActiveTab");
    if (index_gloveSetActiveTab != -1 && !cursor.isNull(index_gloveSetActiveTab)) {
      model.setGloveSetActiveTab(cursor.getInt(index_gloveSetActiveTab));
    } else {
      model.setGloveSetActiveTab(0);
    }
    int index_gloveSetDemo = cursor.getColumnIndex("gloveSetDemo");
    if (index_gloveSetDemo != -1 && !cursor.isNull(index_gloveSetDemo)) {
      model.setGloveSetDemo(cursor.getInt(index_gloveSetDemo));
    } else {
      model.setGloveSetDemo(0);
    }
    int index_gloveSetiNova = cursor.getColumnIndex("gloveSetiNova");
    if (index_gloveSetiNova != -1 && !cursor.isNull(index_gloveSetiNova)) {
      model.setGloveSetiNova(cursor.getInt(index_gloveSetiNova));
    } else {
      model.setGloveSetiNova(0);
    }
  }

  @Override
  public final boolean exists(GloveSetMasterClone model, DatabaseWrapper wrapper) {
    // An id of 0 or below short-circuits to false without querying, so an unsaved model counts as
    // new; otherwise a COUNT over the key decides, for example id 5 exists only if a row with
    // gloveSetId 5 is present.
    return model.getGloveSetId() > 0 && new Select(Method.count()).from(GloveSetMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(GloveSetMasterClone model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key alone identifies a row, giving WHERE gloveSetId equal to the model's id.
    clause.and(GloveSetMasterClone_Table.gloveSetId.eq(model.getGloveSetId()));
    return clause;
  }

  @Override
  public final GloveSetMasterClone newInstance() {
    return new GloveSetMasterClone();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Unknown names throw IllegalArgumentException from the table class.
    return GloveSetMasterClone_Table.getProperty(columnName);
  }
}
