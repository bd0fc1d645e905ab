/*
 * Shows a paginated list of past jobs inside a host activity that implements YourTripsListener. It
 * first draws the page-one JSON cached in SQLite, then asks JobHistoryViewModel for fresh data.
 * Results come back through the ApiListeneres callbacks as LiveData. Page one replaces the list
 * and is written back to the cache, and later pages are appended when the scroll listener asks for
 * more. The fields currentPage, TOTAL_PAGES, isLoading and isLastPage are shared by the scroll
 * listener, swipe refresh and the response handlers, and together they decide which page is
 * requested next and whether a loading footer is shown.
 */
package com.dorvatix.goferhandy.common.trips

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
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
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.adapter.PastTripsPaginationAdapter
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb
import com.dorvatix.goferhandy.common.datamodels.OrderImages
import com.dorvatix.goferhandy.common.datamodels.PendingJobModel
import com.dorvatix.goferhandy.common.datamodels.PendingUpcomingJobModel
import com.dorvatix.goferhandy.common.fragments.BaseFragment
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.OnViewOrderedImages
import com.dorvatix.goferhandy.common.interfaces.PaginationAdapterCallback
import com.dorvatix.goferhandy.common.interfaces.YourTripsListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.PaginationScrollListener
import com.dorvatix.goferhandy.common.views.PriceBreakdownService
import java.util.LinkedHashMap
import javax.inject.Inject

@Suppress("DEPRECATION")
class Past: BaseFragment(),PaginationAdapterCallback,ApiListeneres,OnViewOrderedImages {

    /**
     * Bound by ButterKnife in onCreateView, so the view fields can't be touched before that call.
     */
    @BindView(R.id.rcView)
    lateinit var rcView: RecyclerView
    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout
    @Inject
     lateinit var dbHelper: SqLiteDb
    @BindView(R.id.listempty)
    lateinit var listempty: TextView
     /**
      * Rebuilt from the current activity in onCreateView, onResume and onFailureResponse, so
      * messages attach to the live activity.
      */
     lateinit var dialog: AlertDialog
    @Inject
     lateinit var customDialog: CustomDialog

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var gson: Gson

    /**
     * Set by init from listener.instance and left null when there is no listener;
     * getLocalDataOfPastJobs uses it with !!.
     */
    private var mActivity: YourTrips? = null
    lateinit var jobHistoryViewModel: JobHistoryViewModel
    var userJobsModel: PendingUpcomingJobModel? = null
    private lateinit var adapter: PastTripsPaginationAdapter
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Set true by the scroll listener's loadMoreItems and cleared only after a later page is
     * appended in onLoadMorePastJobs; while it is true, the pagination listener is asked not to
     * load again.
     */
    private var isLoading = false
    private var isLastPage = false
    private var isInternetAvailable = false
    private var check = true
    private var paginate = false
    /**
     * True while the list shows cached data. The next pass through onSuccessPastJobs clears it and
     * starts one network fetch, so the network result, which also goes through onSuccessPastJobs,
     * doesn't fetch again.
     */
    private var isViewUpdatedWithLocalDB = false
    private var TOTAL_PAGES = 0
    /**
     * One-based page number that getPastJobParams sends as "page".
     */
    var currentPage = PAGE_START
    private var url : String? = null

    private var pastdatalist = arrayListOf<PendingJobModel>()
    private var getPastData = arrayListOf<PendingJobModel>()


    private var listener: YourTripsListener? = null

