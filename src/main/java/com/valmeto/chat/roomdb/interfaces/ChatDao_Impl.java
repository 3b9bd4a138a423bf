/*
 * Reads and writes chat message rows in the ChatModel table, one row per messageId. The
 * constructor sets up three adapters: an insert and an update adapter that bind all fifteen
 * columns, and a delete adapter that binds only the key. It also sets up two shared statements for
 * the fixed-SQL writes. Queries with a fixed number of arguments use a pooled RoomSQLiteQuery.
 * Queries that take a list of types build their SQL at call time, with one placeholder per list
 * element, and bind their arguments in statement order. Each read passes every cursor row through
 * the private converter, which builds a new ChatModel from it.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmeto.chat.ui.chat.model.ChatModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the ChatModel table. Every write runs inside its own transaction, and every
 * read returns a new list with one ChatModel per row.
 */
public final class ChatDao_Impl implements ChatDao {
    /**
     * The one database that all transactions, queries and compiled statements in this class run
     * on.
     */
    private final RoomDatabase __db;
    /**
     * Reused for each insert call. Its bind fills the fifteen INSERT positions in column order.
     */
    private final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;
    /**
     * Binds only messageId, so a model that has nothing but its key set is enough to remove the
     * row.
     */
    private final EntityDeletionOrUpdateAdapter<ChatModel> __deletionAdapterOfChatModel;
    /**
     * Binds sixteen positions: the fifteen columns for SET, then messageId for WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<ChatModel> __updateAdapterOfChatModel;
    /**
     * Overwrites the messageType of one row. The new type is bound first and the id second.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForDeleteForEveryone;
    /**
     * Removes rows that match a type, a receiver and a sender together. Its three positions are
     * bound in that order.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUnreadMessage;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wires each adapter and shared statement to the given database, so every statement in this
     * class runs on that one instance.
     */
    public ChatDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatModel chatModel) {
                // messageId has no null check and must be non-null. Each nullable text field is
                // bound as NULL when absent.
                supportSQLiteStatement.bindString(1, chatModel.getMessageId());
                if (chatModel.getSender() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatModel.getSender());
                }
                if (chatModel.getReceiver() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, chatModel.getReceiver());
                }
                if (chatModel.getMessage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatModel.getMessage());
                }
                if (chatModel.getMessageType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatModel.getMessageType());
                }
                if (chatModel.getChatTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, chatModel.getChatTime());
                }
                // messageStatus is an int and is always bound, so this column never stores NULL
                // from here.
                supportSQLiteStatement.bindLong(7, chatModel.getMessageStatus());
                if (chatModel.getUri() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, chatModel.getUri());
                }
                if (chatModel.getCheckForwarded() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // checkForwarded is a nullable Boolean and keeps three states: NULL, 1 for
                    // true and 0 for false.
                    supportSQLiteStatement.bindLong(9, chatModel.getCheckForwarded() ? 1L : 0L);
                }
                // checkEdit and checkReply are primitive booleans, so they are always stored as 1
                // or 0.
                supportSQLiteStatement.bindLong(10, chatModel.getCheckEdit() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, chatModel.getCheckReply() ? 1L : 0L);
                if (chatModel.getReplyMessageId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, chatModel.getReplyMessageId());
                }
                if (chatModel.getLatitude() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, chatModel.getLatitude());
                }
                if (chatModel.getLongitude() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, chatModel.getLongitude());
                }
                if (chatModel.getChatType() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, chatModel.getChatType());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The fifteen placeholders must match the bind positions above. A new column has
                // to be added here, in bind, in the update adapter and in the converter.
                return "INSERT OR REPLACE INTO `ChatModel` (`messageId`,`sender`,`receiver`,`message`,`messageType`,`chatTime`,`messageStatus`,`uri`,`checkForwarded`,`checkEdit`,`checkReply`,`replyMessageId`,`latitude`,`longitude`,`chatType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatModel chatModel) {
                // Only the key is bound. A model with just its messageId set is enough to remove
                // the row.
                supportSQLiteStatement.bindString(1, chatModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `ChatModel` WHERE `messageId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatModel chatModel) {
                supportSQLiteStatement.bindString(1, chatModel.getMessageId());
                if (chatModel.getSender() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatModel.getSender());
                }
                if (chatModel.getReceiver() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, chatModel.getReceiver());
                }
                if (chatModel.getMessage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatModel.getMessage());
                }
                if (chatModel.getMessageType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatModel.getMessageType());
                }
                if (chatModel.getChatTime() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, chatModel.getChatTime());
                }
                supportSQLiteStatement.bindLong(7, chatModel.getMessageStatus());
                if (chatModel.getUri() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, chatModel.getUri());
                }
                if (chatModel.getCheckForwarded() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, chatModel.getCheckForwarded() ? 1L : 0L);
                }
                supportSQLiteStatement.bindLong(10, chatModel.getCheckEdit() ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, chatModel.getCheckReply() ? 1L : 0L);
                if (chatModel.getReplyMessageId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, chatModel.getReplyMessageId());
                }
                if (chatModel.getLatitude() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, chatModel.getLatitude());
                }
                if (chatModel.getLongitude() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, chatModel.getLongitude());
                }
                if (chatModel.getChatType() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, chatModel.getChatType());
                }
                // Position 16 is the WHERE key, and position 1 writes the same id back. The key
                // stays fixed, and a model whose id matches no row changes nothing.
                supportSQLiteStatement.bindString(16, chatModel.getMessageId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT undoes this statement on a constraint conflict and raises the error.
                // Because of that, update's transaction rolls back instead of committing.
                return "UPDATE OR ABORT `ChatModel` SET `messageId` = ?,`sender` = ?,`receiver` = ?,`message` = ?,`messageType` = ?,`chatTime` = ?,`messageStatus` = ?,`uri` = ?,`checkForwarded` = ?,`checkEdit` = ?,`checkReply` = ?,`replyMessageId` = ?,`latitude` = ?,`longitude` = ?,`chatType` = ? WHERE `messageId` = ?";
            }
        };

        this.__preparedStmtOfUpdateMessageForDeleteForEveryone = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // SET comes before WHERE in the SQL, so the new type is bound at 1 and the id at
                // 2. The row's other columns, message among them, keep their stored values.
                return "UPDATE ChatModel SET messageType = ? WHERE messageId = ?";
            }
        };

        this.__preparedStmtOfDeleteUnreadMessage = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The three values are bound at 1, 2 and 3 in this order: type, receiver, sender.
                // Rows of the same type sent by others are left alone.
                return "DELETE FROM ChatModel WHERE messageType = ? AND receiver = ? AND sender = ?";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void insert(ChatModel chatModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.__insertionAdapterOfChatModel.insert(chatModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void update(ChatModel chatModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row count that handle returns is not passed on, so the caller cannot tell
            // whether the messageId existed.
            this.__updateAdapterOfChatModel.handle(chatModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void delete(ChatModel chatModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removes at most one row, because the adapter matches on messageId alone.
            this.__deletionAdapterOfChatModel.handle(chatModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getChat(String messageId) {
        // Looks the row up by its primary key, so the list holds either one row or none.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE messageId = ?", 1);
        if (messageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getChat(String mToId, String mUserId) {
        // The method takes mToId first, but binds mUserId at 1 and 4 and mToId at 2 and 3, in line
        // with the two halves of the OR. For user A and contact B, it returns rows sent from A to
        // B and rows sent from B to A.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE (sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?) ORDER BY chatTime", 4);
        if (mUserId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mUserId);
        }
        if (mToId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mToId);
        }
        if (mToId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, mToId);
        }
        if (mUserId == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, mUserId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getGroupChat(String messageId) {
        // Runs the same SQL as the one-argument getChat, so both return the same row for a given
        // id.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE messageId = ?", 1);
        if (messageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, messageId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getGroupChat(String mGroupId, String mUserId) {
        // A single placeholder, so only mGroupId is bound. Rows from every sender to this receiver
        // come back sorted by chatTime.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE receiver = ? ORDER BY chatTime", 1);
        if (mGroupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mGroupId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void updateMessageForDeleteForEveryone(String messageId, String messageType) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally after endTransaction, so the next call
        // can reuse it even when the update throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateMessageForDeleteForEveryone.acquire();
        if (messageType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, messageType);
        }
        if (messageId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, messageId);
        }
        // The values are bound before the transaction begins. Only running the statement needs the
        // transaction.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateMessageForDeleteForEveryone.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getUnreadList(String type, String mUserId) {
        // There is no ORDER BY and no receiver filter. The list covers every chat of this user and
        // comes back in whatever order SQLite reads the rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE messageType = ? AND sender = ?", 2);
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        if (mUserId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mUserId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getMessageCount(String mUserId, String receiver, List<String> infoTypes) {
        // The NOT IN list is built at call time, with one placeholder for each element of
        // infoTypes. For two types, the clause ends in NOT IN (?,?) and acquire asks for 2 + 4 = 6
        // arguments.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM ChatModel WHERE ((sender = ? AND receiver = ?) OR (sender = ? AND receiver = ?)) AND messageType NOT IN (");
        StringUtil.appendPlaceholders(newStringBuilder, infoTypes.size());
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), infoTypes.size() + 4);
        // Parameters are bound in the order they appear in the statement, starting at 1.
        int i = 1;
        // mUserId goes to positions 1 and 4, and receiver to 2 and 3, matching the two
        // sender/receiver pairs of the OR.
        if (mUserId == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, mUserId);
        }
        i++;
        if (receiver == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, receiver);
        }
        i++;
        if (receiver == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, receiver);
        }
        i++;
        if (mUserId == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, mUserId);
        }
        i++;
        // The type strings fill position 5 onward; with two types they land at 5 and 6. infoTypes
        // must be non-null, because size() and this loop both read it. A null element is bound as
        // NULL.
        for (String str : infoTypes) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> getGroupMessageCount(String mUserId, String receiver, List<String> infoTypes) {
        // One placeholder for receiver plus one per type: three types give NOT IN (?,?,?) and 3 +
        // 1 = 4 arguments. mUserId does not appear in this SQL.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM ChatModel WHERE receiver = ? AND messageType NOT IN (");
        StringUtil.appendPlaceholders(newStringBuilder, infoTypes.size());
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), infoTypes.size() + 1);
        // Parameters are bound in the order they appear in the statement, starting at 1.
        int i = 1;
        // receiver takes position 1, so the type strings start at 2.
        if (receiver == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, receiver);
        }
        i++;
        for (String str : infoTypes) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void deleteUnreadMessage(String type, String receiver, String mUserId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally after endTransaction, which frees it for
        // reuse even if the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteUnreadMessage.acquire();
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        if (receiver == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, receiver);
        }
        if (mUserId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, mUserId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUnreadMessage.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public List<ChatModel> fetchUnsentMediaMessages(String status, List<String> mediaTypes, String mUserId) {
        // With three media types, the SQL becomes messageType IN (?,?,?) AND sender = ?, which
        // needs 3 + 2 = 5 arguments. status goes at 1, the types at 2 to 4, and mUserId at 5.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM ChatModel WHERE messageStatus = ? AND messageType IN (");
        StringUtil.appendPlaceholders(newStringBuilder, mediaTypes.size());
        newStringBuilder.append(") AND sender = ?");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), mediaTypes.size() + 2);
        // Parameters are bound in the order they appear in the statement, starting at 1.
        int i = 1;
        if (status == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, status);
        }
        i++;
        for (String str : mediaTypes) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        // After the loop, i points just past the last type, so mUserId lands on the final
        // placeholder whatever the size of the list.
        if (mUserId == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, mUserId);
        }
        i++;
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatDao
    public void updateRetryStatus(String status, List<String> mediaTypes, String receiver, String mUserId, String from) {
        // Binding follows the SQL text: the new status for SET, then from, the types, receiver and
        // mUserId. With two types these are positions 1, 2, 3 to 4, 5 and 6.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE ChatModel SET messageStatus = ? WHERE messageStatus = ? AND messageType IN (");
        StringUtil.appendPlaceholders(newStringBuilder, mediaTypes.size());
        newStringBuilder.append(") AND receiver = ? AND sender = ?");
        // A shared statement holds one fixed SQL text, but here the placeholder count follows
        // mediaTypes, so each call compiles its own statement.
        SupportSQLiteStatement acquire = this.__db.compileStatement(newStringBuilder.toString());
        // Parameters are bound in the order they appear in the statement, starting at 1.
        int i = 1;
        if (status == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, status);
        }
        i++;
        if (from == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, from);
        }
        i++;
        for (String str : mediaTypes) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        if (receiver == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, receiver);
        }
        i++;
        if (mUserId == null) {
            acquire.bindNull(i);
        } else {
            acquire.bindString(i, mUserId);
        }
        i++;
        // Everything is bound before the transaction begins. Only running the statement needs the
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only rows currently in status from are moved. If from equals status, matching rows
            // are set to the value they already hold.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private ChatModel __entityCursorConverter(Cursor cursor) {
        ChatModel entity = new ChatModel();
        // messageId is read without an isNull check, which matches its non-null binding on write.
        // Each nullable text column goes through isNull, so a stored NULL comes back as null.
        entity.setMessageId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "messageId")));
        int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
        entity.setSender(cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex));
        int receiverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver");
        entity.setReceiver(cursor.isNull(receiverIndex) ? null : cursor.getString(receiverIndex));
        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        entity.setMessage(cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex));
        int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
        entity.setMessageType(cursor.isNull(messageTypeIndex) ? null : cursor.getString(messageTypeIndex));
        int chatTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatTime");
        entity.setChatTime(cursor.isNull(chatTimeIndex) ? null : cursor.getString(chatTimeIndex));
        // messageStatus, checkEdit and checkReply are read without isNull, since the writers in
        // this class always bind them.
        entity.setMessageStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "messageStatus")));
        int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
        entity.setUri(cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex));
        int checkForwardedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkForwarded");
        // Any non-zero value reads as true. The stored 1, 0 and NULL therefore come back as true,
        // false and null.
        entity.setCheckForwarded(cursor.isNull(checkForwardedIndex) ? null : Boolean.valueOf(cursor.getInt(checkForwardedIndex) != 0));
        entity.setCheckEdit(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "checkEdit")) != 0);
        entity.setCheckReply(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "checkReply")) != 0);
        int replyMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageId");
        entity.setReplyMessageId(cursor.isNull(replyMessageIdIndex) ? null : cursor.getString(replyMessageIdIndex));
        int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        entity.setLatitude(cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex));
        int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        entity.setLongitude(cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex));
        int chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
        entity.setChatType(cursor.isNull(chatTypeIndex) ? null : cursor.getString(chatTypeIndex));
        return entity;
    }
}
