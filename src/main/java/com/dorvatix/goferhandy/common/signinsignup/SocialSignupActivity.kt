/*
 * Shows only the social sign-in rows whose flags are true in the version data held on
 * SplashActivity. Every choice goes to SigninSignupActivityCommon through openSigninSignup: the
 * Facebook row, the Google row or the Apple button. The chooser finishes on hand-over, so going
 * back from the sign-in screen does not return to it.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton
import javax.inject.Inject

/**
 * Chooser of the social accounts the server enables. The sign-in itself runs on
 * SigninSignupActivityCommon, which this screen hands over to.
 */
class SocialSignupActivity : CommonActivity() {

    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var commonMethods: CommonMethods
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var customDialog: CustomDialog
    @Inject lateinit var gson: Gson

    @BindView(R.id.socialback) lateinit var socialback: RelativeLayout
    @BindView(R.id.facebooklogin) lateinit var facebooklogin: RelativeLayout
    @BindView(R.id.googlelogin) lateinit var googlelogin: RelativeLayout
    @BindView(R.id.apple_login) lateinit var appleLogin: RelativeLayout
    @BindView(com.miningtaxi.user.R.id.sign_in_with_apple_button_white) lateinit var signInWithAppleButtonBlack: SignInWithAppleButton
    @BindView(R.id.social) lateinit var social: LinearLayout
    @BindView(R.id.choose) lateinit var choose: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_signup)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        // checkVersionModel may be null. The safe calls then give null, which is not equal to
        // true, so every social row is hidden.
        val checkVersionModel = SplashActivity.checkVersionModel
        // A flag that is false or missing maps to GONE, so the row takes no space in the layout.
        facebooklogin.visibility = if (checkVersionModel?.facebookLogin == true) View.VISIBLE else View.GONE
        googlelogin.visibility = if (checkVersionModel?.googleLogin == true) View.VISIBLE else View.GONE
        appleLogin.visibility = if (checkVersionModel?.appleLogin == true) View.VISIBLE else View.GONE
        // The Apple button gets a plain click listener here instead of @OnClick. It leads to the
        // same hand-over as the other rows.
        signInWithAppleButtonBlack.text = getString(R.string.sign_apple)
        signInWithAppleButtonBlack.setOnClickListener { openSigninSignup() }
    }

    @OnClick(R.id.socialback)
    fun back() {
        onBackPressed()
    }

    @OnClick(R.id.facebooklogin)
    fun fblogin() {
        openSigninSignup()
    }

    @OnClick(R.id.googlelogin)
    fun gplogin() {
        openSigninSignup()
    }

    /**
     * Shared by every provider, this starts the common sign-in screen with no extras, so that
     * screen is not told which row was tapped.
     */
    private fun openSigninSignup() {
        startActivity(Intent(this, SigninSignupActivityCommon::class.java))
        finish()
    }
}
