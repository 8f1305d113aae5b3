/*
 * Adapts SQLCipher's SQLiteOpenHelper to a DaoOpenHelper listener. Each lifecycle callback is
 * forwarded with the database wrapped in a CipherDbHandle, and the four password accessors open
 * the database through SQLCipher and wrap the result the same way.
 */
package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

class EncryptedDbOpenHelper extends SQLiteOpenHelper implements DaoOpenHelper.CipherHelper {
    private final DaoOpenHelper listener;

    /**
     * The cursor factory is null. When loadLibs is true, SQLCipher's native libraries are loaded
     * here, before any database is opened.
     */
    public EncryptedDbOpenHelper(DaoOpenHelper listener, Context context, String name, int version, boolean loadLibs) {
        super(context, name, null, version);
        this.listener = listener;
        if (loadLibs)
            SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        listener.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        listener.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        listener.onOpen(wrap(db));
    }

    /**
     * Builds a new CipherDbHandle on each call, so the listener and the accessors each get their
     * own wrapper around the same database object.
     */
    private DbHandle wrap(SQLiteDatabase db) {
        return new CipherDbHandle(db);
    }

    @Override
    public DbHandle getEncryptedReadableDb(String password) {
        // The String and char[] overloads differ only in the password type handed to SQLCipher.
        return wrap(getReadableDatabase(password));
    }

    @Override
    public DbHandle getEncryptedReadableDb(char[] password) {
        return wrap(getReadableDatabase(password));
    }

    @Override
    public DbHandle getEncryptedWritableDb(String password) {
        return wrap(getWritableDatabase(password));
    }

    @Override
    public DbHandle getEncryptedWritableDb(char[] password) {
        return wrap(getWritableDatabase(password));
    }


}
