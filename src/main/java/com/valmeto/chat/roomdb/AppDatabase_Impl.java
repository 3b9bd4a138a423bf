/*
 * Implements AppDatabase on SQLite through Room's open helper. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the ten tables in a new file and drops them on destructive
 * migration. On every open it stores the database and starts the invalidation tracker before user
 * callbacks run. createInvalidationTracker names the same ten tables, so observed queries rerun
 * after writes to them. clearAllTables empties all of them in one transaction and then compacts
 * the file, and each DAO getter builds its impl around this database on first use.
 */
package com.valmeto.chat.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valmeto.chat.roomdb.interfaces.ChatDao;
import com.valmeto.chat.roomdb.interfaces.ChatListDao;
import com.valmeto.chat.roomdb.interfaces.UserDetailsDao;
import com.valmeto.chat.roomdb.interfaces.GroupDetailsDao;
import com.valmeto.chat.roomdb.interfaces.GroupMemberDao;
import com.valmeto.chat.roomdb.interfaces.MessageStatusDao;
import com.valmeto.chat.roomdb.interfaces.DateDao;
import com.valmeto.chat.roomdb.interfaces.LocalDataDao;
import com.valmeto.chat.roomdb.interfaces.AudioStatusDao;
import com.valmeto.chat.roomdb.interfaces.FriendDetailsDao;
import com.valmeto.chat.roomdb.interfaces.ChatDao_Impl;
import com.valmeto.chat.roomdb.interfaces.ChatListDao_Impl;
import com.valmeto.chat.roomdb.interfaces.UserDetailsDao_Impl;
import com.valmeto.chat.roomdb.interfaces.GroupDetailsDao_Impl;
import com.valmeto.chat.roomdb.interfaces.GroupMemberDao_Impl;
import com.valmeto.chat.roomdb.interfaces.MessageStatusDao_Impl;
import com.valmeto.chat.roomdb.interfaces.DateDao_Impl;
import com.valmeto.chat.roomdb.interfaces.LocalDataDao_Impl;
import com.valmeto.chat.roomdb.interfaces.AudioStatusDao_Impl;
import com.valmeto.chat.roomdb.interfaces.FriendDetailsDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, version 1. Each DAO is created on first use and then kept.
 * The schema is not checked against the entities on open: the tables below are the whole schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field caches one DAO. volatile makes a DAO built on one thread fully visible to the
     * unlocked null check in its getter on another thread.
     */
    private volatile ChatDao _chatDao;
    private volatile ChatListDao _chatListDao;
    private volatile UserDetailsDao _userDetailsDao;
    private volatile GroupDetailsDao _groupDetailsDao;
    private volatile GroupMemberDao _groupMemberDao;
    private volatile MessageStatusDao _messageStatusDao;
    private volatile DateDao _dateDao;
    private volatile LocalDataDao _localDataDao;
    private volatile AudioStatusDao _audioStatusDao;
    private volatile FriendDetailsDao _friendDetailsDao;

    /**
     * Room calls this once during setup. The returned helper opens or creates the file only on
     * first access, so the delegate methods below run then, not here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) gives the schema version. Together with the identity hash passed at the end,
        // RoomOpenHelper uses it on open to decide whether to create, migrate or refuse the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file is new. checkOffline lacks NOT NULL, so it may hold
                // null, while checkFriend must always hold a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`id` TEXT NOT NULL, `tUid` TEXT NOT NULL, `mobNo` TEXT NOT NULL, `username` TEXT NOT NULL, `gender` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, `lastSeen` TEXT, `checkOffline` INTEGER, `checkFriend` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ChatModel is keyed by messageId alone, so a second row with the same id
                // conflicts with the first; the DAO's insert strategy decides what happens then.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`messageId` TEXT NOT NULL, `sender` TEXT, `receiver` TEXT, `message` TEXT, `messageType` TEXT, `chatTime` TEXT, `messageStatus` INTEGER NOT NULL, `uri` TEXT, `checkForwarded` INTEGER, `checkEdit` INTEGER NOT NULL, `checkReply` INTEGER NOT NULL, `replyMessageId` TEXT, `latitude` TEXT, `longitude` TEXT, `chatType` TEXT, PRIMARY KEY(`messageId`))");
                // ChatListModel keeps one row per receiverId, so each receiver has a single list
                // entry with its last message and time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatListModel` (`receiverId` TEXT NOT NULL, `chatType` TEXT, `messageId` TEXT, `lastMessage` TEXT, `time` TEXT, PRIMARY KEY(`receiverId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DateModel` (`mUserId` TEXT NOT NULL, `user_id` TEXT NOT NULL, `mMessageId` TEXT NOT NULL, `mDate` TEXT NOT NULL, PRIMARY KEY(`mMessageId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalDataModel` (`downloadId` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `mMessageId` TEXT NOT NULL, `userId` TEXT, `storagePath` TEXT, PRIMARY KEY(`mMessageId`))");
                // AudioStatus has a two-column key, so a message carries one status per aUserId.
                // Message m1 played by users u1 and u2 gives two rows, and a repeat for u1
                // conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioStatus` (`mMessageId` TEXT NOT NULL, `aUserId` TEXT NOT NULL, `status` TEXT, PRIMARY KEY(`mMessageId`, `aUserId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupDetailsModel` (`mId` TEXT NOT NULL, `groupTitle` TEXT NOT NULL, `groupDescription` TEXT NOT NULL, `groupImage` TEXT NOT NULL, `isCurrentUserExitedFromGroup` INTEGER NOT NULL, PRIMARY KEY(`mId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupMemberModel` (`objectId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `checkAdmin` INTEGER NOT NULL, `checkRemoved` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageStatusModel` (`mMessageId` TEXT NOT NULL, `mGroupId` TEXT NOT NULL, `seenId` TEXT, `deliveredId` TEXT, PRIMARY KEY(`mMessageId`))");
                // FriendDetailsModel is keyed by objectId, not by the user pair, so the table
                // itself allows two rows with the same mUserId and id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendDetailsModel` (`objectId` TEXT NOT NULL, `mUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                // RoomOpenHelper reads the row written next on later opens and compares it with
                // the expected hash.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e025e996cb3d2891ac1f5b0a7251d9f3')");
            }

            // Used when a version change has no migration and destructive fallback is allowed.
            // Every table is dropped so createAllTables can rebuild them, and all stored chats are
            // lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user_details`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatListModel`");
                _db.execSQL("DROP TABLE IF EXISTS `DateModel`");
                _db.execSQL("DROP TABLE IF EXISTS `LocalDataModel`");
                _db.execSQL("DROP TABLE IF EXISTS `AudioStatus`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupDetailsModel`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupMemberModel`");
                _db.execSQL("DROP TABLE IF EXISTS `MessageStatusModel`");
                _db.execSQL("DROP TABLE IF EXISTS `FriendDetailsModel`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added. Each callback is told after the drop, so it can react to the lost data.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables, on a new file only, so builder callbacks can seed or log
            // data. Nothing here touches the tables itself.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker and user callbacks run, so anything they
                // trigger finds the database already open.
                mDatabase = _db;
                // Sets up the tracking Room uses to learn which of the tracked tables a write
                // changed.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step. It drops the triggers Room keeps for full-text
                // tables, so a migration can alter those tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e025e996cb3d2891ac1f5b0a7251d9f3", "e025e996cb3d2891ac1f5b0a7251d9f3");
        // The file name comes from the builder. Room's in-memory builder passes no name, which
        // gives a database that lives only while the process holds it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory, the framework SQLite by default, opens the file. Supplying another factory
        // on the builder swaps the SQLite layer without changing this class.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views to
        // link back to base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These ten names must match the created tables exactly. A table left out here would not
        // notify observed queries when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_details","ChatModel","ChatListModel","DateModel","LocalDataModel","AudioStatus","GroupDetailsModel","GroupMemberModel","MessageStatusModel","FriendDetailsModel");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten deletes share one transaction, so a failure partway through leaves every
            // table as it was instead of half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_details`");
            _db.execSQL("DELETE FROM `ChatModel`");
            _db.execSQL("DELETE FROM `ChatListModel`");
            _db.execSQL("DELETE FROM `DateModel`");
            _db.execSQL("DELETE FROM `LocalDataModel`");
            _db.execSQL("DELETE FROM `AudioStatus`");
            _db.execSQL("DELETE FROM `GroupDetailsModel`");
            _db.execSQL("DELETE FROM `GroupMemberModel`");
            _db.execSQL("DELETE FROM `MessageStatusModel`");
            _db.execSQL("DELETE FROM `FriendDetailsModel`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead log pages into the main file, so the deleted
            // rows are gone from both.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one. In that case the file keeps its size until a later vacuum.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the converter classes its impl needs, so Room can check that converters
        // supplied to the builder cover every DAO that uses them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatListDao.class, ChatListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDetailsDao.class, UserDetailsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupDetailsDao.class, GroupDetailsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MessageStatusDao.class, MessageStatusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DateDao.class, DateDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocalDataDao.class, LocalDataDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AudioStatusDao.class, AudioStatusDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FriendDetailsDao.class, FriendDetailsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChatDao getChatDao() {
        // Fast path without the lock once the DAO exists, so every later call returns the same
        // instance.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            // Locks on the database itself, so two threads making the first call at the same time
            // cannot each build a ChatDao_Impl.
            synchronized (this) {
                // Checked again under the lock, because another thread may have built the DAO
                // between the first check and taking the lock.
                if (_chatDao == null) {
                    _chatDao = new ChatDao_Impl(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public ChatListDao getChatListDao() {
        if (_chatListDao != null) {
            return _chatListDao;
        } else {
            synchronized (this) {
                // Every getter locks the same object, so first calls to different DAOs briefly
                // wait for each other. Later calls skip the lock once the field is set.
                if (_chatListDao == null) {
                    _chatListDao = new ChatListDao_Impl(this);
                }
                return _chatListDao;
            }
        }
    }

    @Override
    public UserDetailsDao getUserDetailsDao() {
        if (_userDetailsDao != null) {
            return _userDetailsDao;
        } else {
            synchronized (this) {
                if (_userDetailsDao == null) {
                    _userDetailsDao = new UserDetailsDao_Impl(this);
                }
                return _userDetailsDao;
            }
        }
    }

    @Override
    public GroupDetailsDao getGroupDetailsDao() {
        if (_groupDetailsDao != null) {
            return _groupDetailsDao;
        } else {
            synchronized (this) {
                if (_groupDetailsDao == null) {
                    _groupDetailsDao = new GroupDetailsDao_Impl(this);
                }
                return _groupDetailsDao;
            }
        }
    }

    @Override
    public GroupMemberDao getGroupMemberDao() {
        if (_groupMemberDao != null) {
            return _groupMemberDao;
        } else {
            synchronized (this) {
                if (_groupMemberDao == null) {
                    _groupMemberDao = new GroupMemberDao_Impl(this);
                }
                return _groupMemberDao;
            }
        }
    }

    @Override
    public MessageStatusDao getMessageStatusDao() {
        if (_messageStatusDao != null) {
            return _messageStatusDao;
        } else {
            synchronized (this) {
                if (_messageStatusDao == null) {
                    _messageStatusDao = new MessageStatusDao_Impl(this);
                }
                return _messageStatusDao;
            }
        }
    }

    @Override
    public DateDao getDateDao() {
        if (_dateDao != null) {
            return _dateDao;
        } else {
            synchronized (this) {
                if (_dateDao == null) {
                    _dateDao = new DateDao_Impl(this);
                }
                return _dateDao;
            }
        }
    }

    @Override
    public LocalDataDao getLocalDataDao() {
        if (_localDataDao != null) {
            return _localDataDao;
        } else {
            synchronized (this) {
                if (_localDataDao == null) {
                    _localDataDao = new LocalDataDao_Impl(this);
                }
                return _localDataDao;
            }
        }
    }

    @Override
    public AudioStatusDao getAudioStatusDao() {
        if (_audioStatusDao != null) {
            return _audioStatusDao;
        } else {
            synchronized (this) {
                if (_audioStatusDao == null) {
                    _audioStatusDao = new AudioStatusDao_Impl(this);
                }
                return _audioStatusDao;
            }
        }
    }

    @Override
    public FriendDetailsDao getFriendDetailsDao() {
        if (_friendDetailsDao != null) {
            return _friendDetailsDao;
        } else {
            synchronized (this) {
                if (_friendDetailsDao == null) {
                    // Each DAO impl is built with this database as its only argument. Each getter
                    // here pairs with one volatile field above and one entry in
                    // getRequiredTypeConverters.
                    _friendDetailsDao = new FriendDetailsDao_Impl(this);
                }
                return _friendDetailsDao;
            }
        }
    }
}
