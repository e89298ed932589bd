/*
 * Maps DownloadEntry objects to the DownloadEntry SQLite table for DBFlow. It supplies the create
 * and insert queries, binds model fields to ContentValues or statement placeholders, and fills a
 * model back from a Cursor. The bind methods come in pairs: the full variant writes id and then
 * delegates to the insert variant for the other four columns. Because of that, the column order in
 * both INSERT strings must match the bind order. Key handling, existence checks and property
 * lookup all go through the id column and DownloadEntry_Table.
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

public final class DownloadEntry_Adapter extends ModelAdapter<DownloadEntry> {

  /**
   * Creates an Adapter with a {@link com.raizlabs.android.dbflow.config.DatabaseDefinition}
   */
  public DownloadEntry_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownloadEntry> getModelClass() {
    return DownloadEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`DownloadEntry`";
  }

  /**
   * Writes the row id the database assigned back into the model, narrowed to int with intValue.
   */
  @Override
  public final void updateAutoIncrement(DownloadEntry model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DownloadEntry model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DownloadEntry_Table.getAllColumnProperties();
  }

  /**
   * Leaves id out so SQLite's AUTOINCREMENT chooses it. Null strings are stored as explicit NULLs
   * rather than skipped, so the two string columns are present in the values whether set or not.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DownloadEntry model) {
    values.put(DownloadEntry_Table.glovesetId.getCursorKey(), model.getGlovesetId());

    values.put(DownloadEntry_Table.gloveCloneId.getCursorKey(), model.getGloveCloneId());

    if (model.getGlovesetName() != null) {
      values.put(DownloadEntry_Table.glovesetName.getCursorKey(), model.getGlovesetName());
    } else {
      values.putNull(DownloadEntry_Table.glovesetName.getCursorKey());
    }

    if (model.getFacebookUserId() != null) {
      values.put(DownloadEntry_Table.facebookUserId.getCursorKey(), model.getFacebookUserId());
    } else {
      values.putNull(DownloadEntry_Table.facebookUserId.getCursorKey());
    }

  }

  /**
   * Same as the insert values plus the current id, for writes that must target a specific key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, DownloadEntry model) {
    values.put(DownloadEntry_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the four non-key columns from placeholder start+1 onward. With start 0 this fills the
   * four placeholders of getInsertStatementQuery in the order glovesetId, gloveCloneId,
   * glovesetName, facebookUserId.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadEntry model, int start) {
    statement.bindLong(1 + start, model.getGlovesetId());

    statement.bindLong(2 + start, model.getGloveCloneId());

    if (model.getGlovesetName() != null) {
      statement.bindString(3 + start, model.getGlovesetName());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getFacebookUserId() != null) {
      statement.bindString(4 + start, model.getFacebookUserId());
    } else {
      statement.bindNull(4 + start);
    }

  }

  /**
   * Puts id in placeholder 1 and shifts the rest by one. With start 1, glovesetId lands on 2 and
   * facebookUserId on 5, matching the five placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, DownloadEntry model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DownloadEntry`(`glovesetId`,`gloveCloneId`,`glovesetName`,`facebookUserId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DownloadEntry`(`id`,`glovesetId`,`gloveCloneId`,`glovesetName`,`facebookUserId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DownloadEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`glovesetId` INTEGER,`gloveCloneId` INTEGER,`glovesetName` TEXT,`facebookUserId` TEXT);";
  }

  /**
   * Each column is found by its bare name. If a column is absent from the cursor (index -1) or
   * holds NULL, the field is reset to 0 or null, so a query selecting only some columns still
   * overwrites the rest.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DownloadEntry model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_glovesetId = cursor.getColumnIndex("glovesetId");
    if(index_glovesetId != -1 && !cursor.isNull(index_glovesetId)) {
      model.setGlovesetId(cursor.getInt(index_glovesetId));
    } else {
      model.setGlovesetId(0);
    }
    int index_gloveCloneId = cursor.getColumnIndex("gloveCloneId");
    if(index_gloveCloneId != -1 && !cursor.isNull(index_gloveCloneId)) {
      model.setGloveCloneId(cursor.getInt(index_gloveCloneId));
    } else {
      model.setGloveCloneId(0);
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
   * An id of 0 or below short-circuits to false without touching the database. Otherwise a count
   * query on the id clause decides, so id 7 counts as present only if at least one row has id 7.
   */
  @Override
  public final boolean exists(DownloadEntry model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(DownloadEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The primary key is the single id column, so this clause is one equality condition on it, which
   * exists relies on.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(DownloadEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DownloadEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final DownloadEntry newInstance() {
    return new DownloadEntry();
  }

  /**
   * Delegates to DownloadEntry_Table, which throws IllegalArgumentException for any name that is
   * not one of the five columns.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return DownloadEntry_Table.getProperty(columnName);
  }

}
