package com.valmeto.chat.ui.exoplayer.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.valmeto.chat.databinding.ActivityExoPlayerBinding

/**
 * Plays the video in the "URL" extra, a local path or a remote address, from the start. The
 * progress bar shows while the player buffers, and the player is released when the screen goes.
 */
class ExoPlayerActivity : AppCompatActivity() {

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityExoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageviewBack.setOnClickListener { finish() }
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    binding.progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                }
            })
            it.setMediaItem(MediaItem.fromUri(Uri.parse(intent.getStringExtra("URL") ?: "")))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }
}
