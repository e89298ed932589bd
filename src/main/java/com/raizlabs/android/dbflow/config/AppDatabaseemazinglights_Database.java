/*
 * Describes one DBFlow database to the library. The constructor ties each model class to this
 * definition in the shared DatabaseHolder, then fills the inherited model list, table-name lookup
 * and adapter map, which the library reads to create tables and map rows to objects. The overrides
 * fix the database settings: foreign keys on, storage on disk rather than in memory, no backup and
 * no consistency checks, with the name and version read from AppDatabase constants. A new table
 * therefore needs both its holder registration and its three model entries here.
 */
package com.raizlabs.android.dbflow.config;

import com.dalvivio.datastorage.database.AppDatabase;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.ColorPalettes_Adapter;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Adapter;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Adapter;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Adapter;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Adapter;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Adapter;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Adapter;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone_Adapter;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone_Adapter;
import com.dalvivio.datastorage.database.share.DownloadEntry;
import com.dalvivio.datastorage.database.share.DownloadEntry_Adapter;
import com.dalvivio.datastorage.database.share.UploadEntry;
import com.dalvivio.datastorage.database.share.UploadEntry_Adapter;

/**
 * This is generated code. Please do not modify. This is auto-generated from the DBFlow processor.
 * from the annotations specified on {@link com.raizlabs.android.dbflow.annotation.Database}.
 */
