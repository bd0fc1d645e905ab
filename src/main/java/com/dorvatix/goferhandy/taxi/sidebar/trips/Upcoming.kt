/*
 * Shows the signed-in user's upcoming jobs in a paged list and lets them refresh it, reschedule or
 * cancel a job, or open its details. Every server call goes through
 * jobHistoryViewModel.apiRequestJobStatus with a request code, and the replies come back to
 * onSuccessResponse, which switches on that code. The paging state (currentPage, isLoading,
 * isLastPage, TOTAL_PAGES) is shared by the scroll listener, the reload paths and the two list
 * handlers: page 1 replaces the list and later pages append to it. Rescheduling passes the chosen
 * date and time through sessionManager: scheduleRideDate stores them whenever the picker changes,
 * and the set button reads them back to build the request.
 */
package com.dorvatix.goferhandy.taxi.sidebar.trips

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.adapter.UpcomingAdapterHandy
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.datamodels.JobModel
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.datamodels.OrderImages
import com.dorvatix.goferhandy.common.datamodels.PendingJobModel
import com.dorvatix.goferhandy.common.datamodels.PendingUpcomingJobModel
import com.dorvatix.goferhandy.common.fragments.BaseFragment
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.OnViewOrderedImages
import com.dorvatix.goferhandy.common.interfaces.PaginationAdapterCallback
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.interfaces.YourTripsListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.trips.JobHistoryViewModel
import com.dorvatix.goferhandy.common.trips.YourTrips
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.PaginationScrollListener
import com.dorvatix.goferhandy.common.utils.SingleDateAndTimePicker
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.PriceBreakdownService
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the list adapter's callback target for cancel, retry and image events and as the
 * listener for view model replies, so most of its methods run in response to row actions or
 * request results.
 */
