/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

/** Runs the app's own SQL as it is given. */
public class StringQuery<TModel extends Model> extends BaseModelQueriable<TModel> {
    private final String query;

    public StringQuery(Class<TModel> table, String query) {
        super(table);
        this.query = query;
    }

    @Override
    protected String getQuery(List<Object> args) {
        return query;
    }
}
