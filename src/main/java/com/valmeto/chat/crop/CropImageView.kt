package com.valmeto.chat.crop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of the crop_image_activity layout. Nothing opens the crop screen, so it is a plain
 * container for now.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
