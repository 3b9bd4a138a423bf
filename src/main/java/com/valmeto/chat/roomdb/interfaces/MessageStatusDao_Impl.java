/*
 * Stores and reads one row per message holding a message id, a group id and two id lists (seen and
 * delivered) that are saved as text. The constructor builds the insert, update, delete and
 * delete-all statements once, and the public methods reuse them, each write running in its own
 * transaction on the shared database. The two reads bind their arguments, walk the cursor and turn
 * each row into a model through the private row mapper. The converter is used in both directions:
 * lists become text when binding, and text becomes lists when reading.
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

import com.valmeto.chat.roomdb.ConverterModel;
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the MessageStatusModel table. The member id lists go through
 * ConverterModel as JSON text.
 */
public final class MessageStatusDao_Impl implements MessageStatusDao {
    /**
     * Shared by every adapter and query. Each public method first calls
     * assertNotSuspendingTransaction on it before touching the database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MessageStatusModel> __insertionAdapterOfMessageStatusModel;
    private final EntityDeletionOrUpdateAdapter<MessageStatusModel> __deletionAdapterOfMessageStatusModel;
    private final EntityDeletionOrUpdateAdapter<MessageStatusModel> __updateAdapterOfMessageStatusModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * One instance serves both directions: bind() calls fromArrayList, and __entityCursorConverter
     * calls fromString on the stored text.
     */
    private final ConverterModel __converterModel = new ConverterModel();

    /**
     * ConverterModel is a plain @TypeConverter, created here rather than provided, so none is
     * required from the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public MessageStatusDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfMessageStatusModel = new EntityInsertionAdapter<MessageStatusModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MessageStatusModel messageStatusModel) {
                // The two ids are bound without a null branch, while the list texts below get one,
                // so only columns 3 and 4 can be written as SQL NULL.
                supportSQLiteStatement.bindString(1, messageStatusModel.getMessageId());
                supportSQLiteStatement.bindString(2, messageStatusModel.getGroupId());
                // When the converter returns null, the column becomes NULL; on reading, that NULL
                // reaches fromString as null.
                String seenIdText = __converterModel.fromArrayList(messageStatusModel.getSeenId());
                if (seenIdText == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, seenIdText);
                }
                String deliveredIdText = __converterModel.fromArrayList(messageStatusModel.getDeliveredId());
                if (deliveredIdText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, deliveredIdText);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means inserting a model whose mMessageId already exists removes the
                // old row and writes this one, so insert also works as an upsert.
                return "INSERT OR REPLACE INTO `MessageStatusModel` (`mMessageId`,`mGroupId`,`seenId`,`deliveredId`) VALUES (?,?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfMessageStatusModel = new EntityDeletionOrUpdateAdapter<MessageStatusModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MessageStatusModel messageStatusModel) {
                supportSQLiteStatement.bindString(1, messageStatusModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `MessageStatusModel` WHERE `mMessageId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfMessageStatusModel = new EntityDeletionOrUpdateAdapter<MessageStatusModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MessageStatusModel messageStatusModel) {
                supportSQLiteStatement.bindString(1, messageStatusModel.getMessageId());
                supportSQLiteStatement.bindString(2, messageStatusModel.getGroupId());
                String seenIdText = __converterModel.fromArrayList(messageStatusModel.getSeenId());
                if (seenIdText == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, seenIdText);
                }
                String deliveredIdText = __converterModel.fromArrayList(messageStatusModel.getDeliveredId());
                if (deliveredIdText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, deliveredIdText);
                }
                // Index 5 is the WHERE parameter. Column 1 is set to that same id, so the row's
                // key stays as it was.
                supportSQLiteStatement.bindString(5, messageStatusModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint failure throw. update() then ends the transaction
                // without marking it successful, so nothing is kept. If no row matches the id,
                // nothing changes and no error is raised.
                return "UPDATE OR ABORT `MessageStatusModel` SET `mMessageId` = ?,`mGroupId` = ?,`seenId` = ?,`deliveredId` = ? WHERE `mMessageId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM MessageStatusModel";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public void insert(MessageStatusModel messageStatusModel) {
        this.__db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter call does not throw.
        // endTransaction in the finally block then commits, or rolls back when it was never
        // reached.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMessageStatusModel.insert(messageStatusModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public void update(MessageStatusModel messageStatusModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the count of changed rows, which is dropped here; a model whose id is
            // not stored changes nothing.
            this.__updateAdapterOfMessageStatusModel.handle(messageStatusModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public void delete(MessageStatusModel messageStatusModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only the model's message id is read; the other fields play no part in the match.
            this.__deletionAdapterOfMessageStatusModel.handle(messageStatusModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it goes back to the pool even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public void deleteList(List<MessageStatusModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element inside this single transaction. If
            // any element throws, none of the deletes are kept. An empty list commits an empty
            // transaction.
            this.__deletionAdapterOfMessageStatusModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public List<MessageStatusModel> getMessageList(String mMessageId) {
        // The query object is taken from a pool sized for one argument and is handed back by
        // release() in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MessageStatusModel WHERE mMessageId = ?", 1);
        // A null id binds NULL, and "mMessageId = NULL" matches no row in SQL, so a null argument
        // yields an empty list.
        if (mMessageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mMessageId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy, and the null is the cancellation signal, so
        // the query cannot be cancelled.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The list is sized from the row count and is returned even when empty, never null.
            ArrayList<MessageStatusModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.MessageStatusDao
    public List<MessageStatusModel> messageStatusList(String mGroupId, String mMessageId) {
        // Both conditions must hold. For example, messageStatusList("g1", "m1") returns the row
        // for m1 only if its stored group id is "g1"; otherwise the list is empty.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MessageStatusModel WHERE mGroupId = ? AND mMessageId = ?", 2);
        // As in getMessageList, a null for either argument binds NULL and so matches nothing.
        if (mGroupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mGroupId);
        }
        if (mMessageId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mMessageId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<MessageStatusModel> arrayList = new ArrayList<>(query.getCount());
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
    private MessageStatusModel __entityCursorConverter(Cursor cursor) {
        MessageStatusModel entity = new MessageStatusModel();
        // getColumnIndexOrThrow throws IllegalArgumentException if the named column is missing
        // from the cursor.
        entity.setMessageId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mMessageId")));
        entity.setGroupId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mGroupId")));
        int seenIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seenId");
        // isNull is checked before getString, so a NULL column reaches fromString as null rather
        // than as text.
        entity.setSeenId(__converterModel.fromString(cursor.isNull(seenIdIndex) ? null : cursor.getString(seenIdIndex)));
        int deliveredIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredId");
        entity.setDeliveredId(__converterModel.fromString(cursor.isNull(deliveredIdIndex) ? null : cursor.getString(deliveredIdIndex)));
        return entity;
    }
}
