/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.structure.Model;

public class Property<T> extends BaseProperty {
    public Property(Class<? extends Model> table, String columnName) {
        super(table, columnName);
    }

    public Condition is(T value) {
        return column().is(value);
    }

    public Condition eq(T value) {
        return column().is(value);
    }
}
