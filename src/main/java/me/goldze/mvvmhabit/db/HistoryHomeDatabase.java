/*
 * Declares the history_home table for SchemaDatabase, with one row per contractId and the date
 * stored as an integer. It also declares the DAO accessor that the _Impl subclass fills.
 */
package me.goldze.mvvmhabit.db;

import unnamed.ContractDao;

/**
 * The home-list contracts the user hid (HistoryHomeEntity, table history_home).
 */
public abstract class HistoryHomeDatabase extends SchemaDatabase {
    public abstract ContractDao historyHomeDao();

    @Override
    protected String[] tableNames() {
        return new String[]{"history_home"};
    }

    @Override
    protected String[] createStatements() {
        return new String[]{"CREATE TABLE IF NOT EXISTS `history_home` (`contractId` TEXT NOT NULL, `state` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`contractId`))"};
    }
}
