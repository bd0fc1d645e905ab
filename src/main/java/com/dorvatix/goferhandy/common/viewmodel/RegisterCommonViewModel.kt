/*
 * The sign-up screens share this view model. When online, apiRequest sends only REQ_SIGNUP to
 * respository.register on the IO dispatcher and hands the response, or null, to
 * apiExceptionHandler.handOn on the main thread. When offline, the failure goes straight to the
 * interface set by setRegisterCommonInterface. setLocale applies the session language to an
 * activity's resources. customTextView builds the agreement sentence, with the terms link and the
 * privacy link each opening its URL in a viewer. initAppController must run first to fill the
 * lateinit fields.
 */
package com.dorvatix.goferhandy.common.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Register (REQ_SIGNUP) for the sign-up screens, plus the terms text and locale they share.
 */
class RegisterCommonViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var respository: RepositoryCommmon

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var apiExceptionHandler: ApiExceptionHandler

    private var registerCommonInterface: SiginCommonInterface? = null

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun setRegisterCommonInterface(listener: SiginCommonInterface) {
        registerCommonInterface = listener
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String?>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            registerCommonInterface?.onFailureResponse(context.resources.getString(R.string.no_internet_connection), requestCode)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                // Null values are replaced with empty strings in a new HashMap before register is
                // called. Any code other than REQ_SIGNUP gives a null response.
                if (requestCode == Enums.REQ_SIGNUP) respository.register(HashMap(hashMap.mapValues { it.value.orEmpty() })) else null
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { apiExceptionHandler.handOn(response, requestCode, registerCommonInterface, context) }
        }
    }

    /** Applies the session language to the activity's resources. */
    fun setLocale(context: Context, activity: Activity) {
        // "en" is used when no language code is saved.
        val locale = Locale(sessionManager.languageCode ?: "en")
        // This also sets the process default, so later Locale.getDefault() formatting follows the
        // session language.
        Locale.setDefault(locale)
        val config = activity.resources.configuration
        config.setLocale(locale)
        // The layout direction follows the locale, so a right-to-left language mirrors the layout.
        config.setLayoutDirection(locale)
        // Only resources read after this call pick up the new language; views that are already
        // inflated keep their text.
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    }

    /** "By continuing you agree to the Terms ... Privacy policy." with both links clickable. */
    fun customTextView(view: TextView, context: Context, activity: Activity) {
        val spanTxt = SpannableStringBuilder(context.getString(R.string.sigin_terms1))
        spanTxt.append(" ")
        appendLink(spanTxt, context, activity, context.getString(R.string.terms_conditions), context.getString(R.string.termPolicyUrl))
        spanTxt.append(" ").append(context.getString(R.string.sigin_terms3)).append(" ")
        appendLink(spanTxt, context, activity, context.getString(R.string.privacy_policy), context.getString(R.string.PrivacyURL))
        // The bold span covers everything appended so far. The end is exclusive, so the "."
        // appended next is not bold.
        spanTxt.setSpan(StyleSpan(Typeface.BOLD), 0, spanTxt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanTxt.append(".")
        // Without LinkMovementMethod, the ClickableSpans would not react to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    private fun appendLink(spanTxt: SpannableStringBuilder, context: Context, activity: Activity, text: String, url: String) {
        // The start is recorded before the append, so both spans cover only the link text.
        val start = spanTxt.length
        spanTxt.append(text)
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Sets FLAG_ACTIVITY_NEW_TASK so the link's URL opens in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }, start, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val typedValue = TypedValue()
        // Resolves the theme attribute txtThird, and its resource id becomes the link colour.
        context.theme.resolveAttribute(R.attr.txtThird, typedValue, true)
        spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, typedValue.resourceId)), start, spanTxt.length, 0)
    }
}
