/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Writes each compared value as a ? placeholder and adds the value to the caller's argument list,
 * where DBFlow writes the value into the SQL text itself.
 */
public class Condition implements SQLCondition {
    final NameAlias column;
    private String operation;
    private Object value;

    Condition(NameAlias column) {
        this.column = column;
    }

    public static Condition column(NameAlias column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        return operation("=", value);
    }

    public Condition notEq(Object value) {
        return operation("!=", value);
    }

    public In in(Collection<?> values) {
        return new In(column, new ArrayList<Object>(values));
    }

    private Condition operation(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        return this;
    }

    static Object sqlValue(Object value) {
        return value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : value;
    }

    @Override
    public StringBuilder appendTo(StringBuilder query, List<Object> args) {
        if (value == null) {
            return query.append(column.getQuery()).append("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
        }
        args.add(sqlValue(value));
        return query.append(column.getQuery()).append(operation).append('?');
    }

    public static class In extends Condition {
        private final List<Object> values;

        In(NameAlias column, List<Object> values) {
            super(column);
            this.values = values;
        }

        @Override
        public StringBuilder appendTo(StringBuilder query, List<Object> args) {
            query.append(column.getQuery()).append(" IN (");
            for (int i = 0; i < values.size(); i++) {
                query.append(i == 0 ? "?" : ",?");
                args.add(sqlValue(values.get(i)));
            }
            return query.append(')');
        }
    }
}
