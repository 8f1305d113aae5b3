/*
 * Wraps an SQL string and its string parameters so they can be run against a greenDAO DAO's
 * database as a raw Cursor query. Instances come from a private QueryBuilder whose createQuery
 * clones the builder's parameters. Because of that clone, setParameter on one query never changes
 * the array that other copies start from. query() checks the calling thread before passing sql and
 * parameters to the database.
 */
package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;

import java.util.Date;

/**
 * Query that returns a raw {@link Cursor}. Each thread uses its own instance, obtained through
 * {@link #forCurrentThread()}.
 *
 * @param <T> The entity class this query will return results for.
 */
public class ThreadBoundQuery<T> extends AbstractQuery2<T> {

    static <T2> ThreadBoundQuery<T2> create(AbstractDao<T2, ?> dao, String sql, Object[] initialValues, int limit, int offset) {
        // initialValues are converted to strings before they reach the builder, since raw queries
        // bind only string arguments.
        QueryBuilder<T2> builder = new QueryBuilder<T2>(dao, sql, QueryBase.toStringArray(initialValues), limit, offset);
        return builder.build();
    }

    /** Used internally */
    public static <T2> ThreadBoundQuery<T2> internalCreate(AbstractDao<T2, ?> dao, String sql, Object[] initialValues) {
        return create(dao, sql, initialValues, -1, -1);
    }

    private final ThreadBoundQuery.QueryBuilder<T> builder;

    private ThreadBoundQuery(QueryBuilder<T> builder, AbstractDao<T, ?> dao, String sql, String[] initialValues,
                             int limit, int offset) {
        super(dao, sql, initialValues, limit, offset);
        this.builder = builder;
    }

    public ThreadBoundQuery forCurrentThread() {
        return builder.copy(this);
    }

    public Cursor query() {
        checkThread();
        // The Cursor is returned open, and the caller must close it.
        return dao.getDatabase().rawQuery(sql, parameters);
    }

    @Override
    public ThreadBoundQuery<T> setParameter(int index, Object parameter) {
        // Narrows the return type so parameter calls can be chained on a ThreadBoundQuery.
        return (ThreadBoundQuery<T>) super.setParameter(index, parameter);
    }

    @Override
    public ThreadBoundQuery<T> setParameter(int index, Date parameter) {
        return (ThreadBoundQuery<T>) super.setParameter(index, parameter);
    }

    @Override
    public ThreadBoundQuery<T> setParameter(int index, Boolean parameter) {
        return (ThreadBoundQuery<T>) super.setParameter(index, parameter);
    }

    private static final class QueryBuilder<T2> extends AbstractBuilder<T2, ThreadBoundQuery<T2>> {

        private final int limit;
        private final int offset;

        QueryBuilder(AbstractDao dao, String sql, String[] initialValues, int limit, int offset) {
            super(dao, sql, initialValues);
            this.limit = limit;
            this.offset = offset;
        }

        @Override
        protected ThreadBoundQuery<T2> createQuery() {
            // Cloning gives each query its own parameter array, so binding values on one query
            // leaves the builder's initial values untouched.
            return new ThreadBoundQuery<T2>(this, dao, sql, parameters.clone(), limit, offset);
        }

    }

}
