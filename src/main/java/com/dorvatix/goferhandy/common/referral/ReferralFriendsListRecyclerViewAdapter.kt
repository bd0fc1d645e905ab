/*
 * Binds a list of referred friends to rows that show a name, an earnable amount, a status line and
 * a profile picture. The type flag passed to the constructor decides how the status line is
 * filled: incomplete referrals show the days and jobs still remaining, and completed ones show an
 * expired or completed label. onCreateViewHolder inflates one row layout, ViewHolder looks up its
 * four views once, and onBindViewHolder fills them for each position. getItemCount reports the
 * list size, so the list must be non-null whenever the RecyclerView queries or binds rows.
 */
package com.dorvatix.goferhandy.common.referral

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.referral.model.CompletedOrPendingReferrals
import com.dorvatix.goferhandy.common.utils.CommonKeys

/**
 * Screen Referral Friends List adapter
 */
class ReferralFriendsListRecyclerViewAdapter(private val mContext: Context,
                                             internal var referredFriendsModelArrayList: List<CompletedOrPendingReferrals>?,
                                             private val referralArrayType: Int) :
        RecyclerView.Adapter<ReferralFriendsListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_adapter_referral_friends_status_single_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val referrals = referredFriendsModelArrayList!![position]
        holder.tvReferredFriend.text = referrals.name
        holder.tvAmountGain.text = referrals.earnableAmount
        //Check the provided referral list is Incomplete list
        if (referralArrayType == CommonKeys.incompleteReferralArray) {
            // Both counts must be non-zero for the status line to show; if either one is 0 the
            // line is hidden instead.
            if (referrals.remainingTrips != 0L && referrals.remainingDays != 0L) {

                var daysLeftString = mContext.resources.getString(R.string.days_left)
                var jobsLeftString = mContext.getString(R.string.jobs)

                // The singular strings are chosen only when a count is exactly 1, and each count
                // is checked on its own.
                if (referrals.remainingDays == 1L){
                    daysLeftString = mContext.resources.getString(R.string.day_left)
                }
                if (referrals.remainingTrips == 1L){
                    jobsLeftString = mContext.resources.getString(R.string.job)
                }
                // For example, 1 remaining day and 3 remaining trips give "1 " plus the day_left
                // text plus " 3 " plus the jobs text.
                val daysLeftSpan = StringBuilder(referrals.remainingDays.toString() + " " + daysLeftString + " " + referrals.remainingTrips
                        + " " + jobsLeftString)
                // A recycled holder may have been hidden for an earlier item
                holder.tvRemainingDaysAndTrips.visibility = View.VISIBLE
                holder.tvRemainingDaysAndTrips.text = daysLeftSpan
            } else {
                //Hide text view remaining days and trips
                holder.tvRemainingDaysAndTrips.visibility = View.GONE
            }
        } else if (referralArrayType == CommonKeys.completedReferralArray) {
            // The status is compared as an exact string, so any other value leaves the status
            // line's text, colour and visibility as they already were.
            if (referrals.orginal_status == "Expired") {
                holder.tvRemainingDaysAndTrips.setTextColor(ContextCompat.getColor(mContext, R.color.red_text_color))
                holder.tvRemainingDaysAndTrips.text = mContext.getString(R.string.ref_expired)
            } else if (referrals.orginal_status == "Completed") {
                holder.tvRemainingDaysAndTrips.visibility = View.VISIBLE
                holder.tvRemainingDaysAndTrips.setTextColor(mContext.resources.getColor(R.color.green_text_color))
                holder.tvRemainingDaysAndTrips.text = mContext.getString(R.string.completed_status)
            }
        }
        // Picasso loads the image asynchronously into the view; an exception thrown while starting
        // the load is printed and the row is still shown.
        try {
            Picasso.get().load(referrals.profileImage).into(holder.profilePicture)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return referredFriendsModelArrayList!!.size
    }

    /**
     * The views are found once for each inflated row, so rebinding a recycled row reuses them
     * without searching the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profilePicture: ImageView = view.findViewById(R.id.profile_image1)
        val tvReferredFriend: TextView = view.findViewById(R.id.tv_referral_friend_name)
        val tvRemainingDaysAndTrips: TextView = view.findViewById(R.id.tv_remaining_days_and_trips)
        val tvAmountGain: TextView = view.findViewById(R.id.tv_amount_gain)
    }
}
