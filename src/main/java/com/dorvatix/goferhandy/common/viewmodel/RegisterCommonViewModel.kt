package com.dorvatix.goferhandy.common.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.interfaces.ApiService
import com.dorvatix.goferhandy.common.interfaces.SiginCommonInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/** Sign-up screens: 141 register, the terms/privacy text and the session locale. */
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

    fun setRegisterCommonInterface(registerCommonInterface: SiginCommonInterface?) {
        this.registerCommonInterface = registerCommonInterface
    }

    fun initAppController() {
        AppController.appComponent.inject(this)
    }

    fun setLocale(context: Context, activity: Activity) {
        val languageCode = sessionManager.languageCode
        if (languageCode.isNullOrEmpty()) return
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        activity.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** "By signing up you agree to the Terms and Privacy Policy", the two names opening their pages. */
    fun customTextView(view: TextView, context: Context, activity: Activity) {
        val terms = context.getString(R.string.terms_conditions)
        val privacy = context.getString(R.string.privacy_policy)
        val spanTxt = SpannableStringBuilder(context.getString(R.string.sigin_terms1)).append(" ")
        link(spanTxt, terms, context.getString(R.string.termPolicyUrl), activity)
        spanTxt.append(" ").append(context.getString(R.string.sigin_terms3)).append(" ")
        link(spanTxt, privacy, context.getString(R.string.PrivacyURL), activity)
        spanTxt.append(".")
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    private fun link(spanTxt: SpannableStringBuilder, text: String, url: String, activity: Activity) {
        val start = spanTxt.length
        spanTxt.append(text)
        spanTxt.setSpan(StyleSpan(Typeface.BOLD), start, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }, start, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun apiRequest(requestCode: Int, hashMap: HashMap<String, String?>, context: Context) {
        if (!commonMethods.isOnline(context)) {
            registerCommonInterface?.onFailureResponse(context.getString(R.string.no_internet_connection), requestCode)
            return
        }
        val params = HashMap<String, String>()
        hashMap.forEach { (key, value) -> params[key] = value ?: "" }
        CoroutineScope(Dispatchers.IO).launch {
            val response: Response<Any>? = try {
                if (requestCode == 141) respository.register(params) else null
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                val handler = apiExceptionHandler.exceptionHandler(response, context)
                if (handler.isSuccess) {
                    val liveDataResponse = MutableLiveData<Any>()
                    liveDataResponse.value = response!!.body()
                    registerCommonInterface?.onSuccessResponse(liveDataResponse, requestCode)
                } else {
                    registerCommonInterface?.onFailureResponse(handler.errorResonse, requestCode)
                }
            }
        }
    }
}
