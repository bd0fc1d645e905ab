/*
 * Shows the user's jobs in a two-tab pager, with Past at index 0 and Upcoming at index 1, and
 * returns to the main activity with the business id when the user leaves. onCreate binds the
 * views, reads the intent extras, registers a local push receiver and wires the click handlers.
 * onResume then rebuilds the pager through initView every time and restores the tab saved in the
 * static CommonKeys.pageCount. That index is written by onTabSelected, switchTab and
 * callHandymainActivity. A push that carries jobProgressStatus rebuilds the pager and jumps to
 * Upcoming.
 */
package com.dorvatix.goferhandy.common.trips

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.adapter.ViewPagerAdapter
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.YourTripsListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import com.dorvatix.goferhandy.taxi.sidebar.trips.Upcoming
import javax.inject.Inject

/**
 * The activity is its own tab listener, and initViewModel hands it to the view model as the
 * YourTripsListener.
 */
class YourTrips : CommonActivity(), TabLayout.OnTabSelectedListener, YourTripsListener {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var gson: Gson

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.pager)
    lateinit var viewPager: ViewPager

    @BindView(com.miningtaxi.user.R.id.iv_back_arrow)
    lateinit var iv_back_arrow: ImageView

    @BindView(R.id.llt_filter_trips_view)
    lateinit var lltFilterTripsView: LinearLayout

    @BindView(com.miningtaxi.user.R.id.tv_title)
    lateinit var tv_title: TextView

    var serviceType: Int = 0

    protected var isInternetAvailable: Boolean = false

    private var viewModel: CommonViewModel?=null

    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Checked and cleared in onPageScrolled. While it is true, the next scroll reloads the visible
     * list from page 1.
     */
    private var isBusinuessTypeChanged = false

    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Kept so initView can remove the previous listener before adding a new one. Because initView
     * runs on every resume, listeners would otherwise pile up.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    lateinit var dialog: AlertDialog


    lateinit var adapter: ViewPagerAdapter

    var tabposition = 0

    /**
     * Defaults to "1" when the intent has no BUSINESSID extra; callHandymainActivity sends it back
     * to the main activity.
     */
    private var businuessId: String = "1"

    var businuessType: String = ""

    var serviceName: String = ""

    var setEditView: String = ""

    override val res: Resources
        get() = resources

    /**
     * callHandymainActivity starts the main activity and finishes this one before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        callHandymainActivity()
        super.onBackPressed()
    }

    override val instance: YourTrips
        get() =this

    /**
     * Used by the title click; unlike BackPressed it skips super.onBackPressed.
     */
    fun onBack(){
        callHandymainActivity()
    }

    /**
     * Used by the back arrow, so the main-activity redirect and the default back handling both
     * run.
     */
    fun BackPressed(){
        onBackPressed()
    }

    /* Redirect to main activity */
    fun callHandymainActivity(){
        // Resetting pageCount to 0 makes the next initView restore the Past tab unless the intent
        // asks for Upcoming.
        sessionManager.pastservices=""
        sessionManager.upcomingService=""
        CommonKeys.pageCount=0
        val i = Intent(this, GoferMainActivity::class.java)
        i.putExtra(CommonKeys.TRIP_RESUME, false)
        i.putExtra(CommonKeys.BUSINESSID, businuessId)

        startActivity(i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_trips)
        // Injection has to come before commonMethods is used, and binding before tabLayout is
        // touched.
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
        tabLayout.addOnTabSelectedListener(this)
        isInternetAvailable = commonMethods.isOnline(applicationContext)

        getIntentValues()
        tv_title.text = resources.getString(R.string.YourJobs)
        commonMethods.imageChangeforLocality(this, iv_back_arrow)

        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Config.PUSH_NOTIFICATION) {
                    // new push notification is received
                    if (intent.hasExtra("jobProgressStatus")) {
                        // Builds a new adapter with fresh fragments so both lists reload, then
                        // selects Upcoming at index 1.
                        dialog = commonMethods.getAlertDialog(this@YourTrips)
                        setupViewPager(viewPager)
                        tabLayout.setupWithViewPager(viewPager)
                        switchTab(1)
                    }
                }
            }
        }

        // Registering BroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter(Config.PUSH_NOTIFICATION)
        )

        businuessType = businuessId
        initViewModel();

        setSafeOnClickListener(tv_title)
        {
            onBack()
        }

        setSafeOnClickListener(lltFilterTripsView)
        {
            lltFilterView()
        }

        setSafeOnClickListener(iv_back_arrow)
        {
            BackPressed()
        }
    }

    /* Get Intent Values from previous activity */
    private fun getIntentValues() {
        if (intent.hasExtra(CommonKeys.BUSINESSID)) {
            // The same extra fills both businuessId and sessionManager.serviceId.
            businuessId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
            sessionManager.serviceId = intent.getStringExtra(CommonKeys.BUSINESSID)!!
        }
        // The "business_type" extra must be present, because the !! throws if it is missing and
        // onCreate fails.
        serviceName = intent.getStringExtra("business_type")!!
    }

    /* for Get Data For Landing Page Api */
    private fun getlandingPage() {
        var landingParams = HashMap<String, String>()
        // Sends request code 201 with empty params through the view model, passing this activity
        // as the listener.
        viewModel?.apiRequest(201, landingParams, this)
    }

    /* Initialize View model */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        viewModel?.initAppController(this@YourTrips, this@YourTrips)
    }

    /* Initialize View */
    private fun initView() {
        dialog = commonMethods.getAlertDialog(this)

        // Defaults to 0; a value of 1 forces the Upcoming tab.
        var setView : Int = intent.getIntExtra("set_view",0)
        // Rebuilding the pager selects tab 0 through onTabSelected, so the last tab is read first.
        val lastTab = CommonKeys.pageCount

        setupViewPager(viewPager)
        tabLayout.setupWithViewPager(viewPager)

        // The filter row is shown only when more than one service exists.
        if (CommonKeys.isSingleService) {
            lltFilterTripsView.visibility = View.GONE
        }else{
            lltFilterTripsView.visibility = View.VISIBLE
        }

        // For example, an "upcome" extra or set_view 1 selects tab 1. Otherwise, a user who last
        // left on Upcoming has pageCount 1, so lastTab brings them back there.
        if(intent.getStringExtra("upcome") == "upcome" || setView == 1) {
            switchTab(1)
        }else {
            switchTab(lastTab)
        }

        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Reload the visible list from its first page after the business type changed
                if (isBusinuessTypeChanged) {
                    isBusinuessTypeChanged = false
                    // Position 0 is Past and any other position is Upcoming, matching the order in
                    // setupViewPager. currentPage is reset to 1 before fetching so the list starts
                    // from its first page.
                    val fragment: Fragment = adapter.getItem(position)
                    if (position == 0) {
                        var pastServicesFragment = fragment as Past
                        pastServicesFragment!!.currentPage = 1
                        pastServicesFragment.getPastTrips()
                    } else {
                        var upcomingServicesFragment = fragment as Upcoming
                        upcomingServicesFragment!!.currentPage = 1
                        upcomingServicesFragment.getScheduledTrip()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener!!)
    }

    override fun onDestroy() {
        // Unregisters the receiver that onCreate registered with LocalBroadcastManager.
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the pager, its fragments and the page listener are rebuilt each
        // time the activity returns to the foreground.
        initView()
    }

    /* Initialize Tab Layout */
    private fun setupViewPager(viewPager: ViewPager) {
        // Creates a new adapter on each call. Past goes in at index 0 and Upcoming at index 1, the
        // indexes that switchTab and onPageScrolled rely on.
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter!!.addFragment(Past(), resources.getString(R.string.past))
        adapter!!.addFragment(
            Upcoming(),
            resources.getString(R.string.up_comming)
        )
        viewPager!!.adapter = adapter
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Storing the position in the static pageCount lets it survive pager rebuilds and later
        // visits to this screen.
        CommonKeys.pageCount=tab.position
        viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        CommonMethods.DebuggableLogI("Gofer", "Tab")
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        CommonMethods.DebuggableLogI("Gofer", "Tab")
    }

    /**
     * tabno is expected to be 0 or 1, matching the two pages added in setupViewPager.
     */
    fun switchTab(tabno: Int){
        CommonKeys.pageCount=tabno
        viewPager.currentItem = tabno
    }

    /* Filter view click handler; currently does nothing */
    fun lltFilterView() {
    }

}
