/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLCondition {
    private final List<SQLCondition> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public StringBuilder appendTo(StringBuilder query, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            boolean group = conditions.get(i) instanceof ConditionGroup;
            query.append(group ? "(" : "");
            conditions.get(i).appendTo(query, args);
            query.append(group ? ")" : "");
        }
        return query;
    }
}
