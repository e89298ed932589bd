/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class From<TModel extends Model> extends BaseModelQueriable<TModel> {
    private final String statement;

    From(String statement, Class<TModel> table) {
        super(table);
        this.statement = statement;
    }

    public Where<TModel> where(SQLCondition... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    @Override
    protected String getQuery(List<Object> args) {
        return statement + " FROM " + FlowManager.getModelAdapter(table).getTableName();
    }
}
