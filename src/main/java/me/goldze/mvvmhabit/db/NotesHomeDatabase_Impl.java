/*
 * Lazily builds one NotesHomeItemDaoImpl for this database with double-checked locking. Later
 * calls return the same object without taking the lock.
 */
package me.goldze.mvvmhabit.db;

import unnamed.NotesHomeDao;
import unnamed.NotesHomeItemDaoImpl;

/**
 * Found by Room.databaseBuilder by its name.
 */
public final class NotesHomeDatabase_Impl extends NotesHomeDatabase {
    private volatile NotesHomeDao dao;

    @Override
    public NotesHomeDao notesHomeDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new NotesHomeItemDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
