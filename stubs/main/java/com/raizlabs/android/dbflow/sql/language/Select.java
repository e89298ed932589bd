/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

public class Select {
    private final String query;

    public Select(IProperty... properties) {
        StringBuilder columns = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            columns.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        query = columns.append(properties.length == 0 ? "*" : "").toString();
    }

    public <TModel extends Model> From<TModel> from(Class<TModel> table) {
        return new From<>(query, table);
    }
}
