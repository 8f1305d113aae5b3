/*
 * Supplies SchemaDatabase with a single table and declares the DAO accessor that AppDatabase_Impl
 * implements.
 */
package me.goldze.mvvmhabit.db;

import unnamed.HistoryDao;

/**
 * The signer numbers and emails entered before (HistoryRecord, table history_record).
 */
public abstract class AppDatabase extends SchemaDatabase {
    public abstract HistoryDao historyDao();

    @Override
    protected String[] tableNames() {
        return new String[]{"history_record"};
    }

    @Override
    protected String[] createStatements() {
        // phone is the primary key, so the table holds at most one row per number.
        return new String[]{"CREATE TABLE IF NOT EXISTS `history_record` (`phone` TEXT NOT NULL, `userId` TEXT, `date` TEXT, PRIMARY KEY(`phone`))"};
    }
}
