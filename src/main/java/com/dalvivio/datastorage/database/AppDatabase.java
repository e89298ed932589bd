/*
 * Declares the DBFlow database "dalvivio" at version 2, which both table classes reference.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(version = AppDatabase.VERSION, name = AppDatabase.NAME)
public class AppDatabase
{
    public static final String NAME = "dalvivio";
    public static final int VERSION = 2;
}
