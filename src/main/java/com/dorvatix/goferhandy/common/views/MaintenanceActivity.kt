package com.dorvatix.goferhandy.common.views

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import javax.inject.Inject

/** Shown while the service is down: the message opens support, "try again" restarts the app. */
class MaintenanceActivity : CommonActivity() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog

    @BindView(R.id.tv_once_dev)
    lateinit var tvMaintenanceMessage: TextView
    @BindView(R.id.rlt_try_again)
    lateinit var rltTryAgain: RelativeLayout

    @OnClick(R.id.tv_once_dev)
    fun tvSupportRedirect() {
        startActivity(Intent(this, SupportActivityCommon::class.java))
    }

    @OnClick(R.id.rlt_try_again)
    fun tryAgain() {
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        AppController.appComponent.inject(this)
        ButterKnife.bind(this)
    }
}
