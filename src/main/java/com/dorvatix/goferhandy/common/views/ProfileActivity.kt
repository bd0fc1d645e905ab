/*
 * Shows the signed-in user's profile from a UserProfileModel passed in the launching intent, first
 * read-only and then, after the edit button, in an edit mode where the name, email and mobile rows
 * accept changes. All network calls go through ProfileViewModel with an Enums request code, and
 * replies come back to onSuccessResponse or onFailureResponse, which branch on that code. A new
 * picture goes through a permission check, a camera-or-gallery sheet, onActivityResult,
 * ImageCompressAsyncTask, onImageCompress and the upload reply, and ends in loadImage, which keeps
 * the returned URL for the next profile update. canEdit holds the mode, the update button's
 * enabled state marks unsaved changes, and imageFile links an image pick to its result.
 */
package com.dorvatix.goferhandy.common.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.backgroundtask.ImageCompressAsyncTask
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.datamodel.ImageUploadModel
import com.dorvatix.goferhandy.common.datamodels.GenericModel
import com.dorvatix.goferhandy.common.datamodels.UserProfileModel
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres
import com.dorvatix.goferhandy.common.interfaces.ImageListener
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.signinsignup.ResetPasswordCommon
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.Enums
import com.dorvatix.goferhandy.common.utils.RuntimePermissionDialogFragment
import com.dorvatix.goferhandy.common.viewmodel.ProfileViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Acts as the listener for network replies, for compressed-image results and for the
 * camera-permission dialog, so every asynchronous result comes back into this activity.
 */
