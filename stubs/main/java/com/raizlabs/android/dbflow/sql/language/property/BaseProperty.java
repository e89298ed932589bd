/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.structure.Model;

public abstract class BaseProperty implements IProperty {
    private final NameAlias nameAlias;

    /**
     * Ignores table; DBFlow 3 keeps it for getTable.
     */
    protected BaseProperty(Class<? extends Model> table, String columnName) {
        nameAlias = new NameAlias(columnName);
    }

    public NameAlias getNameAlias() {
        return nameAlias;
    }

    /** The quoted column name, as ContentValues keys and SQL take it. */
    public String getCursorKey() {
        return nameAlias.getQuery();
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    protected Condition column() {
        return Condition.column(nameAlias);
    }
}
