package com.raizlabs.android.dbflow.config;

/**
 * Registers the app's database definition; FlowManager.init loads it by this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // The database definition is given this holder; the instance itself is not kept.
        new AppDatabaseemazinglights_Database(this);
    }
}
