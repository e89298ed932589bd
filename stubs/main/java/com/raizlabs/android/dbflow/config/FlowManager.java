/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    /** Loads the generated holder, which registers every database definition and its tables. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder", e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabase(String name) {
        DatabaseDefinition definition = holder.databaseForName.get(name);
        if (definition == null) {
            throw new IllegalArgumentException("No database named " + name);
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder == null ? null : holder.databaseForTable.get(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database for table " + table.getName());
        }
        return definition;
    }

    public static ModelAdapter getModelAdapter(Class<?> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