public final class AppDatabaseemazinglights_Database extends DatabaseDefinition {
    /**
     * Makes two passes over the same 21 model classes: first each class is mapped to this
     * definition in the holder, then each one gets its model, table-name and adapter entries. The
     * holder is passed in so that each adapter can be built against it.
     */
    public AppDatabaseemazinglights_Database(DatabaseHolder holder) {
        super();
        // Maps a model class to this database in the holder, so a lookup by that model class
        // resolves to this definition.
        holder.putDatabaseForTable(UploadEntry.class, this)
;

        holder.putDatabaseForTable(GloveSetSequenceColorModeMasterClone.class, this)
;

        holder.putDatabaseForTable(MotionMaster.class, this)
;

        holder.putDatabaseForTable(FlashingPatternMaster.class, this)
;

        holder.putDatabaseForTable(GloveSetFlashingPatternMaster.class, this)
;

        holder.putDatabaseForTable(GloveSetMotionMaster.class, this)
;

        holder.putDatabaseForTable(SequenceColorModeMaster.class, this)
;

        holder.putDatabaseForTable(GloveSetMaster.class, this)
;

        // Clone classes from the restore package are registered as tables of their own, one for
        // each of six GloveSet classes, using the same steps as every other model.
        holder.putDatabaseForTable(GloveSetMasterClone.class, this)
;

        holder.putDatabaseForTable(ModesMaster.class, this)
;

        holder.putDatabaseForTable(GloveSetFlashingPatternMasterClone.class, this)
;

        holder.putDatabaseForTable(SequenceModeMaster.class, this)
;

        holder.putDatabaseForTable(Colors.class, this)
;

        // DownloadEntry and UploadEntry come from the share package and are registered in the same
        // database as the glove set tables.
        holder.putDatabaseForTable(DownloadEntry.class, this)
;

        holder.putDatabaseForTable(GloveSetMotionMasterClone.class, this)
;

        holder.putDatabaseForTable(GloveSetModesMaster.class, this)
;

        holder.putDatabaseForTable(GloveSetSequenceModeMasterClone.class, this)
;

        holder.putDatabaseForTable(GloveSetSequenceModeMaster.class, this)
;

        holder.putDatabaseForTable(ColorPalettes.class, this)
;

        holder.putDatabaseForTable(GloveSetModesMasterClone.class, this)
;

        holder.putDatabaseForTable(GloveSetSequenceColorModeMaster.class, this)
;

        // Each model needs three matching entries: its class in models, its table name in
        // modelTableNames, and an adapter in modelAdapters keyed by the same class.
        models.add(UploadEntry.class);
        // Table names here are the simple class names, so "UploadEntry" maps back to
        // UploadEntry.class and renaming a model class changes its key in this lookup.
        modelTableNames.put("UploadEntry", UploadEntry.class);
        // Each adapter is built with the holder and this definition, giving it access to both the
        // shared registry and this database.
        modelAdapters.put(UploadEntry.class, new UploadEntry_Adapter(holder, this));

        models.add(GloveSetSequenceColorModeMasterClone.class);
        modelTableNames.put("GloveSetSequenceColorModeMasterClone", GloveSetSequenceColorModeMasterClone.class);
        modelAdapters.put(GloveSetSequenceColorModeMasterClone.class,
                new GloveSetSequenceColorModeMasterClone_Adapter(holder, this));

        models.add(MotionMaster.class);
        modelTableNames.put("MotionMaster", MotionMaster.class);
        modelAdapters.put(MotionMaster.class, new MotionMaster_Adapter(holder, this));

        models.add(FlashingPatternMaster.class);
        modelTableNames.put("FlashingPatternMaster", FlashingPatternMaster.class);
        modelAdapters.put(FlashingPatternMaster.class, new FlashingPatternMaster_Adapter(holder, this));

        models.add(GloveSetFlashingPatternMaster.class);
        modelTableNames.put("GloveSetFlashingPatternMaster", GloveSetFlashingPatternMaster.class);
        modelAdapters.put(GloveSetFlashingPatternMaster.class, new GloveSetFlashingPatternMaster_Adapter(holder, this));

        models.add(GloveSetMotionMaster.class);
        modelTableNames.put("GloveSetMotionMaster", GloveSetMotionMaster.class);
        modelAdapters.put(GloveSetMotionMaster.class, new GloveSetMotionMaster_Adapter(holder, this));

        models.add(SequenceColorModeMaster.class);
        modelTableNames.put("SequenceColorModeMaster", SequenceColorModeMaster.class);
        modelAdapters.put(SequenceColorModeMaster.class, new SequenceColorModeMaster_Adapter(holder, this));

        models.add(GloveSetMaster.class);
        modelTableNames.put("GloveSetMaster", GloveSetMaster.class);
        modelAdapters.put(GloveSetMaster.class, new GloveSetMaster_Adapter(holder, this));

        models.add(GloveSetMasterClone.class);
        modelTableNames.put("GloveSetMasterClone", GloveSetMasterClone.class);
        modelAdapters.put(GloveSetMasterClone.class, new GloveSetMasterClone_Adapter(holder, this));

        models.add(ModesMaster.class);
        modelTableNames.put("ModesMaster", ModesMaster.class);
        modelAdapters.put(ModesMaster.class, new ModesMaster_Adapter(holder, this));

        models.add(GloveSetFlashingPatternMasterClone.class);
        modelTableNames.put("GloveSetFlashingPatternMasterClone", GloveSetFlashingPatternMasterClone.class);
        modelAdapters.put(GloveSetFlashingPatternMasterClone.class,
                new GloveSetFlashingPatternMasterClone_Adapter(holder, this));

        models.add(SequenceModeMaster.class);
        modelTableNames.put("SequenceModeMaster", SequenceModeMaster.class);
        modelAdapters.put(SequenceModeMaster.class, new SequenceModeMaster_Adapter(holder, this));

        models.add(Colors.class);
        // Keys in modelTableNames must be unique, because putting the same name twice would leave
        // only the later class in the map.
        modelTableNames.put("Colors", Colors.class);
        modelAdapters.put(Colors.class, new Colors_Adapter(holder, this));

        models.add(DownloadEntry.class);
        modelTableNames.put("DownloadEntry", DownloadEntry.class);
        modelAdapters.put(DownloadEntry.class, new DownloadEntry_Adapter(holder, this));

        models.add(GloveSetMotionMasterClone.class);
        modelTableNames.put("GloveSetMotionMasterClone", GloveSetMotionMasterClone.class);
        modelAdapters.put(GloveSetMotionMasterClone.class, new GloveSetMotionMasterClone_Adapter(holder, this));

        models.add(GloveSetModesMaster.class);
        modelTableNames.put("GloveSetModesMaster", GloveSetModesMaster.class);
        modelAdapters.put(GloveSetModesMaster.class, new GloveSetModesMaster_Adapter(holder, this));

        models.add(GloveSetSequenceModeMasterClone.class);
        modelTableNames.put("GloveSetSequenceModeMasterClone", GloveSetSequenceModeMasterClone.class);
        modelAdapters.put(GloveSetSequenceModeMasterClone.class,
                new GloveSetSequenceModeMasterClone_Adapter(holder, this));

        models.add(GloveSetSequenceModeMaster.class);
        modelTableNames.put("GloveSetSequenceModeMaster", GloveSetSequenceModeMaster.class);
        modelAdapters.put(GloveSetSequenceModeMaster.class, new GloveSetSequenceModeMaster_Adapter(holder, this));

        models.add(ColorPalettes.class);
        modelTableNames.put("ColorPalettes", ColorPalettes.class);
        modelAdapters.put(ColorPalettes.class, new ColorPalettes_Adapter(holder, this));

        models.add(GloveSetModesMasterClone.class);
        modelTableNames.put("GloveSetModesMasterClone", GloveSetModesMasterClone.class);
        modelAdapters.put(GloveSetModesMasterClone.class, new GloveSetModesMasterClone_Adapter(holder, this));

        // This is the last of the 21 models and matches the final holder registration above; a
        // class registered in the holder but left out here would have no adapter in modelAdapters.
        models.add(GloveSetSequenceColorModeMaster.class);
        modelTableNames.put("GloveSetSequenceColorModeMaster", GloveSetSequenceColorModeMaster.class);
        modelAdapters.put(GloveSetSequenceColorModeMaster.class,
                new GloveSetSequenceColorModeMaster_Adapter(holder, this));
    }

    @Override
    public final Class getAssociatedDatabaseClassFile() {
        // Names AppDatabase as the class this definition was built for; its NAME and VERSION
        // constants are read below.
        return AppDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // Returns true, so the library switches on foreign key support for this database.
        return true;
    }

    @Override
    public final boolean isInMemory() {
        // Returns false, so the database is kept in a file named by getDatabaseName and survives
        // process restarts.
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        // Returns false, so no backup copy of the database file is kept.
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        // Read from AppDatabase.VERSION; raising this number is what makes the library run
        // upgrades on an existing database file.
        return AppDatabase.VERSION;
    }

    @Override
    public final String getDatabaseName() {
        // Read from AppDatabase.NAME, which names the database file the library opens.
        return AppDatabase.NAME;
    }
}
