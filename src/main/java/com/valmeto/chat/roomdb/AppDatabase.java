/*
 * Declares the chat library's Room database. Ten entity classes become its tables,
 * ConverterModel's type converters apply to every entity and DAO, and each abstract getter hands
 * out one DAO. AppDatabase_Impl fills in the getters and the table definitions. The schema is at
 * version 1, and with exportSchema off no schema file is written for later comparison.
 */
package com.valmeto.chat.roomdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.valmeto.chat.common.model.DateModel;
import com.valmeto.chat.common.model.FriendDetailsModel;
import com.valmeto.chat.common.model.LocalDataModel;
import com.valmeto.chat.common.model.UserDetailsModel;
import com.valmeto.chat.roomdb.interfaces.AudioStatusDao;
import com.valmeto.chat.roomdb.interfaces.ChatDao;
import com.valmeto.chat.roomdb.interfaces.ChatListDao;
import com.valmeto.chat.roomdb.interfaces.DateDao;
import com.valmeto.chat.roomdb.interfaces.FriendDetailsDao;
import com.valmeto.chat.roomdb.interfaces.GroupDetailsDao;
import com.valmeto.chat.roomdb.interfaces.GroupMemberDao;
import com.valmeto.chat.roomdb.interfaces.LocalDataDao;
import com.valmeto.chat.roomdb.interfaces.MessageStatusDao;
import com.valmeto.chat.roomdb.interfaces.UserDetailsDao;
import com.valmeto.chat.ui.chat.model.AudioStatus;
import com.valmeto.chat.ui.chat.model.ChatListModel;
import com.valmeto.chat.ui.chat.model.ChatModel;
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel;
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel;
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel;

/**
 * The chat library's Room database. ChatApp builds it with main-thread queries allowed, since the
 * screens and socket listeners query it synchronously.
 */
@Database(entities = {UserDetailsModel.class, ChatModel.class, ChatListModel.class, DateModel.class, LocalDataModel.class, AudioStatus.class, GroupDetailsModel.class, GroupMemberModel.class, MessageStatusModel.class, FriendDetailsModel.class}, version = 1, exportSchema = false)
@TypeConverters(ConverterModel.class)
public abstract class AppDatabase extends RoomDatabase {
    // Callers reach every table only through these getters, and each one returns the same DAO on
    // every call once it has been built.
    public abstract ChatDao getChatDao();
    public abstract ChatListDao getChatListDao();
    public abstract UserDetailsDao getUserDetailsDao();
    public abstract GroupDetailsDao getGroupDetailsDao();
    public abstract GroupMemberDao getGroupMemberDao();
    public abstract MessageStatusDao getMessageStatusDao();
    public abstract DateDao getDateDao();
    public abstract LocalDataDao getLocalDataDao();
    public abstract AudioStatusDao getAudioStatusDao();
    // The ten getters match the ten entities one for one, but Room ties neither to the other, and
    // a DAO may query any of the tables.
    public abstract FriendDetailsDao getFriendDetailsDao();
}
