/*
 * Declares the notes_home_item table for SchemaDatabase, keyed by id, and the DAO accessor that
 * the _Impl subclass fills.
 */
package me.goldze.mvvmhabit.db;

import unnamed.NotesHomeDao;

/**
 * The cached home-page functions (HomeItem, table notes_home_item).
 */
public abstract class NotesHomeDatabase extends SchemaDatabase {
    public abstract NotesHomeDao notesHomeDao();

    @Override
    protected String[] tableNames() {
        return new String[]{"notes_home_item"};
    }

    @Override
    protected String[] createStatements() {
        // All five integer columns are NOT NULL, so every insert must give them values; the text
        // columns other than id may hold null.
        return new String[]{"CREATE TABLE IF NOT EXISTS `notes_home_item` (`id` TEXT NOT NULL, `functionName` TEXT, `iconUrl` TEXT, `functionTypeName` TEXT, `requestUrl` TEXT, `functionOrder` INTEGER NOT NULL, `contractModel` INTEGER NOT NULL, `isEnterprise` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `display` INTEGER NOT NULL, PRIMARY KEY(`id`))"};
    }
}
