/*
 * Implements HistoryDao with hand-written SQL over history_record, keyed by phone. Reads go
 * through one helper that binds a single string argument and maps each row to a HistoryRecord.
 * Writes use Room's entity adapters inside one transaction per call, so a varargs batch commits
 * together or not at all.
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
 * Room DAO for the history_record table (HistoryRecord, one row per number or email). Every write
 * runs in its own transaction.
 */
public final class HistoryDaoImpl implements HistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HistoryRecord> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryRecord> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryRecord> __updateAdapter;

    public HistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // A number that is already recorded gets its row replaced.
        this.__insertionAdapter = new EntityInsertionAdapter<HistoryRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here must match the bind indexes below: phone 1, userId 2, date
                // 3.
                return "INSERT OR REPLACE INTO `history_record` (`phone`,`userId`,`date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryRecord entity) {
                bindText(statement, 1, entity.getPhone());
                bindText(statement, 2, entity.getUserId());
                bindText(statement, 3, entity.getDate());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `history_record` WHERE `phone` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryRecord entity) {
                // Only the phone is bound, so deletion matches on it alone, whatever userId and
                // date hold.
                bindText(statement, 1, entity.getPhone());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `history_record` SET `phone` = ?,`userId` = ?,`date` = ? WHERE `phone` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HistoryRecord entity) {
                bindText(statement, 1, entity.getPhone());
                bindText(statement, 2, entity.getUserId());
                bindText(statement, 3, entity.getDate());
                // The phone fills both the SET and the WHERE key, so an update rewrites the userId
                // and date of the row with that phone and never changes the phone itself.
                bindText(statement, 4, entity.getPhone());
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // A null value is bound as SQL NULL instead of being passed to bindString.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public HistoryRecord findByNumber(final String phone) {
        List<HistoryRecord> rows = query("SELECT * FROM history_record WHERE phone = ? LIMIT 1", phone);
        // Returns null when no row has exactly this phone.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The records whose number or email contains the text, latest first.
     */
    @Override
    public List<HistoryRecord> findByPhoneOrEmail(final String text) {
        // Example: text 138 matches 13800001111. The cast sorts dates numerically, so 10 comes
        // before 9, where text ordering would put 9 first. A null text makes the pattern NULL,
        // which matches no row.
        return query("SELECT * FROM history_record WHERE phone LIKE '%' || ? || '%' ORDER BY CAST(date AS INTEGER) DESC", text);
    }

    private List<HistoryRecord> query(String sql, String arg) {
        // Acquires a pooled statement with one argument slot; the finally block releases it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        if (arg == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, arg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, and getColumnIndexOrThrow throws if any of them is
            // missing.
            final int phone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final List<HistoryRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The constructor takes userId before phone, unlike the column order.
                _result.add(new HistoryRecord(_cursor.isNull(userId) ? null : _cursor.getString(userId),
                        _cursor.isNull(phone) ? null : _cursor.getString(phone),
                        _cursor.isNull(date) ? null : _cursor.getString(date)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertUser(final HistoryRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any record fails, the exception skips setTransactionSuccessful, and
            // endTransaction rolls back every record of this call.
            __insertionAdapter.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final HistoryRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per record; a record whose phone has no row
            // changes nothing and raises no error.
            __updateAdapter.handleMultiple(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final HistoryRecord... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapter.handleMultiple(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
