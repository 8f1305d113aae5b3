/*
 * Stores HomeItem records in the notes_home_item table through Room. The constructor prepares an
 * insert, a delete, an update and a delete-all statement against the one RoomDatabase. Each write
 * method runs its statement inside a transaction, so a batch either commits or rolls back as a
 * whole. The two queries bind one argument to a LIKE filter, read the cursor by column name, and
 * build HomeItem objects field by field, turning the stored integer back into the isEnterprise
 * boolean.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotesHomeItemDaoImpl implements NotesHomeDao {
  /**
   * Shared by every adapter and method; all statements and transactions run on this database.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that collides with a stored one on a unique column, such as a
   * repeated id, replaces it instead of failing.
   */
  private final EntityInsertionAdapter<HomeItem> __insertionAdapterOfHomeItem;

  /**
   * Deletes by id alone; the other fields of the passed item are not compared.
   */
  private final EntityDeletionOrUpdateAdapter<HomeItem> __deletionAdapterOfHomeItem;

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict makes the statement throw instead of replacing
   * rows.
   */
  private final EntityDeletionOrUpdateAdapter<HomeItem> __updateAdapterOfHomeItem;

  /**
   * Compiled once and reused. Each deleteAll call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __deleteAllQuery;

  public NotesHomeItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeItem = new EntityInsertionAdapter<HomeItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 10 follow this column list, and bind below must fill them in the same
        // order.
        return "INSERT OR REPLACE INTO `notes_home_item` (`id`,`functionName`,`iconUrl`,`functionTypeName`,`requestUrl`,`functionOrder`,`contractModel`,`isEnterprise`,`updateDate`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeItem entity) {
        // Null string fields are bound explicitly as SQL NULL rather than being passed to
        // bindString.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.functionName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.functionName);
        }
        if (entity.iconUrl == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.iconUrl);
        }
        if (entity.functionTypeName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.functionTypeName);
        }
        if (entity.requestUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.requestUrl);
        }
        // The integer columns are read through getters, while the string columns are read straight
        // from fields.
        statement.bindLong(6, entity.getFunctionOrder());
        statement.bindLong(7, entity.getContractModel());
        final int _tmp;
        // The boolean is stored as 1 or 0, and both queries read any non-zero value back as true.
        _tmp = entity.isEnterprise() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getUpdateDate());
        statement.bindLong(10, entity.getDisplay());
      }
    };
    this.__deletionAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter<HomeItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `notes_home_item` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeItem entity) {
        // With a null id the clause becomes `id` = NULL, which SQL never treats as true, so no row
        // is deleted.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.__updateAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter<HomeItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 11 is the WHERE id, so the row is found by the item's current id and its id
        // is rewritten to the same value.
        return "UPDATE OR ABORT `notes_home_item` SET `id` = ?,`functionName` = ?,`iconUrl` = ?,`functionTypeName` = ?,`requestUrl` = ?,`functionOrder` = ?,`contractModel` = ?,`isEnterprise` = ?,`updateDate` = ?,`display` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeItem entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.functionName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.functionName);
        }
        if (entity.iconUrl == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.iconUrl);
        }
        if (entity.functionTypeName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.functionTypeName);
        }
        if (entity.requestUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.requestUrl);
        }
        statement.bindLong(6, entity.getFunctionOrder());
        statement.bindLong(7, entity.getContractModel());
        final int _tmp;
        _tmp = entity.isEnterprise() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getUpdateDate());
        statement.bindLong(10, entity.getDisplay());
        // This is the same id as position 1. An item with a null id matches no row, so the update
        // changes nothing.
        if (entity.id == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.id);
        }
      }
    };
    this.__deleteAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notes_home_item";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final HomeItem... users) {
    __db.assertNotSuspendingTransaction();
    // All items go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch. An empty array commits with no changes.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeItem.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HomeItem... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item; an item whose id matches no row is passed
      // over without error.
      __deletionAdapterOfHomeItem.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items are updated in turn. An abort on any one of them throws and rolls back the updates
      // already made in this call.
      __updateAdapterOfHomeItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public List<HomeItem> queryAll(final Boolean enterprise) {
    // LIKE acts as a comparison here: the bound integer is matched against the stored 1 or 0, so
    // true binds 1 and selects the rows stored with 1.
    final String _sql = "SELECT * FROM notes_home_item WHERE isEnterprise LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // A null Boolean binds NULL, and LIKE NULL is never true, so the query returns an empty list.
    if (enterprise == null) {
      _tmp = null;
    } else {
      _tmp = enterprise ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false reads the query's cursor directly instead of a copy of it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFunctionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeName");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
      final int _cursorIndexOfFunctionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "functionOrder");
      final int _cursorIndexOfContractModel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractModel");
      final int _cursorIndexOfIsEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnterprise");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      // Sized from the row count. With no matching rows this empty list is returned, never null.
      final List<HomeItem> _result = new ArrayList<HomeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpFunctionTypeName;
        if (_cursor.isNull(_cursorIndexOfFunctionTypeName)) {
          _tmpFunctionTypeName = null;
        } else {
          _tmpFunctionTypeName = _cursor.getString(_cursorIndexOfFunctionTypeName);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final int _tmpFunctionOrder;
        _tmpFunctionOrder = _cursor.getInt(_cursorIndexOfFunctionOrder);
        final int _tmpContractModel;
        _tmpContractModel = _cursor.getInt(_cursorIndexOfContractModel);
        final boolean _tmpIsEnterprise;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnterprise);
        _tmpIsEnterprise = _tmp_1 != 0;
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final int _tmpDisplay;
        _tmpDisplay = _cursor.getInt(_cursorIndexOfDisplay);
        // The arguments follow the table's column order, from id through display.
        _item = new HomeItem(_tmpId,_tmpFunctionName,_tmpIconUrl,_tmpFunctionTypeName,_tmpRequestUrl,_tmpFunctionOrder,_tmpContractModel,_tmpIsEnterprise,_tmpUpdateDate,_tmpDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HomeItem queryItem(final String id) {
    // Because of LIKE, % and _ in id act as wildcards and ASCII letters match regardless of case,
    // so more than one row can match.
    final String _sql = "SELECT * FROM notes_home_item WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFunctionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTypeName");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
      final int _cursorIndexOfFunctionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "functionOrder");
      final int _cursorIndexOfContractModel = CursorUtil.getColumnIndexOrThrow(_cursor, "contractModel");
      final int _cursorIndexOfIsEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnterprise");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
      final HomeItem _result;
      // Only the first row is mapped, and without ORDER BY which match comes first is not fixed.
      // When nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpFunctionTypeName;
        if (_cursor.isNull(_cursorIndexOfFunctionTypeName)) {
          _tmpFunctionTypeName = null;
        } else {
          _tmpFunctionTypeName = _cursor.getString(_cursorIndexOfFunctionTypeName);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final int _tmpFunctionOrder;
        _tmpFunctionOrder = _cursor.getInt(_cursorIndexOfFunctionOrder);
        final int _tmpContractModel;
        _tmpContractModel = _cursor.getInt(_cursorIndexOfContractModel);
        final boolean _tmpIsEnterprise;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnterprise);
        _tmpIsEnterprise = _tmp != 0;
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final int _tmpDisplay;
        _tmpDisplay = _cursor.getInt(_cursorIndexOfDisplay);
        _result = new HomeItem(_tmpId,_tmpFunctionName,_tmpIconUrl,_tmpFunctionTypeName,_tmpRequestUrl,_tmpFunctionOrder,_tmpContractModel,_tmpIsEnterprise,_tmpUpdateDate,_tmpDisplay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a string, int, long or boolean, so no type converters are needed.
    return Collections.emptyList();
  }
}
