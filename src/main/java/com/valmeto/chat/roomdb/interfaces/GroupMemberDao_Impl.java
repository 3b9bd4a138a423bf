/*
 * Reads and writes group membership rows, each keyed by objectId and naming a group and a member,
 * with admin and removed flags stored as integers. The constructor builds one insert adapter, one
 * update adapter and a shared statement that sets a member's admin value. Writes each run inside
 * their own transaction on __db and commit only when the statement completes. The two queries bind
 * their group and member ids into pooled queries and map rows through __entityCursorConverter. No
 * method here deletes rows: a removed member stays in the table with checkRemoved set, and
 * getGroupMembers filters those rows out.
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

import com.valmeto.chat.ui.groupchat.model.GroupMemberModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the GroupMemberModel table.
 */
public final class GroupMemberDao_Impl implements GroupMemberDao {
    /**
     * The database on which every write opens its transaction and against which every query runs.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<GroupMemberModel> __insertionAdapterOfGroupMemberModel;
    private final EntityDeletionOrUpdateAdapter<GroupMemberModel> __updateAdapterOfGroupMemberModel;
    /**
     * One compiled statement shared by all addOrRemoveAdmin calls; each call must release it after
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfAddOrRemoveAdmin;

    /**
     * No provided type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public GroupMemberDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the model to the positional INSERT below, one index per column in the listed order.
        this.__insertionAdapterOfGroupMemberModel = new EntityInsertionAdapter<GroupMemberModel>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupMemberModel groupMemberModel) {
                supportSQLiteStatement.bindString(1, groupMemberModel.getObjectId());
                supportSQLiteStatement.bindString(2, groupMemberModel.getGroupId());
                supportSQLiteStatement.bindString(3, groupMemberModel.getMemberId());
                // Both flags are stored as 1 or 0. For example, an admin who has not been removed
                // is written as checkAdmin 1, checkRemoved 0.
                supportSQLiteStatement.bindLong(4, groupMemberModel.getCheckAdmin() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, groupMemberModel.getCheckRemoved() ? 1L : 0L);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // REPLACE overwrites an existing row with the same objectId. It does not stop two
                // different objectIds from naming the same group and member pair, which is why
                // getGroupMemberDetails returns a list.
                return "INSERT OR REPLACE INTO `GroupMemberModel` (`objectId`,`groupId`,`memberId`,`checkAdmin`,`checkRemoved`) VALUES (?,?,?,?,?)";
            }
        };

        // Update binds every column, then the primary key again for the WHERE clause.
        this.__updateAdapterOfGroupMemberModel = new EntityDeletionOrUpdateAdapter<GroupMemberModel>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupMemberModel groupMemberModel) {
                supportSQLiteStatement.bindString(1, groupMemberModel.getObjectId());
                supportSQLiteStatement.bindString(2, groupMemberModel.getGroupId());
                supportSQLiteStatement.bindString(3, groupMemberModel.getMemberId());
                supportSQLiteStatement.bindLong(4, groupMemberModel.getCheckAdmin() ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, groupMemberModel.getCheckRemoved() ? 1L : 0L);
                // The trailing objectId is the WHERE key. The row is found by objectId, not by
                // group and member, so the model must carry the stored objectId for the update to
                // change anything.
                supportSQLiteStatement.bindString(6, groupMemberModel.getObjectId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `GroupMemberModel` SET `objectId` = ?,`groupId` = ?,`memberId` = ?,`checkAdmin` = ?,`checkRemoved` = ? WHERE `objectId` = ?";
            }
        };

        this.__preparedStmtOfAddOrRemoveAdmin = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE GroupMemberModel SET checkAdmin = ? WHERE groupId = ? AND memberId = ?";
            }
        };
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupMemberDao
    public void insert(GroupMemberModel groupMemberModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs inside a transaction so that if the insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            this.__insertionAdapterOfGroupMemberModel.insert(groupMemberModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupMemberDao
    public void update(GroupMemberModel groupMemberModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle reports how many rows changed, but that count is dropped here; an unknown
            // objectId updates nothing and raises no error.
            this.__updateAdapterOfGroupMemberModel.handle(groupMemberModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupMemberDao
    public List<GroupMemberModel> getGroupMemberDetails(String groupId, String memberId) {
        // Unlike getGroupMembers, this query has no checkRemoved filter, so it also returns a
        // member who was removed from the group.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM GroupMemberModel WHERE groupId = ? AND memberId = ?", 2);
        // A null id is bound as SQL NULL, and an equality test against NULL is never true, so a
        // null groupId or memberId always gives an empty list.
        if (groupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, groupId);
        }
        if (memberId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, memberId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Presized from the cursor's row count; the result is empty, never null, when nothing
            // matches.
            ArrayList<GroupMemberModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupMemberDao
    public List<GroupMemberModel> getGroupMembers(String groupId) {
        // Only rows with checkRemoved 0 pass, so removed members' rows stay in the table but are
        // not returned here.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM GroupMemberModel WHERE groupId = ? AND checkRemoved = 0", 1);
        if (groupId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            ArrayList<GroupMemberModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter(query));
            }
            return arrayList;
        } finally {
            query.close();
            // Cursor and pooled query are both freed in finally, so a failing row mapping does not
            // leak either.
            acquire.release();
        }
    }

    @Override // com.valmeto.chat.roomdb.interfaces.GroupMemberDao
    public void addOrRemoveAdmin(String groupId, String memberId, int checkAdmin) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired first and then bound in SQL placeholder order: checkAdmin
        // first, then groupId, then memberId. Changing the order would write the ids into the
        // wrong places.
        SupportSQLiteStatement acquire = this.__preparedStmtOfAddOrRemoveAdmin.acquire();
        // Any int is written unchanged, but it reads back through a non-zero test: passing 2 is
        // stored as 2 and later reads as admin true.
        acquire.bindLong(1, checkAdmin);
        if (groupId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, groupId);
        }
        if (memberId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, memberId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after endTransaction, in finally, so the shared statement is freed
            // even if the update throws.
            this.__preparedStmtOfAddOrRemoveAdmin.release(acquire);
        }
    }

    /**
     * Maps the cursor's current row to a new model. Column indexes are looked up by name, so the
     * order of columns in SELECT * does not matter.
     */
    private GroupMemberModel __entityCursorConverter(Cursor cursor) {
        GroupMemberModel entity = new GroupMemberModel();
        entity.setObjectId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "objectId")));
        entity.setGroupId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupId")));
        entity.setMemberId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "memberId")));
        // Non-zero means true for both flags, matching the 1 and 0 written by the insert and
        // update adapters.
        entity.setCheckAdmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "checkAdmin")) != 0);
        entity.setCheckRemoved(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "checkRemoved")) != 0);
        return entity;
    }
}
