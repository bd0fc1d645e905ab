/*
 * Runs the sign-in and sign-up entry screen: it routes the user to login, to phone verification
 * and registration, or to Google, Facebook and Apple sign-in, and it lets them switch language or
 * currency from bottom sheets. Social results flow back in three ways: Google through
 * onActivityResult, then handleSignInResult, getProfileInformation and a REQ_SIGNUP request
 * answered in onSuccess; Facebook through the callbackManager registered in faceBookInitialize;
 * Apple through the callback built in appleLoginInitialize. The two endings map status codes the
 * other way round: for the Google check "1" logs in and "2" opens phone verification, while for
 * Apple "1" creates a user and "2" logs in. Profile data, ids and tokens are kept in
 * sessionManager, and the pickers share languageView and the static botton_dialog. onCreate must
 * run socialIsViewOrGone first, because only that creates mGoogleSignInClient, callbackManager and
 * the Apple button handler for the providers that are enabled.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.currency.CurrencyListAdapter
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.datamodels.Language
import com.dorvatix.goferhandy.common.datamodels.SigninResult
import com.dorvatix.goferhandy.common.datamodels.settings.CurrencyListModel
import com.dorvatix.goferhandy.common.datamodels.settings.CurrencyModelList
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.ServiceListener
import com.dorvatix.goferhandy.common.language.LanguageAdapter
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseInstanceIDService
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.Setting
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.view.BaseUrl
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Entry screen for signing in or up. It offers login, registration through phone verification,
 * Google, Facebook and Apple sign-in, and language and currency pickers. It receives the currency
 * list (REQ_CURRENCYLIST) and the Google social check (REQ_SIGNUP) through ServiceListener.
 */
class SigninSignupActivityCommon : CommonActivity(), ServiceListener {

    /**
     * Holds the RecyclerView of whichever bottom sheet was opened last; both pickers inflate the
     * same layout with the id rv_language, so this is reassigned on every open.
     */
    private lateinit var languageView: RecyclerView
    /**
     * Set to true only after a currency pick closes the sheet. From then on onResume shows
     * defaultCurrencyCode instead of the session's currency code.
     */
    var isCurrencyclicked = false
    /**
     * Set to true only after a language pick closes the sheet. From then on onResume shows
     * defaultLanguage instead of the session's language.
     */
    var isLanguageClicked = false
    private var isLoginClicked = false
    /**
     * Holds only the result of the most recent isOnline call; each network-bound action refreshes
     * it before use.
     */
    var isInternetAvailable = false
    /**
     * Guards the Google server check: getProfileInformation sends the request only while this is 1
     * and then increments it. signWithGoggle resets it to 1, so each tap yields at most one
     * REQ_SIGNUP request.
     */
    var count = 1
    /**
     * Created only in faceBookInitialize. onActivityResult forwards any request code that it does
     * not match itself to this manager.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * The alert dialog that every showMessage call here draws into; it is built in onCreate and
     * rebuilt in onResume and onActivityResult.
     */
    lateinit var dialog: AlertDialog
    lateinit var currencyListAdapter: CurrencyListAdapter
    /**
     * A single list instance for the life of the activity; onSuccessGetCurr refills it in place.
     */
    var currencyList = ArrayList<CurrencyListModel>()

    @Inject
    lateinit var gson: Gson

    @BindView(R.id.llt_google_fb)
    lateinit var rltSocialLogin: LinearLayout

    @BindView(R.id.rlt_langauge)
    lateinit var rltlanguage: RelativeLayout


    /**
     * Filled from the intent by getIntentValues; an empty string means no value was passed, and
     * the session's language is shown instead.
     */
    private var defaultLanguage: String = ""
    private var defaultCurrencyCode: String = ""

    @BindView(R.id.tv_language)
    lateinit var tv_language: TextView

    @BindView(R.id.tv_login)
    lateinit var tvLogin: Button

    @BindView(R.id.tv_register)
    lateinit var tv_register: Button

    companion object {
        private const val TAG = "SigninSignupActivity"
        /**
         * Lives in the companion object, so it is one reference shared by every instance of this
         * activity; each picker replaces it with the sheet it opens.
         */
        var botton_dialog: BottomSheetDialog? = null
    }


    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var customDialog: CustomDialog

