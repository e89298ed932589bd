/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

public class SQLite {
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    public static <TModel extends Model> From<TModel> delete(Class<TModel> table) {
        return new From<>("DELETE", table);
    }
}
