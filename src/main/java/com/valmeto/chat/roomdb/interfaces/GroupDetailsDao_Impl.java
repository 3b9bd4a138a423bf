/*
 * Keeps a local table of group details keyed by the group id stored in mId, and turns model
 * objects into SQL rows and back. The constructor prepares insert, delete and update adapters plus
 * two shared statements: one empties the table, the other marks the current user as exited. Every
 * write method opens its own transaction on __db, commits only when the statement finishes, and
 * releases shared statements in finally. Reads bind the group id into a pooled query and map each
 * row through __entityCursorConverter. Exiting a group only sets a flag, so the group's row stays
 * readable afterwards.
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

import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the GroupDetailsModel table, keyed by group id (mId).
 */
public final class GroupDetailsDao_Impl implements GroupDetailsDao {
    /**
     * The single database all adapters and statements are attached to and on which each write's
     * transaction runs.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GroupDetailsModel> __insertionAdapterOfGroupDetailsModel;
    private final EntityDeletionOrUpdateAdapter<GroupDetailsModel> __deletionAdapterOfGroupDetailsModel;
    private final EntityDeletionOrUpdateAdapter<GroupDetailsModel> __updateAdapterOfGroupDetailsModel;
    /**
     * Shared across deleteAll calls; acquire and release must be paired around every use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Shared across exitFromGroup calls; its one placeholder takes the group id.
     */
    private final SharedSQLiteStatement __preparedStmtOfExitFromGroup;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public GroupDetailsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfGroupDetailsModel = new EntityInsertionAdapter<GroupDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupDetailsModel groupDetailsModel) {
                supportSQLiteStatement.bindString(1, groupDetailsModel.getGroupId());
                supportSQLiteStatement.bindString(2, groupDetailsModel.getGroupTitle());
                supportSQLiteStatement.bindString(3, groupDetailsModel.getGroupDescription());
                supportSQLiteStatement.bindString(4, groupDetailsModel.getGroupImage());
                // SQLite has no boolean type, so the exited flag is stored as 1 for true and 0 for
                // false; __entityCursorConverter reverses this with a non-zero test.
                supportSQLiteStatement.bindLong(5, groupDetailsModel.isCurrentUserExitedFromGroup() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // REPLACE makes inserting an existing mId overwrite that group's row, so a
                // re-insert with new title or image refreshes it instead of failing.
                return "INSERT OR REPLACE INTO `GroupDetailsModel` (`mId`,`groupTitle`,`groupDescription`,`groupImage`,`isCurrentUserExitedFromGroup`) VALUES (?,?,?,?,?)";
            }
        };

        // Deletion matches on the primary key alone.
        this.__deletionAdapterOfGroupDetailsModel = new EntityDeletionOrUpdateAdapter<GroupDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupDetailsModel groupDetailsModel) {
                supportSQLiteStatement.bindString(1, groupDetailsModel.getGroupId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `GroupDetailsModel` WHERE `mId` = ?";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfGroupDetailsModel = new EntityDeletionOrUpdateAdapter<GroupDetailsModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupDetailsModel groupDetailsModel) {
                supportSQLiteStatement.bindString(1, groupDetailsModel.getGroupId());
                supportSQLiteStatement.bindString(2, groupDetailsModel.getGroupTitle());
                supportSQLiteStatement.bindString(3, groupDetailsModel.getGroupDescription());
                supportSQLiteStatement.bindString(4, groupDetailsModel.getGroupImage());
                supportSQLiteStatement.bindLong(5, groupDetailsModel.isCurrentUserExitedFromGroup() ? 1L : 0L);
                // Index 6 binds the WHERE key. Because mId is also written back unchanged, an
                // update cannot rename a group, and a model with an unknown mId updates no rows.
                supportSQLiteStatement.bindString(6, groupDetailsModel.getGroupId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // ABORT makes a constraint failure end this one statement with an error, which
                // then skips setTransactionSuccessful in update.
                return "UPDATE OR ABORT `GroupDetailsModel` SET `mId` = ?,`groupTitle` = ?,`groupDescription` = ?,`groupImage` = ?,`isCurrentUserExitedFromGroup` = ? WHERE `mId` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM GroupDetailsModel";
            }
        };

        this.__preparedStmtOfExitFromGroup = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE GroupDetailsModel SET isCurrentUserExitedFromGroup =  1 WHERE mId = ?";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void insert(GroupDetailsModel groupDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        // The write and the commit flag sit inside one transaction, so an exception from the
        // adapter leaves setTransactionSuccessful unreached and endTransaction rolls back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGroupDetailsModel.insert(groupDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void update(GroupDetailsModel groupDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfGroupDetailsModel.handle(groupDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void delete(GroupDetailsModel groupDetailsModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only getGroupId is bound, so the delete matches on mId no matter what the model's
            // other fields hold.
            this.__deletionAdapterOfGroupDetailsModel.handle(groupDetailsModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void deleteList(List<GroupDetailsModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the keyed DELETE once for each model in the list, all inside
            // this one transaction, so either every delete commits or none do. An empty list
            // deletes nothing but still commits.
            this.__deletionAdapterOfGroupDetailsModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and given back only after it
        // closes.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement is returned even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public List<GroupDetailsModel> getGroupDetails(String mId) {
        // The argument count 1 matches the single placeholder. A null mId is bound as SQL NULL,
        // and "mId = NULL" is never true, so the result is an empty list rather than an error.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM GroupDetailsModel WHERE mId = ?", 1);
        if (mId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, mId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The list is presized from the cursor's count, and the loop adds one model per row;
            // no matches gives an empty list.
            ArrayList<GroupDetailsModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even if
            // mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupDetailsDao
    public void exitFromGroup(String mId) {
        this.__db.assertNotSuspendingTransaction();
        // Unlike delete, this keeps the group's row and only sets isCurrentUserExitedFromGroup to
        // 1, so getGroupDetails still returns the group afterwards with the flag true.
        SupportSQLiteStatement acquire = this.__preparedStmtOfExitFromGroup.acquire();
        if (mId == null) {
            acquire.bindNull(1);
        } else {
            // The group id fills the statement's only placeholder. A null id binds SQL NULL, which
            // matches no row, so nothing changes and the transaction still commits.
            acquire.bindString(1, mId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Handing the statement back in finally lets the next exitFromGroup reuse it even
            // after a failure.
            this.__preparedStmtOfExitFromGroup.release(acquire);
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private GroupDetailsModel __entityCursorConverter(Cursor cursor) {
        GroupDetailsModel entity = new GroupDetailsModel();
        entity.setGroupId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mId")));
        entity.setGroupTitle(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupTitle")));
        entity.setGroupDescription(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupDescription")));
        entity.setGroupImage(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupImage")));
        // Any non-zero stored value reads as true; for example 1 gives true and 0 gives false.
        entity.setCurrentUserExitedFromGroup(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentUserExitedFromGroup")) != 0);
        return entity;
    }
}