    private lateinit var background: View
    private lateinit var LanguageAdapter: LanguageAdapter
    /**
     * Set by onSuccessLogin from the parsed login response.
     */
    lateinit var loginResult: SigninResult
    /**
     * The google* fields are assigned in getProfileInformation; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var googleFullName: String
    lateinit var googleEmail: String
    lateinit var googleUserProfile: String
    lateinit var googleID: String
    lateinit var fbID: String
    lateinit var fbImageURL: String
    lateinit var fbFullName: String
    lateinit var parameters: Bundle
    lateinit var fbEmail: String
    /**
     * Assigned only in googlePlusInitialize, which runs only when Google login is enabled;
     * otherwise the Google row is GONE, so no tap can reach signInWithGoogle.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * The request code for the Google sign-in intent; onActivityResult tests for it before any
     * other code.
     */
    private val RC_SIGN_IN = 0
    private var mIntentInProgress = false

    /**
     * The Apple button that appleLoginInitialize wires to its configuration and callback.
     */
    @BindView(com.miningtaxi.user.R.id.sign_in_with_apple_button_white)
    lateinit var signInWithAppleButtonBlack: SignInWithAppleButton

    @OnClick(R.id.rlt_langauge)
    fun lang() {
        languagelist()
        // This runs after languagelist has already made the row clickable, so the row stays
        // unclickable while the sheet is open. The sheet's dismiss listener makes it clickable
        // again.
        rltlanguage.setClickable(false)

    }

    @OnClick(R.id.rlt_currency)
    fun currency() {
        // Unlike the language row, this row is not disabled, so each tap builds a new sheet and
        // sends a new currency request.
        currencylist()
    }

    @OnClick(R.id.tv_login)
    fun signIn() {

        // A missing device id, or the literal text "null", triggers a token fetch. The same test
        // is repeated right after; if the id is still missing when getFireBaseToken returns, the
        // device_id message is shown and the login screen does not open.
        if (sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null")
            commonMethods.getFireBaseToken()
        if (sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null") {
            commonMethods.showMessage(
                this,
                dialog, resources.getString(R.string.device_id)
            )
        } else {
            isLoginClicked = true
            openLoginActivity()
        }
    }

    @OnClick(R.id.tv_register)
    fun signUp() {
        // isLoginClicked is set when a login tap opens the login screen and cleared only in
        // onResume. So a register tap after that is ignored until this screen resumes.
        if (isLoginClicked) {
            return
        }

        // Same device-id check as signIn: fetch a token, then show the device_id message if the id
        // is still missing.
        if (sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null")
            commonMethods.getFireBaseToken()
        if (sessionManager.deviceId.isNullOrEmpty() || sessionManager.deviceId == "null") {
            commonMethods.showMessage(
                this,
                dialog, resources.getString(R.string.device_id)
            )
        } else {
            // Opens phone verification with usableType 0. Its result returns under
            // ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN, where onActivityResult clears the stored
            // social ids and opens registration.
            startActivityForResult(Intent(this, FacebookAccountKitActivity::class.java).putExtra("usableType", 0), CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN)
        }

    }


    @OnClick(R.id.rlt_google)
    fun signWithGoggle() {
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (!isInternetAvailable) {
            commonMethods.showMessage(this, dialog, resources.getString(R.string.turnoninternet))
        } else {
            // Resets the Google guard, so the profile read that follows this tap sends exactly one
            // REQ_SIGNUP request.
            count = 1
            signInWithGoogle()
        }
    }

    @OnClick(R.id.rlt_fb)
    fun fblogin() {
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (!isInternetAvailable) {
            commonMethods.showMessage(
                this,
                dialog,
                resources.getString(R.string.no_internet_connection)
            )
        } else {
            // The progress dialog is hidden by each Facebook callback branch and by
            // onActivityResult.
            commonMethods.showProgressDialog(this)
            // Logging out first drops any access token LoginManager already holds, so the user
            // goes through the Facebook login flow again rather than reusing an old session.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email")
            )
        }
    }

    /**
     * The chosen account comes back through onActivityResult under RC_SIGN_IN.
     */
    private fun signInWithGoogle() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }


    /**
     * Opens phone verification after a social sign-in that still needs a verified number: Apple
     * status "1" (through createNewUser) or Google check status "2".
     */
    private fun openFacebookAccountKitActivity() {
        FacebookAccountKitActivity.openFacebookAccountKitActivity(
            this,
            0
        )
    }


