/*
 * Maps HistoryHomeEntity objects to and from rows of history_home through one RoomDatabase. The
 * constructor builds three statement adapters, and each adapter's bind must fill placeholders in
 * the order of its SQL column list. Reads acquire a pooled RoomSQLiteQuery, run it through
 * DBUtil.query, turn each row into an entity with read, and close the cursor and release the query
 * in finally. Writes call an adapter between beginTransaction, setTransactionSuccessful and
 * endTransaction, so a whole varargs batch commits or rolls back as one.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the history_home table (HistoryHomeEntity, one row per contract id). Every write
 * runs in its own transaction.
 */
public final class ContractDaoImpl implements ContractDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HistoryHomeEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryHomeEntity> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryHomeEntity> __updateAdapter;

    public ContractDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Inserting a contract that is already recorded replaces its row.
        this.__insertionAdapter = new EntityInsertionAdapter<HistoryHomeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_home` (`contractId`,`state`,`date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryHomeEntity entity) {
                // Placeholders 1 to 3 follow the column order contractId, state, date written in
                // createQuery.
                bindText(statement, 1, entity.getContractId());
                bindText(statement, 2, entity.getState());
                statement.bindLong(3, entity.getDate());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryHomeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `history_home` WHERE `contractId` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryHomeEntity entity) {
                bindText(statement, 1, entity.getContractId());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryHomeEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The WHERE key is the entity's own contractId, so an update can rewrite state and
                // date but never move a row to another id. An entity whose id has no row changes
                // nothing.
                return "UPDATE OR ABORT `history_home` SET `contractId` = ?,`state` = ?,`date` = ? WHERE `contractId` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryHomeEntity entity) {
                bindText(statement, 1, entity.getContractId());
                bindText(statement, 2, entity.getState());
                statement.bindLong(3, entity.getDate());
                // Index 4 repeats the id for the WHERE clause, so the same value fills both the
                // SET and the lookup.
                bindText(statement, 4, entity.getContractId());
            }
        };
    }

    /**
     * Uses bindNull for a null value and bindString otherwise, so a missing id or state is stored
     * as SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public List<HistoryHomeEntity> queryAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history_home", 0);
        // Room's guard against running this blocking call inside a suspending transaction; there
        // it throws instead of running.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count so the list need not grow; an empty table gives an empty
            // list, never null.
            final List<HistoryHomeEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(read(_cursor));
            }
            return _result;
        } finally {
            // Both calls run even if read throws, so the cursor is always closed and the pooled
            // query handed back.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HistoryHomeEntity findByContractId(final String contractId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history_home WHERE contractId = ? LIMIT 1", 1);
        // A null id binds NULL, and contractId = NULL is never true in SQL, so
        // findByContractId(null) always returns null.
        if (contractId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contractId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No row: null.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up column indices by name, so the mapping does not depend on the column order of
     * SELECT *. A missing column throws IllegalArgumentException.
     */
    private static HistoryHomeEntity read(Cursor cursor) {
        final int id = CursorUtil.getColumnIndexOrThrow(cursor, "contractId");
        final int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        return new HistoryHomeEntity(cursor.isNull(id) ? null : cursor.getString(id),
                cursor.isNull(state) ? null : cursor.getString(state), cursor.getLong(date));
    }

    @Override
    public void insertUser(final HistoryHomeEntity... user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts each entity in array order; an empty array inserts nothing and commits an
            // empty transaction.
            __insertionAdapter.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back, so an
            // exception on any entity undoes the earlier ones from the same call.
            __db.endTransaction();
        }
    }

    @Override
    public void update(final HistoryHomeEntity... user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under UPDATE OR ABORT a constraint failure throws out of handleMultiple and the
            // batch rolls back; the returned count of changed rows is discarded.
            __updateAdapter.handleMultiple(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final HistoryHomeEntity... user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by contractId only; entities with no matching row are passed over without
            // error, and the row count is discarded.
            __deletionAdapter.handleMultiple(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
