/*
 * Renders a chat as a RecyclerView list in which each row shows either our bubble and picture or
 * the opponent's bubble and picture, chosen by the message type. Messages arrive only through
 * updateChat, which appends to an in-memory list and notifies the insertion. onBindViewHolder
 * picks the side and hands off to one of two picture helpers. The helpers compare each message
 * with the one before it, so only the first message in a run from one side shows a picture.
 */
package com.dorvatix.goferhandy.common.firebaseChat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys

class AdapterFirebaseRecylcerview(mContext: Context, providerImage:String, userImage: String?) :
    RecyclerView.Adapter<AdapterFirebaseRecylcerview.RecyclerViewHolder>() {

    private val mContext : Context
    private val layoutInflater: LayoutInflater
    /**
     * Holds messages in arrival order, and list indices are adapter positions; the picture helpers
     * read index position-1, so entries must not be reordered.
     */
    private val mChatList = ArrayList<FirebaseChatModelClass?>()
    val providerImage : String
    /**
     * May be null or empty, in which case onBindViewHolder skips the Glide load.
     */
    val userImage : String?

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var opponentMessage: TextView = itemView.findViewById(R.id.tv_opponent_message)
        internal var myMessage: TextView = itemView.findViewById(R.id.tv_my_message)
        internal var opponentProfileImageView: RoundedImageView =
            itemView.findViewById(R.id.imgv_opponent_profile_pic)
        internal var myMessageCard: LinearLayout = itemView.findViewById(R.id.cv_my_messages)
        internal var opponentChatMessageLayout: LinearLayout =
            itemView.findViewById(R.id.lv_opponnent_chat_messages)
        internal var userProfileImage : RoundedImageView =
            itemView.findViewById(R.id.user_profile_image)
    }

    init {
        this.mContext = mContext
        this.providerImage = providerImage
        this.userImage = userImage
        layoutInflater = LayoutInflater.from(mContext)
        AppController.getAppComponent().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerViewHolder {

        // Passing attachToRoot as false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        val itemView = layoutInflater.inflate(R.layout.adapter_firebase_chat_single_row, parent, false)
        return RecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Our picture is loaded only when userImage is set.
        if (!userImage.isNullOrEmpty()) {
            Glide.with(mContext).load(userImage)
                .placeholder(R.drawable.ic_default_profile_pic)
                .into(holder.userProfileImage)
        }

        // A null entry sets nothing, so the row keeps whatever a recycled holder last showed.
        if (mChatList[position] != null) {

            if (mChatList[position]!!.type.equals(CommonKeys.FIREBASE_CHAT_TYPE_RIDER)) {
                // Both sides' views live in one row, so every bind sets all four visibilities;
                // this also undoes an INVISIBLE avatar that a helper left on a recycled holder.
                holder.myMessageCard.visibility = View.VISIBLE
                holder.opponentChatMessageLayout.visibility = View.GONE
                holder.myMessage.text = mChatList[position]!!.message
                holder.userProfileImage.visibility = View.VISIBLE
                holder.opponentProfileImageView.visibility = View.GONE
                handleOurProfilePicture(holder, position)
            } else {
                holder.opponentChatMessageLayout.visibility = View.VISIBLE
                holder.myMessageCard.visibility = View.GONE
                holder.userProfileImage.visibility = View.GONE
                holder.opponentProfileImageView.visibility = View.VISIBLE
                holder.opponentMessage.text = mChatList[position]!!.message
                handleOpponentProfilePicture(holder, position)
            }
        }
    }


    // Shows the opponent's picture only when the previous message was ours
    private fun handleOpponentProfilePicture(holder: RecyclerViewHolder, position: Int) {

        try {
            if (position != 0) {

                // With types rider, other, other: position 1 follows a rider message, so the
                // provider picture loads, and position 2 follows an opponent message, so the
                // avatar turns INVISIBLE and still holds its space. If the entry at position-1 is
                // null, the !! throws and the catch leaves the avatar as onBindViewHolder set it.
                if (mChatList[position]!!.type != null && mChatList[position - 1]!!.type.equals(CommonKeys.FIREBASE_CHAT_TYPE_RIDER)) {
                    Picasso.get().load(providerImage)
                        .error(R.drawable.ic_default_profile_pic)
                        .into(holder.opponentProfileImageView)
                } else {
                    holder.opponentProfileImageView.visibility=android.view.View.INVISIBLE
                }
            } else {
               // The first row has no predecessor, so it always gets the picture.
               Picasso.get().load(providerImage)
                    .error(R.drawable.ic_default_profile_pic)
                    .into(holder.opponentProfileImageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    // Shows our picture only when the previous message was not ours
    private fun handleOurProfilePicture(holder: RecyclerViewHolder, position: Int) {

        try {
            if (position != 0) {

                // With types other, rider, rider, position 1 loads userImage and position 2 hides
                // our avatar, the mirror of the opponent case.
                if (mChatList[position]!!.type != null && !mChatList[position - 1]!!.type.equals(CommonKeys.FIREBASE_CHAT_TYPE_RIDER)) {
                    Picasso.get().load(userImage)
                        .error(R.drawable.ic_default_profile_pic)
                        .into(holder.userProfileImage)
                } else {
                    holder.userProfileImage.visibility=android.view.View.INVISIBLE
                }
            } else {
                Picasso.get().load(userImage)
                    .error(R.drawable.ic_default_profile_pic)
                    .into(holder.userProfileImage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Example: with three messages, the new one goes to index 3 and notifyItemInserted(3) binds
     * only that row; earlier rows are not rebound.
     */
    internal fun updateChat(firebaseChatModelClass: FirebaseChatModelClass) {
        mChatList.add(firebaseChatModelClass)
        notifyItemInserted(mChatList.size - 1)
    }

    override fun getItemCount(): Int {
        return mChatList.size
    }
}
