/*
 * Stores and reads friend rows in a local SQLite table through Room, with one row per objectId and
 * the sender and receiver ids kept in the mUserId and id columns. The constructor builds the
 * insert, delete and update adapters and a shared delete-all statement once, and the public
 * methods reuse them for every call. Each write runs in its own transaction on __db. The two read
 * methods rent a pooled query, bind its arguments and map each cursor row with
 * __entityCursorConverter, closing the cursor and returning the query in a finally block.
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

import com.valmeto.chat.common.model.FriendDetailsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the FriendDetailsModel table.
 */
public final class FriendDetailsDao_Impl implements FriendDetailsDao {
    /**
     * The database every adapter and statement below is bound to; all transactions in this class
     * begin and end on it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FriendDetailsModel> __insertionAdapterOfFriendDetailsModel;
    private final EntityDeletionOrUpdateAdapter<FriendDetailsModel> __deletionAdapterOfFriendDetailsModel;
    private final EntityDeletionOrUpdateAdapter<FriendDetailsModel> __updateAdapterOfFriendDetailsModel;
    /**
     * Built once and shared by every deleteAll call, which acquires the compiled statement and
     * hands it back after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public FriendDetailsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfFriendDetailsModel = new EntityInsertionAdapter<FriendDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FriendDetailsModel friendDetailsModel) {
                // There is no null branch for these three getters, so the model's objectId, sender
                // and receiver are expected to be non-null when stored. The sender is written to
                // the mUserId column and the receiver to the id column.
                supportSQLiteStatement.bindString(1, friendDetailsModel.getObjectId());
                supportSQLiteStatement.bindString(2, friendDetailsModel.getSender());
                supportSQLiteStatement.bindString(3, friendDetailsModel.getReceiver());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // REPLACE means inserting a model whose objectId already exists overwrites that
                // row instead of failing. For example, inserting objectId "a" twice leaves one row
                // holding the second model's values.
                return "INSERT OR REPLACE INTO `FriendDetailsModel` (`objectId`,`mUserId`,`id`) VALUES (?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfFriendDetailsModel = new EntityDeletionOrUpdateAdapter<FriendDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FriendDetailsModel friendDetailsModel) {
                supportSQLiteStatement.bindString(1, friendDetailsModel.getObjectId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `FriendDetailsModel` WHERE `objectId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfFriendDetailsModel = new EntityDeletionOrUpdateAdapter<FriendDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FriendDetailsModel friendDetailsModel) {
                supportSQLiteStatement.bindString(1, friendDetailsModel.getObjectId());
                supportSQLiteStatement.bindString(2, friendDetailsModel.getSender());
                supportSQLiteStatement.bindString(3, friendDetailsModel.getReceiver());
                // Index 4 feeds the WHERE clause. Because the same objectId is also written to
                // SET, an update never moves a row to a new key, and a model whose objectId
                // matches no row changes nothing.
                supportSQLiteStatement.bindString(4, friendDetailsModel.getObjectId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `FriendDetailsModel` SET `objectId` = ?,`mUserId` = ?,`id` = ? WHERE `objectId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FriendDetailsModel";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public void insert(FriendDetailsModel friendDetailsModel) {
        // The insert and the commit flag share one transaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFriendDetailsModel.insert(friendDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public void update(FriendDetailsModel friendDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE for this one model; the count of changed rows is not returned
            // to the caller.
            this.__updateAdapterOfFriendDetailsModel.handle(friendDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public void delete(FriendDetailsModel friendDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removes the row whose objectId equals the model's; only the key is read from the
            // model, so its other fields may hold any value.
            this.__deletionAdapterOfFriendDetailsModel.handle(friendDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction begins and released only after it
        // ends, so another caller cannot reuse it while this delete runs.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing in finally returns the statement even when the delete fails, so the next
            // deleteAll can reuse it.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public List<FriendDetailsModel> getFriendList() {
        // The argument count is 0 because the SQL has no placeholders; release in finally returns
        // the query to Room's pool.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FriendDetailsModel", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The cursor's row count presizes the list, so it never grows while rows are added. An
            // empty table gives an empty list, never null.
            ArrayList<FriendDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.FriendDetailsDao
    public List<FriendDetailsModel> checkFriendAlreadyExists(String id, String mUserId) {
        // Binding index 1 fills the id column, which holds the receiver, and index 2 fills
        // mUserId, which holds the sender. A null argument is bound as SQL NULL, and "= NULL" is
        // never true, so it yields an empty list. Any non-empty result means a matching row
        // exists.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FriendDetailsModel WHERE id = ? AND mUserId = ?", 2);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        if (mUserId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mUserId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<FriendDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private FriendDetailsModel __entityCursorConverter(Cursor cursor) {
        FriendDetailsModel entity = new FriendDetailsModel();
        // getColumnIndexOrThrow throws if a named column is missing from the result, so a schema
        // change that renames a column fails here instead of silently leaving a field unset.
        entity.setObjectId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "objectId")));
        // Mirrors the write side: the mUserId column goes back into sender and the id column into
        // receiver.
        entity.setSender(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mUserId")));
        entity.setReceiver(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        return entity;
    }
}
