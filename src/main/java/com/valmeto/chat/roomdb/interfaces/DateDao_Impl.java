/*
 * Implements DateDao with Room over the DateModel table, where each row ties a message id to a day
 * and two user ids. Stored columns differ from the model's property names: sender goes to mUserId,
 * receiver to user_id, dateMessageId to mMessageId and chatDay to mDate. The binders and
 * __entityCursorConverter both follow this mapping. The REPLACE insert, the delete and the update
 * all key on mMessageId. Each write runs in its own transaction with a statement prepared once in
 * the constructor, and each getDate overload binds its arguments, reads the cursor into a new list
 * and frees both afterwards.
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

import com.valmeto.chat.common.model.DateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the DateModel table.
 */
public final class DateDao_Impl implements DateDao {
    /**
     * Shared by every method; it opens and ends the transactions and hands out the pooled
     * statements.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DateModel> __insertionAdapterOfDateModel;
    /**
     * Serves both the single-model form and the list form of delete.
     */
    private final EntityDeletionOrUpdateAdapter<DateModel> __deletionAdapterOfDateModel;
    private final EntityDeletionOrUpdateAdapter<DateModel> __updateAdapterOfDateModel;
    /**
     * A single compiled statement that deleteAll acquires and releases on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public DateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfDateModel = new EntityInsertionAdapter<DateModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DateModel dateModel) {
                // All four properties are bound with bindString and no null check, so a DateModel
                // must have every field set before it is inserted or updated.
                supportSQLiteStatement.bindString(1, dateModel.getSender());
                supportSQLiteStatement.bindString(2, dateModel.getReceiver());
                supportSQLiteStatement.bindString(3, dateModel.getDateMessageId());
                supportSQLiteStatement.bindString(4, dateModel.getChatDay());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means inserting a model whose mMessageId already exists replaces that
                // whole row instead of failing.
                return "INSERT OR REPLACE INTO `DateModel` (`mUserId`,`user_id`,`mMessageId`,`mDate`) VALUES (?,?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfDateModel = new EntityDeletionOrUpdateAdapter<DateModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DateModel dateModel) {
                // Only the id is read, so a model with the right id but stale other fields still
                // deletes the row, and an unknown id deletes nothing.
                supportSQLiteStatement.bindString(1, dateModel.getDateMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `DateModel` WHERE `mMessageId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfDateModel = new EntityDeletionOrUpdateAdapter<DateModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DateModel dateModel) {
                supportSQLiteStatement.bindString(1, dateModel.getSender());
                supportSQLiteStatement.bindString(2, dateModel.getReceiver());
                supportSQLiteStatement.bindString(3, dateModel.getDateMessageId());
                supportSQLiteStatement.bindString(4, dateModel.getChatDay());
                // Index 5 repeats the id for the WHERE clause, so update can't move a row to a new
                // key: a model with id "a" only ever rewrites row "a", and if no such row exists
                // nothing changes.
                supportSQLiteStatement.bindString(5, dateModel.getDateMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT means a constraint failure undoes this statement and throws out of
                // update before setTransactionSuccessful is reached.
                return "UPDATE OR ABORT `DateModel` SET `mUserId` = ?,`user_id` = ?,`mMessageId` = ?,`mDate` = ? WHERE `mMessageId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM DateModel";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public void insert(DateModel dateModel) {
        // Throws if a suspending Room transaction is in progress, before the insert starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDateModel.insert(dateModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public void update(DateModel dateModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfDateModel.handle(dateModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public void delete(DateModel dateModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfDateModel.handle(dateModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public void delete(List<DateModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the delete once per element inside this single transaction, so an exception
            // partway through rolls back every removal. An empty list deletes nothing.
            this.__deletionAdapterOfDateModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and handed back in finally, so the shared statement
        // stays usable after a failure.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // With no WHERE clause, this removes every DateModel row.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public List<DateModel> getDate(String id, String mUserId, String mDate) {
        // Matches on three columns at once. Here the mUserId argument is compared with the mUserId
        // column, which the converter reads into sender. Any null argument binds NULL, and = NULL
        // is never true, so the result is then an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DateModel WHERE mMessageId = ? AND mUserId = ?  AND mDate = ?", 3);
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
        if (mDate == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, mDate);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Sized to the row count. No match gives an empty list, never null.
            ArrayList<DateModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public List<DateModel> getDate(String id) {
        // Filters on mMessageId alone, the column the delete and update treat as the key, so at
        // most one row is expected.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DateModel WHERE mMessageId = ?", 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<DateModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.DateDao
    public List<DateModel> getDate(String id, String mUserId) {
        // Despite its name, the second argument is compared with user_id, the column read into
        // receiver. In the three-argument overload the same name is compared with mUserId instead.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DateModel WHERE mMessageId = ? AND user_id = ? ", 2);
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
            ArrayList<DateModel> arrayList = new ArrayList<>(query.getCount());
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
    private DateModel __entityCursorConverter(Cursor cursor) {
        // Every column is read with getString and no isNull check, so a NULL cell becomes a null
        // property. A missing column makes getColumnIndexOrThrow throw.
        DateModel entity = new DateModel();
        entity.setSender(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mUserId")));
        entity.setReceiver(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")));
        entity.setDateMessageId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mMessageId")));
        entity.setChatDay(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mDate")));
        return entity;
    }
}
