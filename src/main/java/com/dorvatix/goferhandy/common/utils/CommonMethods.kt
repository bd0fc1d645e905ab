/*
 * Collects the app's shared helpers: logging and debug toasts gated by CommonKeys.isLoggable, user
 * messages, dialogs and progress loaders, file and camera paths, service start and stop, Stripe
 * and Braintree payment setup, and routing of incoming push payloads. Companion members need no
 * instance, while instance members read the SessionManager that init injects through the app
 * component. Progress loaders are tracked in two separate places, the instance field
 * mProgressDialog and the companion progressDialog, and each show or hide method touches only one
 * of them. handleDataMessage is the main flow: it stores the payload and context, drops repeated
 * ids, sends local broadcasts, then picks one branch per chain to update session state and either
 * start a screen or post a notification through pushNotification. pushNotification reads the
 * context field, so it works only after handleDataMessage has assigned it, and the Stripe confirm
 * methods need initStripeData first or they show an error toast.
 */
package com.dorvatix.goferhandy.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.braintreepayments.api.ThreeDSecureAdditionalInformation
import com.braintreepayments.api.ThreeDSecurePostalAddress
import com.braintreepayments.api.ThreeDSecureRequest
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.custompalette.FontTextView
import com.dorvatix.goferhandy.common.datamodels.JsonResponse
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat
import com.dorvatix.goferhandy.common.firebaseChat.FirebaseChatNotificationService
import com.dorvatix.goferhandy.common.firebase_keys.FirebaseDbKeys
import com.dorvatix.goferhandy.common.helper.CommonDialog
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.pushnotification.Config
import com.dorvatix.goferhandy.common.pushnotification.NotificationUtils
import com.dorvatix.goferhandy.common.trips.YourTrips
import com.dorvatix.goferhandy.common.views.DriverRatingActivity
import com.dorvatix.goferhandy.common.views.PriceBreakdownService
import com.dorvatix.goferhandy.common.voip.GoferSinchService
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance asks the app component for its fields in init. Every method that reads
 * sessionManager therefore depends on the injector having a SessionManager binding when the object
 * is constructed. State such as the progress dialog, the Stripe client and the dialog views lives
 * per instance, so two CommonMethods objects do not see each other's dialogs or Stripe setup.
 */
class CommonMethods {

    /**
     * Assigned only at the start of handleDataMessage. pushNotification builds NotificationUtils
     * and broadcasts with it, so calling pushNotification on an instance that never handled a push
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The one loader reference used by showProgress, showProgressDialog(Context), dismissDialog,
     * hideProgressDialog and the Stripe error paths. Each show call overwrites it, so only the
     * most recent loader can be dismissed through this instance.
     */
    internal var mProgressDialog: Dialog? = null

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * okbtn and tvMessage are set only by getAlertDialog. Reading either one before that call
     * throws because both are lateinit.
     */
    lateinit var okbtn: Button
    lateinit var tvMessage: TextView
    /**
     * Stays null until initStripeData runs. getClientSecret checks for null and falls back to an
     * error toast instead of confirming.
     */
    private var stripe: Stripe? = null
    /**
     * Rebuilt from the real_time_db string resource on every node-removal call, so it always
     * points at the root reference for the current call.
     */
    private var mFirebaseDatabase: DatabaseReference? = null
    /**
     * Passed unchanged into every ConfirmPaymentIntentParams this instance builds. It stays null,
     * meaning no shipping details, unless a caller sets it before confirming.
     */
    var shipping: ConfirmPaymentIntentParams.Shipping? = null

    init {
        // Must run before any sessionManager access. Because the field is lateinit, a member that
        // reads it before injection would throw.
        AppController.getAppComponent().inject(this)
    }

