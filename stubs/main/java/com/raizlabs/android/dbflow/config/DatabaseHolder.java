/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.HashMap;
import java.util.Map;

/** Maps each model class and each database name to its definition; a generated subclass fills it. */
public abstract class DatabaseHolder {
    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    final Map<String, DatabaseDefinition> databaseForName = new HashMap<>();

    public void putDatabaseForTable(Class<? extends Model> table, DatabaseDefinition definition) {
        databaseForTable.put(table, definition);
        databaseForName.put(definition.getDatabaseName(), definition);
    }
}
