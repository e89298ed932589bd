/*
 * Maps UploadEntry objects to the UploadEntry SQLite table for DBFlow, with gloveEntryId as the
 * auto-increment key and two string columns. The full bind methods write the key first and then
 * delegate to the insert variants. Placeholder order must therefore stay in step with the column
 * lists of the two INSERT strings. Existence checks, key clauses and property lookups all go
 * through gloveEntryId and UploadEntry_Table.
 */
package com.dalvivio.datastorage.database.share;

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

public final class UploadEntry_Adapter extends ModelAdapter<UploadEntry> {

  /**
   * Creates an Adapter with a {@link com.raizlabs.android.dbflow.config.DatabaseDefinition}
   */
  public UploadEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UploadEntry> getModelClass() {
    return UploadEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`UploadEntry`";
  }

  /**
   * Stores the database-assigned row id into gloveEntryId, narrowed with intValue.
   */
  @Override
  public final void updateAutoIncrement(UploadEntry model, Number id) {
    model.gloveEntryId = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(UploadEntry model) {
    return model.gloveEntryId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "gloveEntryId";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return UploadEntry_Table.getAllColumnProperties();
  }

  /**
   * Omits gloveEntryId so AUTOINCREMENT picks it. Null strings go in as explicit NULLs rather than
   * being left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UploadEntry model) {
    if (model.getGlovesetName() != null) {
      values.put(UploadEntry_Table.glovesetName.getCursorKey(), model.getGlovesetName());
    } else {
      values.putNull(UploadEntry_Table.glovesetName.getCursorKey());
    }

    if (model.getFacebookUserId() != null) {
      values.put(UploadEntry_Table.facebookUserId.getCursorKey(), model.getFacebookUserId());
    } else {
      values.putNull(UploadEntry_Table.facebookUserId.getCursorKey());
    }

  }

  /**
   * Adds the current key ahead of the insert values, for writes addressed to a specific row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, UploadEntry model) {
    values.put(UploadEntry_Table.gloveEntryId.getCursorKey(), model.gloveEntryId);
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, the name and user id fill placeholders 1 and 2 of getInsertStatementQuery. With
   * start 1, they fill 2 and 3.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UploadEntry model, int start) {
    if (model.getGlovesetName() != null) {
      statement.bindString(1 + start, model.getGlovesetName());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getFacebookUserId() != null) {
      statement.bindString(2 + start, model.getFacebookUserId());
    } else {
      statement.bindNull(2 + start);
    }

  }

  /**
   * The key takes placeholder 1, so the three placeholders of getCompiledStatementQuery receive
   * key, name and user id in that order.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, UploadEntry model) {
    statement.bindLong(1, model.gloveEntryId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UploadEntry`(`glovesetName`,`facebookUserId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UploadEntry`(`gloveEntryId`,`glovesetName`,`facebookUserId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `UploadEntry`(`gloveEntryId` INTEGER PRIMARY KEY AUTOINCREMENT,`glovesetName` TEXT,`facebookUserId` TEXT);";
  }

  /**
   * A column missing from the cursor or holding NULL resets its field to 0 or null instead of
   * keeping what the model held.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, UploadEntry model) {
    int index_gloveEntryId = cursor.getColumnIndex("gloveEntryId");
    if(index_gloveEntryId != -1 && !cursor.isNull(index_gloveEntryId)) {
      model.gloveEntryId = cursor.getInt(index_gloveEntryId);
    } else {
      model.gloveEntryId = 0;
    }
    int index_glovesetName = cursor.getColumnIndex("glovesetName");
    if(index_glovesetName != -1 && !cursor.isNull(index_glovesetName)) {
      model.setGlovesetName(cursor.getString(index_glovesetName));
    } else {
      model.setGlovesetName(null);
    }
    int index_facebookUserId = cursor.getColumnIndex("facebookUserId");
    if(index_facebookUserId != -1 && !cursor.isNull(index_facebookUserId)) {
      model.setFacebookUserId(cursor.getString(index_facebookUserId));
    } else {
      model.setFacebookUserId(null);
    }
  }

  /**
   * Entries with a key of 0 or less return false with no query. Otherwise a count of rows matching
   * the key decides.
   */
  @Override
  public final boolean exists(UploadEntry model, DatabaseWrapper wrapper) {
    return model.gloveEntryId > 0 && new Select(Method.count()).from(UploadEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * gloveEntryId is the only key column, so one equality condition identifies the row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(UploadEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(UploadEntry_Table.gloveEntryId.eq(model.gloveEntryId));
    return clause;
  }

  @Override
  public final UploadEntry newInstance() {
    return new UploadEntry();
  }

  /**
   * Unknown names throw IllegalArgumentException from UploadEntry_Table.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return UploadEntry_Table.getProperty(columnName);
  }

}
