package com.valmeto.chat.ui.chat.model

/**
 * Request body of the chat history call. No caller sets a field yet, so it is sent as {}.
 */
class ChatHistory
