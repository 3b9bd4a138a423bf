package com.valmeto.chat.ui.chat.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel
import com.valmeto.chat.databinding.ItemGifBinding
import com.valmeto.chat.databinding.LayoutGifStrikersBinding
import com.valmeto.chat.databinding.MenuSoftKeyboardBinding
import com.valmeto.chat.recordaudio.RecordButton
import com.valmeto.chat.recordaudio.RecordView
import com.valmeto.chat.ui.attachment.GridMenuAdapter
import com.valmeto.chat.ui.chat.model.AudioStatus
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel
import com.valmeto.chat.ui.photoedit.view.PhotoEditNewActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The media a chat screen sends to receiver, a user or a group after chatType: the attachment
 * menu (an image through the photo editor, a video, a document, a GIF), recorded audio, and the
 * upload each file waits for. Messages go out through ChatActivity.sendMessage and sendToSocket;
 * reload redraws the screen once an upload has answered. The screen hands its activity results to
 * onActivityResult.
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
    }

    /**
     * A failed upload is tried again from the file kept for it.
     */
    fun retry(chatModel: ChatModel) {
        val file = mediaFile(chatModel.messageType, chatModel.messageId)
        if (!file.exists()) return
        chatModel.messageStatus = ChatMessageStatus.NOT_SENT.ordinal
        ChatApp.mAppDatabase!!.chatDao.update(chatModel)
        reload()
        upload(chatModel, file)
    }

    /**
     * Where the media of a message is kept, named by message id: images as the photo editor saves
     * them, videos and documents where BaseUtils.pickImageFromStorage looks, audio beside them.
     */
    fun mediaFile(messageType: String, messageId: String): File = when (messageType) {
        ChatMessageTypes.IMAGE.type -> File(activity.getDir("Photos", Context.MODE_PRIVATE), "$messageId.jpg")
        ChatMessageTypes.VIDEO.type -> File(activity.getDir("Videos", Context.MODE_PRIVATE), "$messageId.mp4")
        ChatMessageTypes.AUDIO.type -> File(activity.getDir("Audios", Context.MODE_PRIVATE), "$messageId.m4a")
        else -> File(activity.getDir("Documents", Context.MODE_PRIVATE), "$messageId.pdf")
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
                val name = data.data!!.lastPathSegment?.substringAfterLast('/') ?: "document"
                val messageId = ChatActivity.newMessageId(activity, receiver)
                val file = mediaFile(type, messageId)
                activity.contentResolver.openInputStream(data.data!!)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                sendMedia(type, messageId, file, if (type == ChatMessageTypes.DOCUMENT.type) name else "")
            }
        }
    }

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
