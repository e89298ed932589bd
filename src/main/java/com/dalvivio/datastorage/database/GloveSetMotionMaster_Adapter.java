/*
 * Maps GloveSetMotionMaster objects to and from the `GloveSetMotionMaster` SQLite table for
 * DBFlow's ModelAdapter machinery. It supplies the table definition and the two INSERT texts, and
 * binds the nine integer settings to ContentValues or statement slots in one fixed column order.
 * The nine settings are speed, tilt and flux, each with a low, high and threshold value. On plain
 * inserts the database assigns gloveSetMotionId, which is written back through
 * updateAutoIncrement; the full-row bind paths put the id first. Column metadata comes from
 * GloveSetMotionMaster_Table, and row lookups key only on the id.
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

public final class GloveSetMotionMaster_Adapter extends ModelAdapter<GloveSetMotionMaster> {

    /**
     * The holder argument is not used; only the database definition is passed to the ModelAdapter
     * base.
     */
    public GloveSetMotionMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

    }

    @Override
    public final Class<GloveSetMotionMaster> getModelClass() {
        return GloveSetMotionMaster.class;
    }

    /**
     * Backtick-quoted name, the same identifier used in every SQL text below.
     */
    @Override
    public final String getTableName() {
        return "`GloveSetMotionMaster`";
    }

    /**
     * Receives the row id the database assigned after an insert and narrows the Number to int with
     * intValue before storing it on the model.
     */
    @Override
    public final void updateAutoIncrement(GloveSetMotionMaster model, Number id) {
        model.setGloveSetMotionId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(GloveSetMotionMaster model) {
        return model.getGloveSetMotionId();
    }

    /**
     * Must name the column declared AUTOINCREMENT in getCreationQuery, the same one read by
     * getAutoIncrementingId.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "gloveSetMotionId";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return GloveSetMotionMaster_Table.getAllColumnProperties();
    }

    /**
     * Puts only the nine non-id columns under their cursor keys, leaving the id for the database
     * to assign; bindToContentValues reuses this after adding the id.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, GloveSetMotionMaster model) {
        values.put(GloveSetMotionMaster_Table.gloveSetSpeedLow.getCursorKey(), model.getGloveSetSpeedLow());
        values.put(GloveSetMotionMaster_Table.gloveSetSpeedHigh.getCursorKey(), model.getGloveSetSpeedHigh());
        values.put(GloveSetMotionMaster_Table.gloveSetSpeedThreshold.getCursorKey(), model.getGloveSetSpeedThreshold());
        values.put(GloveSetMotionMaster_Table.gloveSetTiltLow.getCursorKey(), model.getGloveSetTiltLow());
        values.put(GloveSetMotionMaster_Table.gloveSetTiltHigh.getCursorKey(), model.getGloveSetTiltHigh());
        values.put(GloveSetMotionMaster_Table.gloveSetTiltThreshold.getCursorKey(), model.getGloveSetTiltThreshold());
        values.put(GloveSetMotionMaster_Table.gloveSetFluxLow.getCursorKey(), model.getGloveSetFluxLow());
        values.put(GloveSetMotionMaster_Table.gloveSetFluxHigh.getCursorKey(), model.getGloveSetFluxHigh());
        values.put(GloveSetMotionMaster_Table.gloveSetFluxThreshold.getCursorKey(), model.getGloveSetFluxThreshold());
    }

    /**
     * Full-row form: the id goes in first, then the same nine values as bindToInsertValues.
     */
    @Override
    public final void bindToContentValues(ContentValues values, GloveSetMotionMaster model) {
        values.put(GloveSetMotionMaster_Table.gloveSetMotionId.getCursorKey(), model.getGloveSetMotionId());
        bindToInsertValues(values, model);
    }

    /**
     * Slot order must match the column list in getInsertStatementQuery. The start value shifts
     * every slot: with start 0, speed-low goes to slot 1 and flux-threshold to slot 9; with start
     * 1, they go to slots 2 and 10.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, GloveSetMotionMaster model, int start) {
        sqLiteStatement.bindLong(start + 1, model.getGloveSetSpeedLow());
        sqLiteStatement.bindLong(start + 2, model.getGloveSetSpeedHigh());
        sqLiteStatement.bindLong(start + 3, model.getGloveSetSpeedThreshold());
        sqLiteStatement.bindLong(start + 4, model.getGloveSetTiltLow());
        sqLiteStatement.bindLong(start + 5, model.getGloveSetTiltHigh());
        sqLiteStatement.bindLong(start + 6, model.getGloveSetTiltThreshold());
        sqLiteStatement.bindLong(start + 7, model.getGloveSetFluxLow());
        sqLiteStatement.bindLong(start + 8, model.getGloveSetFluxHigh());
        sqLiteStatement.bindLong(start + 9, model.getGloveSetFluxThreshold());
    }

    /**
     * Binds the id to slot 1, then calls bindToInsertStatement with start 1 so the nine settings
     * fill slots 2 to 10, matching the ten placeholders of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, GloveSetMotionMaster model) {
        sqLiteStatement.bindLong(1, model.getGloveSetMotionId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    /**
     * Nine columns and nine placeholders without the id, for inserts where SQLite chooses the key;
     * pairs with bindToInsertStatement.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `GloveSetMotionMaster`(`gloveSetSpeedLow`,`gloveSetSpeedHigh`,`gloveSetSpeedThreshold`,`gloveSetTiltLow`,`gloveSetTiltHigh`,`gloveSetTiltThreshold`,`gloveSetFluxLow`,`gloveSetFluxHigh`,`gloveSetFluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Ten columns and ten placeholders including the id; pairs with bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `GloveSetMotionMaster`(`gloveSetMotionId`,`gloveSetSpeedLow`,`gloveSetSpeedHigh`,`gloveSetSpeedThreshold`,`gloveSetTiltLow`,`gloveSetTiltHigh`,`gloveSetTiltThreshold`,`gloveSetFluxLow`,`gloveSetFluxHigh`,`gloveSetFluxThreshold`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The id is INTEGER PRIMARY KEY AUTOINCREMENT, and the nine settings are INTEGER columns with
     * no NOT NULL constraint or default.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `GloveSetMotionMaster`(`gloveSetMotionId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetSpeedLow` INTEGER,`gloveSetSpeedHigh` INTEGER,`gloveSetSpeedThreshold` INTEGER,`gloveSetTiltLow` INTEGER,`gloveSetTiltHigh` INTEGER,`gloveSetTiltThreshold` INTEGER,`gloveSetFluxLow` INTEGER,`gloveSetFluxHigh` INTEGER,`gloveSetFluxThreshold` INTEGER);";
    }

    /**
     * Looks up each column by name, so a cursor holding only some of the columns still loads. A
     * column that is absent (index -1) or SQL NULL sets the field to 0, so NULL and a stored 0
     * read back the same, and a missing id gives an id of 0.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, GloveSetMotionMaster model) {
        int index_gloveSetMotionId = cursor.getColumnIndex("gloveSetMotionId");
        if (index_gloveSetMotionId != -1 && !cursor.isNull(index_gloveSetMotionId)) {
            model.setGloveSetMotionId(cursor.getInt(index_gloveSetMotionId));
        } else {
            model.setGloveSetMotionId(0);
        }
        int index_gloveSetSpeedLow = cursor.getColumnIndex("gloveSetSpeedLow");
        if (index_gloveSetSpeedLow != -1 && !cursor.isNull(index_gloveSetSpeedLow)) {
            model.setGloveSetSpeedLow(cursor.getInt(index_gloveSetSpeedLow));
        } else {
            model.setGloveSetSpeedLow(0);
        }
        int index_gloveSetSpeedHigh = cursor.getColumnIndex("gloveSetSpeedHigh");
        if (index_gloveSetSpeedHigh != -1 && !cursor.isNull(index_gloveSetSpeedHigh)) {
            model.setGloveSetSpeedHigh(cursor.getInt(index_gloveSetSpeedHigh));
        } else {
            model.setGloveSetSpeedHigh(0);
        }
        int index_gloveSetSpeedThreshold = cursor.getColumnIndex("gloveSetSpeedThreshold");
        if (index_gloveSetSpeedThreshold != -1 && !cursor.isNull(index_gloveSetSpeedThreshold)) {
            model.setGloveSetSpeedThreshold(cursor.getInt(index_gloveSetSpeedThreshold));
        } else {
            model.setGloveSetSpeedThreshold(0);
        }
        int index_gloveSetTiltLow = cursor.getColumnIndex("gloveSetTiltLow");
        if (index_gloveSetTiltLow != -1 && !cursor.isNull(index_gloveSetTiltLow)) {
            model.setGloveSetTiltLow(cursor.getInt(index_gloveSetTiltLow));
        } else {
            model.setGloveSetTiltLow(0);
        }
        int index_gloveSetTiltHigh = cursor.getColumnIndex("gloveSetTiltHigh");
        if (index_gloveSetTiltHigh != -1 && !cursor.isNull(index_gloveSetTiltHigh)) {
            model.setGloveSetTiltHigh(cursor.getInt(index_gloveSetTiltHigh));
        } else {
            model.setGloveSetTiltHigh(0);
        }
        int index_gloveSetTiltThreshold = cursor.getColumnIndex("gloveSetTiltThreshold");
        if (index_gloveSetTiltThreshold != -1 && !cursor.isNull(index_gloveSetTiltThreshold)) {
            model.setGloveSetTiltThreshold(cursor.getInt(index_gloveSetTiltThreshold));
        } else {
            model.setGloveSetTiltThreshold(0);
        }
        int index_gloveSetFluxLow = cursor.getColumnIndex("gloveSetFluxLow");
        if (index_gloveSetFluxLow != -1 && !cursor.isNull(index_gloveSetFluxLow)) {
            model.setGloveSetFluxLow(cursor.getInt(index_gloveSetFluxLow));
        } else {
            model.setGloveSetFluxLow(0);
        }
        int index_gloveSetFluxHigh = cursor.getColumnIndex("gloveSetFluxHigh");
        if (index_gloveSetFluxHigh != -1 && !cursor.isNull(index_gloveSetFluxHigh)) {
            model.setGloveSetFluxHigh(cursor.getInt(index_gloveSetFluxHigh));
        } else {
            model.setGloveSetFluxHigh(0);
        }
        int index_gloveSetFluxThreshold = cursor.getColumnIndex("gloveSetFluxThreshold");
        if (index_gloveSetFluxThreshold != -1 && !cursor.isNull(index_gloveSetFluxThreshold)) {
            model.setGloveSetFluxThreshold(cursor.getInt(index_gloveSetFluxThreshold));
        } else {
            model.setGloveSetFluxThreshold(0);
        }
    }

    @Override
    public final boolean exists(GloveSetMotionMaster model, DatabaseWrapper wrapper) {
        // Returns false without a query for ids of 0 or below, which covers a model whose id was
        // never assigned. Otherwise it counts rows matching the primary condition and reports
        // whether any exist.
        return model.getGloveSetMotionId() > 0 && new Select(Method.count()).from(GloveSetMotionMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * The primary condition is only gloveSetMotionId equal to the model's id; exists relies on it
     * to find the row.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(GloveSetMotionMaster model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(GloveSetMotionMaster_Table.gloveSetMotionId.eq(model.getGloveSetMotionId()));
        return clause;
    }

    @Override
    public final GloveSetMotionMaster newInstance() {
        return new GloveSetMotionMaster();
    }

    /**
     * Delegates to the table class, which throws IllegalArgumentException for any name that is not
     * one of its ten columns.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        return GloveSetMotionMaster_Table.getProperty(name);
    }
}
