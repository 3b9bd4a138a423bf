/*
 * Fills a four-column grid from a fixed list of emoji, each drawn into a fresh bitmap by
 * stickerBitmap, and hands a tapped sticker's bitmap to the listener before dismissing. The
 * listener must be set with setStickerListener before a tap, or the tap only closes the sheet. The
 * adapter is an anonymous class with no stored views: each bind rebinds the row view, and each tap
 * draws the bitmap again.
 */
package com.valmeto.chat.ui.photoedit.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmeto.chat.databinding.FragmentBottomStickerEmojiDialogBinding
import com.valmeto.chat.databinding.RowStickerBinding

/**
 * Bottom sheet with a grid of stickers. The stickers are emoji drawn into bitmaps, so no image
 * files are needed. A tap hands the sticker's bitmap to the listener and closes the sheet.
 */
class StickerBSFragment : BottomSheetDialogFragment() {

    interface StickerListener {
        fun onStickerClick(bitmap: Bitmap?)
    }

    /**
     * When null, a tap still dismisses the sheet, but nothing receives the bitmap.
     */
    private var stickerListener: StickerListener? = null
    private val stickers = listOf("😀", "😂", "😍", "😎", "😢", "😡", "👍", "👏", "🙏", "❤️", "🔥", "🎉", "⭐", "🌹", "🐶", "☕")

    fun setStickerListener(stickerListener: StickerListener) {
        this.stickerListener = stickerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false)
        // Close and Done both only dismiss, and neither reports a sticker.
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        // Four columns, so the sixteen emoji fill four rows.
        binding.rvEmoji.layoutManager = GridLayoutManager(context, 4)
        binding.rvEmoji.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(RowStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun getItemCount() = stickers.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The row binding is recreated from itemView on each bind, because the holder
                // keeps no binding of its own.
                val row = RowStickerBinding.bind(holder.itemView)
                row.imgSticker.setImageBitmap(stickerBitmap(stickers[position]))
                row.root.setOnClickListener {
                    // Uses the position at tap time and draws a new bitmap, so the listener's
                    // bitmap is separate from the one shown in the grid.
                    stickerListener?.onStickerClick(stickerBitmap(stickers[holder.adapterPosition]))
                    dismiss()
                }
            }
        }
        return binding.root
    }

    /**
     * Draws the emoji at text size 120 on a 160 by 160 ARGB bitmap, centred horizontally: a
     * measured width of 100 gives x = (160 - 100) / 2 = 30. The baseline at y = 120 leaves 40
     * pixels below it for glyph parts that hang under the line.
     */
    private fun stickerBitmap(emoji: String): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 120f }
        val bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(emoji, (160 - paint.measureText(emoji)) / 2, 120f, paint)
        return bitmap
    }
}