    /**
     * The host activity must implement YourTripsListener; otherwise the cast fails and a
     * ClassCastException with a clearer message is thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            listener = activity as YourTripsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Past must implement ActivityListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_past, container, false)
        ButterKnife.bind(this,view)
        AppController.getAppComponent().inject(this)
        dialog = commonMethods.getAlertDialog(requireActivity())
        // The ViewModel is scoped to this fragment, and setApiListeneres(this) routes its results
        // to onSuccessResponse and onFailureResponse.
        jobHistoryViewModel = ViewModelProvider(this)[JobHistoryViewModel::class.java]
        jobHistoryViewModel.setApiListeneres(this)
        jobHistoryViewModel.initAppController()
        // Reads the listener set in onCreate to fill mActivity.
        init()
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false)
        rcView.setLayoutManager(linearLayoutManager)
        rcView.setItemAnimator(DefaultItemAnimator())

        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_bottom_up)
        rcView.setLayoutAnimation(controller)
        adapter = PastTripsPaginationAdapter(requireContext(), this)
        rcView.setAdapter(adapter)
        // loadMoreItems raises currentPage before calling getPastTrips, so the request carries the
        // next page. For example, with page 1 shown and TOTAL_PAGES 3, scrolling near the end
        // sends page=2.
        rcView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager!!) {
            override fun getTotalPageCount(): Int = TOTAL_PAGES
            override fun isLastPage(): Boolean = this@Past.isLastPage

            override fun isLoading(): Boolean = this@Past.isLoading

            override fun loadMoreItems() {
                this@Past.isLoading = true
                currentPage += 1
                paginate = true
                getPastTrips()
            }

        })

        // Refresh restarts at page 1 with an empty adapter. The spinner is hidden right away
        // rather than when the response arrives, and isLastPage is reset after the request is
        // sent, before its asynchronous reply comes back.
        swipeToRefresh.setOnRefreshListener {
            currentPage = 1
            adapter.clearAll()
            getPastTrips()
            isLastPage = false
            swipeToRefresh.isRefreshing = false
        }

        adapter.setOnItemRatingClickListner(object : PastTripsPaginationAdapter.onItemRatingClickListner {
            override fun setRatingClick(position: Int, jobDetails: PendingJobModel) {
                // Only Completed, Cancelled, Rating and Payment jobs open the price breakdown;
                // taps on jobs with any other status do nothing.
                if (jobDetails.status.equals(CommonKeys.JobStatus.Completed) || jobDetails.status.equals(CommonKeys.JobStatus.Cancelled) || jobDetails.status.equals(CommonKeys.JobStatus.Rating) || jobDetails.status.equals(CommonKeys.JobStatus.Payment)) {
                    val priceBreakdownIntent = Intent(activity, PriceBreakdownService::class.java)
                    priceBreakdownIntent.putExtra(CommonKeys.JOBID, jobDetails.jobId.toString())
                    priceBreakdownIntent.putExtra(CommonKeys.BUSINESSID, sessionManager.serviceId!!)
                    priceBreakdownIntent.putExtra(CommonKeys.JOBSTATUS, jobDetails.status)
                    startActivity(priceBreakdownIntent)
                    activity!!.overridePendingTransition(R.anim.ub__slide_in_right,R.anim.ub__slide_out_left)
                }
            }

            override fun requestedServiceClick(position: Int, jobDetails: PendingJobModel) {
            }
        })

        // Runs after the adapter is attached, because the cache path calls adapter.clearAll.
        getLocalDataOfPastJobs()
        return view
    }

    /**
     * A cached row is drawn at once and then refreshed from the network through the flag set here.
     * With no cache, the fetch is skipped when offline, and the progress dialog is shown only for
     * the first page.
     */
    private fun getLocalDataOfPastJobs() {
        val cursor = dbHelper.getLocalRiderData(Constants.DB_KEY_PAST)
        if (cursor.moveToFirst()) {
            isViewUpdatedWithLocalDB = true
            try {
                adapter.clearAll()
                // Column 0 holds the JSON that onSuccessResponse stored with insertWithUpdate
                // under the same key.
                val response = cursor.getString(0)
                onSuccessPastJobs(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // If parsing failed before onSuccessPastJobs could clear the flag, the network
                // fetch is started here instead.
                if (isViewUpdatedWithLocalDB) {
                    isViewUpdatedWithLocalDB = false
                    getPastTrips()
                }
            }
        } else {
            isInternetAvailable = commonMethods.isOnline(mActivity!!.applicationContext)
            if (!isInternetAvailable) {
                commonMethods.showMessage(activity, dialog, getString(R.string.no_internet_connection))
            } else {
                if (currentPage == PAGE_START) {
                    commonMethods.showProgressDialog(mActivity!!)
                }
                getPastTrips()
            }
        }
        cursor.close()
    }


    override fun onResume() {
        super.onResume()
        // Rebuilds the dialog from the activity the fragment is now resumed in.
        dialog = commonMethods.getAlertDialog(requireActivity())

    }
    /**
     * The service id picks the request code: "6" and "3" use REQ_PAST_ORDERS, "5" uses
     * REQ_INSTACART_PAST_ORDERS, and any other id uses REQ_PAST_TRIPS.
     */
    fun getPastTrips(){
        if (sessionManager.serviceId == "6") {
            val jobStatusRequest = getPastJobParams()
            jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_PAST_ORDERS,jobStatusRequest,requireActivity().applicationContext)
        } else if(sessionManager.serviceId == "3") {
            val jobStatusRequest = getPastJobParams()
            jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_PAST_ORDERS,jobStatusRequest,requireActivity().applicationContext)
        }else if(sessionManager.serviceId == "5") {
            val jobStatusRequest = getPastJobParams()
            jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_INSTACART_PAST_ORDERS,jobStatusRequest,requireActivity().applicationContext)
        }else {
            val jobStatusRequest = getPastJobParams()
            jobHistoryViewModel.apiRequestJobStatus(Enums.REQ_PAST_TRIPS,jobStatusRequest,requireActivity().applicationContext)
        }
    }

    /**
     * LinkedHashMap keeps the parameters in insertion order. A value missing from the session is
     * sent as an empty string.
     */
    private fun getPastJobParams() : LinkedHashMap<String,String> {
        val pastJobParams = LinkedHashMap<String, String>()
        pastJobParams["token"] = sessionManager.accessToken!!
        pastJobParams["page"] = currentPage.toString()
        pastJobParams["currency_code"] = sessionManager.currencyCode!!
        pastJobParams["business_id"] = sessionManager.serviceId!!
        return pastJobParams;
    }

    /**
     * Builds a non-cancelable alert with no buttons, so the user can't close it from the dialog
     * itself.
     */
    fun dialogfunction(){
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(getString(R.string.no_internet_connection)).setCancelable(
                false)
        val alert = builder.create()
        alert.show()
    }
    /**
     * Returns early when no listener is set, which leaves mActivity null.
     */
    private fun init() {
        if (listener == null)
            return
        mActivity = listener!!.instance
    }
    companion object {
        private const val PAGE_START = 1
    }

    /**
     * Requests currentPage again without changing it, so the same page is retried.
     */
    override fun retryPageLoad() {
        getPastTrips()
    }

    /**
     * Observes with the fragment as lifecycle owner. Only responses with REQ_PAST_TRIPS are
     * parsed into the list; other codes just hide the progress dialog.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
        jsonResponse.observe(this, Observer {
            commonMethods.hideProgressDialog()

            if (requestCode == Enums.REQ_PAST_TRIPS) {
                // The LiveData value is cast directly to PendingUpcomingJobModel.
                userJobsModel = jsonResponse.value as PendingUpcomingJobModel
                // On success, page one replaces the list and is cached as JSON so the next launch
                // can draw it at once; any later page goes to onLoadMorePastJobs.
                if (userJobsModel!!.statusCode == "1") {
                    if (currentPage == PAGE_START) {
                        adapter.clearAll()
                        dbHelper.insertWithUpdate(Constants.DB_KEY_PAST,
                                gson.toJson(jsonResponse.value))
                        onSuccessPastJobs(gson.toJson(jsonResponse.value))
                    } else {
                        onLoadMorePastJobs(userJobsModel!!)
                    }
                } else {
                    if (currentPage == PAGE_START) {
                        if (!TextUtils.isEmpty(userJobsModel!!.statusMessage)) {
                            // rcView is hidden just before the check, so the check always takes
                            // the else branch and shows the empty-list text.
                            rcView.setVisibility(View.GONE)
                            if (rcView.getVisibility() == View.VISIBLE) {
                                listempty.setVisibility(View.GONE)
                            } else {
                                listempty.setVisibility(View.VISIBLE)
                            }
                        }
                    } else if (!TextUtils.isEmpty(userJobsModel!!.statusMessage)) {
                        commonMethods.hideProgressDialog()
                        commonMethods.showMessage(mActivity, dialog,
                                userJobsModel!!.statusMessage!!)
                    }
                }
            }
        })
    }

    /**
     * The progress dialog is hidden and the message shown only when the error text is non-empty.
     */
    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        dialog = commonMethods.getAlertDialog(requireActivity())
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(context, dialog, errorResponse)
        }
    }

    override fun onViewAllOrderedImages(orderedImages: List<OrderImages>, position: Int) {

    }
    /**
     * Shared by the cache path and the network page-one path. With currentPage 1 and TOTAL_PAGES 3
     * a loading footer is added; with TOTAL_PAGES 1 no footer is added and isLastPage becomes
     * true. Empty data shows the empty-list text and leaves rcView's visibility unchanged.
     */
    private fun onSuccessPastJobs(jsonResponse: String) {
        userJobsModel = gson.fromJson(jsonResponse, PendingUpcomingJobModel::class.java)
        if (userJobsModel!!.data!!.size > 0) {
            TOTAL_PAGES = userJobsModel!!.totalPages
            rcView.setVisibility(View.VISIBLE)
            listempty.setVisibility(View.GONE)
            adapter.addAll(userJobsModel!!.data!!)
            adapter.notifyDataSetChanged()
            if (currentPage <= TOTAL_PAGES && TOTAL_PAGES > 1) {
                adapter.addLoadingFooter()
            } else {
                isLastPage = true
            }
        } else {
            listempty.setVisibility(View.VISIBLE)
        }
        // After cached data is shown, this starts exactly one network fetch.
        if (isViewUpdatedWithLocalDB) {
            isViewUpdatedWithLocalDB = false
            getPastTrips()
        }
    }

    /**
     * On success, removes the footer, appends the page and adds a new footer unless this was the
     * last page. For example, with TOTAL_PAGES 3, page 2 gets a footer and page 3 sets isLastPage.
     */
    private fun onLoadMorePastJobs(userJobsModel: PendingUpcomingJobModel) {
        if (userJobsModel.statusCode == "0") {
            if (currentPage == PAGE_START && !TextUtils.isEmpty(userJobsModel.statusMessage)) {
                rcView.setVisibility(View.GONE)
                listempty.setVisibility(View.VISIBLE)
            } else if (!TextUtils.isEmpty(userJobsModel.statusMessage)) {
                commonMethods.hideProgressDialog()
                userJobsModel.statusMessage?.let {
                    commonMethods.showMessage(context, dialog, it)
                }
            }
        } else {
            TOTAL_PAGES = userJobsModel.totalPages
            adapter.removeLoadingFooter()
            // Clearing the flag lets the scroll listener request the next page.
            isLoading = false
            adapter.addAll(userJobsModel.data)
            adapter.notifyDataSetChanged()
            if (currentPage != TOTAL_PAGES) {
                adapter.addLoadingFooter()
            } else {
                isLastPage = true
            }
        }
    }

}
