/*
 * Loads the saved first and last name from the session into the two fields. On Next it trims both
 * names and marks each empty one with an error. If either is empty it stops there; otherwise it
 * writes both back to the session and opens FacebookAccountKitActivity. When that screen returns
 * RESULT_OK with data under the request code checked in onActivityResult, its extras go to
 * RegisterActvityCommon and this screen finishes. Any other result leaves the user here to try
 * again.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity
import javax.inject.Inject

/**
 * Sign-up step for first and last name. The names go to the session, then the phone is verified
 * and the register form opens prefilled.
 */
class SignupNameActivity : CommonActivity() {

    /**
     * Injected in onCreate, read there to prefill the fields and written by next().
     */
    @Inject lateinit var sessionManager: SessionManager

    @BindView(R.id.input_first) lateinit var input_first: EditText
    @BindView(R.id.input_last) lateinit var input_last: EditText
    @BindView(R.id.input_layout_first) lateinit var input_layout_first: TextInputLayout
    @BindView(R.id.input_layout_last) lateinit var input_layout_last: TextInputLayout
    @BindView(R.id.signinterms) lateinit var signinterms: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_name)
        // Views are bound and the session injected before the prefill below reads them. Reversing
        // that order would throw UninitializedPropertyAccessException on the lateinit fields.
        ButterKnife.bind(this)
        AppController.appComponent.inject(this)
        val registerCommonViewModel = ViewModelProvider(this).get(RegisterCommonViewModel::class.java)
        registerCommonViewModel.initAppController()
        registerCommonViewModel.customTextView(signinterms, this, this)
        input_first.setText(sessionManager.firstName)
        input_last.setText(sessionManager.lastName)
    }

    @OnClick(R.id.next)
    fun next() {
        // Trimming drops every character at or below a space, so "  Ana\t" becomes "Ana" and a
        // whitespace-only entry becomes empty.
        val first = input_first.text.toString().trim { it <= ' ' }
        val last = input_last.text.toString().trim { it <= ' ' }
        // Both errors are set on every tap, and a filled field gets null, so an error from an
        // earlier tap is cleared.
        input_layout_first.error = if (first.isEmpty()) getString(R.string.enter_first_name) else null
        input_layout_last.error = if (last.isEmpty()) getString(R.string.enterlast_name) else null
        // Nothing is saved to the session unless both names are non-empty.
        if (first.isEmpty() || last.isEmpty()) return
        sessionManager.firstName = first
        sessionManager.lastName = last
        FacebookAccountKitActivity.openFacebookAccountKitActivity(this, 0)
    }

    @OnClick(R.id.back)
    fun back() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, another request code or a missing Intent leaves this screen open.
        if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT && resultCode == RESULT_OK && data != null) {
            // Every extra of the returned Intent is copied into the register screen, and finishing
            // removes this step from the back stack.
            startActivity(Intent(this, RegisterActvityCommon::class.java).putExtras(data))
            finish()
        }
    }
}
