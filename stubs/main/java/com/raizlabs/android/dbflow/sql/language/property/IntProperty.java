/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

public class IntProperty extends BaseProperty {
    public IntProperty(Class<? extends Model> table, String columnName) {
        super(table, columnName);
    }

    public Condition is(int value) {
        return column().is(value);
    }

    public Condition eq(int value) {
        return column().is(value);
    }

    public Condition notEq(int value) {
        return column().notEq(value);
    }

    public Condition.In in(int first, int... rest) {
        List<Integer> values = new ArrayList<>();
        values.add(first);
        for (int value : rest) {
            values.add(value);
        }
        return column().in(values);
    }
}
