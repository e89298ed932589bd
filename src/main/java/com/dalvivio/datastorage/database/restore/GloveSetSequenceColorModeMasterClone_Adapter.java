/*
 * Maps GloveSetSequenceColorModeMasterClone objects to and from rows of one SQLite table for the
 * DBFlow ORM. Writes take one of two paths. The insert path binds only the five text columns, so
 * SQLite assigns the key and updateAutoIncrement copies it back into the model. The full path
 * binds the key first and then reuses the insert binding, shifted one place. Reads go through
 * loadFromCursor, and column descriptors and name lookups come from the matching _Table class.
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

public final class GloveSetSequenceColorModeMasterClone_Adapter extends ModelAdapter<GloveSetSequenceColorModeMasterClone> {
  public GloveSetSequenceColorModeMasterClone_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<GloveSetSequenceColorModeMasterClone> getModelClass() {
    return GloveSetSequenceColorModeMasterClone.class;
  }

  @Override
  public final String getTableName() {
    return "`GloveSetSequenceColorModeMasterClone`";
  }

  @Override
  public final void updateAutoIncrement(GloveSetSequenceColorModeMasterClone model, Number id) {
    model.setGloveSetSeqColorId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(GloveSetSequenceColorModeMasterClone model) {
    return model.getGloveSetSeqColorId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveSetSeqColorId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return GloveSetSequenceColorModeMasterClone_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      GloveSetSequenceColorModeMasterClone model) {
    if(model.getGloveSetColorName() != null) {
      values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorName.getCursorKey(), model.getGloveSetColorName());
    } else {
      values.putNull(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorName.getCursorKey());
    }
    if(model.getGloveSetColorCode() != null) {
      values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorCode.getCursorKey(), model.getGloveSetColorCode());
    } else {
      values.putNull(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorCode.getCursorKey());
    }
    if(model.getGloveSetColorCodeForName() != null) {
      values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorCodeForName.getCursorKey(), model.getGloveSetColorCodeForName());
    } else {
      values.putNull(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorCodeForName.getCursorKey());
    }
    if(model.getGloveSetColorNameForiOS() != null) {
      values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorNameForiOS.getCursorKey(), model.getGloveSetColorNameForiOS());
    } else {
      values.putNull(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorNameForiOS.getCursorKey());
    }
    if(model.getGloveSetColorMode() != null) {
      values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorMode.getCursorKey(), model.getGloveSetColorMode());
    } else {
      values.putNull(GloveSetSequenceColorModeMasterClone_Table.gloveSetColorMode.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      GloveSetSequenceColorModeMasterClone model) {
    values.put(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.getCursorKey(), model.getGloveSetSeqColorId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      GloveSetSequenceColorModeMasterClone model, int start) {
    if(model.getGloveSetColorName() != null) {
      statement.bindString(start + 1, model.getGloveSetColorName());
    } else {
      statement.bindNull(start + 1);
    }
    if(model.getGloveSetColorCode() != null) {
      statement.bindString(start + 2, model.getGloveSetColorCode());
    } else {
      statement.bindNull(start + 2);
    }
    if(model.getGloveSetColorCodeForName() != null) {
      statement.bindString(start + 3, model.getGloveSetColorCodeForName());
    } else {
      statement.bindNull(start + 3);
    }
    if(model.getGloveSetColorNameForiOS() != null) {
      statement.bindString(start + 4, model.getGloveSetColorNameForiOS());
    } else {
      statement.bindNull(start + 4);
    }
    if(model.getGloveSetColorMode() != null) {
      statement.bindString(start + 5, model.getGloveSetColorMode());
    } else {
      statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      GloveSetSequenceColorModeMasterClone model) {
    // The key takes placeholder 1, which is why the offset passed on is 1 rather than 0.
    statement.bindLong(1 , model.getGloveSetSeqColorId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
   return "INSERT INTO `GloveSetSequenceColorModeMasterClone`(`gloveSetColorName`,`gloveSetColorCode`,`gloveSetColorCodeForName`,`gloveSetColorNameForiOS`,`gloveSetColorMode`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
   return "INSERT INTO `GloveSetSequenceColorModeMasterClone`(`gloveSetSeqColorId`,`gloveSetColorName`,`gloveSetColorCode`,`gloveSetColorCodeForName`,`gloveSetColorNameForiOS`,`gloveSetColorMode`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `GloveSetSequenceColorModeMasterClone`(`gloveSetSeqColorId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetColorName` TEXT,`gloveSetColorCode` TEXT,`gloveSetColorCodeForName` TEXT,`gloveSetColorNameForiOS` TEXT,`gloveSetColorMode` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, GloveSetSequenceColorModeMasterClone model) {
    int index_gloveSetSeqColorId = cursor.getColumnIndex("gloveSetSeqColorId");
    if(index_gloveSetSeqColorId != -1 && !cursor.isNull(index_gloveSetSeqColorId)) {
      model.setGloveSetSeqColorId(cursor.getInt( index_gloveSetSeqColorId));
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
  public final boolean exists(GloveSetSequenceColorModeMasterClone model, DatabaseWrapper wrapper) {
    return model.getGloveSetSeqColorId() > 0 && new Select(Method.count())
    .from(GloveSetSequenceColorModeMasterClone.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      GloveSetSequenceColorModeMasterClone model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.eq(model.getGloveSetSeqColorId()));
    return clause;
  }

  @Override
  public final GloveSetSequenceColorModeMasterClone newInstance() {
    return new GloveSetSequenceColorModeMasterClone();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return GloveSetSequenceColorModeMasterClone_Table.getProperty(name);
  }
}
