/*
 * Holds socket event names as compile-time string constants, grouped into acknowledgement and
 * error, one-to-one chat, group, user info, presence and common actions. Code that emits or
 * handles events can refer to these names instead of repeating literal text. Because they sit in a
 * companion object, they are reached as EventMethods.NAME with no instance.
 */
package com.valmeto.chat.socket

class EventMethods {
    companion object {
        /**
         * SIMPLE SOCKET REQUEST Resources
         */
        const val ACK_EVENT = "ACK"
        const val ERROR_EVENT = "ERROR"

        /**
         * CHAT Resources
         */
        const val GET_MY_CONTACTS = "GET_MY_CONTACTS"
        /**
         * Some single-chat names carry an _EVENT suffix and some do not. Where the suffix appears,
         * the string value drops it, so AUDIO_PLAYED_ON_CHAT_EVENT has the value
         * "AUDIO_PLAYED_ON_CHAT".
         */
        const val SINGLE_CHAT_SEND_MESSAGE = "SINGLE_CHAT_SEND_MESSAGE"
        const val SINGLE_CHAT_READ = "SINGLE_CHAT_READ"
        const val SINGLE_CHAT_DELIVERED = "SINGLE_CHAT_DELIVERED"
        const val SINGLE_CHAT_TYPING = "SINGLE_CHAT_TYPING"
        const val AUDIO_PLAYED_ON_CHAT_EVENT = "AUDIO_PLAYED_ON_CHAT"
        const val MESSAGE_DELETED_ON_CHAT_EVENT = "MESSAGE_DELETED_ON_CHAT"
        const val DELETE_FOR_EVERYONE_CHAT_EVENT = "DELETE_FOR_EVERYONE_CHAT"


        /**
         * Groups Resources
         */
        const val CREATE_GROUP_EVENT = "CREATE_GROUP"
        /**
         * The group read, delivered, audio and delete events differ from their single-chat
         * counterparts by the GROUP part of the string, so the two sets never share a value.
         */
        const val GET_GROUPS_EVENT = "GET_GROUPS"
        const val GET_GROUP_INFO_EVENT = "GET_GROUP_INFO"
        const val GET_GROUP_MEMBERS_EVENT = "GET_GROUP_MEMBERS"
        const val GROUP_ADD_ADMIN_EVENT = "GROUP_ADD_ADMIN"
        const val GROUP_REMOVE_ADMIN_EVENT = "GROUP_REMOVE_ADMIN"
        const val GROUP_REMOVE_MEMBER_EVENT = "GROUP_REMOVE_MEMBER"
        const val GROUP_ADD_MEMBER_EVENT = "GROUP_ADD_MEMBER"
        const val GROUP_CHAT_MESSAGE_EVENT = "GROUP_CHAT_MESSAGE"
        const val GROUP_EXIT_MEMBER_EVENT = "GROUP_EXIT_MEMBER"
        const val GROUP_CHAT_READ_EVENT = "GROUP_CHAT_READ"
        const val GROUP_CHAT_DELIVERED_EVENT = "GROUP_CHAT_DELIVERED"
        const val AUDIO_PLAYED_ON_GROUP_CHAT_EVENT = "AUDIO_PLAYED_ON_GROUP_CHAT"
        const val MESSAGE_DELETED_ON_GROUP_EVENT = "MESSAGE_DELETED_ON_GROUP"
        const val DELETE_FOR_EVERYONE_GROUP_EVENT = "DELETE_FOR_EVERYONE_GROUP"
        const val GROUP_INFO_UPDATE_EVENT = "GROUP_INFO_UPDATE"
        const val ADDED_IN_NEW_GROUP_EVENT = "ADDED_IN_NEW_GROUP"


        /**
         * These two constants sit outside the headed groups, and their values equal their names.
         */
        const val GET_USERS_INFO_EVENT = "GET_USERS_INFO"

        const val ONLINE_OFFLINE = "ONLINE_OFFLINE"

        /**
         * Common Resources
         */
        const val REPORT_MESSAGE_EVENT = "REPORT_MESSAGE"
        const val ADD_CONTACT = "ADD_CONTACT"
        const val PROFILE_UPDATED = "PROFILE_UPDATED"

    }
}
