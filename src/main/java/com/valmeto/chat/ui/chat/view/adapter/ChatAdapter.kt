/*
 * Turns a list of chat messages into RecyclerView rows, with one layout and ViewHolder for each
 * kind of message; a message is drawn as outgoing when its sender equals the stored user id and as
 * incoming otherwise. getItemViewType maps each message to a view type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills that layout, reading the local
 * database, stored media paths and Glide for thumbnails. updateMessageListItems swaps the shared
 * listChat through a DiffUtil pass and keeps selectedPosition on the same audio message. Taps go
 * out through ChatClickOptions, while audio play taps first change the isPlaying and isPaused
 * flags and then hand over to updateSeekBar.
 */
package com.valmeto.chat.ui.chat.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.valmeto.chat.R
import com.valmeto.chat.clickinterface.ChatClickOptions
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.ChatActivity
import com.valmeto.chat.ui.chat.view.MessageDiffCallback
import java.util.Date

/** This is the adapter for the chat messages. Any message type added should be handled here. */
open class ChatAdapter(
    val context: Context, val listChat: ArrayList<ChatModel>,
    val chatClickOptions: ChatClickOptions, private val unreadMessageCount: Int, private val chatActivity: ChatActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type that getItemViewType gives to text messages flagged as replies. Both when blocks
     * test the message type values before this one, so a message type whose value is also 32 would
     * take the earlier branch and never reach the reply layout.
     */
    private val REPLY: Int = 32
    private val CHAT_DESC: Int = 20
    /**
     * View type 0 gets the text layout in onCreateViewHolder, and onBindViewHolder only casts its
     * holder and fills nothing. RecyclerView pools holders by view type, so such a row only ever
     * shows the layout's own defaults.
     */
    private var EMPTY: Int = 0
    private val MISSED_CALL: Int = 33
    private val CHAT_DATE: Int = 101
    /**
     * lastScrollDy holds the last vertical scroll delta seen by the scroll listener. It stays 0
     * until a scroll is reported.
     */
    private var lastScrollDy: Int = 0
    /**
     * Public, and read and written by both play-button click handlers in onBindViewHolder as well
     * as by updateMessageListItems. It holds an index into listChat, so it stays valid only while
     * the list keeps the same order, which is why updateMessageListItems looks the message up
     * again after each swap.
     */
    var selectedPosition: Int = -1
    /**
     * Only records the last dy. Nothing in the adapter reacts to a scroll until the next
     * updateMessageListItems call, which is where lastScrollDy is read.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is positive when the user scrolls toward later content and negative the other
            // way. RecyclerView also calls this with 0 after a layout pass that changes the
            // visible range, which resets the stored value to 0.
            lastScrollDy = (dy)
            Log.e("Dev ", "onScrolled:chat " + dy)
        }
    }

    /**
     * The function updates the adapter list and show the updated list
     */
    fun updateMessageListItems(messageList: ArrayList<ChatModel>, recyclerView: RecyclerView?, playingModel: ChatModel?, checkPlaying: Boolean = true) {
        // selectedPosition is the index of the audio row selected for playback, and -1 means none.
        // It follows the selected message to its index in the new list, or becomes -1 when the
        // message is gone. Example: with the selection at 4 and two messages added ahead of it, it
        // becomes 6.
        if (selectedPosition!=-1)
        {
            // Reads the id from the old list before that list is cleared below. getOrNull yields
            // null when the stored index is past the end of the old list; indexOfFirst then finds
            // no match and the selection becomes -1.
            val selectedId = listChat.getOrNull(selectedPosition)?.messageId
            selectedPosition = messageList.indexOfFirst { it.messageId == selectedId }
        }
        // The callback is given listChat itself, not a copy, so the diff must be computed before
        // the clear below. calculateDiff does all of its comparing here, synchronously, so the
        // result stays usable after the old contents are gone.
        val diffCallback = MessageDiffCallback(this.listChat, messageList, playingModel, checkPlaying)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // listChat is the same ArrayList object the caller passed to the constructor, so clearing
        // and refilling it also changes that caller's list. The incoming messageList must be a
        // different list object, because clear would otherwise empty it before addAll copies
        // anything.
        this.listChat.clear()
        this.listChat.addAll(messageList)
        // Dispatched only after the new items are in place. The notify calls it makes cause rows
        // to be rebound from listChat, and dispatching earlier would bind old entries at the new
        // positions.
        diffResult.dispatchUpdatesTo(this)
        // One listener for the adapter's life: added again after removing it, so updates don't
        // pile them up.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
        // When a RecyclerView is given, every update ends with a jump to adapter position 0 after
        // the listener is re-added. A null recyclerView skips both the listener and the scroll.
        if (recyclerView != null) {
            if (!recyclerView.canScrollVertically(-1) && lastScrollDy == 0) {
                recyclerView.scrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
            }
        }


    }

    /**
     * This function provides the ViewHolder using the right XML for the respective message type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each layout is inflated against the parent with attachToRoot false. The row gets layout
        // params from the RecyclerView, but attaching it is left to the RecyclerView itself.
        val inflater = LayoutInflater.from(parent.context)
        // Every view type produced by getItemViewType needs a branch here. A message type with no
        // branch, for example a newly added type, reaches the else and throws. TEXT and EMPTY
        // share the text layout, and GIF shares the image layout and ImageViewHolder.
        return when {
            viewType == EMPTY -> {
                val view = inflater.inflate(R.layout.item_chat_message, parent, false)
                ChatViewHolder((view))
            }
            // ChatMessageTypes entries hold their type as a string, so each one is parsed with
            // toInt before it is compared with the integer view type. A type value that is not a
            // number throws NumberFormatException the first time a row is created.
            viewType == ChatMessageTypes.TEXT.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_chat_message, parent, false)
                ChatViewHolder((view))
            }
            viewType == ChatMessageTypes.AUDIO.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_sample, parent, false)
                AudioViewHolder(view)
            }
            viewType == ChatMessageTypes.VIDEO.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_video, parent, false)
                VideoViewHolder(view)
            }
            viewType == ChatMessageTypes.IMAGE.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_image, parent, false)
                ImageViewHolder(view)
            }
            viewType == ChatMessageTypes.DOCUMENT.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_document, parent, false)
                DocumentViewHolder(view)
            }
            // GIF rows reuse item_image and ImageViewHolder, so the GIF branch of onBindViewHolder
            // works on the image holder's fields.
            viewType == ChatMessageTypes.GIF.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_image, parent, false)
                ImageViewHolder(view)
            }
            viewType == ChatMessageTypes.LOCATION.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_location, parent, false)
                LocationViewHolder(view)
            }
            // Date separators and the unread marker are entries of listChat with their own
            // messageType. Each uses a small layout with a single text view.
            viewType == ChatMessageTypes.DATE.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_chat_date, parent, false)
                ChatDateViewHolder(view)
            }
            viewType == ChatMessageTypes.UNREAD.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_chat_unread, parent, false)
                ChatUnreadViewHolder(view)
            }
            viewType == ChatMessageTypes.DELETEFOREVERYONE.type.toInt() -> {
                val view = inflater.inflate(R.layout.item_deleted_message, parent, false)
                DeletedMessageViewHolder(view)
            }
            // Checked after all message types, so 32 only reaches this branch when no message type
            // has that value.
            viewType == REPLY -> {
                val view = inflater.inflate(R.layout.item_reply, parent, false)
                ReplyViewHolder(view)
            }
            else -> {
                // Reached for any view type not listed above. The NullPointerException is thrown
                // on purpose here and does not come from a null value.
                throw(NullPointerException())
            }
        }
    }

    /**
     * This function binds the message at the given position to its ViewHolder
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputed from the current list rather than taken from the holder. Each branch below
        // casts the holder to the class that onCreateViewHolder made for the same value. The two
        // when blocks must stay in step, or the cast fails with ClassCastException.
        val viewType = getItemViewType(position)// to get the type of the view is holding
        when (viewType) {
            EMPTY -> {
                // Rows of view type 0 are left as inflated.
                val e = holder as ChatViewHolder
            }
            ChatMessageTypes.TEXT.type.toInt() -> {
                val h = holder as ChatViewHolder
                // A message counts as outgoing when its sender equals the id stored for this user.
                // Every other sender gives an incoming row, and that includes the case where no
                // user id is stored.
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    // Both bubbles live in one layout, so each bind hides one side and shows the
                    // other. Without this, a recycled holder would keep the side from the row it
                    // showed before.
                    h.layoutInMessage.visibility = View.GONE
                    h.layoutOutMessage.visibility = View.VISIBLE
                    // The forwarded label is set both ways on every bind, because the holder may
                    // still have it VISIBLE from an earlier forwarded message.
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    // checkEdit is read as a plain Boolean here. The edited icon is shown or
                    // hidden on every bind for the same recycling reason.
                    if (listChat[position].checkEdit) {
                        h.imageViewEdited.visibility = View.VISIBLE
                    } else {
                        h.imageViewEdited.visibility = View.GONE
                    }
                    // A resource string is appended after the message text in the outgoing bubble.
                    // Incoming bubbles get a different resource string.
                    h.textViewOutMessage.text =
                        listChat[position].message + context.resources.getString(R.string.string_chat_spaces)

                    // chatTime is a string of epoch milliseconds, and toLong throws
                    // NumberFormatException for anything else. date.time returns the same number,
                    // so getLocalTime receives chatTime as a Long; for example "1234" passes 1234.
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewOutMessageTime.text = BaseUtils.getTime(localMillis)
                    // The status is matched as a ChatMessageStatus ordinal, as for the other
                    // message types. Any other value sets no icon here.
                    when (listChat[position].messageStatus) {
                        ChatMessageStatus.NOT_SENT.ordinal -> {
                            h.textViewOutMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_not_deliver, 0
                            )
                        }
                        ChatMessageStatus.SENT.ordinal -> {
                            h.textViewOutMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_send, 0
                            )
                        }
                        ChatMessageStatus.DELIVERED.ordinal -> {
                            h.textViewOutMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_delivered, 0
                            )
                        }
                        ChatMessageStatus.READ.ordinal -> {
                            h.textViewOutMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_read, 0
                            )
                        }
                    }
                } else {
                    // Incoming text rows set no status icon, so delivery state is only drawn on
                    // outgoing bubbles.
                    h.layoutOutMessage.visibility = View.GONE
                    h.layoutInMessage.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                    if (listChat[position].checkEdit) {
                        h.imageViewEditedIn.visibility = View.VISIBLE
                    } else {
                        h.imageViewEditedIn.visibility = View.GONE
                    }
                    h.textViewInMessage.text =
                        listChat[position].message + context.resources.getString(R.string.string_chat_spaces_receiver)
                    // Same millisecond conversion as the outgoing side, written to the incoming
                    // time view.
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewInMessageTime.text = BaseUtils.getTime(localMillis)
                }
            }
            // The audio branch indexes listChat through h.adapterPosition, while the other
            // branches use position. The click handlers below read h.adapterPosition again when
            // tapped, so they act on whatever row the holder shows at that moment.
            ChatMessageTypes.AUDIO.type.toInt() -> {
                val h = holder as AudioViewHolder
                // Both mic icons are reset to the plain icon first, so a recycled holder does not
                // keep the played icon. The audio status lookup further down may set the played
                // icons again.
                h.imageViewMicSentAudio.setImageResource(R.drawable.ic_mic)
                h.imageViewMicReceivedAudio.setImageResource(R.drawable.ic_mic)

                // A uri holding the text "null" marks audio with no file uri yet. In that state
                // the retry bar appears only on own messages with RETRY status, and every own
                // message gets the not-delivered icon whatever its status.
                if ("null" == listChat[h.adapterPosition].uri) {
                    if (listChat[h.adapterPosition].sender == SharedPreferenceEditor.getUserId(context) && listChat[h.adapterPosition].messageStatus == ChatMessageStatus.RETRY.ordinal
                    )
                        h.layoutSentAudioRetry.visibility = View.VISIBLE
                    else
                        h.layoutSentAudioRetry.visibility = View.GONE
                    if (listChat[h.adapterPosition].sender == SharedPreferenceEditor.getUserId(context)) {
                        h.textViewAudioSentTime.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_message_not_deliver, 0
                        )
                    }
                } else {
                    // Once a uri is present, the retry bar is hidden and the status icon follows
                    // messageStatus, for own messages only.
                    h.layoutSentAudioRetry.visibility = View.GONE
                    if (listChat[h.adapterPosition].sender == SharedPreferenceEditor.getUserId(context)) {
                        when (listChat[h.adapterPosition].messageStatus) {

                            ChatMessageStatus.NOT_SENT.ordinal -> {
                                h.textViewAudioSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_not_deliver, 0
                                )
                            }
                            ChatMessageStatus.SENT.ordinal -> {
                                h.textViewAudioSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_send, 0
                                )
                            }
                            ChatMessageStatus.DELIVERED.ordinal -> {
                                h.textViewAudioSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_delivered, 0
                                )
                            }
                            ChatMessageStatus.READ.ordinal -> {
                                h.textViewAudioSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_read, 0
                                )
                            }
                        }

                    }
                }
                // These locals point at either the sent or the received widgets, so the play state
                // and time code after the if works on whichever side this message uses. Both
                // branches assign all five, so none of them is read before it is set.
                lateinit var seekBar: SeekBar
                lateinit var runTimeText: AppCompatTextView
                lateinit var totalTimeText: AppCompatTextView
                lateinit var playButton: AppCompatImageView
                lateinit var timeText: AppCompatTextView
                // The side chosen here also decides which forwarded label is updated. The label on
                // the hidden side is not touched.
                if (listChat[h.adapterPosition].sender == SharedPreferenceEditor.getUserId(context)) {
                    seekBar = h.seekarBarSentAudio
                    runTimeText = h.textViewSentAudioRunTime
                    totalTimeText = h.textViewSentAudioTotalTime
                    playButton = h.imageViewPlaySentAudio
                    timeText = h.textViewAudioSentTime
                    h.layoutAudioReceived.visibility = View.GONE
                    h.layoutAudioSent.visibility = View.VISIBLE
                    if (listChat[h.adapterPosition].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                } else {
                    h.layoutAudioSent.visibility = View.GONE
                    h.layoutAudioReceived.visibility = View.VISIBLE
                    seekBar = h.seekarBarReceivedAudio
                    runTimeText = h.textViewReceivedAudioRunTime
                    totalTimeText = h.textViewReceivedAudioTotalTime
                    playButton = h.imageViewPlayReceivedAudio
                    timeText = h.textViewAudioReceivedTime
                    if (listChat[h.adapterPosition].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                }

                // While the message's isPlaying flag is set, the play button shows the pause icon.
                // Otherwise the play icon is shown, the seek bar returns to 0 and both time labels
                // are hidden. Only the visible side's widgets are changed.
                if (listChat[h.adapterPosition].isPlaying)
                    playButton.setImageDrawable(
                        context.resources.getDrawable(R.drawable.ic_audio_pause)
                    )
                else {
                    playButton.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.ic_audio_play
                        )
                    )
                    seekBar.progress = 0
                    runTimeText.visibility = View.GONE
                    totalTimeText.visibility = View.GONE
                }

                // The sent time goes into whichever time label the side selection picked.
                val date = Date(listChat[h.adapterPosition].chatTime.toLong())
                val localMillis = BaseUtils.getLocalTime(date.time)
                val time = BaseUtils.getTime(localMillis)
                timeText.text = time

                // Looks up the stored audio status for this message and the current user.
                // mAppDatabase and the stored user id are both forced with !!, so either being
                // null throws during bind. An empty result leaves the icons exactly as the steps
                // above set them.
                val audioStatusList = ChatApp.mAppDatabase!!.audioStatusDao.checkAlreadyExists(
                    listChat.get(h.adapterPosition).messageId, SharedPreferenceEditor.getUserId(context)!!
                )
                if (!audioStatusList.isEmpty()) {
                    // A "seen" status puts the played mic icon on both sides. A row that is not
                    // playing also gets the played icon on both play buttons, replacing the plain
                    // play icon set above, while a playing row keeps the pause icon.
                    if (audioStatusList.get(0).status == "seen") {
                        h.imageViewMicSentAudio.setImageResource(R.drawable.ic_mic_played)
                        h.imageViewMicReceivedAudio.setImageResource(R.drawable.ic_mic_played)
                        if (listChat[h.adapterPosition].isPlaying)
                        {
                            h.imageViewPlaySentAudio.setImageResource(R.drawable.ic_audio_pause)
                            h.imageViewPlayReceivedAudio.setImageResource(R.drawable.ic_audio_pause)
                        }
                        else
                        {
                            h.imageViewPlaySentAudio.setImageResource(R.drawable.ic_audio_played)
                            h.imageViewPlayReceivedAudio.setImageResource(R.drawable.ic_audio_played)
                        }

                    }
                    else
                    {
                        // Any status other than "seen", null included, counts as not played and gets
                        // the plain icons.
                        h.imageViewMicSentAudio.setImageResource(R.drawable.ic_mic)
                        h.imageViewMicReceivedAudio.setImageResource(R.drawable.ic_mic)
                        h.imageViewPlaySentAudio.setImageResource(R.drawable.ic_audio_play)
                        h.imageViewPlayReceivedAudio.setImageResource(R.drawable.ic_audio_play)
                    }
                }

                // setOnClickListener replaces the previous listener on every bind, so listeners do
                // not pile up on recycled holders. Only the visible side's play button gets a new
                // listener here; the hidden side keeps whatever an earlier bind left on it.
                if (listChat[h.adapterPosition].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.imageViewPlaySentAudio.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // already becomes true only when the tapped row is the one already
                            // selected. Example: nothing selected, tap row 3, and the selection
                            // becomes 3 with isPlaying true and already false. Tap row 3 again,
                            // and isPlaying becomes false, isPaused true and already true. Tap row
                            // 5 next, and row 3 is cleared and redrawn while row 5 becomes
                            // selected and playing with already false.
                            var already = false
                            if (selectedPosition != -1) {
                                if (selectedPosition == h.adapterPosition) {
                                    if (listChat[selectedPosition].isPlaying) {
                                        listChat[selectedPosition].isPlaying = false
                                        listChat[selectedPosition].isPaused = true
                                    } else {
                                        listChat[selectedPosition].isPlaying = true
                                        listChat[selectedPosition].isPaused = false
                                    }
                                    already = true
                                } else {
                                    // The previously selected row loses both flags and is redrawn
                                    // through notifyItemChanged. Its bind then takes the
                                    // not-playing path, which resets its seek bar to 0 and hides
                                    // its time labels.
                                    listChat[selectedPosition].isPlaying = false
                                    listChat[selectedPosition].isPaused = false
                                    notifyItemChanged(selectedPosition)

                                    // The selection moves only after the old row is cleared,
                                    // because the lines above index listChat with the old
                                    // selectedPosition.
                                    selectedPosition = h.adapterPosition


                                    // The tapped row becomes the playing one, and isPaused is
                                    // cleared so that no pause from an earlier tap carries over.
                                    listChat[h.adapterPosition].isPlaying = true
                                    listChat[h.adapterPosition].isPaused = false
                                }
                            } else {
                                // First tap with nothing selected: this row is selected and marked
                                // playing, and already stays false.
                                selectedPosition = h.adapterPosition
                                listChat[h.adapterPosition].isPlaying = true
                                listChat[h.adapterPosition].isPaused = false
                            }
                            // Every tap ends here with the flags already changed. The model passed
                            // in is the list entry itself, so updateSeekBar sees the new isPlaying
                            // and isPaused values.
                            updateSeekBar(
                                h,
                                h.adapterPosition,
                                listChat[h.adapterPosition],
                                listChat[h.adapterPosition].sender,
                                listChat[h.adapterPosition].messageId,
                                already
                            )
                        }
                    })
                } else {
                    // Same selection logic as the sent-side handler above. A change to either
                    // handler has to be made to both, or the two sides will behave differently.
                    h.imageViewPlayReceivedAudio.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            var already = false
                            if (selectedPosition != -1) {
                                if (selectedPosition == h.adapterPosition) {
                                    if (listChat[selectedPosition].isPlaying) {
                                        listChat[selectedPosition].isPlaying = false
                                        listChat[selectedPosition].isPaused = true
                                    } else {
                                        listChat[selectedPosition].isPlaying = true
                                        listChat[selectedPosition].isPaused = false
                                    }
                                    already = true
                                } else {
                                    // Clears and redraws the old row as on the sent side, then
                                    // moves the selection to the tapped row.
                                    listChat[selectedPosition].isPlaying = false
                                    listChat[selectedPosition].isPaused = false
                                    notifyItemChanged(selectedPosition)
                                    selectedPosition = h.adapterPosition
                                    listChat[h.adapterPosition].isPlaying = true
                                    listChat[h.adapterPosition].isPaused = false

                                }
                            } else {
                                selectedPosition = h.adapterPosition
                                listChat[h.adapterPosition].isPlaying = true
                                listChat[h.adapterPosition].isPaused = false

                            }
                            updateSeekBar(
                                h,
                                h.adapterPosition,
                                listChat[h.adapterPosition],
                                listChat[h.adapterPosition].sender,
                                listChat[h.adapterPosition].messageId,
                                already
                            )
                        }
                    })
                }
            }
            ChatMessageTypes.VIDEO.type.toInt() -> {
                val h = holder as VideoViewHolder
                // The local download record is read for every video row but only consulted for
                // incoming ones, where it decides whether a stored file may be shown. The database
                // is forced with !!, as in the audio branch.
                var localData = ChatApp.mAppDatabase!!.localDataDao.getLocalData(listChat[position].messageId)

                // With no uri, an own message with RETRY status shows the retry layout in place of
                // the center view, and every other case shows the center view. The received-side
                // progress bar is shown either way.
                if ("null" == listChat[position].uri) {
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context) && listChat[position].messageStatus == ChatMessageStatus.RETRY.ordinal
                    ) {
                        h.layoutCenterViewVideo.visibility = View.GONE
                        h.layoutSenderRetry.visibility = View.VISIBLE
                    } else {
                        h.layoutSenderRetry.visibility = View.GONE
                        h.layoutCenterViewVideo.visibility = View.VISIBLE
                    }
                    h.progressBarReceivedVideo.visibility = View.VISIBLE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                        h.textViewSentVideoTime.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_message_not_deliver, 0
                        )
                    }
                } else {
                    // With a uri present, the retry layout and both progress bars are hidden and
                    // the center view is shown, whichever side the message is on.
                    h.layoutSenderRetry.visibility = View.GONE
                    h.progressBarSentVideo.visibility = View.GONE
                    h.progressBarReceivedVideo.visibility = View.GONE
                    h.layoutCenterViewVideo.visibility = View.VISIBLE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {

                        when (listChat[position].messageStatus) {

                            ChatMessageStatus.NOT_SENT.ordinal -> {
                                h.textViewSentVideoTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_not_deliver, 0
                                )
                            }
                            ChatMessageStatus.SENT.ordinal -> {
                                h.textViewSentVideoTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_send, 0
                                )
                            }
                            ChatMessageStatus.DELIVERED.ordinal -> {
                                h.textViewSentVideoTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_delivered, 0
                                )
                            }
                            ChatMessageStatus.READ.ordinal -> {
                                h.textViewSentVideoTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_read, 0
                                )
                            }
                        }
                    }
                }
                // Same side switch as the other message types. Both video layouts are in one
                // holder, so each bind hides one and shows the other.
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutReceivedVideo.visibility = View.GONE
                    h.layoutSentVideo.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    // getStoredMediaPath is called twice, once to test for a stored file and
                    // once to load it. When it returns null, Glide loads the message uri instead.
                    if (BaseUtils.getStoredMediaPath(context, listChat[position].messageId, 2) != null) {
                        // The result of requestOptionsVideoThumbnail is forced with !!, so a null
                        // from it throws during bind. Image rows treat requestOptionsThumbnail the
                        // same way.
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                            .load(BaseUtils.getStoredMediaPath(context, listChat[position].messageId, 2))
                            .into(h.imageViewSentVideo)
                    } else
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                            .load(listChat[position].uri)
                            .into(h.imageViewSentVideo)
                    // The listener looks up the message by h.adapterPosition at tap time, so it
                    // passes the row's current message to videoOptions even if rows moved after
                    // this bind.
                    h.layoutSentVideo.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.videoOptions(listChat[h.adapterPosition])
                        }
                    })

                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewSentVideoTime.text = time
                } else {
                    h.layoutSentVideo.visibility = View.GONE
                    h.layoutReceivedVideo.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }

                    // An incoming video uses the stored file only when three checks pass: a local
                    // record exists, the first record's downloadId passes validDownload, and
                    // getStoredMediaPath finds a path. If any check fails, the thumbnail comes
                    // from the message uri.
                    if (!localData.isEmpty()) {
                        if (BaseUtils.validDownload(context, localData.get(0).downloadId)) {
                            if (BaseUtils.getStoredMediaPath(context, listChat[position].messageId, 2) != null) {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!).load(
                                    BaseUtils.getStoredMediaPath(
                                        context, listChat[position].messageId, 2
                                    )
                                )
                                    .into(h.imageViewReceivedVideo)
                            } else {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                                    .load(listChat[position].uri)
                                    .into(h.imageViewReceivedVideo)
                            }
                        } else
                            Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                                .load(listChat[position].uri)
                                .into(h.imageViewReceivedVideo)

                    } else
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                            .load(listChat[position].uri)
                            .into(h.imageViewReceivedVideo)

                    // Incoming videos open through the same videoOptions callback as sent ones,
                    // again by the holder's position at tap time.
                    h.layoutReceivedVideo.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.videoOptions(listChat[h.adapterPosition])
                        }
                    })
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewReceivedVideoTime.text = time
                }

            }

            // Follows the video flow: a uri of "null" means the media has no uri yet, status icons
            // are drawn for own rows only, and the local record is consulted only for incoming
            // rows.
            ChatMessageTypes.IMAGE.type.toInt() -> {
                val h = holder as ImageViewHolder
                var localData = ChatApp.mAppDatabase!!.localDataDao.getLocalData(listChat[position].messageId)

                // An own image without a uri shows either the retry layout, when its status is
                // RETRY, or the sent progress bar, never both.
                if ("null" == listChat[position].uri) {
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)
                        && listChat[position].messageStatus == ChatMessageStatus.RETRY.ordinal
                    ) {
                        h.progressBarSentImage.visibility = View.GONE
                        h.layoutSentImageRetry.visibility = View.VISIBLE
                        Log.e("Dev ", "onBindViewHolder: image if")
                    } else {
                        h.layoutSentImageRetry.visibility = View.GONE
                        h.progressBarSentImage.visibility = View.VISIBLE
                        Log.e("Dev ", "onBindViewHolder: image if else")
                    }
                    // The received-side progress bar shows whenever the uri is "null", on either
                    // side.
                    h.progressBarReceivedImage.visibility = View.VISIBLE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                        h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_message_not_deliver, 0
                        )
                    }
                } else {
                    // With a uri present, the retry layout and both progress bars are hidden
                    // before the status icon is chosen.
                    h.layoutSentImageRetry.visibility = View.GONE
                    h.progressBarSentImage.visibility = View.GONE
                    h.progressBarReceivedImage.visibility = View.GONE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {

                        when (listChat[position].messageStatus) {
                            ChatMessageStatus.NOT_SENT.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_not_deliver, 0
                                )
                            }
                            ChatMessageStatus.SENT.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_send, 0
                                )
                            }
                            ChatMessageStatus.DELIVERED.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_delivered, 0
                                )
                            }
                            ChatMessageStatus.READ.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_read, 0
                                )
                            }
                        }
                    }
                }
                // Own images show the sent half and hide the received half, with the forwarded
                // label set both ways as in the other types.
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutReceiveImage.visibility = View.GONE
                    h.layoutSentImage.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    // Own images pass 1 to getStoredMediaPath where videos pass 2. A non-null path
                    // is loaded in place of the uri.
                    if (BaseUtils.getStoredMediaPath(context, listChat[position].messageId, 1) != null) {
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                            BaseUtils.getStoredMediaPath(
                                context, listChat[position].messageId, 1
                            )
                        )
                            .into(h.imageViewSentImage)
                    } else
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                            .load(listChat[position].uri)
                            .into(h.imageViewSentImage)
                    // Opens imageOptions with the message at the holder's current position.
                    h.layoutSentImage.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.imageOptions(listChat[h.adapterPosition])
                        }
                    })
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewImageSentTime.text = time
                } else {
                    h.layoutSentImage.visibility = View.GONE
                    h.layoutReceiveImage.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                    // Incoming images are tested differently from incoming videos. After the local
                    // record and validDownload checks, a non-null result from loadImagePath
                    // decides whether the stored file is used.
                    if (!localData.isEmpty()) {
                        if (BaseUtils.validDownload(context, localData.get(0).downloadId)) {
                            if (BaseUtils.loadImagePath(listChat[position].messageId) != null) {
                                // The file loaded is this built path, not the value loadImagePath
                                // returned. For example, message id m7 gives Pictures/Example Chat
                                // Photos/m7.jpg under the external storage root.
                                var file = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + "Example Chat Photos" + "/" + listChat[position].messageId + ".jpg"

                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(file)
                                    .into(h.imageViewReceivedImage)
                            } else {
                                // Falls back to the message uri when loadImagePath finds nothing,
                                // just as when the record or the download check fails.
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                                    .load(listChat[position].uri)
                                    .into(h.imageViewReceivedImage)
                            }

                        } else
                            Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                                .load(listChat[position].uri)
                                .into(h.imageViewReceivedImage)
                    } else
                        Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!)
                            .load(listChat[position].uri)
                            .into(h.imageViewReceivedImage)

                    // Incoming images open through the same imageOptions callback as sent ones.
                    h.layoutReceiveImage.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.imageOptions(listChat[h.adapterPosition])
                        }
                    })
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewImageReceivedTime.text = time
                }
            }
            // Documents have no thumbnail, and the bubble shows the message field as the document
            // name.
            ChatMessageTypes.DOCUMENT.type.toInt() -> {
                val h = holder as DocumentViewHolder
                // Same rule as audio: while the uri is "null", the retry bar appears only for own
                // messages with RETRY status, and every own message gets the not-delivered icon.
                if ("null" == listChat[position].uri) {
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context) && listChat[position].messageStatus == ChatMessageStatus.RETRY.ordinal
                    ) {
                        h.layoutSentDocumentRetry.visibility = View.VISIBLE
                    } else {
                        h.layoutSentDocumentRetry.visibility = View.GONE
                    }
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                        h.textViewSentDocumentTime.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_message_not_deliver, 0
                        )
                    }
                } else {
                    h.layoutSentDocumentRetry.visibility = View.GONE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {

                        when (listChat[position].messageStatus) {
                            ChatMessageStatus.NOT_SENT.ordinal -> {
                                h.textViewSentDocumentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_not_deliver, 0
                                )
                            }
                            ChatMessageStatus.SENT.ordinal -> {
                                h.textViewSentDocumentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_send, 0
                                )
                            }
                            ChatMessageStatus.DELIVERED.ordinal -> {
                                h.textViewSentDocumentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_delivered, 0
                                )
                            }
                            ChatMessageStatus.READ.ordinal -> {
                                h.textViewSentDocumentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_read, 0
                                )
                            }
                        }
                    }
                }
                // Sent document rows take the sent layout, the document name and a click listener
                // that calls documentOptions with the row's current message.
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutReceivedDocument.visibility = View.GONE
                    h.layoutSentDocument.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    // The message field supplies the document name.
                    h.textViewSentDocumentName.text = listChat[position].message
                    h.layoutSentDocument.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.documentOptions(listChat[h.adapterPosition])
                        }
                    })
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewSentDocumentTime.text = time
                } else {
                    // Incoming documents mirror the sent side with the received views and set no
                    // status icon.
                    h.layoutSentDocument.visibility = View.GONE
                    h.layoutReceivedDocument.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                    h.textViewReceivedDocumentName.text = listChat[position].message
                    h.layoutReceivedDocument.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.documentOptions(listChat[h.adapterPosition])
                        }
                    })
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewReceivedDocumentTime.text = time
                }

            }
            // GIFs reuse ImageViewHolder but use no retry bar, local record or stored path. Both
            // progress bars show while the uri is "null", and the GIF itself always loads from the
            // uri.
            ChatMessageTypes.GIF.type.toInt() -> {
                val h = holder as ImageViewHolder
                if ("null" == listChat[position].uri) {
                    h.progressBarSentImage.visibility = View.VISIBLE
                    h.progressBarReceivedImage.visibility = View.VISIBLE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                        h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_message_not_deliver, 0
                        )
                    }
                } else {
                    h.progressBarSentImage.visibility = View.GONE
                    h.progressBarReceivedImage.visibility = View.GONE
                    if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {

                        when (listChat[position].messageStatus) {
                            ChatMessageStatus.NOT_SENT.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_not_deliver, 0
                                )
                            }
                            ChatMessageStatus.SENT.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_send, 0
                                )
                            }
                            ChatMessageStatus.DELIVERED.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_delivered, 0
                                )
                            }
                            ChatMessageStatus.READ.ordinal -> {
                                h.textViewImageSentTime.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.ic_message_read, 0
                                )
                            }
                        }
                    }
                }
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutReceiveImage.visibility = View.GONE
                    h.layoutSentImage.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    // asGif decodes the source as an animated GIF, and setting DISABLE_ANIMATION
                    // to false leaves the animation running.
                    Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).asGif()
                        .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                        .load(listChat[position].uri)
                        .into(h.imageViewSentImage)
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewImageSentTime.text = time
                } else {
                    h.layoutSentImage.visibility = View.GONE
                    h.layoutReceiveImage.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                    Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).asGif()
                        .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                        .load(listChat[position].uri)
                        .into(h.imageViewReceivedImage)
                    // Same time as in the other branches: getLocalTime takes chatTime as a Long
                    // directly, without the intermediate Date, which would return the same number.
                    val time =
                        BaseUtils.getTime(BaseUtils.getLocalTime(listChat[position].chatTime.toLong()))

                    h.textViewImageReceivedTime.text = time
                }
            }

            ChatMessageTypes.LOCATION.type.toInt() -> {
                val h = holder as LocationViewHolder

                // The coordinates are joined as "latitude,longitude"; for example latitude "12.5"
                // and longitude "77.1" give "12.5,77.1". The url from getStaticMap is forced with
                // !!, so a null url throws during bind.
                val url =
                    BaseUtils.getStaticMap(context, listChat[position].latitude + "," + listChat[position].longitude)!!
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutReceivedLocation.visibility = View.GONE
                    h.layoutSentLocation.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedOut.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedOut.visibility = View.GONE
                    }
                    Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                        url
                    ).into(h.imageViewSentLocation)
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewSentLocationTime.text = time
                    // Location rows set the status icon for every own message without checking the
                    // uri first, unlike the media types.
                    when (listChat[position].messageStatus) {

                        ChatMessageStatus.NOT_SENT.ordinal -> {
                            h.textViewSentLocationTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_not_deliver, 0
                            )
                        }
                        ChatMessageStatus.SENT.ordinal -> {
                            h.textViewSentLocationTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_send, 0
                            )
                        }
                        ChatMessageStatus.DELIVERED.ordinal -> {
                            h.textViewSentLocationTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_delivered, 0
                            )
                        }
                        ChatMessageStatus.READ.ordinal -> {
                            h.textViewSentLocationTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_read, 0
                            )
                        }
                    }
                    // Opens locationOptions with the message at the holder's current position.
                    h.layoutSentLocation.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.locationOptions(listChat[h.adapterPosition])
                        }
                    })
                } else {
                    // Incoming location rows load the same map url and set no status icon.
                    h.layoutSentLocation.visibility = View.GONE
                    h.layoutReceivedLocation.visibility = View.VISIBLE
                    if (listChat[position].checkForwarded == true) {
                        h.textViewForwardedIn.visibility = View.VISIBLE
                    } else {
                        h.textViewForwardedIn.visibility = View.GONE
                    }
                    Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                        url
                    ).into(h.imageViewReceivedLocation)
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    val time = BaseUtils.getTime(localMillis)

                    h.textViewReceivedLocationTime.text = time
                    h.layoutReceivedLocation.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            chatClickOptions.locationOptions(listChat[h.adapterPosition])
                        }
                    })
                }
            }
            // Date separator rows show only the text BaseUtils builds from chatTime in
            // milliseconds, and they have no sender side.
            ChatMessageTypes.DATE.type.toInt() -> {
                (holder as ChatDateViewHolder).textViewDate.text =
                    BaseUtils.getSmsTodayYestFromMilli((listChat[position].chatTime.toLong()))
            }
            ChatMessageTypes.UNREAD.type.toInt() -> {
                val h = holder as ChatUnreadViewHolder
                // unreadMessageCount is fixed when the adapter is built, so this row keeps the
                // same count across list updates. Exactly 1 picks the singular string, and any
                // other number, 0 included, picks the plural. For example, 3 gives "3 " followed
                // by the plural text.
                if (unreadMessageCount == 1) {
                    h.textViewUnread.text = unreadMessageCount.toString() + " " + context.resources.getString(R.string.str_unread_message)
                } else {
                    h.textViewUnread.text = unreadMessageCount.toString() + " " + context.resources.getString(R.string.str_unread_messages)
                }
            }
            // Deleted messages show fixed resource strings instead of their message text, and set
            // no status icon or forwarded label.
            ChatMessageTypes.DELETEFOREVERYONE.type.toInt() -> {
                val h = holder as DeletedMessageViewHolder
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    h.layoutInMessage.visibility = View.GONE
                    h.layoutOutMessage.visibility = View.VISIBLE
                    // The outgoing text is the deleted notice followed by the same trailing
                    // resource string that outgoing text bubbles use.
                    h.textViewOutDeletedMessage.text =
                        context.resources.getString(R.string.str_you_deleted_this_message) + context.resources.getString(
                            R.string.string_chat_spaces
                        )
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewOutMessageTime.text = BaseUtils.getTime(localMillis)
                } else {
                    h.layoutOutMessage.visibility = View.GONE
                    h.layoutInMessage.visibility = View.VISIBLE
                    h.textViewInMessage.text =
                        context.resources.getString(R.string.str_deleted_this_message) + context.resources.getString(R.string.string_chat_spaces_receiver)
                    val date = Date(listChat[position].chatTime.toLong())

                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewInMessageTime.text = BaseUtils.getTime(localMillis)
                }
            }
            REPLY -> {
                val h = holder as ReplyViewHolder

                var user: List<UserDetailsModel>?
                var replyMessageId = listChat[position].replyMessageId!!
                // The quoted message is fetched by the reply id; the !! on the line above throws
                // when the message has no reply id. An empty result, meaning the quoted message
                // was not found, makes the preview show the str_deleted text.
                var quoted = ChatApp.mAppDatabase!!.chatDao.getChat(replyMessageId)
                if (listChat[position].sender == SharedPreferenceEditor.getUserId(context)) {
                    // The reply layout keeps its time views outside the bubbles, so their
                    // visibility is switched together with the bubbles.
                    h.layoutReceiverReply.visibility = View.GONE
                    h.textViewReceiverReplyMessageTime.visibility = View.GONE
                    h.layoutSenderReply.visibility = View.VISIBLE
                    h.textViewSenderReplyMessageTime.visibility = View.VISIBLE
                    // Own replies use imageViewEdited and incoming ones imageViewReceiverEdited,
                    // and each is shown or hidden on every bind.
                    if (listChat[position].checkEdit) {
                        h.imageViewEdited.visibility = View.VISIBLE
                    } else {
                        h.imageViewEdited.visibility = View.GONE
                    }
                    h.textViewSenderReplyMessage.text = listChat[position].message + context.resources.getString(R.string.string_chat_spaces)
                    val date = Date(listChat[position].chatTime.toLong())
                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewSenderReplyMessageTime.text = BaseUtils.getTime(localMillis)
                    // Only the first record returned for the reply id is used.
                    if (!quoted.isEmpty()) {
                        // The quoted author is shown as the str_you text when it is this user.
                        // Otherwise the name comes from the local user table and is only set when
                        // a user record is found.
                        if (quoted[0].sender == SharedPreferenceEditor.getUserId(context)) {
                            h.textViewReplierName.text = context.resources.getString(R.string.str_you)
                        } else {
                            // Looked up by the quoted message's sender, and only the first
                            // record's username is used.
                            user = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(quoted[0].sender)
                            if (!user.isEmpty())
                                h.textViewReplierName.text = user[0].username
                        }
                        // The preview follows the quoted message's type, compared as strings. Text
                        // shows the quoted text, and audio shows the getLastMessage label with no
                        // image. Image, video and GIF load a thumbnail, location and live location
                        // load a static map, and documents show the document icon. Any other type
                        // shows the str_reply text with the image hidden.
                        if (quoted[0].messageType == ChatMessageTypes.TEXT.type) {
                            h.imageViewSenderReply.visibility = View.GONE
                            h.textViewSenderReply.text = quoted[0].message

                        } else if (quoted[0].messageType == ChatMessageTypes.AUDIO.type) {
                            h.imageViewSenderReply.visibility = View.GONE
                            h.textViewSenderReply.text = BaseUtils.getLastMessage(quoted[0].messageType)

                        } else if (quoted[0].messageType == ChatMessageTypes.IMAGE.type || quoted[0].messageType == ChatMessageTypes.VIDEO.type || quoted[0].messageType == ChatMessageTypes.GIF.type) {
                            // Image, video and GIF quotes show a thumbnail with the getLastMessage
                            // label as text. Video uses the video thumbnail options, GIF loads as
                            // an animated GIF, and image loads as a still.
                            h.imageViewSenderReply.visibility = View.VISIBLE
                            if (quoted[0].messageType == ChatMessageTypes.VIDEO.type) {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                                    .load(quoted[0].uri).into(h.imageViewSenderReply)
                            } else if (quoted[0].messageType == ChatMessageTypes.GIF.type) {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).asGif()
                                    .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                                    .load(quoted[0].uri).into(h.imageViewSenderReply)
                            } else {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                                    quoted[0].uri
                                ).into(h.imageViewSenderReply)
                            }
                            h.textViewSenderReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else if (quoted[0].messageType == ChatMessageTypes.LOCATION.type || quoted[0].messageType == ChatMessageTypes.LIVELOCATION.type) {
                            // Location and live location quotes build the same
                            // "latitude,longitude" string as location rows and load the static map
                            // from that url into the preview.
                            h.imageViewSenderReply.visibility = View.VISIBLE
                            var url =
                                BaseUtils.getStaticMap(context, quoted[0].latitude + "," + quoted[0].longitude)


                            Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                                url
                            ).into(h.imageViewSenderReply)
                            h.textViewSenderReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else if (quoted[0].messageType == ChatMessageTypes.DOCUMENT.type) {
                            h.imageViewSenderReply.visibility = View.VISIBLE
                            // The icon is loaded through Glide rather than set directly, so it
                            // replaces any thumbnail request still pending on this recycled image
                            // view.
                            Glide.with(context).load(R.drawable.ic_document).into(h.imageViewSenderReply)
                            h.textViewSenderReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else {
                            // Quoted messages of any other type show no image and the str_reply
                            // text.
                            h.imageViewSenderReply.visibility = View.GONE
                            h.textViewSenderReply.text = context.resources.getString(R.string.str_reply)
                        }

                    } else {
                        // Hides the preview image so that no thumbnail from a recycled row stays
                        // next to the deleted text.
                        h.imageViewSenderReply.visibility = View.GONE
                        h.textViewSenderReply.text = context.resources.getString(R.string.str_deleted)

                    }
                    // Tapping the quoted part passes the reply id of the row's current message to
                    // replyRedirection. The !! throws if that message has no reply id.
                    h.layoutSenderReplyUI.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            chatClickOptions.replyRedirection(listChat[h.adapterPosition].replyMessageId!!)
                        }
                    })
                    // Own replies draw the delivery state on their own time view. Incoming replies
                    // set no status icon.
                    when (listChat[position].messageStatus) {
                        ChatMessageStatus.NOT_SENT.ordinal -> {
                            h.textViewSenderReplyMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_not_deliver, 0
                            )
                        }
                        ChatMessageStatus.SENT.ordinal -> {
                            h.textViewSenderReplyMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_send, 0
                            )
                        }
                        ChatMessageStatus.DELIVERED.ordinal -> {
                            h.textViewSenderReplyMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_delivered, 0
                            )
                        }
                        ChatMessageStatus.READ.ordinal -> {
                            h.textViewSenderReplyMessageTime.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_message_read, 0
                            )
                        }
                    }

                } else {
                    // Incoming replies hide the sender bubble and its time view and show the
                    // receiver ones, mirroring the own-reply branch.
                    h.layoutSenderReply.visibility = View.GONE
                    h.textViewSenderReplyMessageTime.visibility = View.GONE
                    h.layoutReceiverReply.visibility = View.VISIBLE
                    h.textViewReceiverReplyMessageTime.visibility = View.VISIBLE
                    if (listChat[position].checkEdit) {
                        h.imageViewReceiverEdited.visibility = View.VISIBLE
                    } else {
                        h.imageViewReceiverEdited.visibility = View.GONE
                    }
                    h.textViewReceiverReplyMessage.text =
                        listChat[position].message + context.resources.getString(R.string.string_chat_spaces_receiver)
                    val date = Date(listChat[position].chatTime.toLong())

                    val localMillis = BaseUtils.getLocalTime(date.time)
                    h.textViewReceiverReplyMessageTime.text = BaseUtils.getTime(localMillis)
                    // Same author and preview rules as the own-reply branch, written to the
                    // receiver views.
                    if (!quoted.isEmpty()) {
                        if (quoted[0].sender == SharedPreferenceEditor.getUserId(context)) {
                            h.textViewReplierNameIn.text = context.resources.getString(R.string.str_you)
                        } else {
                            user = ChatApp.mAppDatabase!!.userDetailsDao.getUserDetails(quoted[0].sender)
                            if (!user.isEmpty())
                                h.textViewReplierNameIn.text = user[0].username
                        }
                        if (quoted[0].messageType == ChatMessageTypes.TEXT.type) {
                            h.imageViewReceiverReply.visibility = View.GONE
                            h.textViewReceiverReply.text = quoted[0].message

                        } else if (quoted[0].messageType == ChatMessageTypes.AUDIO.type) {
                            h.imageViewReceiverReply.visibility = View.GONE
                            h.textViewReceiverReply.text = BaseUtils.getLastMessage(quoted[0].messageType)

                        } else if (quoted[0].messageType == ChatMessageTypes.IMAGE.type || quoted[0].messageType == ChatMessageTypes.VIDEO.type || quoted[0].messageType == ChatMessageTypes.GIF.type) {
                            h.imageViewReceiverReply.visibility = View.VISIBLE
                            if (quoted[0].messageType == ChatMessageTypes.VIDEO.type) {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsVideoThumbnail()!!)
                                    .load(quoted[0].uri).into(h.imageViewReceiverReply)
                            } else if (quoted[0].messageType == ChatMessageTypes.GIF.type) {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).asGif()
                                    .apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, false))
                                    .load(quoted[0].uri).into(h.imageViewReceiverReply)
                            } else {
                                Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                                    quoted[0].uri
                                ).into(h.imageViewReceiverReply)
                            }
                            h.textViewReceiverReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else if (quoted[0].messageType == ChatMessageTypes.LOCATION.type || quoted[0].messageType == ChatMessageTypes.LIVELOCATION.type) {

                            h.imageViewReceiverReply.visibility = View.VISIBLE
                            var url =
                                BaseUtils.getStaticMap(context, quoted[0].latitude + "," + quoted[0].longitude)


                            Glide.with(context).setDefaultRequestOptions(BaseUtils.requestOptionsThumbnail()!!).load(
                                url
                            ).into(h.imageViewReceiverReply)
                            h.textViewReceiverReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else if (quoted[0].messageType == ChatMessageTypes.DOCUMENT.type) {
                            h.imageViewReceiverReply.visibility = View.VISIBLE
                            Glide.with(context).load(R.drawable.ic_document).into(h.imageViewReceiverReply)
                            h.textViewReceiverReply.text = BaseUtils.getLastMessage(quoted[0].messageType)
                        } else {
                            h.imageViewReceiverReply.visibility = View.GONE
                            h.textViewReceiverReply.text = context.resources.getString(R.string.str_reply)
                        }

                    } else {
                        h.imageViewReceiverReply.visibility = View.GONE
                        h.textViewReceiverReply.text = context.resources.getString(R.string.str_deleted)

                    }
                    // Incoming replies lead to the quoted message through the same
                    // replyRedirection call.
                    h.layoutReceiverReplyUI.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            chatClickOptions.replyRedirection(listChat[h.adapterPosition].replyMessageId!!)
                        }
                    })
                }
            }

        }

    }

    /**
     * Play, pause or resume the audio row. GroupChatAdapter overrides it, so the group screen gets
     * the call in place of a ChatActivity.
     */
    open fun updateSeekBar(h: AudioViewHolder, position: Int, model: ChatModel, sender: String, messageId: String, already: Boolean) {
        // chatActivity is forced with !!, so an adapter built with a null activity throws on any
        // play tap unless a subclass overrides this method.
        chatActivity!!.updateSeekBar(h, position, model, sender, messageId, already)
    }

    /**
     * This function provides the size of the list to be displayed
     */
    override fun getItemCount(): Int {
        // One row per list entry. Date separators and the unread marker are entries of listChat in
        // their own right.
        return listChat.size
    }

    /**
     * This function returns the right ViewType - the corresponding ViewHolder
     */
    override fun getItemViewType(position: Int): Int {
        // Text messages with checkReply set get the REPLY view type. Any other message, reply or
        // not, uses its messageType parsed as an integer, which throws NumberFormatException if it
        // is not numeric. Example: a TEXT message with checkReply true gives 32, while an IMAGE
        // message with checkReply true gives the IMAGE value.
        if (listChat[position].checkReply && listChat[position].messageType == ChatMessageTypes.TEXT.type)
            return REPLY
        else
            return listChat[position].messageType.toInt()

    }

    /**
     * Holds the text bubble views: both the incoming and the outgoing bubble come from one
     * inflated layout, and the bind code shows one of them. Each findViewById runs once per
     * holder, and its result is cast to the declared type. A field type that does not match the
     * view in the layout fails as soon as the holder is built.
     */
    open inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutParent: RelativeLayout = itemView.findViewById(R.id.layout_chat_message)
        val layoutOutMessage: RelativeLayout = itemView.findViewById(R.id.layout_out_message)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val imageViewEdited: AppCompatImageView = itemView.findViewById(R.id.imageview_edited)
        val textViewOutMessage: AppCompatTextView = itemView.findViewById(R.id.textview_out_message)
        val textViewOutMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_out_message_time)
        val layoutInMessage: RelativeLayout = itemView.findViewById(R.id.layout_in_message)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val imageViewEditedIn: AppCompatImageView = itemView.findViewById(R.id.imageview_receiver_edited)
        val textViewInMessage: AppCompatTextView = itemView.findViewById(R.id.textview_in_message)
        val textViewInMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_in_message_time)

        init {
            // Passing true keeps the holder eligible for RecyclerView's pool after its row scrolls
            // away.
            setIsRecyclable(true)
        }

    }

    /**
     * Holds both audio bubbles. The bind code picks one side's seek bar, time labels and play
     * button, and the retry text view is wired once in init.
     */
    open inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutParentAudio: LinearLayout = itemView.findViewById(R.id.ll_item_audio)
        val layoutAudioSent: LinearLayout = itemView.findViewById(R.id.layout_send_audio)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val imageViewMicSentAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_mic_send)
        val imageViewPlaySentAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_play_send)
        val imageViewPauseSentAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_pause_send)
        val seekarBarSentAudio: SeekBar = itemView.findViewById(R.id.seekbar_out)
        val textViewSentAudioRunTime: AppCompatTextView = itemView.findViewById(R.id.textview_runtime_out)
        val textViewSentAudioTotalTime: AppCompatTextView = itemView.findViewById(R.id.textview_total_time_out)
        val textViewAudioSentTime: AppCompatTextView = itemView.findViewById(R.id.textview_audio_time_out)

        /**
         * The retry bar's visibility is set on every bind, while the private retry text inside it
         * is wired only once, in init.
         */
        val layoutSentAudioRetry: ConstraintLayout = itemView.findViewById(R.id.rl_sender_retry_audio)
        private val textViewSenderRetry: AppCompatTextView = itemView.findViewById(R.id.tv_sender_retry_audio)


        val layoutAudioReceived: LinearLayout = itemView.findViewById(R.id.layout_receive_audio)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val imageViewMicReceivedAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_mic_receive_audio)
        val imageViewPlayReceivedAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_play_in)
        val imageViewPauseReceivedAudio: AppCompatImageView = itemView.findViewById(R.id.imageview_pause_in)
        val seekarBarReceivedAudio: SeekBar = itemView.findViewById(R.id.seekbar_in)
        val textViewReceivedAudioRunTime: AppCompatTextView = itemView.findViewById(R.id.textview_runtime_in)
        val textViewReceivedAudioTotalTime: AppCompatTextView = itemView.findViewById(R.id.textview_total_time_in)
        val textViewAudioReceivedTime: AppCompatTextView = itemView.findViewById(R.id.textview_audio_time_in)

        init {
            setIsRecyclable(true)
            // Registered once when the holder is made, not on each bind. The listener reads the
            // holder's adapterPosition at tap time, so it follows the holder to whatever row it
            // shows after recycling.
            textViewSenderRetry.setOnClickListener(AudioRetryClickListener(this))
        }
    }
    /**
     * Inner so that it can read the adapter's listChat and chatClickOptions. enableRetry receives
     * the message at the holder's current position.
     */
    private inner class AudioRetryClickListener(val audioRetryViewHolder: ChatAdapter.AudioViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            chatClickOptions.enableRetry(listChat[audioRetryViewHolder.adapterPosition])
        }
    }

    /**
     * Holds both video bubbles with their thumbnails, progress bars and time views. The retry text
     * view is wired once in init.
     */
    open inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutVideoParent: RelativeLayout = itemView.findViewById(R.id.layout_video_parent)
        val layoutSentVideo: RelativeLayout = itemView.findViewById(R.id.layout_sent_video)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val imageViewSentVideo: AppCompatImageView = itemView.findViewById(R.id.imgaeview_sent_video)
        val layoutCenterViewVideo: RelativeLayout = itemView.findViewById(R.id.layout_center_view_video)
        val progressBarSentVideo: ProgressBar = itemView.findViewById(R.id.progress_bar_sent_video)
        val textViewSentVideoTime: AppCompatTextView = itemView.findViewById(R.id.textview_sent_video_time)
        val layoutSenderRetry: RelativeLayout = itemView.findViewById(R.id.layout_sender_retry_video)
        private val textViewSenderRetryVideo: AppCompatTextView = itemView.findViewById(R.id.textview_sender_retry_video)
        val layoutReceivedVideo: RelativeLayout = itemView.findViewById(R.id.layout_received_video)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val imageViewReceivedVideo: AppCompatImageView = itemView.findViewById(R.id.imageview_received_video)
        val progressBarReceivedVideo: ProgressBar = itemView.findViewById(R.id.progress_bar_received_video)
        val textViewReceivedVideoTime: AppCompatTextView = itemView.findViewById(R.id.textview_received_video_time)

        init {
            setIsRecyclable(true)
            // Wired once per holder; the listener resolves the row when tapped.
            textViewSenderRetryVideo.setOnClickListener(VideoRetryClickListener(this))
        }


    }

    /**
     * Sends the message at the video holder's current position to enableRetry.
     */
    private inner class VideoRetryClickListener(val videoRetryViewHolder: ChatAdapter.VideoViewHolder) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            chatClickOptions.enableRetry(listChat[videoRetryViewHolder.adapterPosition])
        }

    }

    /**
     * Shared by image and GIF rows. Only the image branch of the bind code touches the retry
     * layout.
     */
    open inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutImageParent: RelativeLayout = itemView.findViewById(R.id.layout_image_parent)
        val layoutSentImage: RelativeLayout = itemView.findViewById(R.id.layout_send_image)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val imageViewSentImage: AppCompatImageView = itemView.findViewById(R.id.imageview_send_image)
        val progressBarSentImage: ProgressBar = itemView.findViewById(R.id.progress_bar_send_image)
        val textViewImageSentTime: AppCompatTextView = itemView.findViewById(R.id.textview_send_image_time)
        val layoutSentImageRetry: RelativeLayout = itemView.findViewById(R.id.rl_sender_retry_image)
        private val textViewSenderRetry: AppCompatTextView = itemView.findViewById(R.id.tv_sender_retry_image)
        val layoutReceiveImage: RelativeLayout = itemView.findViewById(R.id.layout_receive_image)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val imageViewReceivedImage: AppCompatImageView = itemView.findViewById(R.id.imageview_receive)
        val progressBarReceivedImage: ProgressBar = itemView.findViewById(R.id.progress_bar_receive)
        val textViewImageReceivedTime: AppCompatTextView = itemView.findViewById(R.id.textview_receive_time)

        init {
            setIsRecyclable(true)
            // Wired once per holder, as for the other retry listeners.
            textViewSenderRetry.setOnClickListener(ImageRetryClickListener(this))
        }

    }

    /**
     * Sends the message at the image holder's current position to enableRetry.
     */
    private inner class ImageRetryClickListener(val imageRetryViewHolder: ChatAdapter.ImageViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            chatClickOptions.enableRetry(listChat[imageRetryViewHolder.adapterPosition])
        }

    }

    /**
     * Holds both document bubbles with name and time views. Here the sent side is a RelativeLayout
     * and the received side a LinearLayout, and the declared types must match the layout.
     */
    open inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutDocumentParent: LinearLayout = itemView.findViewById(R.id.layout_document_parent)
        val layoutSentDocument: RelativeLayout = itemView.findViewById(R.id.layout_send_document)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val textViewSentDocumentName: AppCompatTextView = itemView.findViewById(R.id.textview_send_document_name)
        val textViewSentDocumentTime: AppCompatTextView = itemView.findViewById(R.id.textview_send_document_time)
        val layoutSentDocumentRetry: RelativeLayout = itemView.findViewById(R.id.rl_sender_retry_document)
        private val textViewSenderDocumentRetry: AppCompatTextView = itemView.findViewById(R.id.tv_sender_retry_document)
        val layoutReceivedDocument: LinearLayout = itemView.findViewById(R.id.layout_received_document)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val textViewReceivedDocumentName: AppCompatTextView = itemView.findViewById(R.id.textview_received_document_name)
        val textViewReceivedDocumentTime: AppCompatTextView = itemView.findViewById(R.id.textview_received_document_time)

        init {
            setIsRecyclable(true)
            // Wired once per holder; the listener resolves the row when tapped.
            textViewSenderDocumentRetry.setOnClickListener(DocumentRetryClickListener(this))
        }
    }

    /**
     * Sends the message at the document holder's current position to enableRetry.
     */
    private inner class DocumentRetryClickListener(val documentRetryViewHolder: ChatAdapter.DocumentViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            chatClickOptions.enableRetry(listChat[documentRetryViewHolder.adapterPosition])
        }

    }

    /**
     * Holds both location bubbles. The bind code loads the same static map url into whichever
     * image view is visible.
     */
    open inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutLocationParent: RelativeLayout = itemView.findViewById(R.id.layout_location_parent)
        val layoutSentLocation: RelativeLayout = itemView.findViewById(R.id.layout_sent_location)
        val textViewForwardedOut: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_out)
        val imageViewSentLocation: AppCompatImageView = itemView.findViewById(R.id.imageview_sent_location)
        val textViewSentLocationTime: AppCompatTextView = itemView.findViewById(R.id.textview_send_location_time)
        val layoutReceivedLocation: RelativeLayout = itemView.findViewById(R.id.layout_received_location)
        val textViewForwardedIn: AppCompatTextView = itemView.findViewById(R.id.textview_forwarded_in)
        val imageViewReceivedLocation: AppCompatImageView = itemView.findViewById(R.id.imageview_receive_location)
        val textViewReceivedLocationTime: AppCompatTextView = itemView.findViewById(R.id.textview_receive_location_time)

        init {
            setIsRecyclable(true)
        }

    }

    /**
     * Date separator holder with a single text view.
     */
    inner class ChatDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewDate: AppCompatTextView = itemView.findViewById(R.id.text_view_date)

        init {
            setIsRecyclable(true)
        }

    }

    /**
     * Unread marker holder with a single text view.
     */
    inner class ChatUnreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewUnread: AppCompatTextView = itemView.findViewById(R.id.text_view_unread)

        init {
            setIsRecyclable(true)
        }

    }

    /**
     * This is the view holder for the deleted message.
     */
    inner class DeletedMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutOutMessage: RelativeLayout = itemView.findViewById(R.id.layout_out_message)
        val textViewOutDeletedMessage: AppCompatTextView = itemView.findViewById(R.id.textview_out_deleted_message)
        val textViewOutMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_out_message_time)
        /**
         * A FrameLayout, unlike the RelativeLayout of the outgoing side. The declared type must
         * match the layout, or building the holder throws ClassCastException.
         */
        val layoutInMessage: FrameLayout = itemView.findViewById(R.id.layout_in_message)

        val textViewInMessage: AppCompatTextView = itemView.findViewById(R.id.textview_in_deleted_message)
        val textViewInMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_in_message_time)

        init {
            setIsRecyclable(true)
        }
    }

    /**
     * This is the view holder for the reply message.
     */
    open inner class ReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutParent: RelativeLayout = itemView.findViewById(R.id.layout_parent)
        val layoutSenderReply: RelativeLayout = itemView.findViewById(R.id.layout_sender_reply)
        val imageViewSenderReply: AppCompatImageView = itemView.findViewById(R.id.imageview_sender_reply)
        val textViewSenderReply: AppCompatTextView = itemView.findViewById(R.id.textview_sender_reply)
        val textViewReplierName: AppCompatTextView = itemView.findViewById(R.id.textview_replier_name)
        val imageViewEdited: AppCompatImageView = itemView.findViewById(R.id.imageview_edited)
        /**
         * The view that receives the tap calling replyRedirection for own replies.
         */
        val layoutSenderReplyUI: LinearLayout = itemView.findViewById(R.id.layout_sender_reply_sent)
        val textViewSenderReplyMessage: AppCompatTextView = itemView.findViewById(R.id.textview_sender_reply_msg)
        val textViewSenderReplyMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_sender_reply_time)
        val layoutReceiverReply: RelativeLayout = itemView.findViewById(R.id.layout_receiver_reply)
        val imageViewReceiverReply: AppCompatImageView = itemView.findViewById(R.id.imageview_receiver_reply)
        val textViewReceiverReply: AppCompatTextView = itemView.findViewById(R.id.textview_receiver_reply)
        /**
         * The view that receives the tap calling replyRedirection for incoming replies.
         */
        val layoutReceiverReplyUI: RelativeLayout = itemView.findViewById(R.id.layout_receiver_reply_in)
        val textViewReplierNameIn: AppCompatTextView = itemView.findViewById(R.id.textview_replier_name_in)
        val imageViewReceiverEdited: AppCompatImageView = itemView.findViewById(R.id.imageview_receiver_edited)
        val textViewReceiverReplyMessage: AppCompatTextView = itemView.findViewById(R.id.textview_receiver_reply_msg)
        val textViewReceiverReplyMessageTime: AppCompatTextView = itemView.findViewById(R.id.textview_receiver_reply_time)

        init {
            setIsRecyclable(true)
        }
    }
}
