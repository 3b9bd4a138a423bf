/*
 * Loads one image with Glide into photoView and hides the progress bar whether the load succeeds
 * or fails. Both listener callbacks return false, so Glide itself still sets the image, or its
 * failure handling, on the target.
 */
package com.valmeto.chat.ui.pinchzoom.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmeto.chat.databinding.ActivityImageZoomBinding

/**
 * Shows one image full screen with pinch zoom. "value" 1 loads the local file in "PATH", and
 * "value" 2 loads the remote "URL". The progress bar spins until the image is in.
 */
class ImageZoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImageZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageviewBack.setOnClickListener { finish() }
        // A missing "value" defaults to 2, and any value other than 1 also reads "URL".
        val source = if (intent.getIntExtra("value", 2) == 1) intent.getStringExtra("PATH") else intent.getStringExtra("URL")
        Glide.with(this).load(source).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                binding.progressBar.visibility = View.GONE
                // Returning false leaves Glide to handle the target as usual; the listener only
                // hides the progress bar.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                binding.progressBar.visibility = View.GONE
                return false
            }
        }).into(binding.photoView)
    }
}
