/*
 * Builds Room's open helper, invalidation tracker and table clearing from two arrays that a
 * subclass supplies. Creating runs every statement, dropping removes every named table, and
 * clearing deletes all rows in one transaction. tableNames must therefore list every table that
 * the statements create, or that table survives drops and clears and goes untracked.
 */
package me.goldze.mvvmhabit.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * A Room database whose schema is a list of tables: what Room's annotation processor would write
 * for it (open helper, invalidation tracker, clearAllTables), from the CREATE statements the
 * subclass gives.
 */
abstract class SchemaDatabase extends RoomDatabase {

    /** The tables, in the order of createStatements(). */
    protected abstract String[] tableNames();

    protected abstract String[] createStatements();

    /**
     * Returns 1. A subclass that overrides it changes the version Room compares when opening an
     * existing file.
     */
    protected int version() {
        return 1;
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The statements are joined with semicolons, hashed and rendered as hex, so changing any
        // statement changes the hash. The same value serves as both the identity hash and the
        // legacy hash.
        String identityHash = Integer.toHexString(String.join(";", createStatements()).hashCode());
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(version()) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : createStatements()) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : tableNames()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened database in RoomDatabase's field and starts invalidation
                // tracking on it; queries need both.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so the tables on disk are never compared
                // with the statements.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash, identityHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No view or shadow tables are given, so the tracker watches exactly the named tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), tableNames());
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : tableNames()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint runs so that the deleted rows are
            // written back to the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was
            // called within an outer transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