class ProfileActivity : CommonActivity(), ApiListeneres, ImageListener ,
    RuntimePermissionDialogFragment.RuntimePermissionRequestedCallback {
    /**
     * Row holders for the included row layouts. They stay null until initViews wraps them, and
     * later code dereferences them with !!.
     */
    var  firstNameView: TitleDescView? = null
    var  lastNameView: TitleDescView? = null
    var  emailView: TitleDescView? = null
    var  mobileNumberView: TitleDescView? = null
    var  changeNewPassword: TitleDescView? = null
    var  confirmNewPassword: TitleDescView? = null

    /**
     * URL of the picture now shown. Only loadImage sets it, and updateProfile sends it as
     * profile_image.
     */
    private var profileImage = ""

    /**
     * Holds the edit and change-password buttons. It is visible in read mode and hidden in edit
     * mode.
     */
    @BindView(R.id.lltedit_and_change_password)
   lateinit var lltedit_and_change_password: LinearLayout

    @BindView(R.id.vfirstname)
    lateinit var vFirstName:View

    @BindView(R.id.vlastname)
    lateinit var vLastname:View

    @BindView(R.id.vemail)
    lateinit var vEmail:View

    @BindView(R.id.vmobilenumber)
    lateinit var vMobileNumber:View

    @BindView(R.id.btneditprofile)
   lateinit var btneditprofile:Button

    @BindView(R.id.btnchangepassword)
   lateinit var btnchangepassword:Button

    @BindView(R.id.rivprofile)
    lateinit var rivprofile:RoundedImageView

    @BindView(R.id.holderView)
    lateinit var holderView:View

    @BindView(R.id.btnupdateprofile)
  lateinit var  btnupdateprofile:Button

    @BindView(R.id.iv_edit_profile_image)
    lateinit var ivEditProfileImage:ImageView

    /**
     * Assigned in onResume, so updateProfile and onSuccessResponse, which pass it on, work only
     * after the first resume.
     */
    private lateinit var dialog: AlertDialog
    private var dialog1: AlertDialog? = null
    var  bm: Bitmap? = null
    /**
     * Target file for a camera capture or a gallery copy. It is set just before either intent
     * starts, and onActivityResult reads it when the result returns.
     */
    private lateinit var  imageFile: File
    private var imageUri: Uri? = null
    /**
     * Reused for every update. Each call overwrites the same keys rather than building a new map.
     */
    var updateProfileParams = HashMap<String, String>()

    private lateinit var  edtPwd:EditText
    private lateinit var  edtConfirmPwd:EditText
    private lateinit var  edtOldPwd:EditText
    private lateinit var  layEdtOldPwd:TextInputLayout
    private lateinit var  layEdtNewPwd:TextInputLayout
    private lateinit var  layCfmPwd:TextInputLayout

    var docType = 6
    /**
     * Copy of the last setViews argument. The mobile-row click handlers read it to decide whether
     * to open the phone activity.
     */
    private var isEditable = false
    private var imagePath:String = ""
    /**
     * Set by the edit button and cleared after a successful update. It gates the picture tap, the
     * back-press prompt and the edit-image icon.
     */
    var canEdit = false

    var profileViewModel: ProfileViewModel? = null
    lateinit var  userProfileModel:UserProfileModel

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var sessionManager :SessionManager

    /**
     * A tap on the picture starts the permission flow only in edit mode. In read mode it does
     * nothing.
     */
    @OnClick(R.id.rivprofile)
    fun profileimage(){
        if(canEdit){
            checkAllPermission()
        }
    }
    @OnClick(R.id.cl_back)
    fun backLayout(){
       onBackPressed()
    }

   /**
    * ButterKnife must bind before initViews touches the bound views, and injection must run before
    * commonMethods is used. The cast throws if the intent carries no UserProfileModel under
    * GETPROFILEINTENT.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_profile_common)
       ButterKnife.bind(this)
       AppController.getAppComponent().inject(this)
       var imageView = findViewById<ImageView>(R.id.iv_back_arrow);
       commonMethods!!.imageChangeforLocality(this,imageView)
       userProfileModel = intent.getSerializableExtra(CommonKeys.GETPROFILEINTENT) as UserProfileModel
       dialog1 = commonMethods!!.getAlertDialog(this)
       if(!userProfileModel.password){
           btnchangepassword.setVisibility(View.GONE)
       }
       // initViews must run before setViews, because setViews dereferences the row holders with !!.
       // initViewModel must also come first, or the REQ_GET_USER_PROFILE request inside setViews is
       // skipped by the safe call.
       initViews()
       initViewModel()
       // Shows the profile holder and loads the stored picture URL; this throws if the model's
       // profileImage is null.
       onSuccessUserProfile()
       setViews(canEdit)
   }

    /**
     * Builds a new map on each read. The !! makes it throw when the session has no access token or
     * currency code.
     */
    private val profileParams: HashMap<String, String>
        private get() {
            val userProdileParams = HashMap<String, String>()
            userProdileParams["token"] = sessionManager!!.accessToken!!
            userProdileParams["currency_code"] = sessionManager!!.currencyCode!!
            return userProdileParams
        }

    /**
     * Wraps the four rows and wires the buttons. The edit button switches to edit mode by calling
     * setViews(true) through canEdit, and both network buttons check connectivity before acting.
     */
    private fun initViews() {
        firstNameView =  TitleDescView(vFirstName)
        lastNameView =  TitleDescView(vLastname)
        emailView =  TitleDescView(vEmail)
        mobileNumberView =  TitleDescView(vMobileNumber)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.setText(resources.getString(R.string.my_profile))
        val back_arrow = findViewById<ImageView>(R.id.iv_back_arrow)
        back_arrow.setSafeOnClickListener { onBackPressed() }
        btneditprofile.setSafeOnClickListener {
            tv_title.setText(resources.getString(R.string.edit_profile))
            canEdit = true
           setViews(canEdit)
        }
        // The mobile row cannot be typed in while editing, so a tap on it or on its picker opens
        // the phone activity. The result comes back in onActivityResult.
        mobileNumberView!!.edtValue.setSafeOnClickListener {
            if (isEditable) FacebookAccountKitActivity.Companion.openFacebookAccountKitActivity(this)
        }
        mobileNumberView!!.rltCcpView.setSafeOnClickListener {
            if (isEditable) FacebookAccountKitActivity.Companion.openFacebookAccountKitActivity(this)
        }
        btnupdateprofile.setSafeOnClickListener {
            if (commonMethods!!.isOnline(this))
                updateProfile() else commonMethods!!.showMessage(this, this, resources.getString(R.string.no_internet_connection))
        }
        btnchangepassword.setSafeOnClickListener {
            if (commonMethods!!.isOnline(this))
                showChangePasswordDialog() else commonMethods!!.showMessage(this, this, resources.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Passes the three values on under the same keys they arrived with, then finishes this
     * activity so that back from the reset screen does not return here.
     */
    private fun openPasswordResetActivity(phoneNumberCodeValue: String, phoneNumberValue: String, countryCodeValue: String) {
        val passwordreset = Intent(applicationContext, ResetPasswordCommon::class.java)
        passwordreset.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY, phoneNumberCodeValue)
        passwordreset.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY, phoneNumberValue)
        passwordreset.putExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY, countryCodeValue)
        startActivity(passwordreset)
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left)
        finish()
    }

    /**
     * A new alert dialog is created on every resume and replaces the one from the previous resume.
     */
    override fun onResume() {
        super.onResume()
        dialog = commonMethods!!.getAlertDialog(this)
    }

    /**
     * The listener is registered before any request, so replies to the requests sent from setViews
     * reach this activity.
     */
    private fun initViewModel() {
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        profileViewModel?.setApiListeneres(this)
        profileViewModel?.initAppController()
    }

    /**
     * Checks first name, last name, email and phone in that order and stops at the first failure.
     * Only after all pass are the fields copied into updateProfileParams and the request sent. The
     * session country code is written before the reply arrives, so it changes even if the update
     * later fails. The progress dialog shown here is hidden by the reply handlers.
     */
    fun updateProfile() {
        val validation = profileViewModel!!.validateText(firstNameView!!.edtValue, resources.getString(R.string.enter_first_name), this, this)
        if (!validation) return
        val validationlastname = profileViewModel!!.validateText(lastNameView!!.edtValue, resources.getString(R.string.enterlast_name), this, this)
        if (!validationlastname) return
        val validationemail = profileViewModel!!.validateEmail(emailView!!.edtValue, this, this)
        if (!validationemail) return
        val validationphone = profileViewModel!!.validatePhone(mobileNumberView!!.edtValue, this, dialog, this)
        if (!validationphone) return
        if (checkMobileNumber(mobileNumberView!!.edtValue.text.toString())) {
            commonMethods!!.showMessage(this, this, getString(R.string.error_msg_phone))
            return
        }
        updateProfileParams["first_name"] = firstNameView!!.edtValue.text.toString()
        updateProfileParams["last_name"] = lastNameView!!.edtValue.text.toString()
        updateProfileParams["email_id"] = emailView!!.edtValue.text.toString()
        updateProfileParams["mobile_number"] = mobileNumberView!!.edtValue.text.toString()
        // Only the URL held in profileImage is sent here. The image file itself goes up separately
        // as request REQ_UPLOAD_PROFILE_IMG, and loadImage then stores the returned URL in
        // profileImage.
        updateProfileParams["country_code"] = mobileNumberView!!.vCcp.selectedCountryNameCode.replace("\\+".toRegex(), "")
        updateProfileParams["profile_image"] = profileImage
        updateProfileParams["currency_code"] = sessionManager!!.currencyCode!!
        updateProfileParams["token"] = sessionManager!!.accessToken!!
        sessionManager!!.countryCode = mobileNumberView!!.vCcp.selectedCountryNameCode.replace("\\+".toRegex(), "")
        commonMethods!!.showProgressDialog(this)
        profileViewModel?.apiRequestProfile(Enums.REQ_UPDATE_PROFILE, updateProfileParams, null, this)
    }

    /**
     * Rebuilds all four rows from userProfileModel in the given mode. In edit mode each
     * setTitleDesc call disables the update button, so after the edit button is pressed the form
     * opens with the button visible but disabled until a value changes.
     */
    fun setViews(isEditable: Boolean) {
        // Every call sends REQ_GET_USER_PROFILE. onSuccessResponse has no branch for it, so its
        // reply only hides the progress dialog.
        profileViewModel?.apiRequestProfile(Enums.REQ_GET_USER_PROFILE, profileParams, null, this)
        setTitleDesc(isEditable, firstNameView!!, resources.getString(R.string.first_name), userProfileModel.firstName, Constants.NAMELENGTH, false, 1, false, false, InputType.TYPE_CLASS_TEXT)
        setTitleDesc(isEditable, lastNameView!!, resources.getString(R.string.last_name), userProfileModel.lastName, Constants.NAMELENGTH, false, 1, false, false, InputType.TYPE_CLASS_TEXT)
        setTitleDesc(isEditable, emailView!!, resources.getString(R.string.email), userProfileModel.emailId, Constants.emailLength, false, 1, false, false, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        setTitleDesc(isEditable, mobileNumberView!!, resources.getString(R.string.mobile), userProfileModel.mobileNumber, Constants.mobileNumberLength, false, 1, false, true, InputType.TYPE_CLASS_NUMBER)
        // Stored after the rows are built. The mobile-row click handlers read this copy.
        this.isEditable = isEditable
        if (isEditable) {
            lltedit_and_change_password.setVisibility(View.GONE)
            btnupdateprofile.setVisibility(View.VISIBLE)
            val tv_title = findViewById<TextView>(R.id.tv_title)
            tv_title.setText(resources.getString(R.string.edit_profile))
        } else {
            val tv_title = findViewById<TextView>(R.id.tv_title)
            tv_title.setText(resources.getString(R.string.my_profile))
            lltedit_and_change_password.setVisibility(View.VISIBLE)
            btnupdateprofile.setVisibility(View.GONE)
        }
        setImageEditable(isEditable)
    }

    // The pattern is evaluated, but the number is always reported as valid.
    private fun checkMobileNumber(inputString: String?): Boolean {
        if (!Pattern.matches("[a-zA-Z]+", inputString ?: "h")) {
        }
        return false
    }

    /**
     * Visibility follows canEdit. Every shown call to setViews passes canEdit, so it matches the
     * argument.
     */
    private fun setImageEditable(isEditable: Boolean) {
        if (canEdit) {
            ivEditProfileImage.setVisibility(View.VISIBLE)
        } else {
            ivEditProfileImage.setVisibility(View.GONE)
        }
    }

    override fun onBackPressed() {
        // In edit mode an enabled update button stands for unsaved edits: a changed field or a
        // newly picked image. Back then asks before leaving.
        if (canEdit && btnupdateprofile.isEnabled) {
            discardDialog(resources.getString(R.string.discardProfile))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reuses the common dialog layout, hiding its single OK button and showing the OK/cancel pair.
     * OK calls the parent onBackPressed directly, which skips this class's override so the prompt
     * does not show again. Cancel or an outside touch keeps the user on the screen. Nothing is
     * shown once the activity is finishing, and any exception is printed and dropped.
     */
    fun discardDialog(message: String) {
        try {
            if (!this.isFinishing()) {
                val inflater: LayoutInflater = layoutInflater
                val customView: View = inflater.inflate(R.layout.custom_dialog_common, null)
                val dialog_builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.customDialog)
                dialog_builder.setCancelable(true)
                dialog_builder.setView(customView)
                val tv_message = customView.findViewById<TextView>(R.id.tv_custom_message)
                tv_message.setText(message)
                val btn_ok = customView.findViewById<Button>(R.id.button_ok)
                val btn_cancel = customView.findViewById<Button>(R.id.button_cancel)
                val btn_common_ok = customView.findViewById<Button>(R.id.button_common_ok)
                btn_common_ok.setVisibility(View.GONE)
                btn_ok.setText(resources.getText(R.string.discardcontent))
                val common_btns = customView.findViewById<LinearLayout>(R.id.common_buttons)
                common_btns.setVisibility(View.VISIBLE)
                val alertDialog = dialog_builder.create()
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
               btn_ok.setSafeOnClickListener {
                    alertDialog.dismiss()
                    super@ProfileActivity.onBackPressed()
                }
               btn_cancel.setSafeOnClickListener { alertDialog.dismiss() }
                alertDialog.show()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sets up one row for read or edit mode. value is the saved text the row's watcher compares
     * against, and isChangePassword hides the title and leaves the button container alone.
     * isEditTextCustomSize switches to a fixed height of edtCustomSize in edit mode. Every shown
     * call passes false for both flags.
     */
    fun setTitleDesc(isEditable: Boolean,
                     titleDescView: TitleDescView,
                     title: String?,
                     value: String?,
                     maxLength: Int,
                     isEditTextCustomSize: Boolean,
                     edtCustomSize: Int,
                     isChangePassword: Boolean,
                     isMobileNumber: Boolean,
                     inputType: Int) {
        //title
        if (!isChangePassword) {
            titleDescView.tvTitle!!.setVisibility(View.VISIBLE)
            titleDescView.tvTitle!!.setText(title)
        } else {
            titleDescView.tvTitle!!.setVisibility(View.GONE)
        }
        //value
        val typedValue: TypedValue = TypedValue()
        theme.resolveAttribute(R.attr.txtPrimary, typedValue, true)
        val color: Int = typedValue.data
        titleDescView.vCcp.getTextView_selectedCountry().setTextColor(color)
        titleDescView.v_viewCCP.getTextView_selectedCountry().setTextColor(color)
        titleDescView.v_viewCCP.setVisibility(View.GONE)
        (titleDescView.edtValue.tag as? TextWatcher)?.let { titleDescView.edtValue.removeTextChangedListener(it) }
        titleDescView.edtValue.tag = null
        // With a value present, both pickers take the profile's country code on every row, not
        // only the mobile row. With an empty value the title becomes the hint, but only in edit
        // mode.
        if (value != null && value!!.length > 0) {
                titleDescView.vCcp.setCountryForNameCode(userProfileModel.countryCode)
                titleDescView.v_viewCCP.setCountryForNameCode(userProfileModel.countryCode)
            titleDescView.edtValue.setText(value)
        } else {
            if (isEditable) titleDescView.edtValue.setHint(title)
        }
        setEditTextMaxLength(maxLength, titleDescView.edtValue)
        if (isEditable) {
            // Edit mode always starts with the update button disabled, even when another row has
            // already been changed.
            btnupdateprofile!!.setEnabled(false)
            btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_secondary)
            titleDescView.edtValue.setEnabled(true)
            titleDescView.edtValue.setFocusable(true)
            titleDescView.edtValue.setFocusableInTouchMode(true)
            titleDescView.edtValue.setClickable(true)
            titleDescView.edtValue.setLongClickable(true)
            titleDescView.edtValue.setBackground(getDrawable(R.drawable.bg_curved_border))
            titleDescView.edtValue.setTextSize(15f)
            // beforeTextChanged disables the button on every change and afterTextChanged decides
            // again. For example, with the saved first name "Ann", typing "Anna" enables it and
            // deleting back to "Ann" disables it. Because each row decides from its own text, the
            // button state follows whichever row changed last.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    btnupdateprofile!!.setEnabled(false)
                    btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_secondary)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (value != s.toString()) {
                        btnupdateprofile.setEnabled(true)
                        btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_primary)
                    } else {
                        btnupdateprofile!!.setEnabled(false)
                        btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_secondary)
                    }
                }
            }
            titleDescView.edtValue.tag = watcher
            titleDescView.edtValue.addTextChangedListener(watcher)
            // The mobile field takes no focus, so it cannot be typed in; new numbers arrive
            // through updateDriverPhoneNumber. Its setText fires this watcher, which enables the
            // button when the number differs.
            if (isMobileNumber) {
                titleDescView.vCcp.setClickable(false)
                titleDescView.edtValue.setFocusable(false)
                titleDescView.edtValue.setFocusableInTouchMode(false)
                titleDescView.edtValue.setClickable(false)
                titleDescView.edtValue.setLongClickable(true)
                titleDescView.edtValue.setPadding(30, 30, 30, 30)
                titleDescView.rltCcpView.setVisibility(View.VISIBLE)
            } else {
                titleDescView.rltCcpView.setVisibility(View.GONE)
                titleDescView.edtValue.setPadding(30, 30, 30, 30)
            }
            // Every shown call passes false, so entering edit mode always swaps the button
            // container for the update button here as well.
            if (!isChangePassword) {
                lltedit_and_change_password.setVisibility(View.GONE)
                btnupdateprofile.setVisibility(View.VISIBLE)
            }
        } else {
            // Read mode clears any validation error, disables all input and removes the field
            // background so the value looks like plain text.
            titleDescView.edtValue.setError(null)
            titleDescView.edtValue.setEnabled(false)
            titleDescView.edtValue.setFocusable(false)
            titleDescView.edtValue.setFocusableInTouchMode(false)
            titleDescView.edtValue.setClickable(false)
            titleDescView.edtValue.setLongClickable(false)
            titleDescView.edtValue.setPadding(0, 0, 5, 5)
            titleDescView.edtValue.setBackground(null)
            titleDescView.edtValue.setTextSize(15f)
            titleDescView.rltCcpView.setVisibility(View.GONE)
            lltedit_and_change_password.setVisibility(View.VISIBLE)
            btnupdateprofile.setVisibility(View.GONE)
            // When the layout_direction string is "1", a top padding of 50 replaces the padding
            // set just above. For the mobile row, the padding of 0, 13, 5, 5 set below then
            // overrides it.
            if (resources.getString(R.string.layout_direction).equals("1")) {
                titleDescView.edtValue.setPadding(0, 50, 0, 5)
            }
            if (isMobileNumber) {
                titleDescView.v_viewCCP.setVisibility(View.VISIBLE)
                titleDescView.v_viewCCP.setPadding(0, 6, 0, 0)
                titleDescView.edtValue.setPadding(0, 13, 5, 5)
            } else {
                titleDescView.v_viewCCP.setVisibility(View.GONE)
            }
        }
        // Edit mode gets a fixed height of edtCustomSize with a 20 top margin. Read mode wraps the
        // content with margins of 10 above and 20 below, and the text is aligned to the top in
        // both cases.
        if (isEditTextCustomSize) {
            var params: LinearLayout.LayoutParams? = null
            if (isEditable) {
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, edtCustomSize)
                params.setMargins(0, 20, 0, 0)
            } else {
                params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 10, 0, 20)
            }
            titleDescView.edtValue.setLayoutParams(params)
            titleDescView.edtValue.setGravity(Gravity.TOP)
        }
        // Applied last, after the length filter and the enabled state are set.
        titleDescView.edtValue.setInputType(inputType)
    }

    /**
     * Replaces any filters already on the field with this one length limit.
     */
    fun setEditTextMaxLength(length: Int, edt_text: EditText) {
        edt_text.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
    }

    /**
     * Builds a new dialog each time and stores its three fields in the activity's properties. The
     * OK handler runs its checks in order and stops at the first that fails: each password
     * present, new and old at least passwordMinlength long, confirm at least that long, new
     * different from old, and new equal to confirm. For example, old "abc12345" and new "abc12345"
     * give password_same. Only when all pass is the dialog dismissed and REQ_CHANGE_PASSWORD sent.
     */
    fun showChangePasswordDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.change_password_common, null)
        val v_newpassword = dialogView.findViewById<View>(R.id.v_newpassword)
        val btncancel = dialogView.findViewById<View>(R.id.btncancel)
        val btnok = dialogView.findViewById<View>(R.id.btnok)
        builder.setView(dialogView)
        val custom_dialog_background = window.decorView
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        edtOldPwd = v_newpassword.findViewById(R.id.input_old_password)
        edtPwd = v_newpassword.findViewById(R.id.input_password)
        edtConfirmPwd = v_newpassword.findViewById(R.id.input_confirmpassword)
        layEdtOldPwd = v_newpassword.findViewById(R.id.input_layout_old_password)
        layEdtNewPwd = v_newpassword.findViewById(R.id.input_layout_password)
        layCfmPwd = v_newpassword.findViewById(R.id.input_lay_confirm_password)
        btncancel!!.setSafeOnClickListener { alertDialog.dismiss() }
        btnok!!.setSafeOnClickListener {
            if (edtOldPwd.getText().toString().isEmpty()) {
                layEdtNewPwd!!.setPasswordVisibilityToggleEnabled(true)
                commonMethods.showMessage(this, this, resources.getString(R.string.old_password))
            } else if (edtPwd.getText().toString().isEmpty()) {
                commonMethods.showMessage(this, this, resources.getString(R.string.new_password))
            } else if (edtConfirmPwd.getText().toString().isEmpty()) {
                commonMethods.showMessage(this, this, resources.getString(R.string.confirm_password_field))
            } else if (edtPwd.getText().length < Constants.passwordMinlength || edtOldPwd.getText().length < Constants.passwordMinlength) {
                layEdtNewPwd!!.setPasswordVisibilityToggleEnabled(true)
                commonMethods.showMessage(this, this, resources.getString(R.string.password_validation_msg))
            } else if (edtConfirmPwd.getText().length < Constants.passwordMinlength) {
                layCfmPwd!!.setPasswordVisibilityToggleEnabled(true)
                commonMethods.showMessage(this, this, resources.getString(R.string.password_validation_msg))
            } else if (edtOldPwd.getText().toString() == edtPwd.getText().toString()) {
                layEdtOldPwd!!.setPasswordVisibilityToggleEnabled(true)
                layEdtNewPwd!!.setPasswordVisibilityToggleEnabled(true)
                layCfmPwd!!.setPasswordVisibilityToggleEnabled(true)
                commonMethods.showMessage(this, this, resources.getString(R.string.password_same))
            } else if (edtPwd.getText().toString() == edtConfirmPwd.getText().toString()) {
                alertDialog.dismiss()
                commonMethods.showProgressDialog(this)
                profileViewModel?.apiRequestProfile(Enums.REQ_CHANGE_PASSWORD, getUpdatePwdParams(), null, this)
            } else {
                layEdtOldPwd!!.setPasswordVisibilityToggleEnabled(true)
                layEdtNewPwd!!.setPasswordVisibilityToggleEnabled(true)
                layCfmPwd!!.setPasswordVisibilityToggleEnabled(true)
                commonMethods.showMessage(this, this, resources.getString(R.string.password_mismatch))
            }
        }
        alertDialog.show()
    }

    /**
     * Reads the fields of the dialog that is open, so it must run from that dialog's OK handler.
     * toString() on a null session value gives the text "null" instead of throwing.
     */
    private fun getUpdatePwdParams(): HashMap<String, String> {
        val updatepwdparams = HashMap<String, String>()
        updatepwdparams["token"] = sessionManager.accessToken.toString()
        updatepwdparams["password"] = edtPwd.getText().toString()
        updatepwdparams["old_password"] = edtOldPwd.getText().toString()
        updatepwdparams["language"] = sessionManager.languageCode.toString()
        return updatepwdparams
    }

    /**
     * Shows a bottom sheet for choosing between camera and gallery. If the dialog has no window it
     * returns without showing anything. Either choice enables the update button as soon as it is
     * tapped, before any image comes back.
     */
    fun pickProfileImg() {
        val inflater = layoutInflater
        val dialog_view = inflater.inflate(R.layout.camera_dialog_layout, null)
        val llt_camera = dialog_view.findViewById<FloatingActionButton>(R.id.llt_camera)
        val llt_library = dialog_view.findViewById<FloatingActionButton>(R.id.llt_library)
        val imageSourceDialog = Dialog(this, R.style.MaterialDialogSheet)
        imageSourceDialog.setContentView(dialog_view)
        imageSourceDialog.setCancelable(true)
        if (imageSourceDialog.window == null) {
            return
        }
        imageSourceDialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        imageSourceDialog.window!!.setGravity(Gravity.BOTTOM)
        imageSourceDialog.show()
        llt_camera.setSafeOnClickListener {
            imageSourceDialog.dismiss()
            cameraIntent()
            btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_primary)
            btnupdateprofile.setEnabled(true)
        }
        llt_library.setSafeOnClickListener {
            imageSourceDialog.dismiss()
            // imageFile must exist before the gallery opens, because onSelectFromGalleryResult
            // copies the picked content into it.
            imageFile = commonMethods!!.getDefaultFileName(this)
            commonMethods!!.galleryIntent(this)
            btnupdateprofile.setBackgroundResource(R.drawable.bg_curved_primary)
            btnupdateprofile.setEnabled(true)
        }
    }

    /**
     * The capture path is stored in imageFile before the camera starts, because the result handler
     * rebuilds the URI from that field and not from the returned intent.
     */
    private fun cameraIntent() {
        imageFile = commonMethods!!.cameraFilePath(this)
        commonMethods!!.cameraIntent(imageFile, this)
    }

    /**
     * Results with any code other than RESULT_OK are ignored. The camera branch reads imageFile
     * instead of data. The two phone branches use !!, so they throw if the returned intent lacks
     * the expected extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                imageUri =  Uri.fromFile(imageFile)
                imagePath = imageUri!!.path!!
                if (!TextUtils.isEmpty(imagePath)) {
                    commonMethods!!.showProgressDialog(this)
                    ImageCompressAsyncTask(this, imagePath, this).execute()
                }
            }
        } else if (requestCode == SELECT_FILE) {
            if (resultCode == Activity.RESULT_OK) onSelectFromGalleryResult(data)
        } else if (requestCode == CommonKeys.ACTIVITY_REQUEST_CODE_START_FACEBOOK_ACCOUNT_KIT) {
            if (resultCode == Activity.RESULT_OK) {
                val phoneNoValue = data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY)!!
                val counteryNameCode = data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY)!!
                updateDriverPhoneNumber(phoneNoValue, counteryNameCode)
            }
        } else if (requestCode == CommonKeys.ACTIVITY_RESET_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                val phoneNumberCodeValue = data!!.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_KEY)!!
                val phoneNumberValue = data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_CODE_KEY)!!
                val countryCodeValue = data.getStringExtra(CommonKeys.FACEBOOK_ACCOUNT_KIT_PHONE_NUMBER_COUNTRY_NAME_CODE_KEY)!!
                openPasswordResetActivity(phoneNumberCodeValue, phoneNumberValue, countryCodeValue)
            }
        }
    }

    /**
     * The picked content is copied into imageFile. Separately, the MediaStore DATA path is read;
     * it is compressed when readable, otherwise the copy is. Any failure, including an empty
     * cursor or a missing column, is printed and dropped, and no upload starts.
     */
    private fun onSelectFromGalleryResult(data: Intent?) {
        try {
            // use closes both the input stream and the file stream, even when the copy throws.
            contentResolver.openInputStream((data!!.getData())!!).use { input ->
                FileOutputStream(imageFile).use { output ->
                    commonMethods!!.copyStream(input, output)
                }
            }
            bm = null
            val selectedImage = data.getData()
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
            // use closes the cursor after the single read. moveToFirst is not checked, so an empty
            // cursor throws and ends in the catch block.
            val picturePath = cursor!!.use {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                cursor.getString(columnIndex)
            }
            // A readable media path is preferred. For example, a readable "/storage/x.jpg" is used
            // directly, while a null or unreadable path falls back to the copy written into
            // imageFile above.
            imagePath = if (!TextUtils.isEmpty(picturePath) && File(picturePath).canRead()) picturePath else imageFile.path
            bm = BitmapFactory.decodeFile(imagePath)
            // Compression and upload start only when a path is available.
            if (!TextUtils.isEmpty(imagePath)) {
                commonMethods!!.showProgressDialog(this)
                ImageCompressAsyncTask(this, imagePath, this).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called with the phone activity's result. setText fires the row's watcher, which enables the
     * update button when the number differs from the saved one.
     */
    fun updateDriverPhoneNumber(phoneNumber: String, countryCode: String) {
        mobileNumberView!!.edtValue.setText(phoneNumber)
        mobileNumberView!!.vCcp.setCountryForNameCode(countryCode)
    }

    /**
     * Only a non-null body is uploaded as REQ_UPLOAD_PROFILE_IMG. The upload's reply is handled in
     * onSuccessResponse.
     */
    override fun onImageCompress(filePath: String, requestBody: RequestBody?) {
        if (requestBody != null) {
            profileViewModel?.apiRequestProfile(Enums.REQ_UPLOAD_PROFILE_IMG, null, requestBody, this)
        }
    }

    /**
     * Each call adds a new observer to the given LiveData, tied to this activity's lifecycle. The
     * handler reads jsonResponse.value, not the body parameter. The progress dialog is hidden for
     * every code, including codes with no branch.
     */
    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {
       jsonResponse.observe(this, object : Observer<Any?> {
          override fun onChanged(body: Any?) {
               commonMethods!!.hideProgressDialog()
               when (requestCode) {
                   // The model is replaced with the reply even when statusCode is not "1". Only on
                   // "1" does the screen save the session picture, leave edit mode and show the
                   // status message.
                   Enums.REQ_UPDATE_PROFILE -> {
                       CommonKeys.callProfile = true
                       userProfileModel = jsonResponse.value as UserProfileModel
                       if (userProfileModel.statusCode == "1") {
                           // The !! throws if a successful reply carries no profile image.
                           sessionManager.setUserProfile(userProfileModel.profileImage!!)
                           canEdit = false
                           setViews(canEdit)
                           commonMethods!!.showMessage(this@ProfileActivity, dialog, userProfileModel!!.statusMessage)
                       }
                   }
                   // The cast throws if the reply is not an ImageUploadModel.
                   Enums.REQ_UPLOAD_PROFILE_IMG -> {
                       CommonKeys.callProfile = true
                       val imageUploadModel = jsonResponse.value as ImageUploadModel
                       onSuccessUploadImage(imageUploadModel)
                   }
                   Enums.REQ_CHANGE_PASSWORD -> {
                       CommonKeys.callProfile = true
                       val genericModel = jsonResponse.value as GenericModel
                       commonMethods!!.showMessage(this@ProfileActivity, dialog, genericModel.statusMessage!!)
                   }
               }
           }
       })
    }

    /**
     * Reveals the profile content and loads the picture URL from the intent's model.
     */
    private fun onSuccessUserProfile() {
        holderView!!.setVisibility(View.VISIBLE)
        loadImage(userProfileModel.profileImage!!)
    }

    /**
     * An empty message does nothing, so a progress dialog shown before the request stays open.
     */
    override fun onFailureResponse(errorResponse: String, requestCode: Int) {
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods!!.hideProgressDialog()
            commonMethods!!.showMessage(this, this, errorResponse)
        }
    }

    /**
     * A reply without a URL leaves profileImage and the shown picture unchanged.
     */
    private fun onSuccessUploadImage(imageUploadModel: ImageUploadModel) {
        val imageurl = imageUploadModel.imageUrl
        if (imageurl != null) {
            loadImage(imageurl)
        }
    }

    /**
     * Stores the URL before loading it, so a later updateProfile sends the new picture even while
     * Picasso is still loading it asynchronously. It hides the progress dialog started for
     * compression and upload.
     */
    private fun loadImage(imageurl: String) {
        profileImage = imageurl
        Picasso.get()
                .load(imageurl)
               .into(rivprofile)
        commonMethods.hideProgressDialog()
    }

    /**
     * Binds one included row layout's views by id. The constructor's !! throws for a null view,
     * and ButterKnife's binding fails if a required id is missing from the row.
     */
    class TitleDescView {
        @BindView(R.id.rlt_wholeview)
        lateinit var rltWholeView: RelativeLayout

        @BindView(R.id.tvTitle)
        lateinit var tvTitle: TextView

        @BindView(R.id.v_ccp)
        lateinit var vCcp: CountryCodePicker

        @BindView(R.id.rlt_ccp_view)
        lateinit var rltCcpView: RelativeLayout

        @BindView(R.id.v_view_ccp)
        lateinit var v_viewCCP: CountryCodePicker

        @BindView(R.id.edtValue)
        lateinit var edtValue: EditText

        constructor(view: View?) {
            ButterKnife.bind(this, view!!)
        }
    }

    /**
     * Asks for the camera permission set. Both identification codes are 0, and the callbacks below
     * ignore them.
     */
    private fun checkAllPermission() {
        RuntimePermissionDialogFragment.checkPermissionStatus(this,
                supportFragmentManager, this,
                RuntimePermissionDialogFragment.Companion.CAMERA_PERMISSION_ARRAY, 0, 0)
    }

    /**
     * On grant the image-source sheet opens. On denial only a short toast is shown.
     */
    override fun permissionGranted(requestCodeForCallbackIdentificationCode: Int, requestCodeForCallbackIdentificationCodeSubDivision: Int) {
        pickProfileImg()
    }
    override fun permissionDenied(requestCodeForCallbackIdentificationCode: Int, requestCodeForCallbackIdentificationCodeSubDivision: Int) {
        Toast.makeText(this, "permission denied", Toast.LENGTH_SHORT).show()
    }

    /**
     * PICK_IMAGE_REQUEST_CODE and SELECT_FILE are the request codes onActivityResult compares
     * against for camera and gallery results.
     */
    companion object {
        val PICK_IMAGE_REQUEST_CODE = 1888
        private val SELECT_FILE = 1

        /**
         * Returns false for null-free empty input before matching the platform email pattern, so
         * "" never reaches the matcher.
         */
        fun isValidEmail(email: String): Boolean {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
