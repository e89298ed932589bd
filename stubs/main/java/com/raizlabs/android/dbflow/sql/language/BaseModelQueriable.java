/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/** A statement on one table: its SQL with placeholders, run as a query, a count or a plain statement. */
public abstract class BaseModelQueriable<TModel extends Model> {
    protected final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    protected abstract String getQuery(List<Object> args);

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public List<TModel> queryList() {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        Cursor cursor = database().rawQuery(sql, ModelAdapter.strings(args));
        return ((ModelAdapter<TModel>) FlowManager.getModelAdapter(table)).load(cursor);
    }

    /**
     * Loads every matching row and keeps the first, while real DBFlow limits the query to one row.
     */
    public TModel querySingle() {
        List<TModel> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        database().execSQL(getQuery(args), args.toArray());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        Cursor cursor = wrapper.rawQuery(getQuery(args), ModelAdapter.strings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