    companion object {

        /**
         * Shared by all instances and set only by showProgressDialog(AppCompatActivity,
         * CustomDialog), which replaces it with a fresh CustomDialog on every call that passes its
         * guard.
         */
        var progressDialog: CustomDialog? = null

        /**
         * Matches brand exactly and is case sensitive, so several spellings land on one image:
         * "Amex" and "American Express" both give card_amex, "Diner" and "Diners" give card_diner,
         * and "JCB" and "JCP" give card_jcp. A brand such as "visa" in lower case falls to the
         * generic card drawable.
         */
        fun getCardImage(brand: String, getRes: Resources): Drawable {
            val img: Drawable

            when (brand) {
                "American Express" -> img = getRes.getDrawable(R.drawable.card_amex)
                "UnionPay" -> img = getRes.getDrawable(R.drawable.card_unionpay)
                "MasterCard" -> img = getRes.getDrawable(R.drawable.card_master)
                "JCB" -> img = getRes.getDrawable(R.drawable.card_jcp)
                "JCP" -> img = getRes.getDrawable(R.drawable.card_jcp)
                "Amex" -> img = getRes.getDrawable(R.drawable.card_amex)
                "Visa" -> img = getRes.getDrawable(R.drawable.card_visa)
                "Diner" -> img = getRes.getDrawable(R.drawable.card_diner)
                "Union" -> img = getRes.getDrawable(R.drawable.card_unionpay)
                "Discover" -> img = getRes.getDrawable(R.drawable.card_discover)
                "Diners" -> img = getRes.getDrawable(R.drawable.card_diner)
                else -> img = getRes.getDrawable(R.drawable.card)
            }
            return img
        }

        /**
         * Reads versionName from the installed package info via the application context. If the
         * package lookup throws NameNotFoundException, the "0.0" default is returned instead.
         */
        fun getAppVersionNameFromGradle(): String {
                var appVersionName = "0.0"
                try {
                    appVersionName = AppController.context.packageManager.getPackageInfo(AppController.context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                return appVersionName
        }

        /**
         * Computed again on every read rather than cached. If AppController.context is not ready
         * and the access throws, the empty string is returned.
         */
        val appPackageName: String get (){
            var appPackageName = ""
            try{
                appPackageName = AppController.context.packageName
            }catch (e: Exception){
                e.printStackTrace()
            }
            return appPackageName
        }

        /**
         * The whole Debuggable family logs only while CommonKeys.isLoggable is true, and the !!
         * throws if it is null. This overload has no try/catch, so that exception reaches the
         * caller, while the others catch it and print the stack trace.
         */
        fun DebuggableLogE(tag: String, message: String) {
            if (CommonKeys.isLoggable!!)
                Log.e(tag, message)
        }

        fun DebuggableLogE(tag: String, message: String, tr: Throwable) {
            try {
                if (CommonKeys.isLoggable!!)
                    Log.e(tag, message, tr)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * A null message makes message!! throw inside the try. The exception is caught and
         * printed, so nothing is logged for null input.
         */
        fun DebuggableLogI(tag: String, message: String?) {
            try {
                if (CommonKeys.isLoggable!!)
                    Log.i(tag, message!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun DebuggableLogD(tag: String, message: String) {
            try {
                if (CommonKeys.isLoggable!!)
                    Log.d(tag, message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun DebuggableLogV(tag: String, message: String) {
            try {
                if (CommonKeys.isLoggable!!)
                    Log.v(tag, message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the toast only in loggable builds, which keeps diagnostic text away from users
         * when logging is off.
         */
        fun DebuggableToast(mContext: Context, message: String) {
            try {
                if (CommonKeys.isLoggable!!)
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Needs a view attached to a hierarchy, from which Snackbar finds a parent to attach to.
         * The message stays for the long duration.
         */
        fun showUserMessage(view: View, message: String) {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            snackbar.show()
        }

        /**
         * Uses the caller's context, unlike the String-only overload, which always goes through
         * the application context.
         */
        fun showUserMessage(mContext: Context, message: String) {
            try {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Starts the chat listener service with a plain startService call. Repeated calls deliver
         * another start command to the same running service rather than making a second instance.
         */
        fun startFirebaseChatListenerService(mActivity: Activity) {
            val intent = Intent(mActivity, FirebaseChatNotificationService::class.java)
            mActivity.startService(intent)
        }

        fun stopFirebaseChatListenerService(mContext: Context) {
            val intent = Intent(mContext, FirebaseChatNotificationService::class.java)
            mContext.stopService(intent)
        }

        /**
         * Walks the running services list and compares fully qualified class names. On recent
         * Android versions this list holds only the caller's own services, which is enough to
         * check this app's services.
         */
        fun isMyBackgroundServiceRunning(serviceClass: Class<*>, mContext: Context): Boolean {
            val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Skips null and empty messages, so an empty server message never shows a blank toast.
         */
        fun showUserMessage(message: String?) {
            try {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(AppController.context, message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Delegates to the application-context overload, so the passed context is used only to
         * look up the string.
         */
        fun showServerInternalErrorMessage(context: Context) {
            showUserMessage(context.resources.getString(R.string.internal_server_error))
        }


        /**
         * The ClipData is built before the empty check, but the clipboard is written only for
         * non-empty text. Empty text leaves the clipboard unchanged and shows the not-copied
         * message instead.
         */
        fun copyContentToClipboard(mContext: Context, textToBeCopied: String) {
            val clipboard: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("text", textToBeCopied)
            if (!TextUtils.isEmpty(textToBeCopied)) {
                clipboard.setPrimaryClip(clip)
                showUserMessage(mContext.resources.getString(R.string.referral_code_copied))
            } else
                showUserMessage(mContext.resources.getString(R.string.referral_code_not_copied))
        }

        /**
         * Tries the market scheme with the Play Store package first. If no activity can handle it,
         * ActivityNotFoundException switches to the web URL for the same package id. The fallback
         * start is not inside a try, so a device with no browser would still throw.
         */
        fun openPlayStore(context: Context) {
            val appPackageName = appPackageName
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName}"))
                intent.setPackage("com.android.vending")
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
            }

        }

        /**
         * Vibrates once for 500 ms. From API 26 a one-shot VibrationEffect is used, with -1 as the
         * platform's default amplitude, while older versions use the duration-only call. Any
         * failure, such as a missing vibrator service, is caught and printed.
         */
        fun playVibration() {
            try {
                val v = AppController.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Vibrate for 500 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, -1));
                } else {
                    v.vibrate(500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        fun startSinchService(mContext: Context){
            val serviceIntent = Intent(mContext, GoferSinchService::class.java)
            mContext.startService(serviceIntent)
        }
        /**
         * Shuts down the static Sinch client before stopping the service, then sets it to null. A
         * second call therefore skips the client teardown and only asks the system to stop the
         * service again.
         */
        fun stopSinchService(mContext: Context){
            try {
                if (GoferSinchService.sinchClient != null) {
                    GoferSinchService.sinchClient!!.stopListeningOnActiveConnection()
                    GoferSinchService.sinchClient!!.terminateGracefully()
                    GoferSinchService.sinchClient = null
                }

                val serviceIntent = Intent(mContext, GoferSinchService::class.java)
                mContext.stopService(serviceIntent)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }

        /**
         * Renders a drawable resource into an ARGB_8888 bitmap sized to its intrinsic width and
         * height, then wraps it for map markers. A missing resource makes the !! throw. A drawable
         * with no intrinsic size reports -1, which makes createBitmap throw.
         */
        fun vectorToBitmap(id: Int, context: Context): BitmapDescriptor {
            val vectorDrawable = ResourcesCompat.getDrawable(context.resources, id, null)
            val bitmap = Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }


    }

    /**
     * Chooses a folder under the public DCIM directory in a fixed order: Camera if it exists, else
     * 100MEDIA, else 100ANDRO, else Camera is created. For example, with only DCIM/100ANDRO
     * present the result is that folder's path. If DCIM itself is missing, Camera is created under
     * it. Results from mkdirs are not checked.
     */
    fun getDefaultCameraPath(): String {
        var folder: File
        val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (downloadPath.exists()) {
            folder = File(downloadPath, "Camera/")
            if (!folder.exists()) {
                var mediaPath = File(downloadPath, "100MEDIA/")
                if (!mediaPath.exists()) {
                    mediaPath = File(downloadPath, "100ANDRO/")
                    if (!mediaPath.exists()) {
                        folder.mkdirs()
                    } else {
                        folder = mediaPath
                    }
                } else {
                    folder = mediaPath
                }
            }
        } else {
            folder = File(downloadPath, "Camera/")
            folder.mkdirs()
        }
        return folder.path
    }

    fun showProgress(context: Context) {

        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }

        try {
            mProgressDialog = getLoadingDialog(context, R.layout.activity_custom_dialog)
            val mDialog = mProgressDialog!!
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)
            // Returning false leaves every key event to default handling, so the back key still
            // cancels the dialog through setCancelable(true).
            mDialog.setOnKeyListener { _, _, _ -> false }
            mDialog.show()
        } catch (e: Exception) {
        }

    }


    /**
     * Dismisses only the loader in mProgressDialog, not the companion progressDialog. If none is
     * held or showing, nothing happens.
     */
    fun dismissDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    private fun getLoadingDialog(mContext: Context, mLay: Int): Dialog {
        val mDialog = getDialog(mContext, mLay)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        if (mDialog.window != null)
            mDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // Setting layout here
        if (mDialog.window != null)
            mDialog.window!!.setGravity(Gravity.CENTER)
        return mDialog
    }

    /**
     * requestWindowFeature must come before setContentView, which is why the no-title request is
     * the first window call. The transparent background lets the layout draw its own shape, and
     * the window fills the screen. Keyboard mode keeps the soft keyboard hidden and resizes the
     * window when it appears.
     */
    fun getDialog(mContext: Context, mLayout: Int): Dialog {
        val mDialog = Dialog(mContext)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mDialog.setContentView(mLayout)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return mDialog
    }

    /**
     * Both arguments must be non-null or nothing happens. The showing check uses the passed
     * customDialog, but the dialog actually shown is a new CustomDialog stored in the companion
     * progressDialog. The check therefore only skips when the caller passes a dialog that is
     * currently showing.
     */
    fun showProgressDialog(mActivity: AppCompatActivity?, customDialog: CustomDialog?) {
        if (mActivity != null && customDialog != null) {
            if (customDialog.dialog != null && customDialog.dialog!!.isShowing) {
                return
            }
            progressDialog = CustomDialog(true, mActivity.resources.getString(R.string.loading))
            val fm = mActivity.supportFragmentManager
            progressDialog!!.show(fm, "")
        }
    }

    /**
     * Opens this app's system details screen, where permissions can be granted. The result comes
     * back to the activity with request code 300.
     */
    fun callPermissionSettings(activity: Activity, context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, 300)
    }

    /**
     * Same effect as dismissDialog: it acts on mProgressDialog only and leaves the companion
     * progressDialog alone.
     */
    fun hideProgressDialog() {
        if (mProgressDialog != null){
            if (mProgressDialog!!.isShowing ) {
                mProgressDialog?.dismiss()
            }
        }

    }


    @SuppressLint("SimpleDateFormat")
    fun parseDate(date: String): Date? {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
        var inputDate: Date? = null
        try {
            inputDate = timeFormat.parse(date)

        } catch (e: ParseException) {
            inputDate = Date(0)
        }
        return inputDate
    }



    /**
     * Unlike showProgress, any loader already held is not dismissed first; the field is simply
     * overwritten. This loader uses app_loader_view and cannot be cancelled by back or by an
     * outside touch, so it has to be closed through dismissDialog or hideProgressDialog.
     */
    fun showProgressDialog(context: Context) {
        try {
            mProgressDialog = getDialog(context, R.layout.app_loader_view)
            val mDialog = mProgressDialog!!
            mDialog.setCancelable(false)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.setOnKeyListener { _, _, _ -> false }
            if (!mDialog.isShowing) {
                try {
                    mProgressDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Formats with the default locale, so 2.5f becomes "2.50" and 3.14159f becomes "3.14". In a
     * locale with a comma decimal separator the result is "3,14".
     */
    fun floatTwoDecimalPlaces(f: Float): String {
        return String.format("%.2f", f)
    }

    /**
     * context must be an Activity; otherwise the cast throws and is caught. An empty message, a
     * finishing Activity or a dialog already showing leaves things unchanged.
     */
    fun showMessage(context: Context?, dialog: AlertDialog?, msg: String) {
        if (context != null && dialog != null) {
            try {
                val isActivityFinishing = (context as Activity).isFinishing
                if (isActivityFinishing || msg == "") {
                    return
                }

                if (dialog.isShowing) return
                // create() must run before findViewById, because an AlertDialog builds its content
                // views only when created. Without it, both lookups return null and the message is
                // not set.
                dialog.create()
                dialog.findViewById<TextView>(R.id.tv_custom_message)?.text = msg
                dialog.show()
                // The OK listener is attached after show(). The dialog is reused by the caller,
                // and each call replaces the earlier listener.
                dialog.findViewById<Button>(R.id.button_common_ok)?.setOnClickListener { dialog.dismiss() }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Builds a new dialog from custom_dialog_common on every call, so repeated calls stack
     * dialogs. The two-button row is hidden and only the single OK button is shown, which
     * dismisses the dialog. The context parameter is not read; inflation and theming use activity.
     */
    fun showMessage(context: Context, activity: Activity, message: String) {
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_common, null)

        val dialogBuilder = AlertDialog.Builder(activity, R.style.customDialog)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(dialogView)

        val alertTextView = dialogView.findViewById<TextView>(R.id.tv_custom_message)
        val cencelBtn = dialogView.findViewById<Button>(R.id.button_cancel)
        val okCancelLay = dialogView.findViewById<LinearLayout>(R.id.common_buttons)
        val okBtn = dialogView.findViewById<Button>(R.id.button_common_ok)
        val commonOkBtn = dialogView.findViewById<Button>(R.id.button_ok)

        alertTextView.text = message
        okCancelLay.visibility = View.GONE
        okBtn.visibility = View.VISIBLE

        val dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        okBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns an uncancellable dialog whose only button dismisses it and opens the app settings
     * screen through callPermissionSettings. No message is set here, so the caller supplies one
     * before showing it.
     */
    fun getAlertDialogForPermission(appCompatActivity: AppCompatActivity): AlertDialog {
        val builder = AlertDialog.Builder(appCompatActivity)
        builder.setCancelable(false)
        builder.setPositiveButton(appCompatActivity.getString(R.string.ok)) { dialogInterface: DialogInterface, which: Int ->
            dialogInterface.dismiss()
            callPermissionSettings(appCompatActivity, appCompatActivity)
        }
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return alertDialog
    }

    /**
     * Also stores the message view and OK button in this instance's tvMessage and okbtn fields.
     */
    fun getAlertDialog(activity: Activity): AlertDialog {

        val inflater = activity.getLayoutInflater()
        val dialogView = inflater.inflate(R.layout.custom_dialog_common, null)
        val dialogBuilder = AlertDialog.Builder(activity, R.style.customDialog)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(dialogView)
        tvMessage = dialogView.findViewById<TextView>(R.id.tv_custom_message)
        okbtn = dialogView.findViewById<Button>(R.id.button_common_ok)
        // The OK text is set here, but no click listener is attached. The caller reaches okbtn
        // through the field to wire its own action.
        okbtn.text = activity.getString(R.string.ok)
        okbtn.visibility = View.VISIBLE
        val okCancelLay = dialogView.findViewById<LinearLayout>(R.id.common_buttons)
        // Hides the two-button row so only the single OK button is visible, matching the layout
        // used by showMessage(Context, Activity, String).
        okCancelLay.visibility = View.GONE
        val alert = dialogBuilder.create()
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return alert
    }

    /**
     * Only builds a path in the app-specific Pictures directory; no file is created. The name is
     * the app_name string followed by the current millisecond count and ".png".
     * getExternalFilesDir may return null when storage is unavailable, in which case File places
     * the name without a parent directory.
     */
    fun getDefaultFileName(context: Context): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.resources.getString(R.string.app_name) + System.currentTimeMillis() + ".png")
    }

    /**
     * Same rendering as vectorToBitmap, but a missing drawable returns null instead of throwing.
     * Bounds are set before drawing so the whole vector fills the bitmap.
     */
    fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
        var vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        if (vectorDrawable != null) {
            vectorDrawable!!.setBounds(0, 0, vectorDrawable!!.intrinsicWidth, vectorDrawable!!.intrinsicHeight)
            var bitmap = Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth, vectorDrawable!!.intrinsicHeight, Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            vectorDrawable!!.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return null

    }

    /**
     * Counts only strings, lists, maps and object arrays. A string counts when something remains
     * after trimming every character up to a space, so "  " and "\t" fall through to the final
     * check and return false. Any other type, such as an Int or a Set, also returns false, as do
     * empty collections. An ArrayList is already a List, so both list checks give the same answer.
     */
    fun isNotEmpty(data:Any?):Boolean{
        if (data == null) return false

        // A string counts only if something other than whitespace or control characters remains
        if (data is String){
            if (data.trim { it <= ' ' }.isNotEmpty()) {
                return true
            }
        }

        if (data is ArrayList<*>){
            return data.isNotEmpty()
        }
        if (data is Map<*,*>){
            return data.isNotEmpty()
        }
        if (data is List<*>){
            return data.isNotEmpty()
        }

        return data is Array<*> && data.isNotEmpty()

    }



    /**
     * This overload takes the direction from the layout_direction string resource, while the
     * FontTextView and View overloads read sessionManager.layoutDirection. The two sources can
     * disagree. "1" flips the image by 180 degrees and any other value resets it to 0.
     */
    fun imageChangeforLocality(context: Context, image: ImageView) {
        if (context.resources.getString(R.string.layout_direction) == "1")
            image.rotation = 180f
        else
            image.rotation = 0f
    }

    fun imageChangeforLocality(context: Context, image: FontTextView) {
        if (sessionManager.layoutDirection == "1") {
            image.rotation = 180f
        } else {
            image.rotation = 0f
        }
    }



    /**
     * Points an arrow-like image down or up: 90 degrees when sessionManager.layoutDirection is
     * "1", otherwise 270.
     */
    fun imageRotationforLocality(context: Context, image: ImageView) {
        if (sessionManager.layoutDirection == "1") {
            image.rotation = 90f
        } else
            image.rotation = 270f
    }

    /**
     * Sets the view's layout direction from the session value only. "1" means right-to-left and
     * anything else, including null, means left-to-right.
     */
    fun imageChangeforLocality(context: Context, view: View) {
        if (sessionManager.layoutDirection == "1") {
            view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            view.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }



    /**
     * Places a timestamp-named PNG in the folder chosen by getDefaultCameraPath(). That call may
     * create the folder as a side effect, but it does not create the file itself.
     */
    fun cameraFilePath(): File {
        return File(getDefaultCameraPath(), "Gofer_" + System.currentTimeMillis() + ".png")
    }

    /**
     * Builds the same kind of path as getDefaultFileName, a new millisecond-stamped name in the
     * app's Pictures directory each call.
     */
    fun cameraFilePath(context: Context): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.resources.getString(R.string.app_name) + System.currentTimeMillis() + ".png")
    }


    @Throws(IOException::class)
    fun copyStream(input: InputStream?, output: FileOutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val bytesRead = input!!.read(buffer)
            if (bytesRead == -1) {
                break
            }
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * Same folder fallback as the DCIM variant, but rooted at a folder named by app_name under the
     * external storage root. For example, with only 100MEDIA present there, that folder is
     * returned; if the root folder is missing, Camera is created inside it.
     */
    fun getDefaultCameraPath(context: Context): String {
        var folder: File
        var folderPath = Environment.getExternalStorageDirectory().toString() + "/" + context.resources.getString(R.string.app_name)
        folderPath = File(folderPath).toString()
        val downloadPath = File(folderPath)
        if (downloadPath.exists()) {
            folder = File(downloadPath, "Camera/")
            if (!folder.exists()) {
                var mediaPath = File(downloadPath, "100MEDIA/")
                if (!mediaPath.exists()) {
                    mediaPath = File(downloadPath, "100ANDRO/")
                    if (!mediaPath.exists()) {
                        folder.mkdirs()
                    } else {
                        folder = mediaPath
                    }
                } else {
                    folder = mediaPath
                }
            }
        } else {
            folder = File(downloadPath, "Camera/")
            folder.mkdirs()
        }
        return folder.path
    }

    /*
    * refresh gallery/video library
    * @param file
    * */
    fun refreshGallery(context: Context, file: File) {
        try {
            // Asks the media scanner to index this one file so it shows up in gallery apps.
            // Failures are caught and printed.
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(file)
            context.sendBroadcast(scanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes only existing regular files. Empty paths, missing files and directories are left
     * alone, and a failed delete is not reported.
     */
    fun clearFileCache(path: String) {
        try {
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                if (file.exists() && !file.isDirectory) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*[ Check online status ]*/
    fun isOnline(context: Context?): Boolean {
        // A null context counts as offline rather than throwing.
        if (context == null)
            return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which the null check treats
        // as offline.
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    /*[ Getting string from unexpected response ]*/
    fun getJsonValue(jsonString: String, key: String, `object`: Any): Any {
        // Returns the raw value for key, such as an Int for {"a":1} and key "a", or the supplied
        // fallback when the key is absent. Invalid JSON returns a new bare Any, which matches
        // neither outcome. getClientSecret casts the result to String, so there the key has to be
        // present.
        try {
            val obj = JSONObject(jsonString)
            return if (obj.has(key))
                obj[key]
            else
                `object`
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Any()
    }

    /* Braintree 3D Secure request */
    fun threeDSecureRequest(amount: String): ThreeDSecureRequest {
        // One address object holds only the user's first name, last name and phone from the
        // session. It serves as both the billing address and the shipping address in the
        // additional information, and version 2 is requested for the check.
        val address = ThreeDSecurePostalAddress()
        address.givenName = sessionManager.firstName
        address.surname = sessionManager.lastName
        address.phoneNumber = sessionManager.phoneNumber

        val additionalInformation = ThreeDSecureAdditionalInformation()
        additionalInformation.shippingAddress = address

        val threeDSecureRequest = ThreeDSecureRequest()
        threeDSecureRequest.setAmount(amount)
        threeDSecureRequest.versionRequested = "2"
        threeDSecureRequest.billingAddress = address
        threeDSecureRequest.additionalInformation = additionalInformation

        return threeDSecureRequest
    }

    /**
     * Always sends token and currency_code; either being null in the session throws at the !!.
     * When isFilterUpdate is true the ids are joined in insertion order, so {3, 7, 9} becomes
     * options "3,7,9", and a null set then throws.
     */
    fun getRiderProfile(isFilterUpdate: Boolean, filterOptionIds: LinkedHashSet<Int>?): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["token"] = sessionManager.accessToken!!
        params["currency_code"] = sessionManager.currencyCode!!
        if (isFilterUpdate) {
            params["options"] = TextUtils.join(",", filterOptionIds!!)
        }
        return params
    }

    /**
     * The token arrives in the completion listener, which stores it in sessionManager.deviceId.
     * The returned value is whatever fcmToken holds at the moment of return, and a failed task
     * only prints its exception.
     */
    fun getFireBaseToken(): String {

        var fcmToken = ""

        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val deviceToken = task.result!!.token
                fcmToken = deviceToken
                sessionManager.deviceId = fcmToken
                println("Device Id  : received")
            } else {
                println("Device Id Exception : "+task.exception)
            }
        }

        return fcmToken
    }

    /**
     * JvmName gives each property getter a distinct JVM name. Otherwise the getters would clash
     * with the getAuthType, getAuthId and getFireBaseToken functions, which have the same JVM
     * signatures. Reading fireBaseToken starts a new token request each time.
     */
    @get:JvmName("authTypeValue")
    val authType: String get() = getAuthType()

    @get:JvmName("authIdValue")
    val authId: String? get() = getAuthId()

    @get:JvmName("fireBaseTokenValue")
    val fireBaseToken: String get() = getFireBaseToken()

    /**
     * Checks in fixed priority: Facebook, then Google, then Apple, else "email". For example, with
     * an empty facebookId and a googleId of "123" the result is "google". Each id is read with !!,
     * so any that is reached while null throws.
     */
    fun getAuthType(): String {
        return if (sessionManager.facebookId!!.length > 0)
            "facebook"
        else if (sessionManager.googleId!!.length > 0)
            "google"
        else if (sessionManager.appleId!!.length > 0)
            "apple"
        else
            "email"
    }

    /**
     * Uses the same priority as getAuthType, so the pair always describes the same account. It
     * returns "" when getAuthType would return "email".
     */
    fun getAuthId(): String? {
        return if (sessionManager.facebookId!!.length > 0)
            sessionManager.facebookId
        else if (sessionManager.googleId!!.length > 0)
            sessionManager.googleId
        else if (sessionManager.appleId!!.length > 0)
            sessionManager.appleId
        else
            ""
    }

    /**
     * Removes the live-tracking node for sessionManager.tripId, then always calls the chat
     * cleanup. The chat cleanup runs in its own try, so it still runs when the first removal
     * throws, for example on a null tripId.
     */
    fun removeLiveTrackingNodesAfterCompletedTrip(context: Context) {

        try {
            mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
            mFirebaseDatabase!!.child(FirebaseDbKeys.LIVE_TRACKING).child(sessionManager.tripId!!).removeValue()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        removeChatNodesAfterCompletedTrip(context)

    }

    /**
     * Deletes the chat node keyed by the current tripId. A null tripId throws at the !!, which is
     * caught and printed, so nothing is removed in that case.
     */
    private fun removeChatNodesAfterCompletedTrip(context: Context) {

            try {
                mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
                mFirebaseDatabase!!.child(FirebaseDbKeys.chatFirebaseDatabaseName).child(sessionManager.tripId!!).removeValue()
            } catch (e: Exception) {
                e.printStackTrace()
            }
     }

    /**
     * Separate from the other two removals and not called by them. Callers that also want the trip
     * node cleared must call it themselves.
     */
    fun removeTripNodesAfterCompletedTrip(context: Context) {
        try {
            mFirebaseDatabase = FirebaseDatabase.getInstance().getReference(context.getString(R.string.real_time_db))
            mFirebaseDatabase!!.child(FirebaseDbKeys.TRIP).child(sessionManager.tripId!!).removeValue()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Defined as a member extension, so it is callable only inside CommonMethods or within its
     * scope. It always shows a long toast.
     */
    fun Context.toast(message: String, status: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /*stripe*/

    fun initStripeData(context: Context) {
        // Registers the session's publishable key globally with the Stripe SDK and then builds the
        // client from that same configuration. A null stripePublishKey throws at the !!. This must
        // run before either getClientSecret overload can confirm a payment.
        PaymentConfiguration.init(context, sessionManager.stripePublishKey!!)
        stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)
    }

    fun stripeInstance(): Stripe?{
        return stripe
    }

    /**
     * Reads "two_step_id" from the server response and treats it as the payment intent client
     * secret. The secret and the shipping field then go to Stripe's confirmPayment with the
     * activity. Without initStripeData the loader is hidden and an internal-error toast is shown
     * instead.
     */
    fun getClientSecret(jsonResponse: JsonResponse, activity: AppCompatActivity){
        val paymentIntentClientSecret = getJsonValue(jsonResponse.strResponse!!, "two_step_id", String::class.java)
        val paymentIntentParams = createPaymentIntentParams(paymentIntentClientSecret as String,context = activity.applicationContext)

        if (stripeInstance() != null)
            stripeInstance()!!.confirmPayment(activity, paymentIntentParams)
        else{
            hideProgressDialog()
            Toast.makeText(activity.applicationContext, activity.applicationContext.resources.getString(R.string.internal_server_error),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as the JsonResponse overload for callers that already hold the client secret.
     */
    fun getClientSecret(twoStepId: String, activity: AppCompatActivity){
        val paymentIntentParams = createPaymentIntentParams(twoStepId,context = activity.applicationContext)

        if (stripeInstance() != null)
            stripeInstance()!!.confirmPayment(activity, paymentIntentParams)
        else{
            hideProgressDialog()
            Toast.makeText(activity.applicationContext, activity.applicationContext.resources.getString(R.string.internal_server_error),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the client secret and the shipping field shape the params; context is not used.
     */
    fun createPaymentIntentParams(clientSecret: String,context: Context): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams.create(clientSecret, shipping)
    }

    /**
     * Processes one push payload whose fields sit under "custom", and a missing "custom" object
     * throws JSONException. After a duplicate check and common broadcasts, two independent else-if
     * chains run: one for order_* and driver events, and one for job events. Each chain acts on
     * the first key it finds, so a payload can trigger one branch from each chain. Most branches
     * start a screen directly, or on Android 10+ post a notification through pushNotification,
     * often only when the app is in the background.
     */
    @Throws(JSONException::class)
    fun handleDataMessage(json: JSONObject, context: Context) {

        // Both assignments come first. The raw payload is saved even for pushes later dropped as
        // duplicates, and pushNotification depends on the context set here.
        sessionManager.pushJson = json.toString()
        this.context = context

        // Duplicate filter: if the id matches the last handled requestId the whole method returns
        // before any broadcast. For example, receiving id "42" twice acts only once. A new id
        // replaces the stored one, so only the most recent id is remembered.
        if (json.getJSONObject("custom").has("id")) {

            val id = json.getJSONObject("custom").getString("id")

            if (sessionManager.requestId == id) {
                return
            } else {
                /* Set request ID if new push for same provider */
                sessionManager.requestId = json.getJSONObject("custom").getString("id")

            }

        }

        // Set for every push that gets past the duplicate check, whatever its type.
        CommonKeys.notifFromPush = true

        /* To Update running trips page once for all type of notification */
        val pushNotification = Intent(Config.PUSH_NOTIFICATION)
        pushNotification.putExtra("message", "")
        LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
        /* To Update running trips page once for all type of notification has group id */
        if (json.getJSONObject("custom").has("job_request_detail")) {
            val groupId = json.getJSONObject("custom").getJSONObject("job_request_detail").getString("group_id")
            val cancel = Intent(Config.CANCEL_NOTIFICATION)
            cancel.putExtra("groupId", groupId)
            LocalBroadcastManager.getInstance(context).sendBroadcast(cancel)
        }

        // This broadcast fires whenever no_cars is present. The dialog branch for no_cars at the
        // end of the job chain runs only when no earlier job key matched.
        if (json.getJSONObject("custom").has("no_cars")) {
            val pushNotification = Intent(Config.NO_CARS)
            pushNotification.putExtra("message", "")
            LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
        }

        var type = ""
        // message takes the payload's title and is the text used by most pushNotification calls
        // below; it stays "" when no title is sent.
        var message = ""

        if (json.getJSONObject("custom").has("type")) {
            type = json.getJSONObject("custom").getString("type")
        }
        if (json.getJSONObject("custom").has("title")) {
            message = json.getJSONObject("custom").getString("title")
        }
        if (json.getJSONObject("custom").has("message")) {
            json.getJSONObject("custom").getString("message")
        }
        // Stays 0 when order_id is absent. org.json's getInt also accepts numeric strings, so "12"
        // becomes 12, while non-numeric text throws.
        var orderId = 0

        if (json.getJSONObject("custom").has("order_id")) {
            orderId = json.getJSONObject("custom").getInt("order_id")
        }

        // Every chat field is read with getString, so a chat_notification missing any of them
        // throws before the sound plays. The intent opens ActivityChat on the sender's job with
        // provider details as extras.
        if (json.getJSONObject("custom").has("chat_notification")) {

            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            val intent = Intent(context, ActivityChat::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pushchatmesage = json.getJSONObject("custom").getJSONObject("chat_notification").getString("message_data")
            val chatUserName = json.getJSONObject("custom").getJSONObject("chat_notification").getString("user_name")
            val pushchatdriverjobid = json.getJSONObject("custom").getJSONObject("chat_notification").getString("job_id")
            val chatSenderId = json.getJSONObject("custom").getJSONObject("chat_notification").getString("sender_id")
            val chatUserImage = json.getJSONObject("custom").getJSONObject("chat_notification").getString("user_image")
            val pushchatdriverNAME = json.getJSONObject("custom").getJSONObject("chat_notification").getString("user_name")
            val pushchatdriverrating = json.getJSONObject("custom").getJSONObject("chat_notification").getString("rating")
            val type_of_conversation = json.getJSONObject("custom").getJSONObject("chat_notification").getString("type_of_conversation")

            // Any conversation type containing "store", such as "store_user", marks the chat as a
            // store chat.
            val isStore = type_of_conversation.contains("store")

            val notificationUtils = NotificationUtils(context)
            notificationUtils.playNotificationSound()

            intent.putExtra(CommonKeys.PROVIDERIMAGE, chatUserImage)
            intent.putExtra(CommonKeys.PROVIDERNAME, pushchatdriverNAME)
            intent.putExtra(CommonKeys.PROVIDERRATING, pushchatdriverrating)
            intent.putExtra(CommonKeys.JOBID, pushchatdriverjobid)
            intent.putExtra(CommonKeys.IS_STORE, isStore)
            intent.putExtra(CommonKeys.PROVIDERID, chatSenderId)

            // && binds tighter than ||, so a notification appears when the device is on Android
            // 10+ with the app in the background, or when no chat is open and this job differs
            // from ActivityChat.jobId. For example, a foreground app with no open chat still gets
            // the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!! || !ActivityChat.isOnChat && !pushchatdriverjobid.equals(ActivityChat.Companion.jobId)){
                notificationUtils.showNotificationMessage(pushchatdriverjobid, chatUserName, pushchatmesage, timestamp, intent, null)
            }

        }

        // First branch of the order chain. On Android 10+ a notification is posted even in the
        // foreground, while older versions open the trips screen directly with business_type "3".
        if (json.getJSONObject("custom").has("order_cancelled")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "3")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(message, orderId.toString(), timestamp, intent)
            } else {
                val `in` = Intent(context, YourTrips::class.java)
                `in`.putExtra("business_type", "3")
                `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(`in`)
            }
        } else if (json.getJSONObject("custom").has("order_delivery_completed")) {

            // business_id "5" selects business_type "5" for the trips screen; any other value uses
            // "3". Only the "5" path also requires the app to be in the background before choosing
            // a notification.
            val businessId = json.getJSONObject("custom").getJSONObject("order_delivery_completed").getString("business_id")

            if (businessId == "5") {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {

                    NotificationUtils.clearNotifications(context)
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val intent = Intent(context, YourTrips::class.java)
                    intent.putExtra("business_type", "5")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pushNotification(message, orderId.toString(), timestamp, intent)

                }else{
                    val intent = Intent(context, YourTrips::class.java)
                    intent.putExtra("business_type", "5")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NotificationUtils.clearNotifications(context)
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val intent = Intent(context, YourTrips::class.java)
                    intent.putExtra("business_type", "3")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pushNotification(message, orderId.toString(), timestamp, intent)
                } else {
                    val `in` = Intent(context, YourTrips::class.java)
                    `in`.putExtra("business_type", "3")
                    `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(`in`)
                }
            }

        } else if (json.getJSONObject("custom").has("order_accepted") || json.getJSONObject("custom").has("order_delayed") || json.getJSONObject("custom").has("order_delivery_started")) {
            // business_id is read from the object of whichever of the three keys matched.
            val orderKey = if (json.getJSONObject("custom").has("order_delivery_started")) "order_delivery_started" else if (json.getJSONObject("custom").has("order_accepted")) "order_accepted" else "order_delayed"
            val businessId = json.getJSONObject("custom").getJSONObject(orderKey).getString("business_id")

            // These three events open the upcoming tab, which is why "upcome" is added. As with
            // delivery completion, business_id "5" maps to business_type "5" and anything else to
            // "3".
            if (businessId == "5") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NotificationUtils.clearNotifications(context)
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val intent = Intent(context, YourTrips::class.java)
                    intent.putExtra("business_type", "5")
                    intent.putExtra("upcome", "upcome")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pushNotification(message, orderId.toString(), timestamp, intent)
                } else {
                    val `in` = Intent(context, YourTrips::class.java)
                    `in`.putExtra("business_type", "5")
                    `in`.putExtra("upcome", "upcome")
                    `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(`in`)
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    NotificationUtils.clearNotifications(context)
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val intent = Intent(context, YourTrips::class.java)
                    intent.putExtra("business_type", "3")
                    intent.putExtra("upcome", "upcome")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pushNotification(message, orderId.toString(), timestamp, intent)
                } else {
                    val `in` = Intent(context, YourTrips::class.java)
                    `in`.putExtra("business_type", "3")
                    `in`.putExtra("upcome", "upcome")
                    `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(`in`)
                }
            }


        } else if (json.getJSONObject("custom").has("driver_accepted")) {
            // Clears the cart count and amount before routing, so the cart is emptied even when
            // only a notification is shown.
            sessionManager.instaCartCount = 0
            sessionManager.instaCartAmount = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "5")
                intent.putExtra("upcome", "upcome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(message, orderId.toString(), timestamp, intent)
            } else {
                val intent = Intent(context, YourTrips::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("business_type", "5")
                intent.putExtra("upcome", "upcome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        } else if (json.getJSONObject("custom").has("order_cancelled_by_driver")) {
            // Uses the nested title rather than the top-level message, and passes an empty id
            // because driver cancellation carries no order_id here.
            val msg = json.getJSONObject("custom").getJSONObject("order_cancelled_by_driver").getString("title")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "5")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(msg, "", timestamp, intent)
            } else {
                val intent = Intent(context, YourTrips::class.java)
                // This foreground path omits FLAG_ACTIVITY_CLEAR_TASK, unlike most other direct
                // starts in this method, so the existing task stack is kept below the trips
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("business_type", "5")
                context.startActivity(intent)
            }
        } else if (json.getJSONObject("custom").has("waiting_for_approval_to_start_trip")) {

            // Sends the user to the upcoming tab of business_type "5". The message comes from the
            // top-level title and the notification id is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {

                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "5")
                intent.putExtra("upcome", "upcome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(message, "", timestamp, intent)

            } else {

                val `in` = Intent(context, YourTrips::class.java)
                `in`.putExtra("business_type", "5")
                `in`.putExtra("upcome", "upcome")
                `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(`in`)
            }

        } else if (json.getJSONObject("custom").has("order_picked")) {
            // Routes exactly like waiting_for_approval_to_start_trip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "5")
                intent.putExtra("upcome", "upcome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(message, "", timestamp, intent)
            } else {
                val `in` = Intent(context, YourTrips::class.java)
                `in`.putExtra("business_type", "5")
                `in`.putExtra("upcome", "upcome")
                `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(`in`)
            }
        } else if (json.getJSONObject("custom").has("order_ready")) {
            // Ready orders go to business_type "3" with the upcoming tab. As with other
            // business_type "3" routes, Android 10+ posts a notification without checking whether
            // the app is in the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, YourTrips::class.java)
                intent.putExtra("business_type", "3")
                intent.putExtra("upcome", "upcome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(message, orderId.toString(), timestamp, intent)
            } else {
                val `in` = Intent(context, YourTrips::class.java)
                `in`.putExtra("business_type", "3")
                `in`.putExtra("upcome", "upcome")
                `in`.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(`in`)
            }
        }
//[ Related to Jobs ]

        if (json.getJSONObject("custom").has("no_drivers_found")) {
            // Runs independently of both chains, so every payload carrying no_drivers_found
            // triggers this broadcast.
            val driverFavouritePushIntent = Intent(Config.NO_PROVIDERS)
            LocalBroadcastManager.getInstance(context).sendBroadcast(driverFavouritePushIntent)
        }

        /*[ Aceept  Request ]*/
        if (json.getJSONObject("custom").has("accept_request")) {

            // First key of the job chain. A payload with accept_request stops arrive_now and every
            // later job key from being checked for this push.
            val serviceType = sessionManager.serviceId.toString()
            if (json.getJSONObject("custom").getJSONObject("accept_request").has("business_id"))
                json.getJSONObject("custom").getJSONObject("accept_request").getString("business_id")
            else
                (serviceType == "4")

        }

        /*[ Arrow Now ]*/
        else if (json.getJSONObject("custom").has("arrive_now")) {
            // arrive_now marks an active trip: request mode is turned off, trip is set, job_id
            // becomes tripId and the status moves to BeginTrip. A missing job_id throws
            // JSONException after the flags are already changed.
            val serviceType = sessionManager.serviceId.toString()
            val mServiceType: String
            if (json.getJSONObject("custom").getJSONObject("arrive_now").has("business_id")) {
                mServiceType = json.getJSONObject("custom").getJSONObject("arrive_now").getString("business_id")

            }

            sessionManager.isrequest = false
            sessionManager.trip = true

            val mJobId = json.getJSONObject("custom").getJSONObject("arrive_now").getString("job_id")
            sessionManager.tripId = mJobId
            sessionManager.tripStatus = CommonKeys.TripStatus.BeginTrip

            CommonKeys.beginTrip = true
            // The arrival dialog is started in every case. On Android 10+ with the app in the
            // background, a notification to GoferRequestAcceptActivity and a refresh broadcast are
            // added.
            val messageIntent = Intent(context, CommonDialog::class.java)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            messageIntent.putExtra("message", context.getString(R.string.driverarrrive))
            messageIntent.putExtra("type", 0)
            context.startActivity(messageIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                CommonKeys.arrowNow = true
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val resultIntent = Intent(context, GoferRequestAcceptActivity::class.java)
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val notificationUtils = NotificationUtils(context)
                notificationUtils.playNotificationSound()
                notificationUtils.showNotificationMessage(mJobId, context.resources.getString(R.string.app_name), context.resources.getString(R.string.driverarrrive), timestamp, resultIntent)
                val pushNotification = Intent(Config.PUSH_NOTIFICATION)
                pushNotification.putExtra("message", "message")
                LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)

            }
        } else if (json.getJSONObject("custom").has("begin_job")) {
            // Sets tripStatus to CommonKeys.TripStatus.EndTrip, repeated at 1221, stores job_id as
            // tripId and enables driver-rider chat. The dialog and the background notification
            // follow the same pattern as arrive_now.
            sessionManager.tripStatus = CommonKeys.TripStatus.EndTrip
            val serviceType = sessionManager.serviceId.toString()
            val mServiceType: String
            if (json.getJSONObject("custom").getJSONObject("begin_job").has("business_id")) {
                mServiceType = json.getJSONObject("custom").getJSONObject("begin_job").getString("business_id")

            }
            sessionManager.tripStatus = CommonKeys.TripStatus.EndTrip
            val messageIntent = Intent(context, CommonDialog::class.java)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            messageIntent.putExtra("message", context.getString(R.string.yourtripbegin))
            messageIntent.putExtra("type", 0)
            context.startActivity(messageIntent)


            val mJobId = json.getJSONObject("custom").getJSONObject("begin_job").getString("job_id")
            sessionManager.tripId = mJobId
            sessionManager.driverAndRiderAbleToChat = true

            CommonKeys.beginTrip = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                CommonKeys.arrowNow = true
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val resultIntent = Intent(context, GoferRequestAcceptActivity::class.java)
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val notificationUtils = NotificationUtils(context)
                        notificationUtils.playNotificationSound()
                        notificationUtils.showNotificationMessage(mJobId, context.resources.getString(R.string.app_name), context.resources.getString(R.string.yourtripbegin), timestamp, resultIntent)
                        val pushNotification = Intent(Config.PUSH_NOTIFICATION)
                        pushNotification.putExtra("message", "message")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
            }

        }

        /*[ End Current  Job ]*/
        else if (json.getJSONObject("custom").has("end_job")) {
            // The business id defaults to the session's serviceId and is replaced by the payload's
            // business_id when one is present. For example, serviceId 4 with business_id "2" sends
            // "2".
            var mServiceType = sessionManager.serviceId.toString()
            if (json.getJSONObject("custom").getJSONObject("end_job").has("business_id"))
                mServiceType = json.getJSONObject("custom").getJSONObject("end_job").getString("business_id")

            // The job id is stored before routing. Both paths read sessionManager.jobId back as
            // the JOBID extra and the notification id.
            sessionManager.jobId = json.getJSONObject("custom").getJSONObject("end_job").getString("job_id")

            sessionManager.tripStatus = "end_job"
            sessionManager.clearDriverNameRatingAndProfilePicture()
            sessionManager.driverAndRiderAbleToChat = false
            // Ending a job stops the chat listener and the Sinch service. Chat is also disabled in
            // the session, so no further chat pushes are acted on for this job.
            stopFirebaseChatListenerService(context)
            stopSinchService(context)
            // In the background on Android 10+, a notification carries the price breakdown intent
            // and the payment page flag is set. Otherwise the screen is opened at once on a
            // cleared task.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                CommonKeys.liveTrackingBackground = false
                CommonKeys.paymentPage = true
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, PriceBreakdownService::class.java)
                intent.putExtra(CommonKeys.FROMPUSH, true)
                intent.putExtra(CommonKeys.BUSINESSID, mServiceType)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(CommonKeys.JOBID, sessionManager.jobId)
                intent.putExtra(CommonKeys.JOBSTATUS, CommonKeys.jobStatus)
                pushNotification(message, sessionManager.jobId.toString() , timestamp, intent)
            }
            else{
                val intent = Intent(context, PriceBreakdownService::class.java)
                intent.putExtra(CommonKeys.FROMPUSH, true)
                intent.putExtra(CommonKeys.BUSINESSID, mServiceType)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(CommonKeys.JOBID, sessionManager.jobId)
                intent.putExtra(CommonKeys.JOBSTATUS, CommonKeys.jobStatus)
                context.startActivity(intent)
            }

        }

        /*[ Job Payment ]*/
        else if (json.getJSONObject("custom").has("job_payment")) {
            var mServiceType = sessionManager.serviceId.toString()
            if (json.getJSONObject("custom").getJSONObject("job_payment").has("business_id"))
                mServiceType = json.getJSONObject("custom").getJSONObject("job_payment").getString("business_id")

            sessionManager.jobId = json.getJSONObject("custom").getJSONObject("job_payment").getString("job_id")
            // Provider name and thumbnail are required and are kept in CommonKeys so the rating
            // screen can show them whether it opens now or from the notification.
            CommonKeys.providerName = json.getJSONObject("custom").getJSONObject("job_payment").getString("provider_name")
            CommonKeys.providerImage = json.getJSONObject("custom").getJSONObject("job_payment").getString("provider_thumb_image")
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                NotificationUtils.clearNotifications(context)
                CommonKeys.ratingPage =true
                CommonKeys.paymentPage =false
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, DriverRatingActivity::class.java)
                intent.putExtra(CommonKeys.FROMPUSH, true)
                intent.putExtra(CommonKeys.BUSINESSID, mServiceType)
                intent.putExtra(CommonKeys.JOBID, sessionManager.jobId)
                intent.putExtra(CommonKeys.PROVIDERPROFILEIMAGE, CommonKeys.providerImage)
                intent.putExtra(CommonKeys.PROVIDERNAME, CommonKeys.providerName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(context.getString(R.string.payment_completed_successfully), sessionManager.jobId.toString() , timestamp, intent)

            }
            else {
                // In the foreground no screen is started; a broadcast with the "rating" extra lets
                // a listening screen move to rating.
                val pushNotification = Intent(Config.PUSH_NOTIFICATION)
                pushNotification.putExtra("rating", "rating")
                LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
            }

        }

        /*[ Cancel  Job ]*/
        else if (json.getJSONObject("custom").has("cancel_Job")) {
            // Matches the key "cancel_Job" exactly, including the capital J. Trip id, driver
            // details, chat, request mode and trip flag are all cleared before the dialog is
            // shown.
            var mServiceType = sessionManager.serviceId.toString()
            if (json.getJSONObject("custom").getJSONObject("cancel_Job").has("business_id"))
                mServiceType = json.getJSONObject("custom").getJSONObject("cancel_Job").getString("business_id")
            sessionManager.clearTripID()
            sessionManager.clearDriverNameRatingAndProfilePicture()
            sessionManager.driverAndRiderAbleToChat = false
            stopFirebaseChatListenerService(context)
            sessionManager.isrequest = false
            sessionManager.trip = false

            val mJobId = json.getJSONObject("custom").getJSONObject("cancel_Job").getString("job_id")

            val messageIntent = Intent(context, CommonDialog::class.java)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            messageIntent.putExtra(CommonKeys.BUSINESSID, mServiceType)
            messageIntent.putExtra(CommonKeys.JOBID, mJobId)
            messageIntent.putExtra(CommonKeys.ONJOBREDIRECTION, "Home")
            messageIntent.putExtra("message", context.getString(R.string.yourtripcancelledbydriver))
            messageIntent.putExtra("type", 1)
            // Dialog type 1 with Home redirection carries the business and job ids, unlike the
            // type 0 dialogs above.
            context.startActivity(messageIntent)
        }
        /*[ Cancel  Req ]*/
        else if (json.getJSONObject("custom").has("cancel_request")) {

            // A cancelled request only broadcasts its title; any open screen that listens for
            // PUSH_NOTIFICATION decides what to show.
            val msg = json.getJSONObject("custom").getJSONObject("cancel_request").getString("title")

            val pushNotification = Intent(Config.PUSH_NOTIFICATION)
            pushNotification.putExtra("message", msg)
            LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
        } else if (json.getJSONObject("custom").has("cancel_schedule_job")) {

            // In the background on Android 10+, a notification opens GoferMainActivity on a
            // cleared task. Otherwise a dialog with the title and Home redirection is shown.
            val mServiceType = sessionManager.serviceId.toString()
            val msg = json.getJSONObject("custom").getJSONObject("cancel_schedule_job").getString("title")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!) {
                NotificationUtils.clearNotifications(context)
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, GoferMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                pushNotification(msg , sessionManager.jobId.toString() , timestamp, intent)
            }
            else {
                val messageIntent = Intent(context, CommonDialog::class.java)
                messageIntent.putExtra("title", context.getString(R.string.app_name))
                messageIntent.putExtra("message", msg)
                messageIntent.putExtra(CommonKeys.BUSINESSID, mServiceType)
                messageIntent.putExtra(CommonKeys.ONJOBREDIRECTION, "Home")
                messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(messageIntent)
            }
        }

        else if (json.getJSONObject("custom").has("custom_message")) {
            // Only a title exactly equal to "Manual Booking" gets the special path, which sets
            // CommonKeys.manual_booking and targets the trips screen when in the background. In
            // the foreground it only broadcasts jobProgressStatus. Every other title always posts
            // a notification to GoferMainActivity.
            if (json.getJSONObject("custom").getJSONObject("custom_message").getString("title") == "Manual Booking") {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && NotificationUtils.isAppIsInBackground(context)!!){
                    NotificationUtils.clearNotifications(context)
                    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val intent = Intent(context, YourTrips::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("business_type", "3");
                    intent.putExtra(CommonKeys.BUSINESSID, "4");
                    CommonKeys.manual_booking = true
                    val notificationUtils = NotificationUtils(context)
                    notificationUtils.playNotificationSound()
                    notificationUtils.showNotificationMessage("", json.getJSONObject("custom").getJSONObject("custom_message").getString("title"), json.getJSONObject("custom").getJSONObject("custom_message").getString("message_data"), timestamp, intent, null)
                }else {
                    val pushNotification = Intent(Config.PUSH_NOTIFICATION)
                    pushNotification.putExtra("jobProgressStatus", "jobProgressStatus")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)
                }
            }else {
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val intent = Intent(context, GoferMainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val notificationUtils = NotificationUtils(context)
                notificationUtils.playNotificationSound()
                notificationUtils.showNotificationMessage("", json.getJSONObject("custom").getJSONObject("custom_message").getString("title"), json.getJSONObject("custom").getJSONObject("custom_message").getString("message_data"), timestamp, intent, null)
            }
        }

        /*[ User Calling ]*/
        else if (json.getJSONObject("custom").has("user_calling")) {
            val callMsg = json.getJSONObject("custom").getJSONObject("user_calling").getString("title")

            // Removes "calling" in any letter case wherever it appears. For example, "Driver
            // Calling" becomes "Driver " with the trailing space kept.
            CommonKeys.keyCaller = callMsg.replace("calling", "", ignoreCase = true)
            CommonKeys.isCallProcessing = true
        } else if (json.getJSONObject("custom").has("no_cars")) {
            // Reached only when no earlier job key matched. Both title and business_id are
            // required here, and a missing one throws.
            val noCarsString = json.getJSONObject("custom").getJSONObject("no_cars").getString("title")
            val mServiceType = json.getJSONObject("custom").getJSONObject("no_cars").getString("business_id")
            val messageIntent = Intent(context, CommonDialog::class.java)
            messageIntent.putExtra("message", noCarsString)
            messageIntent.putExtra(CommonKeys.JOBID, sessionManager.jobId)
            messageIntent.putExtra(CommonKeys.BUSINESSID, mServiceType)
            messageIntent.putExtra(CommonKeys.ONJOBREDIRECTION, "Home")
            messageIntent.putExtra(CommonKeys.BUSINESSID, mServiceType)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(messageIntent)
        }
    }
    /**
     * Requires the context field set by handleDataMessage. It plays the sound, posts a
     * notification titled with app_name that opens the given intent, and then broadcasts
     * PUSH_NOTIFICATION with LiveTrack redirection so a visible screen can refresh.
     */
    fun pushNotification(message: String , orderId: String , timeStamp: String, intent: Intent){

        val notificationUtils = NotificationUtils(context)
        notificationUtils.playNotificationSound()
        notificationUtils.showNotificationMessage(orderId , context.getString(R.string.app_name) , message , timeStamp , intent , null )
        val pushNotification = Intent(Config.PUSH_NOTIFICATION)
        pushNotification.putExtra(CommonKeys.ONJOBREDIRECTION, "LiveTrack")
        pushNotification.putExtra("message", "message")
        LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification)

    }

    /**
     * Starts the Sinch service only when an access token is present. From API 26 it uses a
     * foreground start, which the platform requires to be followed by the service calling
     * startForeground soon after.
     */
    fun initSinchService(mcontext: Context){
        val accessToken = sessionManager.accessToken
        if(accessToken != null && accessToken.isNotEmpty()) {
            println("Tracking Firebase GoferSinch")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(mcontext, Intent(mcontext, GoferSinchService::class.java))
            } else {
                mcontext.startService(Intent(mcontext, GoferSinchService::class.java))
            }
        }

    }
    /*[ Camera Intent ]*/
    fun cameraIntent(imageFile: File?,activity: AppCompatActivity) {
        // The capture target is wrapped in a FileProvider content Uri. Every activity able to
        // handle the capture intent is granted read and write access before the camera opens. A
        // null imageFile throws at the !! before anything starts.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageUri = FileProvider.getUriForFile(
                activity,
                "com.miningtaxi.user.provider",
                imageFile!!)
        try {
            val resInfoList = activity.packageManager
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.putExtra("return-data", true)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // EXTRA_OUTPUT makes the camera write the full image to imageFile. The result comes back
        // with PICK_IMAGE_REQUEST_CODE, and the gallery scan is requested as soon as the camera is
        // launched.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        activity.startActivityForResult(intent, Constants.PICK_IMAGE_REQUEST_CODE)
        refreshGallery(activity, imageFile)
    }

    /*[ Gallery Intent ]*/
    fun galleryIntent(activity: AppCompatActivity) {
        // Opens a picker over external images. The chosen item's Uri comes back to the activity
        // with Constants.SELECT_FILE.
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.SELECT_FILE)
    }

    /**
     * Resolves a theme attribute with references followed and returns its raw data, which for a
     * color attribute is the packed color int ready for setTextColor.
     */
    fun dynamicTextColor(context: Context, attributeSet: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attributeSet, typedValue, true)
        return typedValue.data
    }

    /**
     * Returns the resource id the attribute resolves to, such as a font or style resource, rather
     * than its data, so it suits attributes that point at resources.
     */
    fun dynamicFontStyle(context: Context, attributeSet: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attributeSet, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Duration 1 shows the bar until dismissed, 2 shows it long and any other value short. The
     * built-in text is hidden and a custom snackbar layout holding the message is inserted at
     * index 0 on the theme-green background. A null view throws at the !!.
     */
    fun snackBar(message: String?, duration: Int, view:View?,getRes: Resources,ctx:Activity){
        var snackbar : Snackbar?

        snackbar =  if (duration == 1)
            Snackbar.make(view!!, "", BaseTransientBottomBar.LENGTH_INDEFINITE)
        else if (duration == 2)
            Snackbar.make(view!!, "", BaseTransientBottomBar.LENGTH_LONG)
        else
                Snackbar.make(view!!, "", BaseTransientBottomBar.LENGTH_SHORT)

        val snackbarView = snackbar!!.view

        // Hide the text
        val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.visibility = View.INVISIBLE

        val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
        val inflater = ctx.layoutInflater

        val snackView = inflater.inflate( R.layout.snackbar, null)

        val  tv = snackView.findViewById(R.id.snackbar_text) as TextView

        tv.text = message
        snackbarLayout.addView(snackView, 0)

        snackbar.view.setBackgroundColor(getRes.getColor(R.color.color_theme_green))

        snackbar.show()

        println ("Snack bar ended")


    }

}
