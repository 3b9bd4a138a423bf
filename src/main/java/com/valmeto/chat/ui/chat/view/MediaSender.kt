package com.valmeto.chat.ui.chat.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.SharedPreferenceEditor
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.common.chatenum.ChatTypes
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.databinding.ItemGifBinding
import com.valmeto.chat.databinding.LayoutGifStrikersBinding
import com.valmeto.chat.databinding.MenuSoftKeyboardBinding
import com.valmeto.chat.musicplayer.media.Media
import com.valmeto.chat.recordaudio.RecordButton
import com.valmeto.chat.recordaudio.RecordView
import com.valmeto.chat.socket.EventMethods
import com.valmeto.chat.ui.attachment.GridMenuAdapter
import com.valmeto.chat.ui.chat.model.AudioStatus
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.view.adapter.ChatAdapter
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel
import com.valmeto.chat.ui.exoplayer.view.ExoPlayerActivity
import com.valmeto.chat.ui.groupchat.view.MediaSeekBarListener
import com.valmeto.chat.ui.photoedit.view.PhotoEditNewActivity
import com.valmeto.chat.ui.pinchzoom.view.ImageZoomActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * The media of a chat screen with receiver, a user or a group after chatType. What it sends: the
 * attachment menu (an image through the photo editor, a video, a document, a GIF), recorded audio,
 * and the upload each file waits for. Messages go out through ChatActivity.sendMessage and
 * sendToSocket; reload redraws the screen once an upload has answered. The screen hands its
 * activity results to onActivityResult. What it shows: the taps on media rows, and the one audio in
 * play.
 */
