/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens its SQLite helper on first use and reuses it; unlike DBFlow's helper, this stub never
 * reads backupEnabled or areConsistencyChecksEnabled, so it makes no backup copy and runs no
 * integrity check.
 */
public abstract class DatabaseDefinition {
    protected final List<Class<? extends Model>> models = new ArrayList<>();
    protected final Map<String, Class<? extends Model>> modelTableNames = new HashMap<>();
    protected final Map<Class<? extends Model>, ModelAdapter> modelAdapters = new HashMap<>();
    private SQLiteOpenHelper helper;

    public abstract Class getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    public ModelAdapter getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), isInMemory() ? null : getDatabaseName() + ".db",
                    null, getDatabaseVersion()) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // No migrations run on upgrade, unlike DBFlow: the stub only runs each table's
                    // creation query again.
                    createTables(db);
                }
            };
        }
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    private void createTables(SQLiteDatabase db) {
        for (Class<? extends Model> model : models) {
            db.execSQL(modelAdapters.get(model).getCreationQuery());
        }
    }

    /** Closes and deletes the database file; the next use creates every table again, empty. */
    public synchronized void reset(Context context) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context.deleteDatabase(getDatabaseName() + ".db");
    }
}
