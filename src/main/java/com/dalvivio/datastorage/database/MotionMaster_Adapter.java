/*
 * Tells DBFlow how to move a MotionMaster between objects and the MotionMaster table: the create
 * statement, two insert statements, value binding, cursor loading, the key condition and the
 * auto-increment hooks. bindToInsertValues and bindToInsertStatement leave motionId out so SQLite
 * assigns it. bindToContentValues and bindToStatement put motionId first for full-row writes. The
 * column order in each bind method must match the placeholder order of its query string. After an
 * insert, updateAutoIncrement copies the new key into the model, and exists and
 * getPrimaryConditionClause then rely on that key.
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

public final class MotionMaster_Adapter extends ModelAdapter<MotionMaster> {
  /**
   * holder is not used; only the database definition is passed to the superclass.
   */
  public MotionMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MotionMaster> getModelClass() {
    return MotionMaster.class;
  }

  @Override
  public final String getTableName() {
    return "`MotionMaster`";
  }

  @Override
  public final void updateAutoIncrement(MotionMaster model, Number id) {
    // Stores the row id SQLite assigned on insert, narrowed to int with intValue().
    model.setMotionId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(MotionMaster model) {
    return model.getMotionId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "motionId";
  }


  @Override
  public final IProperty[] getAllColumnProperties() {
    return MotionMaster_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MotionMaster model) {
    // Keys come from each table property's cursor key, so a renamed column changes in
    // MotionMaster_Table alone. motionId is left out so an insert gets a fresh key.
    values.put(MotionMaster_Table.speedLow.getCursorKey(), model.getSpeedLow());
    values.put(MotionMaster_Table.speedHigh.getCursorKey(), model.getSpeedHigh());
    values.put(MotionMaster_Table.speedThreshold.getCursorKey(), model.getSpeedThreshold());
    values.put(MotionMaster_Table.tiltLow.getCursorKey(), model.getTiltLow());
    values.put(MotionMaster_Table.tiltHigh.getCursorKey(), model.getTiltHigh());
    values.put(MotionMaster_Table.tiltThreshold.getCursorKey(), model.getTiltThreshold());
    values.put(MotionMaster_Table.fluxLow.getCursorKey(), model.getFluxLow());
    values.put(MotionMaster_Table.fluxHigh.getCursorKey(), model.getFluxHigh());
    values.put(MotionMaster_Table.fluxThreshold.getCursorKey(), model.getFluxThreshold());
  }

  @Override
  public final void bindToContentValues(ContentValues values, MotionMaster model) {
    // Puts motionId first for writes that must carry the key, then reuses the insert bindings for
    // the other nine columns.
    values.put(MotionMaster_Table.motionId.getCursorKey(), model.getMotionId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MotionMaster model,
      int start) {
    // Indexes are 1-based and shifted by start. With start 0 they fill placeholders 1 to 9 of
    // getInsertStatementQuery; with start 1, as bindToStatement passes, they fill 2 to 10 after
    // motionId.
    statement.bindLong(1 + start, model.getSpeedLow());
    statement.bindLong(2 + start, model.getSpeedHigh());
    statement.bindLong(3 + start, model.getSpeedThreshold());
    statement.bindLong(4 + start, model.getTiltLow());
    statement.bindLong(5 + start, model.getTiltHigh());
    statement.bindLong(6 + start, model.getTiltThreshold());
    statement.bindLong(7 + start, model.getFluxLow());
    statement.bindLong(8 + start, model.getFluxHigh());
    statement.bindLong(9 + start, model.getFluxThreshold());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MotionMaster model) {
    // Placeholder 1 is motionId in getCompiledStatementQuery, so the remaining columns begin at 1
    // + 1 = 2.
    statement.bindLong(1, model.getMotionId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MotionMaster`(`speedLow`,`speedHigh`,`speedThreshold`,`tiltLow`,`tiltHigh`,`tiltThreshold`,`fluxLow`,`fluxHigh`,`fluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MotionMaster`(`motionId`,`speedLow`,`speedHigh`,`speedThreshold`,`tiltLow`,`tiltHigh`,`tiltThreshold`,`fluxLow`,`fluxHigh`,`fluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite does not reuse a deleted key, so each new key is larger than any
    // before it; MotionMaster.insert relies on this when it selects the largest motionId. The
    // value columns allow NULL.
    return "CREATE TABLE IF NOT EXISTS `MotionMaster`(`motionId` INTEGER PRIMARY KEY AUTOINCREMENT,`speedLow` INTEGER,`speedHigh` INTEGER,`speedThreshold` INTEGER,`tiltLow` INTEGER,`tiltHigh` INTEGER,`tiltThreshold` INTEGER,`fluxLow` INTEGER,`fluxHigh` INTEGER,`fluxThreshold` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MotionMaster model) {
    // Each column is looked up by name, so a cursor from a partial select still loads. A column
    // missing from the cursor (index -1) or holding NULL sets its field to 0. For example, the
    // motionId-only query in MotionMaster.insert loads a model whose other fields are all 0.
    int index_motionId = cursor.getColumnIndex("motionId");
    if(index_motionId != -1 && !cursor.isNull(index_motionId)) {
      model.setMotionId(cursor.getInt(index_motionId));
    } else {
      model.setMotionId(0);
    }
    int index_speedLow = cursor.getColumnIndex("speedLow");
    if(index_speedLow != -1 && !cursor.isNull(index_speedLow)) {
      model.setSpeedLow(cursor.getInt(index_speedLow));
    } else {
      model.setSpeedLow(0);
    }
    int index_speedHigh = cursor.getColumnIndex("speedHigh");
    if(index_speedHigh != -1 && !cursor.isNull(index_speedHigh)) {
      model.setSpeedHigh(cursor.getInt(index_speedHigh));
    } else {
      model.setSpeedHigh(0);
    }
    int index_speedThreshold = cursor.getColumnIndex("speedThreshold");
    if(index_speedThreshold != -1 && !cursor.isNull(index_speedThreshold)) {
      model.setSpeedThreshold(cursor.getInt(index_speedThreshold));
    } else {
      model.setSpeedThreshold(0);
    }
    int index_tiltLow = cursor.getColumnIndex("tiltLow");
    if(index_tiltLow != -1 && !cursor.isNull(index_tiltLow)) {
      model.setTiltLow(cursor.getInt(index_tiltLow));
    } else {
      model.setTiltLow(0);
    }
    int index_tiltHigh = cursor.getColumnIndex("tiltHigh");
    if(index_tiltHigh != -1 && !cursor.isNull(index_tiltHigh)) {
      model.setTiltHigh(cursor.getInt(index_tiltHigh));
    } else {
      model.setTiltHigh(0);
    }
    int index_tiltThreshold = cursor.getColumnIndex("tiltThreshold");
    if(index_tiltThreshold != -1 && !cursor.isNull(index_tiltThreshold)) {
      model.setTiltThreshold(cursor.getInt(index_tiltThreshold));
    } else {
      model.setTiltThreshold(0);
    }
    int index_fluxLow = cursor.getColumnIndex("fluxLow");
    if(index_fluxLow != -1 && !cursor.isNull(index_fluxLow)) {
      model.setFluxLow(cursor.getInt(index_fluxLow));
    } else {
      model.setFluxLow(0);
    }
    int index_fluxHigh = cursor.getColumnIndex("fluxHigh");
    if(index_fluxHigh != -1 && !cursor.isNull(index_fluxHigh)) {
      model.setFluxHigh(cursor.getInt(index_fluxHigh));
    } else {
      model.setFluxHigh(0);
    }
    int index_fluxThreshold = cursor.getColumnIndex("fluxThreshold");
    if(index_fluxThreshold != -1 && !cursor.isNull(index_fluxThreshold)) {
      model.setFluxThreshold(cursor.getInt(index_fluxThreshold));
    } else {
      model.setFluxThreshold(0);
    }
  }

  @Override
  public final boolean exists(MotionMaster model, DatabaseWrapper wrapper) {
    // Returns false without running the count query when the key is 0 or less, the value a
    // never-inserted model holds. Otherwise it counts the rows whose motionId matches.
    return model.getMotionId() > 0 && new Select(Method.count())
    .from(MotionMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MotionMaster model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MotionMaster_Table.motionId.eq(model.getMotionId()));
    return clause;
  }

  @Override
  public final MotionMaster newInstance() {
    return new MotionMaster();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to MotionMaster_Table, so an unknown name throws IllegalArgumentException.
    return MotionMaster_Table.getProperty(name);
  }
}
