/*
 * Shows a paged list of past jobs in a RecyclerView, with one of three row layouts chosen from the
 * session's service id and a footer row that shows either a spinner or a retry prompt. Trips enter
 * through add or addAll into pastTrips. The footer is a blank PendingJobModel appended to that
 * same list, and while isLoadingAdded is set, getItemViewType reports the last position as
 * LOADING. Every content row uses the single PastTripsViewHolder, whose nullable view fields are
 * set only where the inflated layout has a matching id, and onBindViewHolder fills the fields that
 * suit the view type. Row taps go to onItemRatingClickListener. Retry taps clear the retry state
 * and call mCallback.retryPageLoad(). sessionManager and commonMethods are injected at
 * construction.
 */
package com.dorvatix.goferhandy.common.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.CommonAdapter
import com.dorvatix.goferhandy.common.CommonViewHolder
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.datamodels.PendingJobModel
import com.dorvatix.goferhandy.common.interfaces.PaginationAdapterCallback
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * context supplies strings, colors and the Glide request scope for every bind. mCallback is used
 * only by the footer's retry handler.
 */
class PastTripsPaginationAdapter(
    private val context: Context,
    private val mCallback: PaginationAdapterCallback
) : CommonAdapter() {

    /**
     * The backing list for every row, including the footer placeholder while one is added, so its
     * size and index arithmetic always count the footer.
     */
    private var pastTrips: ArrayList<PendingJobModel> = ArrayList()
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter, clear and clearAll.
     * getItemViewType reads it so that only the last row becomes the footer.
     */
    private var isLoadingAdded = false
    /**
     * Set by showRetry. When true, the footer binds its error layout; when false, it binds its
     * progress bar.
     */
    private var retryPageLoad = false
    /**
     * Keeps the last non-null message given to showRetry. Later calls with null leave it
     * unchanged, so an earlier message is shown again on the next retry unless a new one replaces
     * it.
     */
    private var errorMsg: String? = null
    /**
     * lateinit, so a row tap before setOnItemRatingClickListner has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemRatingClickListener: onItemRatingClickListner

    /**
     * Filled by the injection call in init, not by the constructor.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods


    init {
        // Runs during construction, before any bind or view-type lookup, because getItemViewType
        // and the bind code read sessionManager and commonMethods.
        AppController.appComponent.inject(this)
    }


    /**
     * Counts the footer placeholder too, so a list that holds only the footer is not reported as
     * empty.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun setOnItemRatingClickListner(onItemRatingClickListener: onItemRatingClickListner) {
        this.onItemRatingClickListener = onItemRatingClickListener
    }

    /**
     * setRatingClick is sent by a row tap in all three content layouts. requestedServiceClick is
     * sent only by the requested-services button of Service rows.
     */
    interface onItemRatingClickListner {
        fun setRatingClick(position: Int, pastTripDetailModel: PendingJobModel)
        fun requestedServiceClick(position: Int, pastTripDetailModel: PendingJobModel)
    }

    /**
     * viewType comes from getItemViewType. The three content types share PastTripsViewHolder and
     * differ only in the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            Service -> {
                val view = inflater.inflate(R.layout.service_jobs_items_layout, parent, false)
                viewHolder = PastTripsViewHolder(view)
            }

            ITEM -> {
                val view = inflater.inflate(R.layout.cards_layout, parent, false)
                viewHolder = PastTripsViewHolder(view)
            }

            RIDE -> {
                val view =
                    inflater.inflate(R.layout.gofer_upcoming_trips_item_layout, parent, false)
                viewHolder = PastTripsViewHolder(view)
            }

            LOADING -> {
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingViewHolder(view)
            }
        }

        // Only the four companion constants assign a holder; any other viewType reaches this line
        // with null and the !! throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the type switch, so the footer row also fetches its blank placeholder model
        // even though the LOADING branch never uses it.
        val pastTripDetailModel = pastTrips[position]

        when (getItemViewType(position)) {
            Service -> {
                val serviceVH = holder as PastTripsViewHolder

                // Example: for jobId 57, the text reads as the localized number label followed by
                // "# 57".
                serviceVH.tvServiceNumber?.text =
                    context.getString(R.string.number) + "# " + pastTripDetailModel.jobId
                serviceVH.tvServiceBookingDate?.text = pastTripDetailModel.scheduleDisplayDate.toString()
                serviceVH.btn_job_status?.text = pastTripDetailModel.status
                serviceVH.tv_status_txt?.text = context.getString(R.string.status) + " : "

                serviceVH.btn_viewRequestedServices?.text = context.resources.getString(R.string.requested_service)

                // Compares the raw status string with the CommonKeys.JobStatus constants and shows
                // the matching localized label, colored through SpannableStringValue.
                if (pastTripDetailModel.status == CommonKeys.JobStatus.Rating) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Rating,
                            context.getString(R.string.rating_status)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Cancelled) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Cancelled,
                            context.getString(R.string.cancelled_status)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Completed) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Completed,
                            context.getString(R.string.completed_status)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Payment) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Payment,
                            context.getString(R.string.payment_status)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Begin_Trip) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Begin_Trip,
                            context.getString(R.string.begin_trip)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.End_Trip) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.End_Trip,
                            context.getString(R.string.end_trip)
                        ), TextView.BufferType.SPANNABLE
                    )
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Scheduled) {
                    serviceVH.tvStatus!!.setText(
                        SpannableStringValue(
                            CommonKeys.JobStatus.Scheduled,
                            context.getString(R.string.scheduled_status)
                        ), TextView.BufferType.SPANNABLE
                    )
                }


                // A Distance-priced job (case-insensitive) with a non-empty drop shows both pickup
                // and destination. In the else branch, a Distance job with a null or empty drop
                // still shows the destination views, holding that empty value, and any other price
                // type hides them.
                if (pastTripDetailModel.priceType.equals(CommonKeys.PriceType.Distance, true) &&
                    pastTripDetailModel.drop?.isNotEmpty() == true
                ) {
                    serviceVH.tvJobLocation?.text = pastTripDetailModel.pickup
                    serviceVH.tvJobAddressTitle?.visibility = View.VISIBLE
                    serviceVH.tvJobAddressTitle?.setTextColor(
                        commonMethods.dynamicTextColor(
                            context,
                            R.attr.txtPrimary
                        )
                    )
                    serviceVH.tvJobLocation?.visibility
                    serviceVH.tvDestinationTitle?.setTextColor(
                        commonMethods.dynamicTextColor(
                            context,
                            R.attr.txtPrimary
                        )
                    )
                    // 0 is View.VISIBLE's value, which setDestinationvisibility treats as "show".
                    serviceVH.setDestinationvisibility(0)
                    pastTripDetailModel.drop?.let { serviceVH.tvDestinationLocation?.text = it }
                    serviceVH.dotView?.visibility = View.GONE
                } else {

                    if (pastTripDetailModel.priceType.equals(CommonKeys.PriceType.Distance, true)) {
                        serviceVH.setDestinationvisibility(0)
                        serviceVH.tvDestinationLocation?.text = pastTripDetailModel.drop
                    } else {
                        serviceVH.setDestinationvisibility(View.GONE)
                    }

                    // The address title text is set only on this path; the first branch keeps
                    // whatever text the layout or a previous bind left in it.
                    serviceVH.tvJobAddressTitle?.text =
                        context.resources.getString(R.string.job_location)
                    serviceVH.tvJobLocation?.text = pastTripDetailModel.pickup
                    serviceVH.tvJobAddressTitle?.visibility = View.VISIBLE
                    serviceVH.tvJobLocation?.visibility = View.VISIBLE
                    serviceVH.dotView?.visibility = View.GONE
                }

                // Both listeners capture the position and model from this bind; a later bind of
                // the same holder replaces them.
                serviceVH.rlLayout?.setOnClickListener {
                    onItemRatingClickListener.setRatingClick(position, pastTripDetailModel)
                }
                serviceVH.btn_viewRequestedServices?.setOnClickListener {
                    onItemRatingClickListener.requestedServiceClick(position, pastTripDetailModel)
                }

            }

            ITEM -> {
                val pastTripsViewHolder = holder as PastTripsViewHolder
                pastTripsViewHolder.tvCountry!!.text =
                    context.resources.getString(R.string.job_id) + ": " + pastTripDetailModel.jobId
                pastTripsViewHolder.carName!!.text = pastTripDetailModel.name
                // Each bound ITEM row overwrites this shared session value, so after scrolling it
                // holds the booking type of whichever row was bound most recently.
                sessionManager.bookingType = pastTripDetailModel.bookingType

                // Unlike the Service branch, status text here is plain and keeps the layout's text
                // color.
                if (pastTripDetailModel.status == CommonKeys.JobStatus.Rating) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.rating_status)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Cancelled) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.cancelled_status)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Completed) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.completed_status)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Payment) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.payment_status)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Begin_Trip) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.begin_trip)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.End_Trip) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.end_trip)
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Scheduled) {
                    pastTripsViewHolder.status!!.text = context.getString(R.string.scheduled_status)
                }
                // Plain concatenation: for example, symbol "$" and totalFare 12.50 give "$12.50",
                // with no number formatting applied.
                pastTripsViewHolder.amountCard!!.text =
                    (sessionManager.currencySymbol + pastTripDetailModel.totalFare)

                // A non-empty mapImage selects the static map, using dark_map_image under a dark
                // theme. mapview is hidden as INVISIBLE, so it keeps its space. Without a map
                // image, the pickup and drop text is shown instead.
                if (!TextUtils.isEmpty(pastTripDetailModel.mapImage)) {
                    pastTripsViewHolder.imageView!!.setVisibility(View.VISIBLE)
                    if (CommonActivity.isDarkTheme(context.getResources()))
                        Picasso.get().load(pastTripDetailModel.dark_map_image)
                            .into(pastTripsViewHolder.imageView)
                    else
                        Picasso.get().load(pastTripDetailModel.mapImage)
                            .into(pastTripsViewHolder.imageView)
                    pastTripsViewHolder.mapview!!.setVisibility(View.INVISIBLE)
                } else {
                    pastTripsViewHolder.imageView!!.setVisibility(View.GONE)
                    pastTripsViewHolder.tv_pickLocation!!.text = pastTripDetailModel.pickup
                    pastTripsViewHolder.tv_dropLocation!!.text = pastTripDetailModel.drop
                    pastTripsViewHolder.mapview!!.setVisibility(View.VISIBLE)
                }
                pastTripsViewHolder.rltData!!.setOnClickListener {
                    onItemRatingClickListener.setRatingClick(position, pastTripDetailModel)
                }

            }

            RIDE -> {
                val rideViewHolder = holder as PastTripsViewHolder
                // Sets the "Status : " prefix only in this layout; the other layouts use
                // tv_status_txt or none.
                rideViewHolder.statusTitle!!.text = context.getString(R.string.status) + " : "
                rideViewHolder.tvCountry!!.text =
                    context.resources.getString(R.string.job_id) + ": " + pastTripDetailModel.jobId
                rideViewHolder.carName!!.text = pastTripDetailModel.carType

                // Colors come straight from color resources here rather than theme attributes.
                // Begin and End trip are compared with literal strings, and a status that matches
                // nothing shows carType in the status view, keeping its previous color.
                if (pastTripDetailModel.status == CommonKeys.JobStatus.Rating) {
                    rideViewHolder.status!!.text = context.getString(R.string.rating_status)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Cancelled) {
                    rideViewHolder.status!!.text =
                        context.getString(R.string.cancelled_status)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.thumbdown_color))
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Completed) {
                    rideViewHolder.status!!.text =
                        context.getString(R.string.completed_status)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.thumbup_color))
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Payment) {
                    rideViewHolder.status!!.text = context.getString(R.string.payment_status)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                } else if (pastTripDetailModel.status == "Begin trip") {
                    rideViewHolder.status!!.text = context.getString(R.string.begin_trip)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                } else if (pastTripDetailModel.status == "End trip") {
                    rideViewHolder.status!!.text = context.getString(R.string.end_trip)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                } else if (pastTripDetailModel.status == CommonKeys.JobStatus.Scheduled) {
                    rideViewHolder.status!!.text =
                        context.getString(R.string.scheduled_status)
                    rideViewHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                } else {
                    rideViewHolder.status!!.text = pastTripDetailModel.carType
                }
                rideViewHolder.amountCard!!.text =
                    (sessionManager.currencySymbol + pastTripDetailModel.totalFare)

                // Glide shows deliveryall_map until the remote map loads. rltdata_gofer holds the
                // pickup/drop text view and is swapped with relLay depending on whether a map
                // image exists.
                if (!TextUtils.isEmpty(pastTripDetailModel.mapImage)) {
                    rideViewHolder.relLay!!.setVisibility(View.VISIBLE)
                    if (CommonActivity.isDarkTheme(context.getResources())) {
                        Glide.with(context).load(pastTripDetailModel.dark_map_image)
                            .placeholder(R.drawable.deliveryall_map)
                            .into(rideViewHolder.imageView!!)
                    } else {
                        Glide.with(context).load(pastTripDetailModel.mapImage)
                            .placeholder(R.drawable.deliveryall_map)
                            .into(rideViewHolder.imageView!!)
                    }
                    rideViewHolder.rltdata_gofer!!.setVisibility(View.GONE)
                } else {
                    rideViewHolder.rltdata_gofer!!.setVisibility(View.VISIBLE)
                    rideViewHolder.relLay!!.setVisibility(View.GONE)
                    rideViewHolder.tv_pickLocation!!.text = pastTripDetailModel.pickup
                    rideViewHolder.tv_dropLocation!!.text = pastTripDetailModel.drop
                }

                // The seat count appears only for pool rides with a non-zero seat count. The null
                // checks cover a RIDE layout without a seatcount view.
                if (pastTripDetailModel.isPool && pastTripDetailModel.seats != 0)  {
                    if (rideViewHolder.seatcount != null) {
                        rideViewHolder.seatcount!!.visibility = View.VISIBLE
                        rideViewHolder.seatcount!!.text =
                            context.getString(R.string.seat_count) + " " + pastTripDetailModel.seats
                    }
                } else {
                    if (rideViewHolder.seatcount != null) {
                        rideViewHolder.seatcount!!.visibility = View.GONE
                    }
                }

                rideViewHolder.card_view!!.setOnClickListener {
                    onItemRatingClickListener.setRatingClick(position, pastTripDetailModel)
                }

            }

              // The footer binds from retryPageLoad and errorMsg, not from its model; if no
              // message was ever given, the generic unknown-error string is used.
              LOADING -> {
                val loadingVH = holder as LoadingViewHolder
                if (retryPageLoad) {
                    loadingVH.mErrorLayout.visibility = View.VISIBLE
                    loadingVH.mProgressBar.visibility = View.GONE

                    loadingVH.mErrorTxt.text =
                        if (errorMsg != null) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    loadingVH.mErrorLayout.visibility = View.GONE
                    loadingVH.mProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Counts the footer placeholder when one is present.
     */
    override fun getItemCount(): Int {
        return if (pastTrips == null) 0 else pastTrips!!.size
    }

    /**
     * The footer test comes first, so it wins over the service id. Otherwise, serviceId "1" or "2"
     * gives Service, "4" gives RIDE, and anything else gives ITEM. Example: serviceId "4" with 10
     * entries and a footer gives RIDE for positions 0–8 and LOADING for 9. With the footer flag
     * cleared, all rows share one type per session.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == pastTrips!!.size - 1 && isLoadingAdded) LOADING
        else if (sessionManager.serviceId.equals("2", ignoreCase = true) ||
            sessionManager.serviceId.equals("1", ignoreCase = true)
        ) {
            Service
        } else if (sessionManager.serviceId.equals("4", ignoreCase = true)) {
            RIDE
        } else ITEM
    }

    /**
     * One holder class serves the Service, ITEM and RIDE layouts. Every field is nullable, and
     * each layout fills only the fields whose ids it contains.
     */
    protected inner class PastTripsViewHolder(itemView: View) : CommonViewHolder(itemView) {
        internal var rlLayout: RelativeLayout? = null
        internal var tvCountry: TextView? = null
        internal var carName: TextView? = null
        internal var status: TextView? = null
        internal var statusTitle:TextView?=null
        internal var tv_status_txt: TextView? = null
        internal var amountCard: TextView? = null
        internal var imageView: ImageView? = null
        internal var btnRate: Button? = null
        internal var rltData: CardView? = null
        internal var tv_pickLocation: TextView? = null
        internal var mapview: ImageView? = null
        internal var tv_dropLocation: TextView? = null
        internal var seatcount: TextView? = null
        internal var relLay: RelativeLayout? = null
        internal var rltdata_gofer: RelativeLayout? = null
        internal var card_view: CardView? = null


        internal var tvServiceNumber: TextView? = null
        internal var tvServiceBookingDate: TextView? = null
        internal var tvJobAddressTitle: TextView? = null
        internal var tvJobLocation: TextView? = null
        internal var tvDestinationLocation: TextView? = null
        internal var btn_job_status: Button? = null
        internal var dotView: View? = null
        internal var tvDestinationTitle: TextView? = null
        internal var btnCancelOrDeclineServices: Button? = null
        internal var btn_viewRequestedServices: Button? = null
        internal var tvStatus: TextView? = null

        // Views are looked up with safe casts: the same id can be a different view type in each layout
        init {
            rlLayout = itemView.findViewById<View>(R.id.rl_layout) as? RelativeLayout
            tvServiceNumber = itemView.findViewById<View>(R.id.tv_service_number) as? TextView
            tvServiceBookingDate = itemView.findViewById<View>(R.id.tv_service_booking_date) as? TextView
            tvJobAddressTitle = itemView.findViewById<View>(R.id.tv_job_address_title) as? TextView
            tvJobLocation = itemView.findViewById<View>(R.id.tv_service_job_address) as? TextView
            tvDestinationLocation = itemView.findViewById<View>(R.id.tv_destination_location) as? TextView
            btn_job_status = itemView.findViewById<View>(R.id.btn_serviceStatus) as? Button
            dotView = itemView.findViewById<View>(R.id.job_point)
            tvDestinationTitle = itemView.findViewById<View>(R.id.tv_destination_title) as? TextView
            btnCancelOrDeclineServices = itemView.findViewById<View>(R.id.btn_cancel_decline_job) as? Button
            btn_viewRequestedServices = itemView.findViewById<View>(R.id.btn_view_requested_service) as? Button
            tvStatus = itemView.findViewById<View>(R.id.tv_status) as? TextView
            tv_status_txt =itemView.findViewById<View>(R.id.tv_status_txt) as? TextView
            // The cancel/decline button is always hidden in this list, whichever layout contains
            // it.
            btnCancelOrDeclineServices?.visibility = View.GONE

            tvCountry = itemView.findViewById<View>(R.id.datetime) as? TextView
            carName = itemView.findViewById<View>(R.id.carname) as? TextView
            status = itemView.findViewById<View>(R.id.status) as? TextView
            amountCard = itemView.findViewById<View>(R.id.amountcard) as? TextView
            imageView = itemView.findViewById<View>(R.id.static_map) as? ImageView
            btnRate = itemView.findViewById<View>(R.id.btnrate) as? Button
            rltData = itemView.findViewById<View>(R.id.rltdata) as? CardView
            tv_pickLocation = itemView.findViewById<View>(R.id.tv_pick_location) as? TextView
            mapview = itemView.findViewById<View>(R.id.mapview) as? ImageView
            tv_dropLocation = itemView.findViewById<View>(R.id.tv_drop_location) as? TextView
            statusTitle=itemView.findViewById<View>(R.id.status_title) as? TextView
            seatcount = itemView.findViewById<View>(R.id.seatcount) as? TextView
            relLay = itemView.findViewById<View>(R.id.relLay) as? RelativeLayout
            // rltdata is looked up twice: rltData is non-null only where that view is a CardView,
            // and rltdata_gofer only where it is a RelativeLayout.
            rltdata_gofer = itemView.findViewById<View>(R.id.rltdata) as? RelativeLayout
            card_view = itemView.findViewById<View>(R.id.card_view) as? CardView



        }

        /**
         * Only 0 (View.VISIBLE) shows the destination title and location. Any other value hides
         * both as GONE; for example, passing View.INVISIBLE (4) also collapses them.
         */
        fun setDestinationvisibility(visible: Int) {
            if (visible == 0) {
                if (tvDestinationTitle != null)
                    tvDestinationTitle?.visibility = View.VISIBLE
                if (tvDestinationLocation != null)
                    tvDestinationLocation?.visibility = View.VISIBLE

            } else {
                if (tvDestinationTitle != null)
                    tvDestinationTitle?.visibility = View.GONE
                if (tvDestinationLocation != null)
                    tvDestinationLocation?.visibility = View.GONE

            }
        }
    }

    /**
     * Wraps the localized label in one span covering its full length, colored from a theme
     * attribute: Cancelled uses thumbsDown, Completed uses bgPrimary, and Rating and every other
     * status use rating_yellow. The RelativeSizeSpan of 1.0f leaves the size unchanged.
     */
    private fun SpannableStringValue(status: String, changeStatus: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        val statusText = SpannableString(changeStatus)
        when (status) {
            CommonKeys.JobStatus.Rating -> {
                val drawableYellow =
                    commonMethods.dynamicTextColor(context, R.attr.rating_yellow)
                statusText.setSpan(
                    ForegroundColorSpan(drawableYellow),
                    0,
                    statusText.length,
                    0
                )
                statusText.setSpan(RelativeSizeSpan(1.0f), 0, statusText.length, 0)
                stringBuilder.append(statusText)
                return stringBuilder
            }

            CommonKeys.JobStatus.Cancelled -> {
                val drawableRed =
                    commonMethods.dynamicTextColor(context, R.attr.thumbsDown)
                statusText.setSpan(
                    ForegroundColorSpan(drawableRed),
                    0,
                    statusText.length,
                    0
                )
                statusText.setSpan(RelativeSizeSpan(1.0f), 0, statusText.length, 0)
                stringBuilder.append(statusText)
                return stringBuilder
            }
            CommonKeys.JobStatus.Completed -> {
                val drawableBgPrimary =
                    commonMethods.dynamicTextColor(context, R.attr.bgPrimary)
                statusText.setSpan(
                    ForegroundColorSpan(drawableBgPrimary),
                    0,
                    statusText.length,
                    0
                )
                statusText.setSpan(RelativeSizeSpan(1.0f), 0, statusText.length, 0)
                stringBuilder.append(statusText)
                return stringBuilder
            }
            else -> {
                val drawable =
                    commonMethods.dynamicTextColor(context, R.attr.rating_yellow)
                statusText.setSpan(
                    ForegroundColorSpan(drawable),
                    0,
                    statusText.length,
                    0
                )
                statusText.setSpan(RelativeSizeSpan(1.0f), 0, statusText.length, 0)
                stringBuilder.append(statusText)
                return stringBuilder
            }
        }
    }

    /**
     * Appends to the end and notifies only that single index, so an existing footer ends up above
     * the new item.
     */
    fun add(trip: PendingJobModel) {
        pastTrips!!.add(trip)
        notifyItemInserted(pastTrips!!.size - 1)
    }

    /**
     * Calls add for each trip, giving one insert notification per item. removeLoadingFooter must
     * run first, or the new trips land after the footer placeholder.
     */
    fun addAll(trips: ArrayList<PendingJobModel>) {
        for (result in trips) {
            add(result)
        }
    }

    /**
     * indexOf uses PendingJobModel's equals and removes only the first match. A trip that is
     * absent returns -1 and changes nothing.
     */
    fun remove(trip: PendingJobModel?) {
        val position = pastTrips!!.indexOf(trip)
        if (position > -1) {
            pastTrips!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Removes the head entry repeatedly, with one removal notification each, until itemCount
     * reaches 0. The footer flag is cleared first so the rows that remain are no longer typed as
     * LOADING.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Empties the list in one step, with a single full-data notification instead of per-item
     * removals.
     */
    fun clearAll() {
        isLoadingAdded = false;
        pastTrips.clear()
        notifyDataSetChanged();

    }

    /**
     * The flag is set before the blank model is added, so the inserted row is already reported as
     * LOADING when RecyclerView asks for its type.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(PendingJobModel())
    }

    /**
     * Removes the last entry whatever it holds, clearing the flag first. On an empty list,
     * getItem(-1) throws; the exception is caught and printed, and the flag stays cleared.
     */
    fun removeLoadingFooter() {
        try {
            isLoadingAdded = false

            val position: Int = pastTrips.size - 1
            val item: PendingJobModel? = getItem(position)
            if (item != null) {
                pastTrips.removeAt(position)
                notifyItemRemoved(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws rather than returning
     * null.
     */
    private fun getItem(position: Int): PendingJobModel? {
        return if (pastTrips != null) {
            pastTrips!![position]
        } else null
    }

    /**
     * Rebinds only the last row, which is the footer while one is added. The rebind happens on a
     * later layout pass, so the message assigned after the notify call is the one that footer
     * shows.
     */
    fun showRetry(show: Boolean, errorMsg: String?) {
        retryPageLoad = show
        notifyItemChanged(pastTrips!!.size - 1)

        if (errorMsg != null) this.errorMsg = errorMsg
    }

    /**
     * Both the retry button and the whole error layout act as the retry target.
     */
    protected inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val mProgressBar: ProgressBar = itemView.findViewById(R.id.loadmore_progress)
        val mRetryBtn: ImageButton = itemView.findViewById(R.id.loadmore_retry)
        val mErrorTxt: TextView = itemView.findViewById(R.id.loadmore_errortxt)
        val mErrorLayout: LinearLayout = itemView.findViewById(R.id.loadmore_errorlayout)

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    // Switches the footer back to its spinner before asking the callback to reload
                    // the page.
                    showRetry(false, null)
                    mCallback.retryPageLoad()
                }
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in create and bind; the values
     * only need to be distinct.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        private const val Service = 2
        private const val RIDE = 4
    }
}
