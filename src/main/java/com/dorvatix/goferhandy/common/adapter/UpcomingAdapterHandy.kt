/*
 * Shows a paged list of pending and upcoming jobs in a RecyclerView, choosing one of three row
 * layouts from the session's serviceId and each job's booking type and status, plus a
 * progress-or-retry footer row. getItemViewType decides the type and, as a side effect, records
 * the row in tripStatusModel, which the ride bind branch then reads; onCreateViewHolder inflates
 * the matching layout and onBindViewHolder fills it. Row taps go to the onItemClick listener,
 * cancel taps go to UpcomingAdapterInterface or open CancelYourTripActivity, and footer retries go
 * to PaginationAdapterCallback. The owner feeds rows through add, addAll and the footer methods,
 * and must call setonItemClick before any row is tapped.
 */
package com.dorvatix.goferhandy.common.adapter

import android.content.Context
import android.content.Intent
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.PendingJobModel
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.PaginationAdapterCallback
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * Holds the job rows and the footer state; every method here that changes jobDetailsList sends a
 * matching notify call, so the RecyclerView stays in step with the list.
 */
class UpcomingAdapterHandy (
    private val activity: CommonActivity,
    private val mCallback: PaginationAdapterCallback,
    private val context: Context, private val upcomingAdapterInterface: UpcomingAdapterInterface,
    private val editTimeType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var isInternetAvailable = false
    /**
     * Starts as an empty list; getItemCount tolerates null, but every other access uses !!, so
     * setting this to null makes typing, binding and the add and remove methods throw.
     */
    var jobDetailsList: ArrayList<PendingJobModel>? = ArrayList<PendingJobModel>()
    /**
     * Last non-null message passed to showRetry; the footer shows it when a retry is offered, and
     * falls back to a generic string while it is null.
     */
    private var errorMsg: String? = null
    /**
     * True while the last row of jobDetailsList is the blank footer model; getItemViewType then
     * types that row LOADING.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout with a retry button instead of the progress
     * bar.
     */
    private var retryPageLoad = false


    /**
     * Row most recently passed through getItemViewType; see the note there on when it can be
     * trusted.
     */
    private var tripStatusModel: PendingJobModel? = null

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var commonMethods: CommonMethods

    /**
     * Both listeners are lateinit and are set together by setonItemClick; a tap that arrives
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var onSetEditClick: onItemClick

    lateinit var onsetItemClick: onItemClick

    /**
     * Counts the footer row too, so a list that shows only the loading footer is not empty.
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * fun to initialize our onItemClick interface
     * @param onItemClick used as both the item click and the edit click listener
     */
    fun setonItemClick(onItemClick: onItemClick) {
        // Because both fields get the same listener, isEditOnClick is the only way the callee can
        // tell an edit tap from a row tap.
        onsetItemClick = onItemClick
        this.onSetEditClick = onItemClick
    }

    /**
     * initializing our dependency instance
     */
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this
        // injection must stay above the dialog property, which calls commonMethods. Moved below
        // it, construction would throw UninitializedPropertyAccessException.
        AppController.getAppComponent().inject(this)

    }

    /**
     * Alert dialog created through [CommonMethods]
     */
    var dialog: AlertDialog = commonMethods.getAlertDialog(activity)

    /**
     * Maps each view type to a layout. The content types all use UpcomingViewHolder, which looks
     * up every view id leniently, so one holder class fits all three layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            Service -> {
                val v = inflater.inflate(R.layout.upcoming_layout_handy, parent, false)
                holder = UpcomingViewHolder(v)
            }
            ITEM -> {
                // ITEM rows reuse scheduled_layout_gofer, the same layout as pending ride rows.
                val v = inflater.inflate(R.layout.scheduled_layout_gofer, parent, false)
                holder = UpcomingViewHolder(v)
            }
            RIDE, RIDE_PENDING -> {
                // A pending Manual or Schedule Booking is typed RIDE_PENDING and gets
                // scheduled_layout_gofer; every other row gets gofer_upcoming_trips_item_layout.
                val layoutId =
                    if (viewType == RIDE_PENDING) R.layout.scheduled_layout_gofer
                    else R.layout.gofer_upcoming_trips_item_layout
                val v = inflater.inflate(layoutId, parent, false)
                holder = UpcomingViewHolder(v)
            }
            LOADING -> {
                // The footer gets its own holder with a progress bar, error text and retry button.
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                holder = LoadingViewHolder(view)
            }
        }
        // getItemViewType only returns the constants handled above, so holder is always assigned
        // before this point.
        return holder!!
    }

    /**
     * Callback Interface for [UpcomingAdapterHandy] onItemClick
     */
    interface onItemClick {
        /**
         * position is the adapter position at bind time. isEditOnClick is true for the edit, map
         * and address taps, and false only for the whole-row tap in the Service layout.
         */
        fun setOnClick(jobDetailsModel: PendingJobModel, position: Int, isEditOnClick: Boolean)
    }

    /**
     * Callback Interface for cancelling a scheduled job from [UpcomingAdapterHandy]
     */
    interface UpcomingAdapterInterface {
        /**
         * jobId and businessType come from the row; type is the literal the binding passes for the
         * tapped button.
         */
        fun cancelScheduleJob(jobId: Int, businessType: String, type: String)
    }

    /**
     * Binds the job details to the given holder
     * @param holder RecyclerView.ViewHolder
     * @param position int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the type switch, so the footer's blank model is fetched too; only the
        // LOADING branch ignores it.
        val jobDetails = jobDetailsList!!.get(position)
        // Calling getItemViewType here also resets tripStatusModel to this same row, which the
        // RIDE branch relies on.
        when (getItemViewType(position)) {
            // Service rows (serviceId 1 or 2) use upcoming_layout_handy. Views dereferenced with
            // !! must exist in that layout, while views reached through ?. may be missing.
            Service -> {
                val upcomingHolder = holder as UpcomingViewHolder
                upcomingHolder.tvJobId!!.text = context.getString(R.string.number) + "# " + jobDetails.jobId
                upcomingHolder.tvServiceBookingDate!!.text = jobDetails.scheduleDisplayDate
                upcomingHolder.tServiceJobPickupAddress!!.text = jobDetails.pickup
                upcomingHolder.tv_status_txt?.text = context.getString(R.string.status) + " : "
                upcomingHolder.tvDestinationLocation!!.text = jobDetails.drop
                // The destination row is shown only for distance-priced jobs, with the price type
                // compared ignoring case.
                if (jobDetails.priceType.equals(CommonKeys.PriceType.Distance, true)) {
                    upcomingHolder.rltDestination!!.visibility = View.VISIBLE
                } else {
                    upcomingHolder.rltDestination!!.visibility = View.GONE
                }
                // A pending Manual or Schedule Booking shows cancelLay and hides the
                // scheduled-cancel layout; booking type and status are matched ignoring case here.
                if (((jobDetails.bookingType).equals("Manual Booking", true) || (jobDetails.bookingType).equals(
                        "Schedule Booking",
                        true
                    ))
                    && (jobDetails.status).equals(CommonKeys.JobStatus.Pending, true)
                ) {
                    upcomingHolder.cancelLay?.visibility = View.VISIBLE
                    upcomingHolder.cancelSchedule_lay?.visibility = View.GONE
                    upcomingHolder.tvStatus!!.text = context.getString(R.string.pending_status)
                    upcomingHolder.tvStatus!!
                        .setTextColor(ContextCompat.getColor(context, R.color.rating_yellow_common))
                } else {
                    // Other statuses are matched exactly. A status outside the four listed leaves
                    // tvStatus and the cancel layouts as the recycled holder last had them, and
                    // only the colour is reset.
                    if (jobDetails.status == CommonKeys.JobStatus.Payment) {
                        upcomingHolder.cancelLay?.visibility = View.GONE
                        upcomingHolder.cancelSchedule_lay?.visibility = View.GONE
                        upcomingHolder.tvStatus!!.text = context.getString(R.string.payment_status)
                    } else if (jobDetails.status == CommonKeys.JobStatus.Begin_Trip) {
                        upcomingHolder.cancelLay?.visibility = View.VISIBLE
                        upcomingHolder.edit?.visibility = View.GONE
                        upcomingHolder.cancelSchedule_lay?.visibility = View.GONE
                        upcomingHolder.tvStatus!!.text = context.getString(R.string.begin_trip)
                    } else if (jobDetails.status == CommonKeys.JobStatus.End_Trip) {
                        upcomingHolder.cancelLay?.visibility = View.GONE
                        upcomingHolder.cancelSchedule_lay?.visibility = View.GONE
                        upcomingHolder.tvStatus!!.text = context.getString(R.string.end_trip)
                    } else if (jobDetails.status == CommonKeys.JobStatus.Scheduled) {
                        upcomingHolder.cancelLay?.visibility = View.GONE
                        upcomingHolder.cancelSchedule_lay?.visibility = View.VISIBLE
                        upcomingHolder.tvStatus!!.text = context.getString(R.string.scheduled_status)
                    }
                    upcomingHolder.tvStatus!!.setTextColor(
                        ContextCompat
                            .getColor(context, R.color.rating_yellow_common)
                    )
                    // Always replaced by the row-tap listener set further down, since that
                    // listener targets the same view.
                    upcomingHolder.rl_layout!!.setOnClickListener { }
                }
                // With a non-empty drop on a distance job, both address blocks get titles.
                // Otherwise only the job address title is set, and the destination title keeps
                // whatever text the layout or an earlier bind gave it; the destination text was
                // already set to drop above.
                if (jobDetails.priceType.equals(CommonKeys.PriceType.Distance, true) &&
                    jobDetails.drop?.isNotEmpty() == true
                ) {
                    upcomingHolder.tvJobAddressTitle?.text = context.getString(R.string.job_location)
                    upcomingHolder.tServiceJobPickupAddress?.text = jobDetails.pickup
                    upcomingHolder.tServiceJobPickupAddress?.visibility = View.VISIBLE
                    upcomingHolder.tvDestinationTitle?.text = context.getString(R.string.destination_location)
                    upcomingHolder.tvDestinationLocation?.text = jobDetails.drop
                    upcomingHolder.tvDestinationLocation?.visibility = View.VISIBLE
                    upcomingHolder.dotView?.visibility = View.GONE
                } else {
                    upcomingHolder.tvJobAddressTitle?.text = context.getString(R.string.job_location)
                    upcomingHolder.tServiceJobPickupAddress?.text = jobDetails.pickup
                    upcomingHolder.tvJobAddressTitle?.visibility = View.VISIBLE
                    upcomingHolder.tServiceJobPickupAddress?.visibility = View.VISIBLE
                    upcomingHolder.tvDestinationLocation?.visibility = View.VISIBLE
                    upcomingHolder.dotView?.visibility = View.GONE
                    upcomingHolder.tvDestinationTitle?.visibility = View.VISIBLE
                }
                // jobId and businessId must be non-null by tap time, or the !! throws inside the
                // click handler.
                upcomingHolder.btnCancel!!.setOnClickListener { upcomingAdapterInterface.cancelScheduleJob(jobDetails.jobId!!, jobDetails.businessId!!, "Pending") }
                // A view keeps only one click listener, so this listener on cancel is replaced by
                // the Intent listener set two statements later; a cancel tap opens
                // CancelYourTripActivity.
                upcomingHolder.cancel!!.setOnClickListener { upcomingAdapterInterface.cancelScheduleJob(jobDetails.jobId!!, jobDetails.businessId!!, "Schedule") }
                upcomingHolder.rl_layout?.setOnClickListener { onsetItemClick.setOnClick(jobDetails, position, false) }
                // Business id "3" sends the job id under the orderId key, and any other id uses
                // CommonKeys.JOBID. For example, businessId "3" with jobId 57 puts orderId = "57".
                upcomingHolder.cancel?.setOnClickListener {
                    val cancel = Intent(context, CancelYourTripActivity::class.java)
                    cancel.putExtra("upcome", "upcome")
                    if (jobDetails.businessId.equals("3"))
                        cancel.putExtra("orderId", jobDetails.jobId.toString())
                    else
                        cancel.putExtra(CommonKeys.JOBID, jobDetails.jobId.toString())
                    cancel.putExtra(CommonKeys.BUSINESSID, jobDetails.businessId)
                    context.startActivity(cancel)
                }
                upcomingHolder.edit?.setOnClickListener { onSetEditClick.setOnClick(jobDetails, position, true) }
            }
            // ITEM rows (any serviceId other than 1, 2 or 4) fill scheduled_layout_gofer; the drop
            // address is shown only for distance pricing.
            ITEM -> {
                val upcomingHolder = holder as UpcomingViewHolder
                if (jobDetails.priceType.equals(CommonKeys.PriceType.Distance, true)) {
                    upcomingHolder.destAdddress?.visibility = View.VISIBLE
                } else {
                    upcomingHolder.destAdddress?.visibility = View.GONE
                }
                // Writes each bound row to standard output, which Android routes to logcat.
                println("position" + position + "tripId" + jobDetails.jobId)
                upcomingHolder.dateAndTime?.text = jobDetails.scheduleDisplayDate
                upcomingHolder.tripType?.text =
                    activity.applicationContext.resources.getString(R.string.schedule_trip)
                // Plain concatenation with no number formatting: a symbol "$" and a totalFare that
                // prints as 12.50 give "$12.50".
                upcomingHolder.amount?.text = sessionManager.currencySymbol + jobDetails.totalFare
                upcomingHolder.pickUpAddress?.text = jobDetails.pickup
                upcomingHolder.destAdddress?.text = jobDetails.drop
                upcomingHolder.cancel?.setOnClickListener {
                    val cancel = Intent(context, CancelYourTripActivity::class.java)
                    cancel.putExtra("upcome", "upcome")
                    // Unlike the Service branch, this always uses the orderId key, whatever the
                    // business id.
                    cancel.putExtra("orderId", jobDetails.jobId.toString())
                    cancel.putExtra(CommonKeys.BUSINESSID, jobDetails.businessId)
                    context.startActivity(cancel)
                }
                upcomingHolder.edit?.setOnClickListener { onSetEditClick.setOnClick(jobDetails, position, true) }
            }

            // tripStatusModel is this row here, set by the getItemViewType call above. So the
            // first branch runs exactly for RIDE_PENDING rows (scheduled_layout_gofer), and the
            // else branch for RIDE rows (gofer_upcoming_trips_item_layout).
            RIDE, RIDE_PENDING -> {
                val upcomingHolder = holder as UpcomingViewHolder

                // statusTitle must exist in both ride layouts because of the !!.
                upcomingHolder.statusTitle!!.text = activity.getString(R.string.status) + " : "
                if((tripStatusModel!!.bookingType.equals("Manual Booking", true) || tripStatusModel?.bookingType.equals("Schedule Booking", true))
                    && (tripStatusModel!!.status.equals(CommonKeys.JobStatus.Pending, true))) {
                    upcomingHolder.tv_tripid!!.text =
                        context.resources.getString(R.string.job_id) + ": " + jobDetails.jobId
                    // Status is matched exactly here, unlike the case-insensitive Pending test
                    // that chose this branch. An unknown status is shown as its raw text, and the
                    // Pending case sets no colour, so it keeps the recycled view's colour.
                    if (jobDetails.status == CommonKeys.JobStatus.Rating) {
                        upcomingHolder.status!!.text = context.getString(R.string.rating_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Cancelled) {
                        upcomingHolder.status!!.text = context.getString(R.string.cancelled_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.thumbdown_color))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Completed) {
                        upcomingHolder.status!!.text = context.getString(R.string.completed_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.thumbup_color))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Payment) {
                        upcomingHolder.status!!.text = context.getString(R.string.payment_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Begin_Trip) {
                        upcomingHolder.status!!.text = context.getString(R.string.begin_trip)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.End_Trip) {
                        upcomingHolder.status!!.text = context.getString(R.string.end_trip)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Scheduled) {
                        upcomingHolder.status!!.text = context.getString(R.string.scheduled_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Pending){
                        upcomingHolder.status?.text=activity.getString(R.string.pending_status)
                    }else {
                        upcomingHolder.status!!.text = jobDetails.status
                    }
                    // Booking type is matched case-sensitively here. A value that passed the
                    // case-insensitive test in another case, such as "manual booking", leaves
                    // tripType unchanged.
                    if (jobDetails.bookingType == "Manual Booking"){
                        upcomingHolder.tripType?.text=activity.getString(R.string.manual_booking)
                    }
                    else if (jobDetails.bookingType == "Schedule Booking"){
                        upcomingHolder.tripType?.text=activity.getString(R.string.schedule_booking)
                    }

                    println("position" + position + "tripId" + jobDetails.jobId)
                    upcomingHolder.dateAndTime?.text = jobDetails.scheduleDisplayDate
                    upcomingHolder.carType!!.text = jobDetails.carType
                    upcomingHolder.amount?.text = sessionManager.currencySymbol + jobDetails.totalFare
                    upcomingHolder.pickUpAddress?.text = jobDetails.pickup
                    upcomingHolder.destAdddress?.text = jobDetails.drop
                    upcomingHolder.cancel?.setOnClickListener {
                        val cancel = Intent(context, CancelYourTripActivity::class.java)
                        cancel.putExtra("upcome", "upcome")

                        cancel.putExtra(CommonKeys.JOBID, jobDetails.jobId.toString())
                        // Here the business id extra is the session serviceId rather than the
                        // job's businessId.
                        cancel.putExtra(CommonKeys.BUSINESSID, sessionManager.serviceId)
                        context.startActivity(cancel)
                    }
                    upcomingHolder.edit?.setOnClickListener { onSetEditClick.setOnClick(jobDetails, position, true) }
                }
                else {
                    // RIDE rows: the job id goes into the view with id datetime, held as
                    // tvCountry.
                    upcomingHolder.tvCountry!!.text =
                        context.resources.getString(R.string.job_id) + ": " + jobDetails.jobId
                    upcomingHolder.carName!!.text = jobDetails.carType
                    if (jobDetails.status == CommonKeys.JobStatus.Rating) {
                        upcomingHolder.status!!.text = context.getString(R.string.rating_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Cancelled) {
                        upcomingHolder.status!!.text = context.getString(R.string.cancelled_status)
                        upcomingHolder.status!!.setTextColor(context.getColor(R.color.thumbdown_color))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Completed) {
                        upcomingHolder.status!!.text = context.getString(R.string.completed_status)
                        upcomingHolder.status!!
                            .setTextColor(context.getColor(R.color.thumbup_color))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Payment) {
                        upcomingHolder.status!!.text = context.getString(R.string.payment_status)
                        upcomingHolder.status!!
                            .setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Begin_Trip) {
                        upcomingHolder.status!!.text = context.getString(R.string.begin_trip)
                        upcomingHolder.status!!
                            .setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.End_Trip) {
                        upcomingHolder.status!!.text = context.getString(R.string.end_trip)
                        upcomingHolder.status!!
                            .setTextColor(context.getColor(R.color.rating_yellow))
                    } else if (jobDetails.status == CommonKeys.JobStatus.Scheduled) {
                        upcomingHolder.status!!.text = context.getString(R.string.scheduled_status)
                        upcomingHolder.status!!
                            .setTextColor(context.getColor(R.color.rating_yellow))
                    } else {
                        upcomingHolder.status!!.text = jobDetails.status
                    }
                    upcomingHolder.amountCard!!.text =
                        sessionManager.currencySymbol + jobDetails.totalFare
                    // mapImage must be non-null. A non-empty one shows the map card, takes
                    // dark_map_image under a dark theme, and hides the address block; an empty one
                    // shows the pickup and drop text instead.
                    if (jobDetails.mapImage!!.isNotEmpty()) {
                        upcomingHolder.relLay!!.visibility = View.VISIBLE
                        if (CommonActivity.isDarkTheme(activity.resources)) {
                            Glide.with(context).load(jobDetails.dark_map_image)
                                .placeholder(R.drawable.ic_default_profile_pic_common)
                                .into(upcomingHolder.imageView!!)
                        }
                        else {
                            Glide.with(context).load(jobDetails.mapImage)
                                .placeholder(R.drawable.ic_default_profile_pic_common)
                                .into(upcomingHolder.imageView!!)
                        }
                        upcomingHolder.rltData_gofer!!.visibility = View.GONE
                    } else {
                        upcomingHolder.relLay!!.visibility = View.GONE
                        upcomingHolder.tv_pickLocation!!.text = jobDetails.pickup
                        upcomingHolder.tv_dropLocation!!.text = jobDetails.drop
                        upcomingHolder.rltData_gofer!!.visibility = View.VISIBLE
                    }
                    // The seat count shows for pool jobs whose seats value is not 0. A null seats
                    // also passes, because null != 0 is true.
                    if (jobDetails.isPool && jobDetails.seats?.toInt() != 0
                    ) {
                        upcomingHolder.seatcount!!.visibility = View.VISIBLE
                        upcomingHolder.seatcount!!.text =
                            context.getString(R.string.seat_count) + " " + jobDetails.seats
                    } else {
                        upcomingHolder.seatcount!!.visibility = View.GONE
                    }
                    // Both the address block and the map image report the tap as an edit (true).
                    upcomingHolder.rltData_gofer!!.setOnClickListener { onSetEditClick.setOnClick(jobDetails, position, true) }
                    upcomingHolder.imageView!!.setOnClickListener { onSetEditClick.setOnClick(jobDetails, position, true) }

                }


            }
            // The footer row shows the error layout and message when retryPageLoad is set, and the
            // progress bar otherwise.
            LOADING -> {
                val loadingViewHolder = holder as LoadingViewHolder
                if (retryPageLoad) {
                    loadingViewHolder.mErrorLayout.visibility = View.VISIBLE
                    loadingViewHolder.mProgressBar.visibility = View.GONE
                    // errorMsg keeps the last non-null message from showRetry, so a retry request
                    // with a null message shows the previous one.
                    loadingViewHolder.mErrorTxt.text = if (errorMsg != null)
                        errorMsg
                    else
                        activity.applicationContext
                            .getString(R.string.error_msg_unknown)
                } else {
                    loadingViewHolder.mErrorLayout.visibility = View.GONE
                    loadingViewHolder.mProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Includes the footer row when one is present.
        return if (jobDetailsList == null) 0 else jobDetailsList!!.size
    }

    /**
     * If serviceId is null, none of Kotlin's null-tolerant String?.equals calls match, so every
     * non-footer row becomes ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        // Side effect: this stores the row being typed in tripStatusModel. The RIDE bind branch
        // reads it through the call in onBindViewHolder; reading it before this call sees
        // whichever row was typed last.
        tripStatusModel = jobDetailsList!!.get(position)
        // Only the last position can be the footer, and only while isLoadingAdded is set. Every
        // other row takes its type from serviceId: "1" or "2" gives Service, "4" gives RIDE
        // (RIDE_PENDING for a pending Manual or Schedule Booking), anything else gives ITEM.
        return if (position == jobDetailsList!!.size - 1 && isLoadingAdded) LOADING
        else if (sessionManager.serviceId.equals("2", true)
            || sessionManager.serviceId.equals("1", true))
            // For example, serviceId "2" returns Service for every non-footer row, whatever the
            // job's booking type or status.
            Service
        else if(sessionManager.serviceId.equals("4",true))
            // For example, serviceId "4" with bookingType "schedule booking" and a status equal to
            // Pending ignoring case gives RIDE_PENDING; the same row with any other status gives
            // RIDE.
            if ((tripStatusModel?.bookingType.equals("Manual Booking", true) || tripStatusModel?.bookingType.equals("Schedule Booking", true))
                && tripStatusModel?.status.equals(CommonKeys.JobStatus.Pending, true)) RIDE_PENDING else RIDE
        else ITEM
    }

    /**
     * method to show the Dialog message
     */
    fun dialogfunction() {
        // Builds and shows a dialog with a fixed English message and no buttons. It is not
        // cancelable, so back presses and outside taps do not close it, and the adapter keeps no
        // reference to it.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Turn on your Internet")
            .setCancelable(false)
        val alert = builder.create()
        alert.show()
    }


    /**
     * Its first block of fields is non-null, so a layout lacking one of those ids makes
     * construction throw NullPointerException; the later fields use as? and become null instead.
     */
    protected inner class UpcomingViewHolderDelivery(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvJobId: TextView = itemView.findViewById<TextView>(R.id.tv_job_id)
        val tvServiceBookingDate: TextView = itemView.findViewById<TextView>(R.id.tv_service_booking_date)
        val tServiceJobPickupAddress : TextView = itemView.findViewById<TextView>(R.id.tv_service_job_address)
        val rltDestination: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rlt_destination)
        val rl_layout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_layout)
        val tvJobAddressTitle: TextView = itemView.findViewById<TextView>(R.id.tv_job_address_title)
        val tvDestinationLocation : TextView = itemView.findViewById<TextView>(R.id.tv_destination_location)
        val dotView: View = itemView.findViewById<View>(R.id.job_point)
        val tvDestinationTitle : TextView = itemView.findViewById<TextView>(R.id.tv_destination_title)
        val tvStatus : TextView = itemView.findViewById<TextView>(R.id.tv_status)
        val btnCancel: Button = itemView.findViewById<Button>(R.id.btn_cancel)
        var cancelSchedule_lay: LinearLayout? = itemView.findViewById<View>(R.id.cancel_schedule_lay) as? LinearLayout
        var tv_status_txt : TextView? = itemView.findViewById<View>(R.id.tv_status_txt) as? TextView
        var dateAndTime: TextView? = itemView.findViewById<View>(R.id.date_and_time) as? TextView
        var tripType: TextView? = itemView.findViewById<View>(R.id.trip_tupe) as? TextView
        var carType: TextView? = itemView.findViewById<View>(R.id.car_type) as? TextView
        var amount: TextView? = itemView.findViewById<View>(R.id.amount) as? TextView
        var pickUpAddress: TextView? = itemView.findViewById<View>(R.id.pickupaddress) as? TextView
        var destAdddress: TextView? = itemView.findViewById<View>(R.id.destadddress) as? TextView
        var cancelLay : LinearLayout? = itemView.findViewById<View>(R.id.cancel_lay) as? LinearLayout
        var cancel:TextView? = itemView.findViewById<View>(R.id.cancel) as? TextView
        var edit:TextView? = itemView.findViewById<View>(R.id.edit) as? TextView

    }

    /**
     * One holder serves all three row layouts. Every lookup uses as?, so an id missing from the
     * inflated layout gives null instead of an error, and the bind code uses ?. or !! depending on
     * whether the branch's layout is expected to contain the view.
     */
    protected inner class UpcomingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvJobId: TextView? = itemView.findViewById<View>(R.id.tv_job_id) as? TextView
        internal var tvServiceBookingDate: TextView? = itemView.findViewById<View>(R.id.tv_service_booking_date) as? TextView
        internal var tServiceJobPickupAddress: TextView? = itemView.findViewById<View>(R.id.tv_service_job_address) as? TextView
        internal var rltDestination: RelativeLayout? = itemView.findViewById<View>(R.id.rlt_destination) as? RelativeLayout
        internal var statusTitle: TextView? = itemView.findViewById<View>(R.id.status_title) as? TextView
        internal var rl_layout: RelativeLayout? = itemView.findViewById<View>(R.id.rl_layout) as? RelativeLayout
        internal var tvJobAddressTitle: TextView? = itemView.findViewById<View>(R.id.tv_job_address_title) as? TextView
        internal var tvDestinationLocation: TextView? = itemView.findViewById<View>(R.id.tv_destination_location) as? TextView
        internal var dotView: View? = itemView.findViewById(R.id.job_point)
        internal var tvDestinationTitle: TextView? = itemView.findViewById<View>(R.id.tv_destination_title) as? TextView
        internal var tvStatus: TextView? = itemView.findViewById<View>(R.id.tv_status) as? TextView
        internal var btnCancel: Button? = itemView.findViewById<View>(R.id.btn_cancel) as? Button
        internal var cancelSchedule_lay: LinearLayout? = itemView.findViewById<View>(R.id.cancel_schedule_lay) as? LinearLayout
        internal var tv_status_txt: TextView? = itemView.findViewById<View>(R.id.tv_status_txt) as? TextView
        var dateAndTime: TextView? = itemView.findViewById<View>(R.id.date_and_time) as? TextView
        var tripType: TextView? = itemView.findViewById<View>(R.id.trip_tupe) as? TextView
        var carType: TextView? = itemView.findViewById<View>(R.id.car_type) as? TextView
        var amount: TextView? = itemView.findViewById<View>(R.id.amount) as? TextView
        var pickUpAddress: TextView? = itemView.findViewById<View>(R.id.pickupaddress) as? TextView
        var destAdddress: TextView? = itemView.findViewById<View>(R.id.destadddress) as? TextView
        var cancelLay : LinearLayout? = itemView.findViewById<View>(R.id.cancel_lay) as? LinearLayout
        var cancel:TextView? = itemView.findViewById<View>(R.id.cancel) as? TextView
        var edit:TextView? = itemView.findViewById<View>(R.id.edit) as? TextView
        /**
         * Holds the view with id datetime; the RIDE bind branch writes the job id into it.
         */
        internal var tvCountry: TextView? = itemView.findViewById<View>(R.id.datetime) as? TextView
        internal var carName: TextView? = itemView.findViewById<View>(R.id.carname) as? TextView
        internal var status: TextView? = itemView.findViewById<View>(R.id.status) as? TextView
        internal var amountCard:TextView? = itemView.findViewById<View>(R.id.amountcard) as? TextView
        internal var relLay:RelativeLayout? = itemView.findViewById<View>(R.id.relLay) as? RelativeLayout
        internal var rltData_gofer:RelativeLayout? = itemView.findViewById<View>(R.id.rltdata) as? RelativeLayout
        internal var imageView:ImageView? = itemView.findViewById<View>(R.id.static_map) as? ImageView
        internal var tv_dropLocation : TextView? = itemView.findViewById<View>(R.id.tv_drop_location) as? TextView
        internal var tv_pickLocation : TextView? = itemView.findViewById<View>(R.id.tv_pick_location) as? TextView
        internal var seatcount : TextView? = itemView.findViewById<View>(R.id.seatcount) as? TextView
        internal var tv_tripid:TextView?= itemView.findViewById<View>(R.id.tv_tripid) as? TextView


    }

    /**
     * Call removeLoadingFooter first when a footer is showing. Otherwise the new row lands after
     * the footer, and with isLoadingAdded still true, getItemViewType types that new last row
     * LOADING.
     */
    fun add(tripStatusModel: PendingJobModel) {
        jobDetailsList!!.add(tripStatusModel)
        notifyItemInserted(jobDetailsList!!.size - 1)
    }

    /**
     * Sends one insert notification per item, so 20 rows mean 20 notifyItemInserted calls.
     */
    fun addAll(tripStatusModels: ArrayList<PendingJobModel>) {
        for (tripStatusModel in tripStatusModels) {
            add(tripStatusModel)
        }
    }

    /**
     * indexOf uses PendingJobModel.equals and only the first match is removed; a row that is not
     * found, or null, gives -1 and nothing changes.
     */
    fun remove(tripStatusModel: PendingJobModel?) {
        val position = jobDetailsList!!.indexOf(tripStatusModel)
        if (position > -1) {
            jobDetailsList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The flag is reset first, so the footer model is removed like any other row. Rows are removed
     * from the front one at a time, each with its own notifyItemRemoved; clearAll does the same
     * job with one notifyDataSetChanged.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Empties the list and redraws everything in one step, dropping any footer along with its
     * flag.
     */
    fun clearAll() {
        isLoadingAdded = false
        jobDetailsList!!.clear()
        notifyDataSetChanged()
    }

    /**
     * The flag is set before the add so that, when the inserted row is typed, the last position
     * already returns LOADING. The blank model carries no job data and is bound only as the
     * footer.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(PendingJobModel())
    }

    /**
     * Drops whatever row is last, so it assumes the footer is still last. On an empty list the
     * index is -1 and the lookup throws IndexOutOfBoundsException.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = jobDetailsList!!.size - 1
        val row: PendingJobModel? = getItem(position)
        if (row != null) {
            jobDetailsList!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Plain index lookup; an out-of-range position throws instead of returning null.
     */
    private fun getItem(position: Int): PendingJobModel? {
        return jobDetailsList!![position]
    }

    /**
     * Rebinds only the last row, which is assumed to be the footer. The rebind runs on a later
     * layout pass, so setting errorMsg after the notify still reaches it; a null errorMsg keeps
     * the previous message.
     */
    fun showRetry(show: Boolean, errorMsg: String?) {
        retryPageLoad = show
        notifyItemChanged(jobDetailsList!!.size - 1)
        if (errorMsg != null) this.errorMsg = errorMsg
    }


    /**
     * Footer holder: a tap on either the retry button or the error layout hides the error and asks
     * the pagination callback to load the page again.
     */
    protected inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mProgressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.loadmore_progress)
        val mRetryBtn: ImageButton = itemView.findViewById<ImageButton>(R.id.loadmore_retry)
        val mErrorTxt: TextView = itemView.findViewById<TextView>(R.id.loadmore_errortxt)
        val mErrorLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.loadmore_errorlayout)

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * showRetry(false, null) runs first, so the footer switches back to the progress bar while
         * the callback reloads.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, null)
                    mCallback.retryPageLoad()
                }
            }
        }
    }

    /**
     * The values only need to be distinct. RecyclerView recycles holders by type, so a holder
     * built for one layout is rebound only to rows of the same type.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        private const val Service = 2
        private const val RIDE = 3
        private const val RIDE_PENDING = 4
    }
}