    /**
     * Passes the verified number, dialling code and country name code to the registration screen.
     * It then finishes this screen, so Back from registration does not come back here.
     */
    private fun openRegisterActivity(
        accountKitNumber: String,
        accountKitCountryCode: String,
        accountKitNameCode: String
    ) {
        val intent = Intent(applicationContext, RegisterActvityCommon::class.java)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY, accountKitNumber)
        intent.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY, accountKitCountryCode)
        intent.putExtra(
            CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY,
            accountKitNameCode
        )
        startActivity(intent)
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        finish()

    }

    /**
     * A shared-element transition from tvLogin under the name "loginMain"; the animation pairs
     * only if the login layout gives a view the same transition name.
     */
    private fun openLoginActivity() {
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, tvLogin, "loginMain")
        val intent = Intent(applicationContext, LoginActivityCommon::class.java)
        startActivity(intent, options.toBundle())

    }

    /**
     * The order matters: ButterKnife binding and injection must come before any use of
     * commonMethods, sessionManager or the bound views, and getIntentValues must run before the
     * labels below are chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_signin_signup_common)
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        // Drops every StrictMode check for this thread, so blocking disk or network calls on the
        // main thread are not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        initView()
        getIntentValues()
        // Besides toggling visibility, this creates the Google client, Facebook callback and Apple
        // handler for each provider that is enabled.
        socialIsViewOrGone()

        // An empty default means no language was passed in, so the session's language is shown;
        // the currency label below follows the same rule.
        if (defaultLanguage == "")
            tv_language!!.text = sessionManager.language
        else
            tv_language!!.text = defaultLanguage
        if (defaultCurrencyCode == "")
            findViewById<TextView>(R.id.tv_currency).text = sessionManager.currencyCode
        else
            findViewById<TextView>(R.id.tv_currency).text = defaultCurrencyCode

        // Built before the messages below and before any click handler runs, since they all pass
        // this dialog to showMessage.
        dialog = commonMethods.getAlertDialog(this)
        if (isInternetAvailable)
            // The push token service is started only when online; offline, the user is only told
            // to turn on the internet.
            startService(Intent(this, MyFirebaseInstanceIDService::class.java))
        else
            commonMethods.showMessage(
                this,
                dialog,
                resources.getString(R.string.turnoninternet)
            )
        // The user type and device type are written to the session every time this screen is
        // created.
        sessionManager.setType(CommonKeys.USERTYPE)
        commonMethods.getFireBaseToken()
        sessionManager.setDeviceType(CommonKeys.deviceTypeAndroid)
        CommonMethods.DebuggableLogE(
            "SigninSignupActivity",
            "Firebase reg id: " + sessionManager.deviceId
        )

        // The reveal runs only on a fresh start; when the activity is recreated with saved state
        // the screen simply appears. The view stays hidden until its first layout, because its
        // width and height are 0 before that and the reveal needs them.
        background = findViewById(R.id.activity_signin_signup_home)
        if (savedInstanceState == null) {
            background.visibility = View.INVISIBLE
            val viewTreeObserver = background.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        circularRevealActivity()
                        // The listener removes itself after the first layout pass, so later
                        // layouts do not replay the reveal.
                        background.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

    }


    /**
     * The reveal grows from the centre out to a radius of the longer side. For a 1080x1920 view
     * that is centre (540, 960) and radius 1920, which is larger than the half-diagonal of about
     * 1101, so the whole view is uncovered over 3000 ms.
     */
    private fun circularRevealActivity() {

        val cx = background.width / 2
        val cy = background.height / 2
        val finalRadius = Math.max(background.width, background.height).toFloat()
        val circularReveal = ViewAnimationUtils.createCircularReveal(
            background,
            cx,
            cy,
            0f,
            finalRadius
        )
        circularReveal.duration = 3000
        background.visibility = View.VISIBLE
        circularReveal.start()
    }

    private fun socialIsViewOrGone() {
        // Set by SplashActivity; the non-null assertion throws if this screen starts before that
        // value exists.
        val checkVersionModel = SplashActivity.checkVersionModel
        if (checkVersionModel!!.appleLogin) {
            findViewById<SignInWithAppleButton>(R.id.sign_in_with_apple_button_white).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlt_apple).visibility = View.VISIBLE
            appleLoginInitialize()
        } else {
            findViewById<SignInWithAppleButton>(R.id.sign_in_with_apple_button_white).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.rlt_apple).visibility = View.GONE

        }
        if (checkVersionModel.facebookLogin) {
            findViewById<RelativeLayout>(R.id.rlt_fb).visibility = View.VISIBLE
            faceBookInitialize()
        } else
            findViewById<RelativeLayout>(R.id.rlt_fb).visibility = View.GONE
        if (checkVersionModel.googleLogin) {
            findViewById<RelativeLayout>(R.id.rlt_google).visibility = View.VISIBLE
            googlePlusInitialize()


        } else
            findViewById<RelativeLayout>(R.id.rlt_google).visibility = View.GONE



        // When both Google and Facebook are shown, nothing changes. When exactly one of them is
        // shown, that row is stretched to fill its parent, and when neither is shown nothing
        // changes. The Apple setting plays no part in this choice.
        if (checkVersionModel.googleLogin && checkVersionModel.facebookLogin)
        else {
            if (!checkVersionModel.googleLogin && checkVersionModel.facebookLogin)
                changeAlignmentView(findViewById<RelativeLayout>(R.id.rlt_fb))
            else if (checkVersionModel.googleLogin && !checkVersionModel.facebookLogin)
                changeAlignmentView(findViewById<RelativeLayout>(R.id.rlt_google))
        }
    }

    /**
     * The client built here is used by signInWithGoogle and by signOut.
     */
    fun googlePlusInitialize() {
        // Request the user's basic profile and email address

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    /**
     * Successful logins are handed to FaceBookLoginCallback with this activity; cancel and error
     * only hide the progress dialog, and an error is also logged.
     */
    fun faceBookInitialize() {
        FacebookSdk.sdkInitialize(applicationContext)

        callbackManager = CallbackManager.Factory.create()
        // Only logs the signing key hash; nothing uses the result.
        getFbKeyHash(CommonMethods.appPackageName)
        LoginManager.getInstance()
            .registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        commonMethods.hideProgressDialog()
                        FaceBookLoginCallback(this@SigninSignupActivityCommon).onSuccess(result)
                    }

                    override fun onCancel() {
                        commonMethods.hideProgressDialog()
                    }

                    override fun onError(error: FacebookException) {
                        commonMethods.hideProgressDialog()
                        CommonMethods.DebuggableLogE(TAG, error.toString())
                    }
                }
            )
    }

    /**
     * For each signing certificate of the package it takes a MessageDigest "SHA" digest, encodes
     * it with Base64 flag 0 (DEFAULT, which adds a trailing line break) and logs the text. Nothing
     * is returned, and every failure is only logged.
     */
    fun getFbKeyHash(packageName: String) {
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val keyHash = String(Base64.encode(md.digest(), 0))
                CommonMethods.DebuggableLogE("hash key", keyHash)
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            CommonMethods.DebuggableLogE("name not found", e1.toString())
        } catch (e: NoSuchAlgorithmException) {
            CommonMethods.DebuggableLogE("no such an algorithm", e.toString())
        } catch (e: Exception) {
            CommonMethods.DebuggableLogE("exception", e.toString())
        }

    }

    /**
     * Requires sessionManager.appleLoginClientId to be set, since the builder call asserts it is
     * non-null. Only onSuccessOnSignIn acts on a result; the success, failure and cancel callbacks
     * do nothing.
     */
    private fun appleLoginInitialize() {

        BaseUrl.appleCallbackUrl = CommonKeys.appleCallback

        val signInWithAppleConfiguration = SignInWithAppleConfiguration.Builder()
            .clientId(sessionManager.appleLoginClientId!!)
            .redirectUri(CommonKeys.appleCallback)
            .scope(CommonKeys.apple_Login_Scope)
            .build()

        val callback = object : SignInWithAppleCallback {

            override fun onSignInWithAppleSuccess(authorizationCode: String) {
            }
            override fun onSignInWithAppleFailure(error: Throwable) {
            }
            override fun onSignInWithAppleCancel() {}

            override fun onSuccessOnSignIn(successResponse: String) {
                var json: JSONObject? = null
                try {
                    // The response may have text around the JSON, so it is cut from the first "{"
                    // to the last "}". For example, 'x{"status_code":"2"}y' becomes
                    // '{"status_code":"2"}'. With no "{", indexOf returns -1, substring throws,
                    // the catch prints the error and json stays null.
                    val startIndex = successResponse.indexOf("{")
                    val endIndex = successResponse.lastIndexOf("}")
                    val res = successResponse.substring(startIndex, endIndex + 1)
                    json = JSONObject(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // If parsing failed, both values stay null and no branch below runs. If a key is
                // missing, both start as empty strings, so only the error-log branch runs.
                var status_code: String? = null
                var status_message: String? = null

                if (json != null) {
                    status_code = ""
                    status_message = ""
                    try {
                        status_code = json.getString("status_code")
                        status_message = json.getString("status_message")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (status_code.equals("0", ignoreCase = false)) {
                }
                // For Apple, "1" means a new user, who goes on to phone verification, and "2"
                // means an existing user, who is logged in. The raw response is passed on
                // unchanged, and each handler parses it again.
                if (status_code == "1") {
                    commonMethods.hideProgressDialog()
                    createNewUser(successResponse)
                } else if (status_code == "2") {
                    commonMethods.hideProgressDialog()
                    onSuccessLogin(successResponse)
                } else if (status_message != null) {
                    CommonMethods.DebuggableLogE(
                        "SSSocialActivity:Error Response in Apple Login",
                        status_message
                    )

                }
            }
        }
        val buttonText = resources.getString(R.string.sign_apple)
        signInWithAppleButtonBlack.setUpSignInWithAppleOnClick(
            supportFragmentManager,
            signInWithAppleConfiguration,
            buttonText,
            callback
        )
    }

    /**
     * Stores the Apple email and id and clears the Facebook and Google ids, then opens phone
     * verification. If parsing failed, json is null, the non-null assertions throw inside the try,
     * the catch only prints, and verification does not open.
     */
    fun createNewUser(successResponse: String) {
        var json: JSONObject? = null
        try {
            val startIndex = successResponse.indexOf("{")
            val endIndex = successResponse.lastIndexOf("}")
            val res = successResponse.substring(startIndex, endIndex + 1)
            json = JSONObject(res)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            var email: String? = null
            var apple_id: String? = null
            if (json != null) {
                email = json.getString("email_id")
                apple_id = json.getString("apple_id")
            }
            sessionManager.setEmail(email!!)
            sessionManager.setAppleId(apple_id!!)
            sessionManager.setFacebookId("")
            sessionManager.setGoogleId("")
            openFacebookAccountKitActivity()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The common end of a successful login, reached from Apple status "2" and from Google check
     * status "1". It stores the parsed currency, token, wallet and user id in the session, then
     * opens the main screen and finishes this one.
     */
    fun onSuccessLogin(jsonResp: String) {
        val loginResult = gson.fromJson(jsonResp, SigninResult::class.java)
        this.loginResult = loginResult
        // Html.fromHtml turns entities in the currency symbol into characters, e.g. "&#36;"
        // becomes "$". The two-argument form exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sessionManager.setCurrencySymbol(
                Html.fromHtml(
                    loginResult.currencySymbol,
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()
            )
        else
            sessionManager.setCurrencySymbol(Html.fromHtml(loginResult.currencySymbol).toString())

        sessionManager.setCurrencyCode(loginResult.currencyCode)
        sessionManager.setAccessToken(loginResult.token)
        sessionManager.setWalletAmount(loginResult.walletAmount)
        sessionManager.setUserId(loginResult.userId)
        sessionManager.setIsrequest(false)
        commonMethods.hideProgressDialog()
        // promo_details is optional. When present, its raw JSON text and its length are stored, so
        // an array of 3 entries gives a count of 3. If the value is not an array, getJSONArray
        // throws, the catch prints the error and neither value is saved.
        try {
            val jsonObject = JSONObject(jsonResp)
            if (jsonObject.has("promo_details")) {
                val array = jsonObject.getJSONArray("promo_details")
                val numPromo = array.length()
                sessionManager.setPromoDetail(jsonObject.getString("promo_details"))
                sessionManager.setPromoCount(numPromo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val context: Context = this@SigninSignupActivityCommon
        val intent = Intent(context, GoferMainActivity::class.java)
        // The main screen receives the completed-job flag and the business id taken from the
        // splash screen's version model.
        intent.putExtra(CommonKeys.CALL_IN_COMPELTE_JOB, true)

        intent.putExtra(
            "bussiness_type",
            SplashActivity.checkVersionModel!!.business_id
        )
        val bundle = Bundle()
        bundle.putSerializable("PickupDrop", null)
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(context, R.anim.cb_fade_in, R.anim.cb_face_out)
                .toBundle()
        )
        // Finishing here keeps Back on the main screen from returning to sign-in.
        finish()
    }

    /**
     * Replaces the view's layout params with new MATCH_PARENT params in both directions, so any
     * weight or margins set in the XML layout are dropped.
     */
    private fun changeAlignmentView(view: View) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
    }

    /**
     * A missing extra becomes an empty string, which onCreate reads as "no default given".
     */
    private fun getIntentValues() {
        defaultLanguage = intent.getStringExtra("default_language") ?: ""
        defaultCurrencyCode = intent.getStringExtra("default_currency_code") ?: ""
    }

    private fun initView() {
        // INVISIBLE rather than GONE, so the social row keeps its space in the layout even when no
        // provider is enabled.
        if (isSocialEnable())
            rltSocialLogin.visibility = View.VISIBLE
        else
            rltSocialLogin.visibility = View.INVISIBLE
    }

    /**
     * True if any one of Apple, Facebook or Google login is enabled.
     */
    private fun isSocialEnable(): Boolean {
        val checkVersionModel = SplashActivity.checkVersionModel

        return checkVersionModel!!.appleLogin || checkVersionModel.facebookLogin || checkVersionModel.googleLogin

    }

    /**
     * Collects each language's key, in list order, into one array stored under "languageCode". For
     * example, keys "en" and "ar" give {"languageCode": ["en", "ar"]}, and an empty list gives an
     * empty array.
     */
    fun getStringLangCode(language: ArrayList<Language>): Map<String, Array<CharSequence>> {
        val map = HashMap<String, Array<CharSequence>>()
        val items = ArrayList<CharSequence>()
        val listSize = language.size
        for (i in 0 until listSize) {
            items.add(language[i].key)
        }
        map.put("languageCode", items.toTypedArray<CharSequence>())
        return map
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the message dialog and clears isLoginClicked, which lets a register tap work
        // again once this screen is back in front.
        dialog = commonMethods.getAlertDialog(this)
        var language = sessionManager.language
        isLoginClicked = false
        // The non-null assertion throws if the session has no currency code.
        var currency_code = sessionManager.currencyCode!!
        if (!isCurrencyclicked) {
            findViewById<TextView>(R.id.tv_currency).text = currency_code

        } else {
            findViewById<TextView>(R.id.tv_currency).text = defaultCurrencyCode
        }

        if (!isLanguageClicked) {
            if (language != null) {
                tv_language.text = language
            }
        } else {
            tv_language.text = defaultLanguage
        }
        // Clears the app's notifications each time this screen comes to the front.
        NotificationUtils.clearNotifications(applicationContext)


    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back leaves the app instead of returning to an earlier screen.
        finishAffinity()
        super.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the transition animation when this screen is left.
        overridePendingTransition(0, 0)

    }

    //language

    private fun languagelist() {
        // Builds a new language sheet on every call from the splash screen's language list and
        // stores it in botton_dialog. A choice is applied only when Setting.langclick is true at
        // the moment the sheet is dismissed.
        val view = layoutInflater.inflate(R.layout.language_bottomsheet_common, null)
        var header: TextView = view.findViewById(R.id.header)
        header.text = getString(R.string.select_language)
        languageView = view.findViewById(R.id.rv_language)
        LanguageAdapter =
            LanguageAdapter(this, SplashActivity.dynamicLanguageModel.language, this)
        languageView!!.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        languageView!!.adapter = LanguageAdapter
        botton_dialog = BottomSheetDialog(this, R.style.MaterialDialogSheet)
        botton_dialog!!.setContentView(view)
        botton_dialog!!.show()
        rltlanguage.setClickable(true)
        botton_dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        botton_dialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                // Setting.langclick is reset here, so a later dismissal without a choice changes
                // nothing. When it is set, setLocale restarts the app from the splash screen.
                if (Setting.langclick!!) {
                    Setting.langclick = false
                    isLanguageClicked = true
                    tv_language.text = sessionManager.language
                    setLocale()
                }
                rltlanguage.setClickable(true)
            }

        })
    }


    /**
     * Uses the same sheet layout as the language picker, with only the header changed.
     */
    private fun currencylist() {
        val view = layoutInflater.inflate(R.layout.language_bottomsheet_common, null)
        var header: TextView = view.findViewById(R.id.header)
        header.text = getString(R.string.selectcurrency)

        languageView = view.findViewById(R.id.rv_language)
        // The request fills currencyList later, under REQ_CURRENCYLIST. onSuccessGetCurr clears and
        // refills this same list instance and notifies currencyListAdapter, so the adapter must be
        // built on this list.
        loadcurrency()
        currencyListAdapter = CurrencyListAdapter(this, currencyList, this)
        languageView.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        languageView.adapter = currencyListAdapter
        // The sheet opens straight away with whatever currencyList holds at that moment; the rows
        // update when the REQ_CURRENCYLIST response arrives.
        botton_dialog = BottomSheetDialog(this, R.style.MaterialDialogSheet)
        botton_dialog!!.setContentView(view)
        botton_dialog!!.show()
        botton_dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        botton_dialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                // Setting.currencyclick is reset after a choice, so only that dismissal updates
                // the label from the session's currency code.
                if (Setting.currencyclick!!) {
                    Setting.currencyclick = false
                    isCurrencyclicked = true
                    val currency_code = sessionManager.currencyCode!!

                    findViewById<TextView>(R.id.tv_currency).setText(currency_code)

                }
            }
        })
    }

    /**
     * Requires a non-null access token. The response comes back to onSuccess under
     * REQ_CURRENCYLIST.
     */
    private fun loadcurrency() {
        if (!commonMethods.isOnline(applicationContext)) {
            commonMethods.showMessage(
                this,
                dialog, resources.getString(R.string.no_internet_connection)
            )
        } else {
            commonMethods.showProgressDialog(this)
            apiService.currencyList(sessionManager.accessToken!!).enqueue(
                RequestCallback(Enums.REQ_CURRENCYLIST, this)
            )
        }
    }

    /**
     * With a language set, it applies that language code as the default locale and to the
     * resources, including layout direction (for example "ar" gives right-to-left). It then
     * restarts from the splash screen in a cleared task. With no language set, it stores
     * English/"en" and calls itself, and that call takes the first branch because the language is
     * now non-empty.
     */
    private fun setLocale() {
        if (sessionManager.language != "") {
            val languageCode = sessionManager.languageCode
            val locale = Locale(languageCode)
             Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config,resources.displayMetrics)
            CommonMethods.DebuggableLogV("locale","localesetted "+locale)

            val refresh = Intent(this, SplashActivity::class.java)
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(refresh)
            finish()
            finishAffinity()
        } else {
            sessionManager.setLanguage("English")
            sessionManager.setLanguageCode("en")
            setLocale()
            val refresh = Intent(this, SplashActivity::class.java)
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(refresh)
            finish()
            finishAffinity()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog is rebuilt and the progress dialog is hidden for every result, whichever
        // sign-in flow started it.
        dialog = commonMethods.getAlertDialog(this)
        commonMethods.hideProgressDialog()
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            mIntentInProgress = false

        } else if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT) {
            // Only RESULT_OK continues; a cancelled verification leaves this screen as it is.
            // Calling toString on a missing extra gives the text "null", which would then reach
            // the registration screen.
            if (resultCode == RESULT_OK) {
                val accountKitNumber =
                    data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY).toString()
                val accountKitCountryCode =
                    data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY).toString()
                val accountKitCountryNameCode =
                    data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY).toString()
                openRegisterActivity(
                    accountKitNumber,
                    accountKitCountryCode,
                    accountKitCountryNameCode
                )

            }
        } else if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_REGISTER_FROM_LOGIN) {
            if (resultCode == RESULT_OK) {
                // Clears any Google, Facebook or Apple ids and names stored earlier, so
                // registration after a plain register tap carries no social data.
                clearSocialCredintials()
                val accountKitNumber =
                    data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY).toString()
                val accountKitCountryCode =
                    data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY).toString()
                val accountKitCountryNameCode =
                    data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY).toString()
                openRegisterActivity(
                    accountKitNumber,
                    accountKitCountryCode,
                    accountKitCountryNameCode
                )

            }
        } else {
            // Reached only for request codes not matched above. callbackManager exists only if
            // Facebook login was initialized, so the non-null assertion throws otherwise.
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * getResult throws ApiException when sign-in fails or is cancelled; the status code is logged
     * and nothing else happens.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            getProfileInformation(account!!)
        } catch (e: ApiException) {

            Log.w("Google login", "signInResult:failed code=" + e.statusCode)
        }

    }


    /**
     * Stores the Google profile in the session, then sends one social check whose answer comes to
     * onSuccess under REQ_SIGNUP. Any null id, display name or email throws at its non-null
     * assertion.
     */
    private fun getProfileInformation(account: GoogleSignInAccount) {
        commonMethods.hideProgressDialog()
        googleID = account.id!!
        googleFullName = account.displayName!!
        googleUserProfile = if (account.photoUrl != null)
            account.photoUrl.toString()
        else
            ""
        googleEmail = account.email!!
        googleUserProfile = googleUserProfile.replace("s96-c", "s400-c")

        // The first word becomes the first name and the rest form the last name. For example, "Ann
        // Marie Lee" gives "Ann" and " Marie Lee" (with a leading space), and a single word gives
        // the last name " ". An empty display name leaves no parts, so name[0] throws.
        val name = googleFullName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val fName = name[0]
        var lName = ""
        for (i in 1 until name.size) {
            lName += " " + name[i]
        }
        if (lName.equals("")) {
            lName = " "
        }
        sessionManager.setEmail(googleEmail)
        sessionManager.setFacebookId("")
        sessionManager.setAppleId("")
        sessionManager.setGoogleId(googleID)
        sessionManager.setFirstName(fName)
        sessionManager.setLastName(lName)
        sessionManager.setProfilepicture("" + googleUserProfile)
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        if (!isInternetAvailable)
            commonMethods.showMessage(
                this,
                dialog, resources.getString(R.string.no_internet_connection)
            )
        else {

            // Only the first profile read after a tap sends the request. The Google account is
            // signed out first, and the request carries the auth type, auth id, device type,
            // device id and language code.
            if (count == 1) {
                signOut()
                commonMethods.showProgressDialog(this)
                apiService.socialoldsignup(
                    commonMethods.getAuthType(),
                    commonMethods.getAuthId()!!,
                    sessionManager.deviceType!!,
                    sessionManager.deviceId!!,
                    sessionManager.languageCode!!
                ).enqueue(RequestCallback(Enums.REQ_SIGNUP, this))
            }
            count++
        }
    }

    /**
     * Signing out of the Google client makes the next sign-in intent show the account picker
     * again; the completion listener does nothing.
     */
    private fun signOut() {
        mGoogleSignInClient.signOut()
            .addOnCompleteListener(this) { }
    }

    /**
     * Resets the social ids and the name and email fields in the session to empty strings.
     */
    fun clearSocialCredintials() {

        sessionManager.setFacebookId("")

        sessionManager.setAppleId("")
        sessionManager.setGoogleId("")
        sessionManager.setFirstName("")
        sessionManager.setLastName("")
        sessionManager.setEmail("")
    }

    /**
     * Parses the currency list and refills the shared currencyList in place, then tells the
     * adapter that its data changed.
     */
    fun onSuccessGetCurr(jsonResp: JsonResponse) {
        val currencyResp =
            gson.fromJson(jsonResp.strResponse, CurrencyModelList::class.java)
        currencyList.clear()
        currencyList.addAll(currencyResp.currencyList)
        currencyListAdapter.notifyDataChanged()
    }

    /**
     * Both dialogs are closed first. When the response is marked offline, only a non-empty data
     * message is shown and processing stops; request codes other than REQ_CURRENCYLIST and
     * REQ_SIGNUP are ignored.
     */
    override fun onSuccess(jsonResp: JsonResponse, data: String) {
        commonMethods.dismissDialog()
        commonMethods.hideProgressDialog()
        if (!jsonResp.isOnline) {
            if (!TextUtils.isEmpty(data)) {
                commonMethods.showMessage(this, dialog, data)
            }
            return
        }
        when (jsonResp.requestCode) {
            Enums.REQ_CURRENCYLIST -> if (jsonResp.isSuccess) {
                commonMethods.hideProgressDialog()
                onSuccessGetCurr(jsonResp)

            } else {
                if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                    commonMethods.hideProgressDialog()
                    commonMethods.showMessage(this, dialog, jsonResp.statusMsg!!)
                }
            }
            Enums.REQ_SIGNUP -> if (jsonResp.isSuccess) {
                commonMethods.hideProgressDialog()

                val status_code: String = commonMethods.getJsonValue(
                    jsonResp.strResponse,
                    Constants.STATUS_CODE,
                    String::class.java
                ) as String
                // For the Google check, "1" means a known user, who is logged in, and "2" means a
                // new user, who must verify a phone number; any other code shows the server's
                // message.
                if (status_code == "1") {
                    onSuccessLogin(jsonResp.strResponse!!)
                } else if (status_code == "2") {
                    openFacebookAccountKitActivity()
                } else {
                    commonMethods.showMessage(this, dialog, jsonResp.statusMsg!!)
                }
            } else {
                if (!TextUtils.isEmpty(jsonResp.statusMsg)) {
                    commonMethods.hideProgressDialog()
                    commonMethods.showMessage(this, dialog, jsonResp.statusMsg!!)
                }
            }
        }

    }

    override fun onFailure(jsonResp: JsonResponse, data: String) {
        // An empty statusMsg shows nothing, as showMessage ignores an empty message.
        commonMethods.showMessage(this, dialog, jsonResp.statusMsg!!)
    }

}
