/*
 * Stores UserDetailsModel objects as rows of the user_details table and reads them back. The
 * constructor prepares five reusable statements: insert, delete by id, full-row update by id,
 * clearing checkFriend on every row, and deleting every row. Each write method runs one of them
 * inside its own transaction and marks it successful only after the statement returns, so a thrown
 * error rolls the write back. The four read methods each run a SELECT, turn every cursor row into
 * a new model with the same column-to-setter mapping, and close the cursor and release the query
 * in finally. checkOffline is stored as NULL, 0 or 1, while checkFriend is always written as 0 or
 * 1.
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

import com.valmeto.chat.common.model.UserDetailsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method calls assertNotSuspendingTransaction before touching the database, and all
 * of them block the calling thread until SQLite returns.
 */
public final class UserDetailsDao_Impl implements UserDetailsDao {
    /**
     * The database that owns every adapter and statement below; it supplies the transactions and
     * cursors that every method uses.
     */
    private final RoomDatabase __db;
    /**
     * Binds only the id, so a delete matches on id alone and ignores every other field of the
     * passed model.
     */
    private final EntityDeletionOrUpdateAdapter<UserDetailsModel> __deletionAdapterOfUserDetailsModel;
    /**
     * Binds all ten columns in table order; the placeholder positions must stay in step with the
     * column list in its INSERT text.
     */
    private final EntityInsertionAdapter<UserDetailsModel> __insertionAdapterOfUserDetailsModel;
    /**
     * Binds the ten new column values plus the id a second time for the WHERE clause, so eleven
     * parameters in all.
     */
    private final EntityDeletionOrUpdateAdapter<UserDetailsModel> __updateAdapterOfUserDetailsModel;
    /**
     * A reusable statement with no parameters that empties the whole table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * A reusable statement with no parameters that resets checkFriend on every row; it removes no
     * rows.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromFriendList;

    /**
     * Returns an empty list, so this DAO declares no type converter classes; every column maps
     * straight to a String or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds each statement wrapper once and keeps it for the life of the DAO. The SQL text of
     * each is read through createQuery when the statement is compiled, and the wrappers reuse that
     * compiled form across calls.
     */
    public UserDetailsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Each nullable String column is bound as SQL NULL when its getter returns null, because
        // bindString is never handed a null value here.
        this.__insertionAdapterOfUserDetailsModel = new EntityInsertionAdapter<UserDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserDetailsModel userDetailsModel) {
                // Position 1 is id; positions 2 to 8 follow the column order in createQuery, so
                // reordering either side without the other writes values into the wrong columns.
                if (userDetailsModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userDetailsModel.getId());
                }
                if (userDetailsModel.getTUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userDetailsModel.getTUid());
                }
                if (userDetailsModel.getMobNo() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userDetailsModel.getMobNo());
                }
                if (userDetailsModel.getUsername() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userDetailsModel.getUsername());
                }
                if (userDetailsModel.getGender() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userDetailsModel.getGender());
                }
                if (userDetailsModel.getDateOfBirth() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, userDetailsModel.getDateOfBirth());
                }
                if (userDetailsModel.getProfilePicture() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userDetailsModel.getProfilePicture());
                }
                if (userDetailsModel.getLastSeen() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, userDetailsModel.getLastSeen());
                }
                // checkOffline is a nullable Boolean and keeps three states in the column: true
                // becomes 1, false becomes 0 and null stays NULL.
                Boolean checkOffline = userDetailsModel.getCheckOffline();
                // Example: Boolean.TRUE gives Integer 1, which is bound with bindLong at position
                // 9; a null Boolean skips the conversion and falls through to bindNull.
                Integer valueOf = checkOffline == null ? null : Integer.valueOf(checkOffline.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, valueOf.intValue());
                }
                // checkFriend comes from a primitive boolean getter, so it can never be NULL; true
                // writes 1L and false writes 0L.
                supportSQLiteStatement.bindLong(10, userDetailsModel.getCheckFriend() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint makes the statement fail
                // with an exception. That exception leaves insert before setTransactionSuccessful,
                // so the transaction rolls back.
                return "INSERT OR ABORT INTO `user_details` (`id`,`tUid`,`mobNo`,`username`,`gender`,`dateOfBirth`,`profilePicture`,`lastSeen`,`checkOffline`,`checkFriend`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes whichever row has the model's id; a model whose id is null binds NULL, and "id =
        // NULL" is never true in SQL, so nothing is deleted.
        this.__deletionAdapterOfUserDetailsModel = new EntityDeletionOrUpdateAdapter<UserDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserDetailsModel userDetailsModel) {
                if (userDetailsModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userDetailsModel.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `user_details` WHERE `id` = ?";
            }
        };
        // Rewrites every column of the row whose id equals the model's id, including id itself,
        // which is set to the same value it is matched on.
        this.__updateAdapterOfUserDetailsModel = new EntityDeletionOrUpdateAdapter<UserDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserDetailsModel userDetailsModel) {
                // Positions 1 to 10 mirror the insertion binding exactly, so the SET list and the
                // bind order have to be changed together.
                if (userDetailsModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userDetailsModel.getId());
                }
                if (userDetailsModel.getTUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userDetailsModel.getTUid());
                }
                if (userDetailsModel.getMobNo() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userDetailsModel.getMobNo());
                }
                if (userDetailsModel.getUsername() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userDetailsModel.getUsername());
                }
                if (userDetailsModel.getGender() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userDetailsModel.getGender());
                }
                if (userDetailsModel.getDateOfBirth() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, userDetailsModel.getDateOfBirth());
                }
                if (userDetailsModel.getProfilePicture() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userDetailsModel.getProfilePicture());
                }
                if (userDetailsModel.getLastSeen() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, userDetailsModel.getLastSeen());
                }
                // The same three-state conversion as on insert: true to 1, false to 0, null to
                // NULL.
                Boolean checkOffline = userDetailsModel.getCheckOffline();
                Integer valueOf = checkOffline == null ? null : Integer.valueOf(checkOffline.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, valueOf.intValue());
                }
                // As on insert, checkFriend always writes 1 or 0 because its getter returns a
                // primitive boolean.
                supportSQLiteStatement.bindLong(10, userDetailsModel.getCheckFriend() ? 1L : 0L);
                // Position 11 fills the WHERE placeholder. A null id binds NULL and so matches no
                // row, which makes the update a no-op.
                if (userDetailsModel.getId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, userDetailsModel.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint conflict from the new values throw, which leaves
                // update before the success mark and rolls the change back.
                return "UPDATE OR ABORT `user_details` SET `id` = ?,`tUid` = ?,`mobNo` = ?,`username` = ?,`gender` = ?,`dateOfBirth` = ?,`profilePicture` = ?,`lastSeen` = ?,`checkOffline` = ?,`checkFriend` = ? WHERE `id` = ?";
            }
        };
        // Sets checkFriend to 0 on every row, so afterwards no row passes the checkFriend = 1
        // filters used by getUserDetailsList and getFriendList. The rows themselves and their
        // other columns stay.
        this.__preparedStmtOfDeleteFromFriendList = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE user_details SET checkFriend =0";
            }
        };
        // Removes every row of user_details with no condition.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM user_details";
            }
        };
    }

    /**
     * Adds one row through the insertion adapter inside a transaction; the row is committed only
     * if the insert completes without throwing.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public void insert(UserDetailsModel userDetailsModel) {
        // Room's guard that this blocking call is not being made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserDetailsModel.insert(userDetailsModel);
            // Marking success before endTransaction is what commits the work; if insert throws,
            // this line is skipped and endTransaction in finally rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the row matching the model's id. handle returns an affected-row count, which this
     * method discards, so deleting an id that is not stored does nothing and reports nothing.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public void delete(UserDetailsModel userDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the id through the deletion adapter and runs the DELETE once.
            this.__deletionAdapterOfUserDetailsModel.handle(userDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has the same id with all of the model's current field values;
     * if no row has that id, nothing changes and nothing is reported.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public void update(UserDetailsModel userDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so the caller cannot tell whether a
            // row was matched.
            this.__updateAdapterOfUserDetailsModel.handle(userDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears the friend flag on every row in one statement inside a transaction.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public void deleteFromFriendList() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally, so it
        // goes back to its wrapper for reuse even when execution throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteFromFriendList.acquire();
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE; the count of changed rows that executeUpdateDelete returns is
            // ignored.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after endTransaction, so the statement is not handed out again while
            // this transaction is still open.
            this.__preparedStmtOfDeleteFromFriendList.release(acquire);
        }
    }

    /**
     * Empties the user_details table inside a transaction, following the same acquire, execute and
     * release order as deleteFromFriendList.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Executes the unconditional DELETE; an empty table simply leaves zero rows.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    /**
     * Returns every row as a new model, in whatever order SQLite yields them because the query has
     * no ORDER BY; an empty table gives an empty list, never null.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public List<UserDetailsModel> getUsersList() {
        // Takes a query object from Room's shared pool with zero bind arguments; it must be
        // released afterwards, which the finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_details", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the SELECT on the database; the false argument asks for no copy of the cursor and
        // null passes no cancellation signal.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the table lacks a named column, so the read fails instead of returning
            // partly filled models.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tUid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mobNo");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dateOfBirth");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastSeen");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "checkOffline");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "checkFriend");
            // Sizes the list from the cursor's row count so adding the rows does not make it grow.
            ArrayList<UserDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserDetailsModel userDetailsModel = new UserDetailsModel();
                // Each String column is read only when it is not NULL, so a NULL in the table
                // becomes a null field rather than being handed to getString.
                userDetailsModel.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                userDetailsModel.setTUid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userDetailsModel.setMobNo(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userDetailsModel.setUsername(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                userDetailsModel.setGender(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userDetailsModel.setDateOfBirth(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userDetailsModel.setProfilePicture(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                userDetailsModel.setLastSeen(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                Integer num = null;
                // Reads checkOffline as an Integer, keeping NULL as null, so the three stored
                // states come back as three model states.
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                // Any non-zero value maps to true: a stored 1 gives Boolean.TRUE, 0 gives
                // Boolean.FALSE and NULL gives null.
                userDetailsModel.setCheckOffline(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                // checkFriend has no NULL check. num is set to 1 only for a non-zero value, so a
                // stored 1 ends as true and 0 ends as false.
                if (query.getInt(columnIndexOrThrow10) != 0) {
                    num = 1;
                }
                // Turns the marker into a primitive boolean: num is non-null exactly when the
                // column value was non-zero.
                userDetailsModel.setCheckFriend(num != null);
                arrayList.add(userDetailsModel);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released on both the normal return and any
            // exception thrown during mapping.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns rows flagged as friends (checkFriend = 1) whose id differs from the given one.
     * Example: with ids a and b both flagged, passing a returns only b.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public List<UserDetailsModel> getUserDetailsList(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_details WHERE id !=? AND checkFriend =1", 1);
        // A null argument is bound as NULL; "id != NULL" is never true in SQL, so a null argument
        // yields an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // The row mapping below is the same as in getUsersList, so any change to the column set
        // has to be repeated in all four readers.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tUid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mobNo");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dateOfBirth");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastSeen");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "checkOffline");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "checkFriend");
            // Presized from the count of rows that passed the WHERE filter, which can be zero.
            ArrayList<UserDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserDetailsModel userDetailsModel = new UserDetailsModel();
                userDetailsModel.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                userDetailsModel.setTUid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userDetailsModel.setMobNo(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userDetailsModel.setUsername(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                userDetailsModel.setGender(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userDetailsModel.setDateOfBirth(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userDetailsModel.setProfilePicture(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                userDetailsModel.setLastSeen(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                Integer num = null;
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                userDetailsModel.setCheckOffline(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                // Every row reaching this point passed "checkFriend =1", so this check sets num
                // and the model's checkFriend is true for each of them.
                if (query.getInt(columnIndexOrThrow10) != 0) {
                    num = 1;
                }
                userDetailsModel.setCheckFriend(num != null);
                arrayList.add(userDetailsModel);
            }
            // The result holds only friend-flagged rows other than the given id; an empty list
            // means none matched.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks up rows by exact id and returns them as a list rather than a single model, so the
     * caller gets an empty list when nothing matches.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public List<UserDetailsModel> getUserDetails(String str) {
        // One bind argument, the id to match; the SQL contains no LIMIT, so the list holds every
        // row whose id equals the argument.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_details WHERE id =?", 1);
        // Binding NULL makes "id = NULL", which is never true, so a null id returns an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tUid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mobNo");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dateOfBirth");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastSeen");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "checkOffline");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "checkFriend");
            // Presized from the number of matching rows.
            ArrayList<UserDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserDetailsModel userDetailsModel = new UserDetailsModel();
                userDetailsModel.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                userDetailsModel.setTUid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userDetailsModel.setMobNo(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userDetailsModel.setUsername(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                userDetailsModel.setGender(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userDetailsModel.setDateOfBirth(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userDetailsModel.setProfilePicture(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                userDetailsModel.setLastSeen(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                Integer num = null;
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                userDetailsModel.setCheckOffline(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                // Unlike the friend queries, this one does not filter on checkFriend, so the value
                // read here can be either 0 or 1.
                if (query.getInt(columnIndexOrThrow10) != 0) {
                    num = 1;
                }
                userDetailsModel.setCheckFriend(num != null);
                arrayList.add(userDetailsModel);
            }
            // Returns the matches, or an empty list when the id is absent or null.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns friend-flagged rows whose id is not in the given list. The SQL is built per call
     * because the number of placeholders depends on the list size.
     */
    @Override // com.valmeto.chat.roomdb.interfaces.UserDetailsDao
    public List<UserDetailsModel> getFriendList(ArrayList<String> arrayList) {
        // Uses Room's StringBuilder helper to assemble the query text piece by piece.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM user_details WHERE NOT id IN (");
        // The list is dereferenced immediately, so a null list throws here before any query is
        // built.
        int size = arrayList.size();
        // Appends one comma-separated "?" per element. Example: two ids give "SELECT * FROM
        // user_details WHERE NOT id IN (?,?) AND checkFriend =1".
        StringUtil.appendPlaceholders(newStringBuilder, size);
        // The friend filter follows the IN list, so the ids passed in only ever exclude rows and
        // never add rows that lack checkFriend = 1.
        newStringBuilder.append(") AND checkFriend =1");
        // The argument count equals the placeholder count, since the list placeholders are the
        // only parameters in this query.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        // SQLite bind positions start at 1, so the counter starts there and moves forward once per
        // element, including null ones.
        int i = 1;
        for (String str : arrayList) {
            // A null element is bound as SQL NULL. Example: ["a", null] binds "a" at 1 and NULL at
            // 2.
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the assembled query; from here on the mapping matches the other three readers.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tUid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mobNo");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "dateOfBirth");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastSeen");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "checkOffline");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "checkFriend");
            // Named arrayList2 so it doesn't clash with the incoming id list; presized from the
            // cursor's row count.
            ArrayList<UserDetailsModel> arrayList2 = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                UserDetailsModel userDetailsModel = new UserDetailsModel();
                userDetailsModel.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                userDetailsModel.setTUid(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userDetailsModel.setMobNo(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                userDetailsModel.setUsername(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                userDetailsModel.setGender(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userDetailsModel.setDateOfBirth(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userDetailsModel.setProfilePicture(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                userDetailsModel.setLastSeen(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                Integer num = null;
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                userDetailsModel.setCheckOffline(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                // Every returned row passed "checkFriend =1", so this check always sets num and
                // each model's checkFriend ends up true.
                if (query.getInt(columnIndexOrThrow10) != 0) {
                    num = 1;
                }
                userDetailsModel.setCheckFriend(num != null);
                arrayList2.add(userDetailsModel);
            }
            // Holds one new model per matching row in cursor order; the input list is only read
            // for binding and is not changed.
            return arrayList2;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when mapping throws.
            query.close();
            acquire.release();
        }
    }
}