class Upcoming : BaseFragment() ,
    PaginationAdapterCallback,
    ApiListeneres, ServiceListener,
    UpcomingAdapterHandy.UpcomingAdapterInterface,
    OnViewOrderedImages{

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh : SwipeRefreshLayout
    @BindView(R.id.rcView)
    lateinit var rcView : RecyclerView
    @BindView(R.id.listempty)
    lateinit var listempty : TextView
    /**
     * Host screen taken from the listener in init; the adapter is built with it cast to
     * CommonActivity.
     */
    private var mActivity : YourTrips? = null
    private var listener: YourTripsListener? = null
    /**
     * Latest upcoming-trips reply, replaced each time onSuccessResponse reads one.
     */
    var userJobsModel : PendingUpcomingJobModel? = null
    private var getUpcomingData = ArrayList<PendingJobModel>()
    /**
     * Jobs loaded so far: page 1 replaces the contents and later pages append to them, and the
     * whole list is stored as JSON in sessionManager after each load.
     */
    private var upcomingData = ArrayList<PendingJobModel>()
    private var adapter : UpcomingAdapterHandy? = null
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Set true for scroll-triggered loads and false on every reload from page 1.
     */
    private var paginate = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set once the last page has arrived; the scroll listener stops asking for more while it is
     * true, and every reload resets it.
     */
    private var isLastPage = false
    /**
     * Page count reported by the server, updated on each successful list reply.
     */
    private var TOTAL_PAGES = 0
    /**
     * True from a scroll-triggered request until its page has been handled.
     */
    private var isLoading = false
    var isEditTime: Boolean? = false
    /**
     * Id of the job being rescheduled, set by the item click before the sheet opens and sent as
     * schedule_id.
     */
    var JobId = ""
    /**
     * finalDay and time are written by scheduleRideDate and joined into the saved schedule text;
     * being lateinit, reading them before that call throws.
     */
    private lateinit var finalDay: String
    private lateinit var time: String
    lateinit var now: Date

    /**
     * View Model
     */
    lateinit var jobHistoryViewModel : JobHistoryViewModel
    /**
     * Message dialog used for all error and status messages; it is created in onResume, or earlier
     * in onCreateView when the device is offline.
     */
    lateinit var dialog: AlertDialog
    /**
     * These text views and the picker belong to the reschedule sheet and are bound only inside
     * scheduleRide, so scheduleRideDate must not run before them.
     */
    lateinit var scheduleridetext: TextView
    lateinit var scheduleride_text: TextView
    lateinit var singleDateAndTimePicker: SingleDateAndTimePicker
    /**
     * Service name of the host screen, set in init; only the value "Delivery" is passed on to the
     * adapter.
     */
    lateinit var EditClickType:String
    protected var isInternetAvailable = false


    /**
     * Page number sent in the next list request, starting at PAGE_START.
     */
    var currentPage = PAGE_START

    @Inject
    lateinit var gson : Gson

    @Inject
    lateinit var apiService : ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must implement YourTripsListener; a failed cast is rethrown with a
        // fixed message.
        try {
            listener = activity as YourTripsListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Past must implement ActivityListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_upcoming, container, false)
        ButterKnife.bind(this, view)
        AppController.getAppComponent().inject(this)
        // init must run before the adapter is made because EditClickType is lateinit and read just
        // below, and initViewModel must run before any request is sent.
        init()
        initViewModel()
        // A Delivery service passes its name to the adapter; every other service passes an empty
        // string.
        if (EditClickType == "Delivery"){
            adapter = UpcomingAdapterHandy(mActivity as CommonActivity,this,requireContext(),this,EditClickType) }
        else{
            adapter = UpcomingAdapterHandy(mActivity as CommonActivity,this,requireContext(),this,"") }

        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        rcView.layoutManager = linearLayoutManager
        rcView.itemAnimator = DefaultItemAnimator()
        rcView.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_bottom_up)
        rcView.layoutAnimation = controller
        // Connectivity is checked once here; when offline, the message dialog is shown instead of
        // requesting page 1.
        isInternetAvailable = commonMethods.isOnline(mActivity?.applicationContext!!)
        if(!isInternetAvailable){
            // the dialog is normally created in onResume, which runs after this
            if (!::dialog.isInitialized) dialog = commonMethods.getAlertDialog(requireActivity())
            commonMethods.showMessage(activity, dialog, getString(R.string.no_internet_connection))
        }else {
            getScheduledTrip()
        }
        // This is a one-shot global flag that forces a reload from page 1 and is then cleared.
        // When online, the request already sent above serves as that reload.
        if(CommonKeys.manual_booking){
            currentPage = PAGE_START
            paginate = false
            adapter!!.clearAll()
            if (!isInternetAvailable) getScheduledTrip()
            isLastPage = false
            swipeToRefresh.isRefreshing = false
            CommonKeys.manual_booking = false
        }

        // Pull to refresh resets paging and clears the rows before asking for page 1; the spinner
        // is stopped at once rather than when the reply arrives.
        swipeToRefresh.setOnRefreshListener {
            currentPage = PAGE_START
            paginate = false
            adapter!!.clearAll()
            getScheduledTrip()
            isLastPage = false
            swipeToRefresh.isRefreshing = false
        }

        /**
         * item click
         */
        adapter!!.setonItemClick(object : UpcomingAdapterHandy.onItemClick {
            override fun setOnClick(jobDetailsModel: PendingJobModel, position: Int, isScheduleClicked: Boolean) {
                // Jobs in any of these seven statuses open their details. Any
                // other status reacts only to the schedule button, which opens the reschedule
                // sheet for that job.
                if (!(jobDetailsModel.status.equals(CommonKeys.JobStatus.Completed) || jobDetailsModel.status.equals(CommonKeys.JobStatus.Cancelled) || jobDetailsModel.status.equals(CommonKeys.JobStatus.Rating) || jobDetailsModel.status.equals(CommonKeys.JobStatus.Payment) ||jobDetailsModel.status.equals(CommonKeys.JobStatus.Scheduled) || jobDetailsModel.status.equals(CommonKeys.JobStatus.Begin_Trip) || jobDetailsModel.status.equals(CommonKeys.JobStatus.End_Trip))) {
                    if(isScheduleClicked) {
                        JobId = jobDetailsModel.jobId.toString()
                        scheduleRide()
                    }
                } else {
                    getJobDetails(jobDetailsModel.jobId)
                }
            }
        })
        // currentPage is advanced before the request so getUpcomingJobParams sends the next page.
        // isLoading stays true until onLoadMoreUpcomingsTrips clears it, which blocks repeat
        // loads.
        rcView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager){
            override fun loadMoreItems() {
                isLoading = true
                paginate = true
                currentPage++
                getScheduledTrip()
            }

            override fun getTotalPageCount(): Int {
                return TOTAL_PAGES
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })
        return view
    }

    /**
     * Opens a bottom sheet to pick a new date and time for the job in JobId. The picker starts 15
     * minutes from now, allows dates up to that start plus 30 days and 15 minutes, and steps by
     * one minute.
     */
    private fun scheduleRide(){
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.activity_schedule_ride_delivery, null)

        val builder = BottomSheetDialog(requireContext(), R.style.share_dialog)
        builder.setContentView(view)

        scheduleridetext = builder.findViewById(R.id.time_date)!!
        scheduleride_text = builder.findViewById(R.id.scheduleride_text)!!
        singleDateAndTimePicker = builder.findViewById(R.id.single_day_picker)!!

        val currentCalender: Calendar = Calendar.getInstance()
        val dateAfterFifteenMin: Date = currentCalender.time
        // Moves the start 15 minutes ahead, so at 10:00 it becomes 10:15, which is both the
        // default selection and the earliest date allowed.
        dateAfterFifteenMin.minutes += 15
        val defaultTime = Calendar.getInstance()
        defaultTime.time = dateAfterFifteenMin

        singleDateAndTimePicker.setDefaultDate(dateAfterFifteenMin)
        singleDateAndTimePicker.selectDate(defaultTime)
        singleDateAndTimePicker.setDisplayDays(true)
        singleDateAndTimePicker.setIsAmPm(true)
        singleDateAndTimePicker.setMustBeOnFuture(true)
        singleDateAndTimePicker.mustBeOnFuture()
        singleDateAndTimePicker.setMinDate(dateAfterFifteenMin)
        // scheduleRideDate runs here once before any change, so finalDay, time and the session
        // schedule values already hold the default pick if the picker is never touched; its
        // result, the passed date plus 15 minutes and 30 days, is the latest date allowed.
        singleDateAndTimePicker.setMaxDate(scheduleRideDate(dateAfterFifteenMin))
        singleDateAndTimePicker.setStepMinutes(1)
        singleDateAndTimePicker.toString()

        // Each change recomputes the sheet text and stores the new date and time in
        // sessionManager; the returned upper bound is ignored here.
        singleDateAndTimePicker.addOnDateChangedListener { displayed, date ->
            scheduleRideDate(date)
        }

        val set_time_btn = builder.findViewById<Button>(R.id.set_pickup_window)!!
        set_time_btn.setOnClickListener(View.OnClickListener {
            // The three dates are formatted and parsed with the same pattern, so all lose seconds
            // and compare at minute precision. With now at 10:00, a pick is accepted only
            // if it is after 10:00 and not before 10:15.
            val nowText = SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.ENGLISH
            ).format(Date())
            val earliestText = SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.ENGLISH
            ).format(Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15)))

            try {
                val currentMinute = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(
                    nowText
                )
                // The pick is rebuilt from the date and time that scheduleRideDate stored, not
                // read from the picker itself.
                val pickedDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(
                    "${sessionManager.getScheduleDate()} ${sessionManager.getPresentTime()}"
                )
                val earliestAllowed = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(
                    earliestText
                )
                if (pickedDate.after(currentMinute) && (pickedDate == earliestAllowed || pickedDate.after(
                        earliestAllowed
                    ))
                ) {
                    // finalDay and time come from the most recent scheduleRideDate call.
                    val scheduledata : String = "$finalDay - $time"
                    sessionManager.setScheduledDateAndTime(scheduledata)
                    commonMethods.showProgressDialog(requireContext())
                    val data = getRequestParams()
                    // The reply comes back to onSuccessResponse under REQ_UPDATE_SCHEDULE_RIDE,
                    // which hides the progress dialog.
                    jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_UPDATE_SCHEDULE_RIDE ,data,requireContext().applicationContext)

                } else {
                    Toast.makeText(context, resources.getString(R.string.valid_time), Toast.LENGTH_SHORT).show()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The sheet closes in every case, including after the invalid-time toast or a parse
            // error.
            builder.dismiss()
        })

        builder.show()
    }


    /**
     * Asks for the full details of one job; the reply reaches onSuccessTripGofer through
     * onSuccessResponse. A null id goes out as the text "null".
     */
    private fun getJobDetails(id: Int?) {
        val data: LinkedHashMap<String, String> = LinkedHashMap()
        // Every request sends the session access token; the !! makes a missing token throw before
        // anything is sent.
        data["token"] = sessionManager.accessToken!!
        data["job_id"] = id.toString()
        data["user_type"] = CommonKeys.userType
        data["language"] = sessionManager.languageCode!!
        commonMethods.showProgressDialog(requireContext())
        jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_TRIP_DETAIL,data,requireContext())
    }

    /**
     * Builds the reschedule request from JobId and the date (yyyy-MM-dd) and 24-hour time (HH:mm)
     * that scheduleRideDate stored.
     */
    private fun getRequestParams(): LinkedHashMap<String, String> {
        val data: LinkedHashMap<String, String> = LinkedHashMap()
        data["token"] = sessionManager.accessToken!!
        data["schedule_id"] = this.JobId
        data["schedule_date"] = sessionManager.getScheduleDate().toString()
        data["schedule_time"] = sessionManager.getPresentTime().toString()
        return data
    }

    /**
     * Formats the picked date for display and storage and returns the latest date the picker
     * should allow. It also writes finalDay, time, now, the sheet text and three sessionManager
     * values, so the set button depends on it having run.
     */
    fun scheduleRideDate(dateToSelect: Date): Date {
        var minutes =15
        var days =30
        var maxCalendar = Calendar.getInstance()
        val dateTextFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
        var parsedPicked: Date? = null
        val maxDateText: String = try {
            // Date.toString produces the "EEE MMM dd HH:mm:ss zzz yyyy" shape, so this pattern
            // reads it back with seconds kept.
            parsedPicked = dateTextFormat.parse(dateToSelect.toString())
            maxCalendar.time = parsedPicked
            // Upper bound is the pick plus 15 minutes and then 30 days, so a pick at 10:20 gives
            // 10:35 thirty days later.
            maxCalendar.add(Calendar.MINUTE,minutes)
            maxCalendar.add(Calendar.DAY_OF_MONTH,days)
            dateTextFormat.format(maxCalendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
        // If the parse above fails, maxCalendar was never moved and still holds the current time,
        // which is what gets returned.
        val maxDate = maxCalendar.time
        val calendar = Calendar.getInstance()
        now = calendar.time
        var parsedMax: Date? = null
        var pickedDate: Date? = null
        try {
            pickedDate = dateTextFormat.parse(dateToSelect.toString())
            parsedMax = dateTextFormat.parse(maxDateText)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // finalDay names the pick in words ending in "at 10:20 AM"; the field time is the end of a
        // 15-minute window taken from the upper bound, so for 10:20 AM it is 10:35 AM.
        finalDay  = SimpleDateFormat("EEE, MMM dd 'at' hh:mm a", Locale.ENGLISH).format(
            pickedDate
        )
        // The local time is the pick in 24-hour form, so 10:20 PM gives 22:20; this is the value
        // the set button and the request use.
        val time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(pickedDate)
        this.time = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parsedMax)

        val scheduleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(pickedDate)

        val scheduledata = "$finalDay - ${this.time}"
        // The sheet shows the window text, such as "... at 10:20 AM - 10:35 AM", and the same text
        // is stored along with the separate date and time.
        scheduleridetext.text = scheduledata
        sessionManager.setScheduleDateTime(scheduledata)
        sessionManager.setScheduleDate(scheduleDate)
        sessionManager.setPresentTime(time)
        return maxDate
    }

    /**
     * Must run before any request, since every call goes through jobHistoryViewModel and its
     * replies come back to this fragment as the listener.
     */
    private fun initViewModel() {
        jobHistoryViewModel = ViewModelProvider(this).get(JobHistoryViewModel::class.java)
        jobHistoryViewModel.setApiListeneres(this)
        jobHistoryViewModel.initAppController()
    }

    /**
     * Requests the page in currentPage; the reply reaches onSuccessResponse under
     * REQ_UPCOMING_TRIPS.
     */
    fun getScheduledTrip(){
        jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_UPCOMING_TRIPS,getUpcomingJobParams(),requireActivity().applicationContext)
    }

    private fun getUpcomingJobParams(): LinkedHashMap<String, String> {
        val data: LinkedHashMap<String, String> = LinkedHashMap()
        // After any reset this sends page 1, while scroll loads send the page already advanced in
        // loadMoreItems.
        data["token"] = sessionManager.getAccessToken()!!
        data["page"] = currentPage.toString()
        data["currency_code"] = sessionManager.getCurrencyCode()!!
        data["business_id"] = sessionManager.getServiceId()!!
        return data
    }

    /**
     * Shows a non-cancelable prompt with a fixed English text and no buttons.
     */
    private fun dialogfunction() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage("Turn on your Internet").setCancelable(false)
        val alertDialog = builder.create()

        // function to display alert dialog.
        alertDialog.show()
    }

    /**
     * Takes the host screen and its service name from the listener; with no listener both stay
     * unset.
     */
    private fun init() {
        if (listener == null) return
        mActivity = listener!!.instance
        EditClickType = mActivity!!.serviceName
    }

    /**
     * Called by the adapter to retry; it asks again for currentPage without changing any paging
     * state.
     */
    override fun retryPageLoad() {
        getScheduledTrip()
    }

    override fun cancelScheduleJob(jobId: Int, businuessTypse: String, status: String) {
        cancenJob(jobId, businuessTypse)
    }

    /**
     * Starts CancelYourTripActivity with the job id as text and the business type under
     * BUSINESSID; nothing in this method reloads the list.
     */
    private fun cancenJob( jobid : Int,businuessTypse: String) {
        val intent = Intent(context, CancelYourTripActivity::class.java)
        intent.putExtra("upcome", "upcome")
        intent.putExtra(CommonKeys.BUSINESSID, businuessTypse)
        intent.putExtra(CommonKeys.JOBID, jobid.toString())
        context?.startActivity(intent)
    }

    /**
     * Handles page 1. An empty data list shows the empty text and leaves the paging state as it
     * was; otherwise the rows replace the cached list. With TOTAL_PAGES at 3 a loading footer is
     * added, and with 1 isLastPage is set so no more pages are requested.
     */
    private fun onSuccessUpcomingsTrips(upcomingJobModel: PendingUpcomingJobModel) {
        if (upcomingJobModel.data?.size!! > 0) {
            rcView.visibility = View.VISIBLE
            listempty.visibility = View.GONE
            TOTAL_PAGES = upcomingJobModel.totalPages
            upcomingData.clear()
            upcomingData.addAll(upcomingJobModel.data!!)
            sessionManager.setUpcomingService(gson.toJson(upcomingData))
            adapter!!.addAll(upcomingJobModel.data)
            adapter!!.notifyDataSetChanged()

            if (currentPage <= TOTAL_PAGES && TOTAL_PAGES > 1) adapter!!.addLoadingFooter() else isLastPage = true
        }else {
            listempty.visibility = View.VISIBLE
        }
    }

    /**
     * Handles page 2 onward: it removes the footer, clears isLoading so scrolling may ask again,
     * and appends the rows. With TOTAL_PAGES at 3, page 2 adds a new footer and page 3 sets
     * isLastPage.
     */
    private fun onLoadMoreUpcomingsTrips(upcomingJobModel: PendingUpcomingJobModel) {
        TOTAL_PAGES = upcomingJobModel.totalPages
        adapter!!.removeLoadingFooter()
        isLoading = false
        upcomingData.addAll(upcomingJobModel.data!!)
        sessionManager.setUpcomingService(gson.toJson(upcomingData))
        adapter!!.addAll(upcomingJobModel.data)
        adapter!!.notifyDataSetChanged()
        if (currentPage != TOTAL_PAGES) adapter!!.addLoadingFooter() else isLastPage = true
    }

    /**
     * Dispatches each reply by request code. The LiveData is observed with this fragment as owner,
     * and its value is cast to the model type that the code returns; exceptions thrown by the
     * observe call are only printed.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        try {
            jsonResponse.observe(this, Observer { response ->
                when(requestCode){
                    Enums.REQ_UPCOMING_TRIPS->{
                        userJobsModel = jsonResponse.value as PendingUpcomingJobModel
                        // Status code "1" means success, and currentPage tells a first page from a
                        // later one.
                        if (userJobsModel!!.statusCode == "1") {
                            if (currentPage == PAGE_START) {
                                onSuccessUpcomingsTrips(userJobsModel!!)
                            } else {
                                onLoadMoreUpcomingsTrips(userJobsModel!!)
                            }
                        } else {
                            // A first-page failure that carries a message shows the empty text and
                            // no dialog; on later pages the message goes to the dialog.
                            if(currentPage == PAGE_START && !TextUtils.isEmpty(userJobsModel!!.statusMessage)){
                                rcView.visibility = View.GONE
                                listempty.visibility = View.VISIBLE
                                return@Observer
                            }
                            if(!TextUtils.isEmpty(userJobsModel!!.statusMessage)){
                                commonMethods.showMessage(mActivity, dialog, userJobsModel!!.statusMessage!!)
                            }
                        }
                    }
                    Enums.REQ_TRIP_DETAIL->{
                        commonMethods.hideProgressDialog()
                        val jobModel = jsonResponse.value as JobModel
                        if (jobModel.statusCode == "1") {
                            onSuccessTripGofer(jobModel)
                        }
                    }
                    // After a successful cancel, the list reloads from page 1 in the same way as
                    // pull to refresh.
                    Enums.CANCEL_SCHEDULEJOB->{
                        val cancelResult = jsonResponse.value as GenericModel
                        if (cancelResult.statusCode == "1") {

                            commonMethods.showMessage(mActivity, dialog, getString(R.string.success_cancel))
                            currentPage = PAGE_START
                            paginate = false
                            adapter!!.clearAll()
                            getScheduledTrip()
                            isLastPage = false
                            swipeToRefresh.isRefreshing = false

                        }                    }
                    Enums.REQ_UPDATE_SCHEDULE_RIDE->{
                        commonMethods.hideProgressDialog()
                        val rescheduleResult = jsonResponse.value as GenericModel
                        // On success the list reloads from page 1; otherwise the server message is
                        // shown.
                        if (rescheduleResult.statusCode == "1") {
                                currentPage = PAGE_START
                                paginate = false
                                adapter!!.clearAll()
                                getScheduledTrip()
                                isLastPage = false
                                swipeToRefresh.isRefreshing = false

                        }
                        else {
                            commonMethods.showMessage(context, dialog, rescheduleResult.statusMessage)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    /**
     * Routes by job status. Scheduled, Begin_Trip and End_Trip set the matching trip status and
     * open the live job screen, with isTripBegin true only for End_Trip. Completed, Cancelled,
     * Rating and Payment open the price breakdown, and any other status opens nothing.
     */
    private fun onSuccessTripGofer(jobDetails : JobModel) {
        val tripDetailsModel = jobDetails.users
        val jobStatus = tripDetailsModel!!.jobStatus
        if (!(jobStatus.equals(CommonKeys.JobStatus.Completed) || jobStatus.equals(CommonKeys.JobStatus.Cancelled) || jobStatus.equals(CommonKeys.JobStatus.Rating) || jobStatus.equals(CommonKeys.JobStatus.Payment))) {
            if (jobStatus.equals(CommonKeys.JobStatus.Scheduled) || jobStatus.equals(CommonKeys.JobStatus.Begin_Trip) || jobStatus.equals(CommonKeys.JobStatus.End_Trip)) {
                if (jobStatus.equals(CommonKeys.JobStatus.Scheduled)) {
                    sessionManager.setTripStatus(CommonKeys.TripStatus.ArriveNow)
                } else if (jobStatus.equals(CommonKeys.JobStatus.Begin_Trip)) {
                    sessionManager.setTripStatus(CommonKeys.TripStatus.BeginTrip)
                } else if (jobStatus.equals(CommonKeys.JobStatus.End_Trip)) {
                    sessionManager.setTripStatus(CommonKeys.TripStatus.EndTrip)
                }
                val `in` = Intent(activity, GoferRequestAcceptActivity::class.java)
                `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                `in`.putExtra("driverDetails",jobDetails)
                if (jobStatus.equals(CommonKeys.JobStatus.Scheduled) || jobStatus.equals(CommonKeys.JobStatus.Begin_Trip)) {
                    `in`.putExtra("isTripBegin", false)
                } else if (jobStatus.equals(CommonKeys.JobStatus.End_Trip)) {
                    `in`.putExtra("isTripBegin", true)
                }
                sessionManager.setDriverAndRiderAbleToChat(true)
                startActivity(`in`, ActivityOptions.makeCustomAnimation(context, R.anim.cb_fade_in, R.anim.cb_face_out).toBundle())
            }
        } else {

            val `in` = Intent(activity, PriceBreakdownService::class.java)
            `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            `in`.putExtra(CommonKeys.JOBID, tripDetailsModel.jobId.toString() + "")
            `in`.putExtra(CommonKeys.BUSINESSID, "4")
            `in`.putExtra(CommonKeys.JOBSTATUS, jobStatus)
            `in`.putExtra("promo", tripDetailsModel.promoId.toString() + "")
            startActivity(`in`)
            requireActivity().overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        }
    }

    /**
     * Shows message in a cancelable dialog with a single OK button; the other two buttons and the
     * shared button row are hidden.
     */
    fun statusDialog(message: String) {

        try {
            val alertLayout = layoutInflater.inflate(R.layout.custom_dialog_common, null)
            val alert =
                AlertDialog.Builder(requireContext(), R.style.customDialog)
            // this is set the view from XML inside AlertDialog
            alert.setCancelable(true)
            alert.setView(alertLayout)
            val messageText: TextView = alertLayout.findViewById(R.id.tv_custom_message)
            messageText.text = message
            val buttonOk = alertLayout.findViewById<Button>(R.id.button_ok)
            val cancel_btn = alertLayout.findViewById<Button>(R.id.button_cancel)
            val okbtn = alertLayout.findViewById<Button>(R.id.button_common_ok)
            okbtn.visibility = View.VISIBLE
            buttonOk.visibility = View.GONE
            cancel_btn.visibility = View.GONE
            val common_button_layout =
                alertLayout.findViewById<LinearLayout>(R.id.common_buttons)
            common_button_layout.visibility = View.GONE

            val dialog = alert.create()
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            okbtn.setSafeOnClickListener {

                dialog.dismiss()
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * An empty error text is ignored, so any open progress dialog also stays open.
     */
    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(context, dialog, errorResponse)
        }
    }

    override fun onSuccess(jsonResp: JsonResponse, data: String) {

    }

    /**
     * Hides the progress dialog and shows the reply's error text in the message dialog.
     */
    override fun onFailure(jsonResp: JsonResponse, data: String) {
        commonMethods.hideProgressDialog()
        commonMethods.showMessage(context, dialog, jsonResp.errorMsg)
    }

    /**
     * A new message dialog is made on every resume, replacing the one from onCreateView or from
     * the previous resume.
     */
    override fun onResume() {
        super.onResume()
        dialog = commonMethods.getAlertDialog(requireActivity())
    }

    override fun onViewAllOrderedImages(orderedImages: MutableList<OrderImages>, position: Int) {
        viewImages(orderedImages, position)
    }

    private fun viewImages(orderedImages: List<OrderImages>, position: Int) {

    }

    companion object {
        /**
         * Page numbers start at 1; a reply for this page replaces the list, and a reply for any
         * later page is appended.
         */
        private const val PAGE_START = 1
    }


}
