/*
 * Supplies the DAO lazily. Double-checked locking on the volatile field creates one HistoryDaoImpl
 * per database instance, bound to this database.
 */
package me.goldze.mvvmhabit.db;

import unnamed.HistoryDao;
import unnamed.HistoryDaoImpl;

/**
 * Found by Room.databaseBuilder by its name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile HistoryDao dao;

    @Override
    public HistoryDao historyDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new HistoryDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