class MediaSender(
    private val activity: AppCompatActivity,
    private val receiver: String,
    private val chatType: String,
    private val reload: () -> Unit
) {
    companion object {
        private const val REQUEST_IMAGE = 1
        private const val REQUEST_PHOTO_EDIT = 2
        private const val REQUEST_VIDEO = 3
        private const val REQUEST_DOCUMENT = 4
    }

    /** The attachment menu, shown above the input bar. */
    lateinit var popup: PopupWindow
    private lateinit var editText: View
    private lateinit var gif: LayoutGifStrikersBinding
    private val userId = SharedPreferenceEditor.getUserId(activity)!!
    private val chatViewModel = ViewModelProvider(activity)[ChatViewModel::class.java]
    private val uploadMediaViewModel = ViewModelProvider(activity)[UploadMediaViewModel::class.java]

    /** Uploads run one at a time, since the repository answers them all on one LiveData. */
    private val pendingUploads = ArrayDeque<Pair<ChatModel, File>>()
    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var media: Media? = null
    private val handler = Handler(Looper.getMainLooper())

    /** The audio message in play, or null. */
    var playing: ChatModel? = null
        private set

    /**
     * Wires the screen's input bar: pin toggles the menu above bar, recordButton records into
     * recordView and stands in for send while editText is empty, gif is the GIF picker.
     */
    fun bind(root: View, pin: View, bar: View, editText: EditText, send: View, recordButton: RecordButton, recordView: RecordView,
             gif: LayoutGifStrikersBinding) {
        this.editText = editText
        this.gif = gif
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val typing = !s.isNullOrBlank()
                send.visibility = if (typing) View.VISIBLE else View.GONE
                recordButton.visibility = if (typing) View.GONE else View.VISIBLE
            }
        })
        send.visibility = View.GONE
        recordButton.visibility = View.VISIBLE
        recordButton.setRecordView(recordView)
        recordView.setOnRecordListener(recordListener)

        val menus = arrayListOf(
            GridMenuAdapter.Menu("Gallery", R.drawable.ic_menu_gallery),
            GridMenuAdapter.Menu("Video", R.drawable.ic_menu_camera),
            GridMenuAdapter.Menu("Document", R.drawable.ic_document),
            GridMenuAdapter.Menu("GIF", R.drawable.ic_gif)
        )
        val menuBinding = MenuSoftKeyboardBinding.inflate(activity.layoutInflater)
        menuBinding.rvMenu.adapter = GridMenuAdapter(menus) { onMenuClick(menus.indexOf(it)) }
        popup = PopupWindow(menuBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pin.setOnClickListener {
            if (popup.isShowing) popup.dismiss()
            else popup.showAtLocation(root, Gravity.BOTTOM, 0, bar.height)
        }

        gif.root.visibility = View.GONE
        gif.recyclerviewGif.layoutManager = GridLayoutManager(activity, 3)
        chatViewModel.getGifResponse().observe(activity) { response ->
            gif.progressBar.visibility = View.GONE
            val urls = response?.body()?.data?.mapNotNull { it.images?.fixedHeight?.url } ?: emptyList()
            gif.textviewNoInternetGifStickers.visibility = if (urls.isEmpty()) View.VISIBLE else View.GONE
            gif.recyclerviewGif.adapter = GifAdapter(urls)
        }
        uploadMediaViewModel.uploadImageResponse()?.observe(activity) { response ->
            if (response != null && response.status) uploadFinished(response.body.url) else uploadFinished(null)
        }
        uploadMediaViewModel.uploadImageError()?.observe(activity) { if (it != null) uploadFinished(null) }
    }

    /** For the screen's onDestroy. */
    fun release() {
        if (popup.isShowing) popup.dismiss()
        mediaRecorder?.release()
        media?.player?.release()
        media = null
    }

    /**
     * The image in full, from its local copy when there is one; one whose upload has not answered
     * (uri "null") has nothing to show elsewhere.
     */
    fun imageOptions(chatModel: ChatModel) {
        val path = BaseUtils.getStoredMediaPath(activity, chatModel.messageId, 1)
        val zoom = Intent(activity, ImageZoomActivity::class.java)
        if (path != null) activity.startActivity(zoom.putExtra("value", 1).putExtra("PATH", path))
        else if (chatModel.uri != "null") activity.startActivity(zoom.putExtra("value", 2).putExtra("URL", chatModel.uri))
    }

    fun videoOptions(chatModel: ChatModel) {
        val path = BaseUtils.getStoredMediaPath(activity, chatModel.messageId, 2) ?: chatModel.uri.takeIf { it != "null" } ?: return
        activity.startActivity(Intent(activity, ExoPlayerActivity::class.java).putExtra("URL", path))
    }

    /**
     * An uploaded document opens in an app of the user's choice, by the type of its extension.
     */
    fun documentOptions(chatModel: ChatModel) {
        if (chatModel.uri == "null") return
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(chatModel.uri)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(chatModel.uri), mimeType)
        try {
            activity.startActivity(Intent.createChooser(intent, "Open File"))
        } catch (e: Exception) {
            BaseUtils.showToast(activity, "No app can open this file")
        }
    }

    fun locationOptions(chatModel: ChatModel) {
        val latLng = chatModel.latitude + "," + chatModel.longitude
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latLng?q=$latLng")))
        } catch (e: Exception) {
            BaseUtils.showToast(activity, "No app can show this location")
        }
    }

    /**
     * Called after a tap on the play button of holder, whose isPlaying/isPaused adapter has
     * already set. A tap on the row in play pauses or resumes it; any other row starts from the
     * beginning, from its local file when there is one. The seek bar of its side follows the
     * player and seeks it when dragged. The first play of a received audio marks it played, here
     * and for the others.
     */
    fun play(adapter: ChatAdapter, holder: ChatAdapter.AudioViewHolder, model: ChatModel, already: Boolean) {
        val mine = model.sender == userId
        (if (mine) holder.imageViewPlaySentAudio else holder.imageViewPlayReceivedAudio)
            .setImageResource(if (model.isPlaying) R.drawable.ic_audio_pause else R.drawable.ic_audio_play)
        playing = model
        val current = media
        if (already && current != null && current.messageId == model.messageId) {
            if (model.isPlaying) current.player.start() else current.player.pause()
            return
        }
        current?.player?.release()
        val player = MediaPlayer()
        val started = Media(model.messageId, player)
        media = started
        val seekBar = if (mine) holder.seekarBarSentAudio else holder.seekarBarReceivedAudio
        // The row's own flags and the adapter's, whichever copy of the row it holds by now.
        val stopped = {
            adapter.listChat.filter { it.messageId == model.messageId }.plus(model).forEach { it.isPlaying = false; it.isPaused = false }
            adapter.selectedPosition = -1
            adapter.listChat.indexOfFirst { it.messageId == model.messageId }.takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
            playing = null
            media = null
            player.release()
        }
        player.setOnPreparedListener {
            seekBar.max = it.duration
            if (model.isPlaying) it.start()
            handler.post(SeekBarProgressRunnable(started, holder, mine))
        }
        player.setOnCompletionListener { stopped() }
        val file = mediaFile(ChatMessageTypes.AUDIO.type, model.messageId)
        try {
            player.setDataSource(if (file.exists()) file.absolutePath else model.uri)
            player.prepareAsync()
        } catch (e: Exception) {
            stopped()
            BaseUtils.showToast(activity, "Can't play this audio")
            return
        }
        seekBar.setOnSeekBarChangeListener(MediaSeekBarListener(started))
        if (!mine && ChatApp.mAppDatabase!!.audioStatusDao.checkAlreadyExists(model.messageId, userId).isEmpty()) {
            ChatApp.mAppDatabase!!.audioStatusDao.insert(AudioStatus().apply {
                messageId = model.messageId
                userId = this@MediaSender.userId
                status = "seen"
            })
            val group = chatType == ChatTypes.GROUP.type
            ChatApp.mSocketHelper?.socketInstance?.emit(
                if (group) EventMethods.AUDIO_PLAYED_ON_GROUP_CHAT_EVENT else EventMethods.AUDIO_PLAYED_ON_CHAT_EVENT,
                JSONObject().put("messageId", model.messageId).put("sender", model.sender).put("receiver", if (group) receiver else userId)
            )
        }
    }

    /**
     * Moves the seek bar and the run time of the audio in play twice a second, while it is the
     * media in play.
     */
    private inner class SeekBarProgressRunnable(
        private val started: Media, private val holder: ChatAdapter.AudioViewHolder, private val mine: Boolean
    ) : Runnable {
        override fun run() {
            if (media !== started) return
            val position = started.player.currentPosition
            val runTime = if (mine) holder.textViewSentAudioRunTime else holder.textViewReceivedAudioRunTime
            val totalTime = if (mine) holder.textViewSentAudioTotalTime else holder.textViewReceivedAudioTotalTime
            (if (mine) holder.seekarBarSentAudio else holder.seekarBarReceivedAudio).progress = position
            runTime.text = String.format("%02d:%02d", position / 60000, position / 1000 % 60)
            totalTime.text = String.format("%02d:%02d", started.player.duration / 60000, started.player.duration / 1000 % 60)
            runTime.visibility = View.VISIBLE
            totalTime.visibility = View.VISIBLE
            handler.postDelayed(this, 500)
        }
    }

    /**
     * A failed upload is tried again from the file kept for it.
     */
    fun retry(chatModel: ChatModel) {
        val file = mediaFile(chatModel.messageType, chatModel.messageId, chatModel.message)
        if (!file.exists()) return
        chatModel.messageStatus = ChatMessageStatus.NOT_SENT.ordinal
        ChatApp.mAppDatabase!!.chatDao.update(chatModel)
        reload()
        upload(chatModel, file)
    }

    /**
     * Where the media of a message is kept, named by message id: images as the photo editor saves
     * them, videos and documents where BaseUtils.getStoredMediaPath looks, audio beside them. A
     * document keeps the extension of its name (pdf when it has none).
     */
    fun mediaFile(messageType: String, messageId: String, name: String = ""): File = when (messageType) {
        ChatMessageTypes.IMAGE.type -> File(activity.getDir("Photos", Context.MODE_PRIVATE), "$messageId.jpg")
        ChatMessageTypes.VIDEO.type -> File(activity.getDir("Videos", Context.MODE_PRIVATE), "$messageId.mp4")
        ChatMessageTypes.AUDIO.type -> File(activity.getDir("Audios", Context.MODE_PRIVATE), "$messageId.m4a")
        else -> File(activity.getDir("Documents", Context.MODE_PRIVATE), "$messageId." + name.substringAfterLast('.', "pdf"))
    }

    /**
     * A new outgoing message of this chat, not sent yet.
     */
    private fun newMessage(messageType: String, messageId: String = ChatActivity.newMessageId(activity, receiver)) =
        ChatActivity.newMessage(activity, receiver, messageType, messageId).apply { chatType = this@MediaSender.chatType }

    private fun onMenuClick(index: Int) {
        popup.dismiss()
        when (index) {
            0 -> activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
            1 -> activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO)
            2 -> activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_DOCUMENT)
            else -> {
                gif.root.visibility = View.VISIBLE
                gif.progressBar.visibility = View.VISIBLE
                chatViewModel.gifData
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_IMAGE -> activity.startActivityForResult(
                Intent(activity, PhotoEditNewActivity::class.java).putExtra("imageUri", data.data.toString()).putExtra("toId", receiver),
                REQUEST_PHOTO_EDIT
            )
            // The editor names its file by the message id.
            REQUEST_PHOTO_EDIT -> {
                val file = File(data.getStringExtra("imagePath")!!)
                sendMedia(ChatMessageTypes.IMAGE.type, file.nameWithoutExtension, file, "")
            }
            REQUEST_VIDEO, REQUEST_DOCUMENT -> {
                val type = if (requestCode == REQUEST_VIDEO) ChatMessageTypes.VIDEO.type else ChatMessageTypes.DOCUMENT.type
                val name = if (type == ChatMessageTypes.DOCUMENT.type) displayName(data.data!!) else ""
                val messageId = ChatActivity.newMessageId(activity, receiver)
                val file = mediaFile(type, messageId, name)
                activity.contentResolver.openInputStream(data.data!!)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                sendMedia(type, messageId, file, name)
            }
        }
    }

    /**
     * The picked file's own name, or the last segment of its uri when the provider tells none.
     */
    private fun displayName(uri: Uri): String =
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "document"

    /**
     * Stores the media message with a pending uri ("null"), then uploads its file.
     */
    private fun sendMedia(messageType: String, messageId: String, file: File, message: String) {
        val chatModel = newMessage(messageType, messageId).apply {
            this.message = message
            uri = "null"
        }
        ChatActivity.sendMessage(activity, chatModel)
        // The sender's own row, which AUDIO_PLAYED_ON_CHAT later marks seen.
        if (messageType == ChatMessageTypes.AUDIO.type) ChatApp.mAppDatabase!!.audioStatusDao.insert(AudioStatus().apply {
            this.messageId = messageId
            userId = this@MediaSender.userId
        })
        upload(chatModel, file)
    }

    private fun upload(chatModel: ChatModel, file: File) {
        pendingUploads.addLast(Pair(chatModel, file))
        if (pendingUploads.size == 1) startUpload()
    }

    private fun startUpload() {
        val (chatModel, file) = pendingUploads.firstOrNull() ?: return
        uploadMediaViewModel.uploadImage(
            MultipartBody.Part.createFormData("file", file.name, RequestBody.create(null, file)), chatModel.messageId, chatModel.messageType
        )
    }

    /**
     * The upload at the head of the queue answered: with its URL the message is sent, without it
     * the message waits for a retry.
     */
    private fun uploadFinished(url: String?) {
        val (chatModel, _) = pendingUploads.removeFirstOrNull() ?: return
        if (url != null) {
            chatModel.uri = url
            ChatActivity.sendToSocket(chatModel)
        } else {
            chatModel.messageStatus = ChatMessageStatus.RETRY.ordinal
            ChatApp.mAppDatabase!!.chatDao.update(chatModel)
        }
        reload()
        startUpload()
    }

    private val recordListener = object : RecordView.OnRecordListener {
        override fun onStart() {
            editText.visibility = View.INVISIBLE
            recordFile = mediaFile(ChatMessageTypes.AUDIO.type, ChatActivity.newMessageId(activity, receiver))
            try {
                mediaRecorder = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(recordFile!!.absolutePath)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                mediaRecorder = null
                BaseUtils.showToast(activity, "Can't record audio")
            }
        }

        override fun onCancel() {
            stopRecording()
            recordFile?.delete()
        }

        override fun onFinish(recordTime: Long) {
            if (stopRecording()) sendMedia(ChatMessageTypes.AUDIO.type, recordFile!!.nameWithoutExtension, recordFile!!, "")
        }

        override fun onLessThanSecond() = onCancel()
    }

    /**
     * True when a recording was running and its file is complete.
     */
    private fun stopRecording(): Boolean {
        editText.visibility = View.VISIBLE
        val recorder = mediaRecorder ?: return false
        mediaRecorder = null
        return try {
            recorder.stop()
            true
        } catch (e: Exception) {
            false
        } finally {
            recorder.release()
        }
    }

    /**
     * The GIF picker's grid; a tap sends the GIF as a message of its own.
     */
    private inner class GifAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemGifBinding.inflate(activity.layoutInflater, parent, false).root) {}

        override fun getItemCount() = urls.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(activity).asGif().load(urls[position]).into(ItemGifBinding.bind(holder.itemView).imageviewGifItem)
            holder.itemView.setOnClickListener {
                gif.root.visibility = View.GONE
                ChatActivity.sendMessage(activity, newMessage(ChatMessageTypes.GIF.type).apply {
                    uri = urls[holder.adapterPosition]
                })
            }
        }
    }
}
