/*
 * Runs a prepared SQL statement with positional string parameters against a DAO's database. build
 * turns the initial values into strings and wraps them in a Builder. The Builder's createQuery
 * gives each new query its own cloned copy of the array, so setParameter on one query does not
 * reach the template or any other query. Callers obtain instances through forCurrentThread.
 * executeDeleteWithoutDetachingEntities runs the statement inside a transaction the caller already
 * holds, or else in one of its own.
 */
package unnamed;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;

public class DeleteQuery<T> extends AbstractQuery<T> {
    private static final class Builder<T2> extends
            AbstractBuilder<T2, DeleteQuery<T2>> {

        private Builder(AbstractDao<T2, ?> dao, String sql,
                String[] initialValues) {
            super(dao, sql, initialValues);
        }

        @Override
        protected DeleteQuery<T2> createQuery() {
            return new DeleteQuery<T2>(this, dao, sql,
                    (String[]) initialValues.clone());
        }
    }

    static <T2> DeleteQuery<T2> build(AbstractDao<T2, ?> dao,
            String sql, Object[] initialValues) {
        Builder<T2> delete = new Builder<T2>(dao, sql,
                AbstractQuery.toStringArray(initialValues));
        return delete.forCurrentThread();
    }

    private final Builder<T> builder;

    private DeleteQuery(Builder<T> builder, AbstractDao<T, ?> dao,
            String sql, String[] initialValues) {
        super(dao, sql, initialValues);
        this.builder = builder;
    }

    /**
     * Deletes the entities matching this query without detaching them from existing instances in the session.
     */
    public void executeDeleteWithoutDetachingEntities() {
        checkThread();
        Database database = dao.getDatabase();
        // Runs in its own transaction unless the current thread already holds the database lock
        if (!database.isDbLockedByCurrentThread()) {
            database.beginTransaction();
            // If execSQL throws, setTransactionSuccessful is skipped, so the finally block ends
            // the transaction without marking it successful.
            try {
                dao.getDatabase().execSQL(sql, parameters);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            dao.getDatabase().execSQL(sql, parameters);
        }
    }

    @Override
    public DeleteQuery<T> setParameter(int index, Object parameter) {
        // The casts narrow the return type so that calls can be chained on a DeleteQuery.
        return (DeleteQuery<T>) super.setParameter(index, parameter);
    }

    @Override
    public DeleteQuery<T> setParameter(int index, Date parameter) {
        return (DeleteQuery<T>) super.setParameter(index, parameter);
    }

    @Override
    public DeleteQuery<T> setParameter(int index, Boolean parameter) {
        return (DeleteQuery<T>) super.setParameter(index, parameter);
    }

    public DeleteQuery<T> forCurrentThread() {
        return builder.forCurrentThread(this);
    }

}
