/*
 * Shows the selected participants in a RecyclerView, with each row binding a username and a
 * Glide-loaded profile picture from the list passed in. The adapter reads that list in place and
 * does not copy it. Tapping a row's remove icon hands that row's participant to
 * AddParticipantsActivity.removeParticipant. mContext must therefore be that activity, or the cast
 * throws.
 */
package com.valmeto.chat.ui.addparticipants.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.model.UserDetailsModel
import com.valmeto.chat.ui.addparticipants.view.AddParticipantsActivity

import de.hdodenhof.circleimageview.CircleImageView

class UserParticipantsSelectedAdapter(
    val mContext: Context,
    private val mListParticipantsSelected: ArrayList<UserDetailsModel>
) :
    RecyclerView.Adapter<UserParticipantsSelectedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_selected_participant, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListParticipantsSelected.size
    }

    /**
     * Views are looked up by id on every bind rather than cached in the holder. Glide applies the
     * shared profile request options and then loads the picture into the round image view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.textview_contact_name).text =
            mListParticipantsSelected!!.get(position).username
        Glide.with(mContext)
            .setDefaultRequestOptions(BaseUtils.requestOptionsProfile()!!)
            .load(mListParticipantsSelected!!.get(position).profilePicture)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.imageview_selected_contact))

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The listener is set once per holder and reads adapterPosition at click time, so it
         * follows whichever item the recycled row currently shows.
         */
        init {
            itemView.findViewById<AppCompatImageView>(R.id.imageview_remove_contact)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        BaseUtils.preventDoubleClick(v!!)
                        (mContext as AddParticipantsActivity).removeParticipant(
                            mListParticipantsSelected!!.get(adapterPosition)
                        )


                    }

                })
        }
    }
}
