/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class Where<TModel extends Model> extends BaseModelQueriable<TModel> {
    private final From<TModel> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;

    Where(From<TModel> from) {
        super(from.table);
        this.from = from;
    }

    public Where<TModel> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ",").append(property.getQuery())
                .append(ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    @Override
    protected String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder(from.getQuery(args));
        if (!conditions.isEmpty()) {
            conditions.appendTo(query.append(" WHERE "), args);
        }
        query.append(orderBy);
        return (limit < 0 ? query : query.append(" LIMIT ").append(limit)).toString();
    }
}
