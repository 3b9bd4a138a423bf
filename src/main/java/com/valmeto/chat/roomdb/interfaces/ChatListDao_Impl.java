/*
 * Implements ChatListDao with Room, storing one ChatListModel row per chat keyed by receiverId.
 * The constructor builds three reusable statements tied to the given database: the insert adapter,
 * the update adapter and the single-column lastMessage update. The write methods borrow one of
 * these and run it inside its own transaction. Each read binds its arguments, maps every cursor
 * row through __entityCursorConverter into a new list, and then frees the cursor and the query.
 * All methods block the calling thread.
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

import com.valmeto.chat.ui.chat.model.ChatListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the ChatListModel table, one row per chat.
 */
public final class ChatListDao_Impl implements ChatListDao {
    /**
     * Shared by every method; it opens and ends the transactions and hands out the pooled
     * statements.
     */
    private final RoomDatabase __db;
    /**
     * Built once here and reused for every insert call, so the INSERT is compiled only once.
     */
    private final EntityInsertionAdapter<ChatListModel> __insertionAdapterOfChatListModel;
    private final EntityDeletionOrUpdateAdapter<ChatListModel> __updateAdapterOfChatListModel;
    /**
     * Holds a single compiled statement that updateMessageForDeleteForEveryone acquires and
     * releases on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageForDeleteForEveryone;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public ChatListDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfChatListModel = new EntityInsertionAdapter<ChatListModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatListModel chatListModel) {
                // receiverId is bound without a null check, unlike the four columns that follow,
                // so a model must carry a receiverId before it is written.
                supportSQLiteStatement.bindString(1, chatListModel.getReceiverId());
                if (chatListModel.getChatType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatListModel.getChatType());
                }
                if (chatListModel.getMessageId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, chatListModel.getMessageId());
                }
                if (chatListModel.getLastMessage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatListModel.getLastMessage());
                }
                if (chatListModel.getTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatListModel.getTime());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means an existing row with the same receiverId is removed and the new
                // one written, so a chat keeps one row whose fields all come from the latest
                // insert.
                return "INSERT OR REPLACE INTO `ChatListModel` (`receiverId`,`chatType`,`messageId`,`lastMessage`,`time`) VALUES (?,?,?,?,?)";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfChatListModel = new EntityDeletionOrUpdateAdapter<ChatListModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatListModel chatListModel) {
                supportSQLiteStatement.bindString(1, chatListModel.getReceiverId());
                if (chatListModel.getChatType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatListModel.getChatType());
                }
                if (chatListModel.getMessageId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, chatListModel.getMessageId());
                }
                if (chatListModel.getLastMessage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatListModel.getLastMessage());
                }
                if (chatListModel.getTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatListModel.getTime());
                }
                // Index 6 fills the WHERE clause with the current receiverId, so SET rewrites the
                // key to its own value, and a model whose receiverId has no row changes nothing.
                supportSQLiteStatement.bindString(6, chatListModel.getReceiverId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT means a constraint failure undoes this statement and throws out of
                // update, where endTransaction then runs without setTransactionSuccessful.
                return "UPDATE OR ABORT `ChatListModel` SET `receiverId` = ?,`chatType` = ?,`messageId` = ?,`lastMessage` = ?,`time` = ? WHERE `receiverId` = ?";
            }
        };

        this.__preparedStmtOfUpdateMessageForDeleteForEveryone = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE ChatListModel SET lastMessage = ? WHERE messageId = ?";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatListDao
    public void insert(ChatListModel chatListModel) {
        // Throws if a suspending Room transaction is in progress, before any database work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChatListModel.insert(chatListModel);
            // Reached only when the insert did not throw; without this call, endTransaction rolls
            // the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatListDao
    public void update(ChatListModel chatListModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfChatListModel.handle(chatListModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatListDao
    public List<ChatListModel> getChatList(String mToId, String mUserId) {
        // There is one placeholder and mUserId is never bound, so the result depends on mToId
        // alone. A null mToId binds NULL, and receiverId = NULL is never true in SQL, so that call
        // returns an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatListModel WHERE receiverId = ?", 1);
        if (mToId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mToId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Sized to the row count. An empty result gives an empty list, never null.
            ArrayList<ChatListModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws. The released query must not be used afterwards.
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatListDao
    public List<ChatListModel> getAllChatList() {
        // Takes no arguments; rows come back in descending order of the stored time values.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatListModel ORDER BY time DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<ChatListModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.ChatListDao
    public void updateMessageForDeleteForEveryone(String messageId, String lastMessage) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is free for the next call even when the update throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateMessageForDeleteForEveryone.acquire();
        // Index 1 is the SET value and index 2 the WHERE key, the reverse of the parameter order.
        if (lastMessage == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, lastMessage);
        }
        if (messageId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, messageId);
        }
        this.__db.beginTransaction();
        try {
            // Sets lastMessage on every row whose messageId matches, which may be none, one or
            // several chats; the count of changed rows is discarded. A null messageId matches no
            // row.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateMessageForDeleteForEveryone.release(acquire);
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private ChatListModel __entityCursorConverter(Cursor cursor) {
        // The column lookups are repeated for every row, and a missing column makes
        // getColumnIndexOrThrow throw.
        ChatListModel entity = new ChatListModel();
        entity.setReceiverId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "receiverId")));
        int chatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
        entity.setChatType(cursor.isNull(chatTypeIndex) ? null : cursor.getString(chatTypeIndex));
        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
        entity.setMessageId(cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex));
        int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
        entity.setLastMessage(cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex));
        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        entity.setTime(cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex));
        return entity;
    }
}
