/*
 * Tracks local download state per chat message in a table keyed by message id: a download id, a
 * downloaded value, the owning user and a storage path. The constructor sets up insert, delete and
 * update adapters plus a shared delete-all statement. Each write opens a transaction on __db that
 * commits only after the statement runs. getLocalData binds a message id into a pooled query and
 * builds models through __entityCursorConverter. Unlike the other columns, userId and storagePath
 * may be null, and both the write and read paths handle null for these two.
 */
package com.valmeto.chat.roomdb.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmeto.chat.common.model.LocalDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the LocalDataModel table, keyed by message id.
 */
public final class LocalDataDao_Impl implements LocalDataDao {
    /**
     * The database all adapters and the shared statement belong to, and on which every transaction
     * in this class runs.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LocalDataModel> __insertionAdapterOfLocalDataModel;
    private final EntityDeletionOrUpdateAdapter<LocalDataModel> __deletionAdapterOfLocalDataModel;
    private final EntityDeletionOrUpdateAdapter<LocalDataModel> __updateAdapterOfLocalDataModel;
    /**
     * Shared by every deleteAll call, which must acquire it and then release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public LocalDataDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfLocalDataModel = new EntityInsertionAdapter<LocalDataModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalDataModel localDataModel) {
                supportSQLiteStatement.bindLong(1, localDataModel.getDownloadId());
                // Both numeric columns go through bindLong; downloaded is read back with getInt,
                // so values beyond int range would not read back unchanged.
                supportSQLiteStatement.bindLong(2, localDataModel.getDownloaded());
                supportSQLiteStatement.bindString(3, localDataModel.getMessageId());
                // userId and storagePath may be absent, so a null is bound as SQL NULL instead of
                // going through bindString. The message id has no such branch and is expected to
                // be non-null.
                if (localDataModel.getUserId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, localDataModel.getUserId());
                }
                if (localDataModel.getStoragePath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localDataModel.getStoragePath());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // REPLACE overwrites any row with the same mMessageId, so saving a message's
                // download info again refreshes it rather than failing.
                return "INSERT OR REPLACE INTO `LocalDataModel` (`downloadId`,`downloaded`,`mMessageId`,`userId`,`storagePath`) VALUES (?,?,?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfLocalDataModel = new EntityDeletionOrUpdateAdapter<LocalDataModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalDataModel localDataModel) {
                supportSQLiteStatement.bindString(1, localDataModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `LocalDataModel` WHERE `mMessageId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfLocalDataModel = new EntityDeletionOrUpdateAdapter<LocalDataModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalDataModel localDataModel) {
                supportSQLiteStatement.bindLong(1, localDataModel.getDownloadId());
                supportSQLiteStatement.bindLong(2, localDataModel.getDownloaded());
                supportSQLiteStatement.bindString(3, localDataModel.getMessageId());
                if (localDataModel.getUserId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, localDataModel.getUserId());
                }
                if (localDataModel.getStoragePath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localDataModel.getStoragePath());
                }
                // Index 6 is the WHERE key. Since mMessageId is also written back unchanged, an
                // update edits one message's row in place, and an unknown message id changes
                // nothing.
                supportSQLiteStatement.bindString(6, localDataModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `LocalDataModel` SET `downloadId` = ?,`downloaded` = ?,`mMessageId` = ?,`userId` = ?,`storagePath` = ? WHERE `mMessageId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM LocalDataModel";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.LocalDataDao
    public void insert(LocalDataModel localDataModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Insert and commit share one transaction, so a failing insert skips
            // setTransactionSuccessful and the write is rolled back.
            this.__insertionAdapterOfLocalDataModel.insert(localDataModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.LocalDataDao
    public void update(LocalDataModel localDataModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // ABORT stops the statement on a constraint failure, which skips the commit flag; the
            // count of updated rows is ignored.
            this.__updateAdapterOfLocalDataModel.handle(localDataModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.LocalDataDao
    public void delete(LocalDataModel localDataModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Matches only on the message id; the model's other fields play no part in which row
            // is removed.
            this.__deletionAdapterOfLocalDataModel.handle(localDataModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.LocalDataDao
    public List<LocalDataModel> getLocalData(String mMessageId) {
        // One placeholder, one argument. A null mMessageId binds SQL NULL, which no row equals, so
        // the result is an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LocalDataModel WHERE mMessageId = ?", 1);
        if (mMessageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mMessageId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Presized from the cursor's count; with the message id as the key, at most one row is
            // expected.
            ArrayList<LocalDataModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            // Freed in finally so neither the cursor nor the pooled query leaks if mapping throws.
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.LocalDataDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released after it ends, which keeps the
        // shared statement reserved for this call.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Giving the statement back in finally means a failed delete still frees it for the
            // next caller.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private LocalDataModel __entityCursorConverter(Cursor cursor) {
        LocalDataModel entity = new LocalDataModel();
        entity.setDownloadId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "downloadId")));
        entity.setDownloaded(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloaded")));
        entity.setMessageId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mMessageId")));
        // isNull is checked before getString so a stored NULL comes back as null on the model,
        // matching the null branch in the insert and update adapters.
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        entity.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
        int storagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storagePath");
        entity.setStoragePath(cursor.isNull(storagePathIndex) ? null : cursor.getString(storagePathIndex));
        return entity;
    }
}
