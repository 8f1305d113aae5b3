/*
 * Creates its ContractDaoImpl only on the first call. The volatile field and the second null check
 * inside the lock stop two threads from each building one.
 */
package me.goldze.mvvmhabit.db;

import unnamed.ContractDao;
import unnamed.ContractDaoImpl;

/**
 * Found by Room.databaseBuilder by its name.
 */
public final class HistoryHomeDatabase_Impl extends HistoryHomeDatabase {
    private volatile ContractDao dao;

    @Override
    public ContractDao historyHomeDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new ContractDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
