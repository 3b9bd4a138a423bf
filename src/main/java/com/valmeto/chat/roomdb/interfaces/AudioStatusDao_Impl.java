/*
 * Stores and reads per-user status rows for audio messages, one row for each pair of message id
 * and user id. The constructor wires one insert adapter, one update adapter, one delete adapter
 * and two shared statements to the given RoomDatabase. Each write method runs one of these inside
 * its own transaction. The two read methods run a pooled query and turn each cursor row into a new
 * AudioStatus through the private converter. A null argument to a query is bound as SQL NULL, and
 * NULL never equals anything under =, so such a call matches no rows.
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

import com.valmeto.chat.ui.chat.model.AudioStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the AudioStatus table, keyed by message id and user id.
 */
public final class AudioStatusDao_Impl implements AudioStatusDao {
    /**
     * The database that every method opens its transactions on and queries through. Each adapter
     * and shared statement below is tied to it as well.
     */
    private final RoomDatabase __db;
    /**
     * Reused for each insert call. Its SQL is the INSERT OR REPLACE defined in the constructor,
     * and its bind fills all three columns.
     */
    private final EntityInsertionAdapter<AudioStatus> __insertionAdapterOfAudioStatus;
    /**
     * Binds only the two key columns, so one instance serves both delete and deleteList.
     */
    private final EntityDeletionOrUpdateAdapter<AudioStatus> __deletionAdapterOfAudioStatus;
    /**
     * Binds five positions: the three columns for SET, then the key pair again for WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<AudioStatus> __updateAdapterOfAudioStatus;
    /**
     * Clears the whole table. It takes no parameters, so nothing is bound before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Sets status to 'seen' for one message id. The id is bound at position 1 on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAudioStatus;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only wires each adapter and shared statement to the given database. Everything this class
     * runs goes through that one instance.
     */
    public AudioStatusDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfAudioStatus = new EntityInsertionAdapter<AudioStatus>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AudioStatus audioStatus) {
                // Message id and user id are bound without a null check, so both must be non-null.
                // Status is the only column that is bound as NULL when absent.
                supportSQLiteStatement.bindString(1, audioStatus.getMessageId());
                supportSQLiteStatement.bindString(2, audioStatus.getUserId());
                if (audioStatus.getStatus() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, audioStatus.getStatus());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE removes any row with the same key pair before writing. Inserting
                // twice for one message and user therefore leaves a single row that holds the
                // latest status.
                return "INSERT OR REPLACE INTO `AudioStatus` (`mMessageId`,`aUserId`,`status`) VALUES (?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfAudioStatus = new EntityDeletionOrUpdateAdapter<AudioStatus>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AudioStatus audioStatus) {
                supportSQLiteStatement.bindString(1, audioStatus.getMessageId());
                supportSQLiteStatement.bindString(2, audioStatus.getUserId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `AudioStatus` WHERE `mMessageId` = ? AND `aUserId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfAudioStatus = new EntityDeletionOrUpdateAdapter<AudioStatus>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AudioStatus audioStatus) {
                supportSQLiteStatement.bindString(1, audioStatus.getMessageId());
                supportSQLiteStatement.bindString(2, audioStatus.getUserId());
                if (audioStatus.getStatus() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, audioStatus.getStatus());
                }
                // Positions 1 and 2 write back the same values that 4 and 5 look up. The key pair
                // therefore never changes, and only status can differ after an update.
                supportSQLiteStatement.bindString(4, audioStatus.getMessageId());
                supportSQLiteStatement.bindString(5, audioStatus.getUserId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT undoes this statement on a constraint conflict and raises the error. If
                // no row has this key pair, nothing changes and no error is raised.
                return "UPDATE OR ABORT `AudioStatus` SET `mMessageId` = ?,`aUserId` = ?,`status` = ? WHERE `mMessageId` = ? AND `aUserId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM AudioStatus";
            }
        };

        this.__preparedStmtOfUpdateAudioStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The WHERE clause holds no user id, so the rows of every user for this message
                // become seen, not just one.
                return "UPDATE AudioStatus SET status = 'seen' WHERE mMessageId =?";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void insert(AudioStatus audioStatus) {
        // The blocking write is kept out of a coroutine-based transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAudioStatus.insert(audioStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void update(AudioStatus audioStatus) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is not passed on to the
            // caller.
            this.__updateAdapterOfAudioStatus.handle(audioStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void delete(AudioStatus audioStatus) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAudioStatus.handle(audioStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void deleteList(List<AudioStatus> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All deletes share one transaction, so if one throws, none of the listed pairs is
            // removed. An empty list commits a transaction that does nothing.
            this.__deletionAdapterOfAudioStatus.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally, after
        // endTransaction, so it is freed even when the delete throws.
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

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public List<AudioStatus> getAudioMessage(String mMessageId) {
        // A pooled query sized for one argument. In finally it goes back to the pool, after the
        // cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AudioStatus WHERE mMessageId = ?", 1);
        if (mMessageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mMessageId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false flag reads the cursor directly rather than copying it into memory first. The
        // null means no cancellation signal is used.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // getCount sets the starting capacity to the row count, so adding the rows never has
            // to grow the list.
            ArrayList<AudioStatus> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public List<AudioStatus> checkAlreadyExists(String mMessageId, String mUserId) {
        // Both key columns are bound, so the result holds either no row or exactly one row for the
        // pair.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM AudioStatus WHERE mMessageId = ? AND aUserId =?", 2);
        if (mMessageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mMessageId);
        }
        if (mUserId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, mUserId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<AudioStatus> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.AudioStatusDao
    public void updateAudioStatus(String mMessageId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before binding, so the id goes into the shared compiled statement. Releasing it
        // in finally frees the statement for the next caller, even if the update throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateAudioStatus.acquire();
        if (mMessageId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mMessageId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateAudioStatus.release(acquire);
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private AudioStatus __entityCursorConverter(Cursor cursor) {
        AudioStatus entity = new AudioStatus();
        // mMessageId and aUserId are read without an isNull check, which matches their non-null
        // binding on write. Only status goes through isNull, so a stored NULL comes back as null.
        entity.setMessageId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mMessageId")));
        entity.setUserId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "aUserId")));
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        entity.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
        return entity;
    }
}
