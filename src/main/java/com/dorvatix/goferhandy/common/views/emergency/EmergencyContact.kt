/*
 * Runs the screen where the user views, adds and deletes emergency contacts. On start it shows the
 * list cached in the local database, then asks the server for a fresh copy. With no cache it goes
 * to the server straight away. Every server action goes through the view model under request code
 * 144. A response with status "1" is cached and drawn again through `showEmergencyContacts`, which
 * is the same path the cached copy takes. Adding a contact runs in this order: permission check,
 * then the contact picker, then `onActivityResult`, then an editable bottom sheet, then an
 * "update" request. Tapping a list item opens a delete confirmation that sends a "delete" request.
 * The fields `number` and `name` carry the picked contact from the picker result into the dialogs.
 */
package com.dorvatix.goferhandy.common.views.emergency

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.customize.CustomDialog
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb
import com.dorvatix.goferhandy.common.helper.Constants
import com.dorvatix.goferhandy.common.interfaces.EmergencyContactInterface
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RuntimePermissionDialogFragment
import com.dorvatix.goferhandy.common.viewmodel.EmergencyContactViewModel
import com.dorvatix.goferhandy.common.views.CommonActivity

import javax.inject.Inject

/**
 * Receives permission results from `RuntimePermissionDialogFragment` and API results from the view
 * model through `EmergencyContactInterface`.
 */
class EmergencyContact : CommonActivity(), RuntimePermissionDialogFragment.RuntimePermissionRequestedCallback, EmergencyContactInterface {
    companion object {
        /**
         * Request code passed to `startActivityForResult` when the contact picker is opened.
         */
        const val PICKCONTACT = 1
    }

    @BindView(R.id.addcontact)
    lateinit var addcontact: Button
    @BindView(R.id.remove)
    lateinit var remove: TextView
    @BindView(R.id.fivecontacts)
    lateinit var fiveContacts: TextView
    @BindView(R.id.alertmsg)
    lateinit var alertMessage: TextView
    @BindView(R.id.imagelayout)
    lateinit var imageLayout: RelativeLayout
    @BindView(R.id.addcontactlayout)
    lateinit var addcontactlayout: LinearLayout
    private lateinit var contactViews : RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set from the picked contact in `onActivityResult`, normalised there, and cleared again after
     * the add sheet is confirmed.
     */
    var number=""
    var name=""
    var countrycode = ""
    /**
     * Read once in `onCreate`; both `updateEmergency` and the add sheet's confirm button check
     * this stored value.
     */
    private var isInternetAvailable = false
    /**
     * Rebuilt in `onCreate`, `onResume` and `onActivityResult`; `commonMethods.showMessage` uses
     * it to show errors and offline notices.
     */
    lateinit var dialog: AlertDialog
    @Inject
    lateinit var dbHelper: SqLiteDb
    private lateinit var emergencyContactViewModel : EmergencyContactViewModel
    /**
     * True only while a cached list is on screen and the follow-up server fetch has not yet been
     * started.
     */
    private var isViewUpdatedWithLocalDB = false
    /**
     * Backing list that the adapter shares; `showEmergencyContacts` empties it and refills it on
     * each render.
     */
    private var emergencyContactModels = ArrayList<EmergencyContactModel>()
    private lateinit var emergencyContactResult : EmergencyContactResult
    private lateinit var adapter:EmergencyContactAdapter
    @Inject
    lateinit var sessionManager : SessionManager
    @Inject
    lateinit var gson : Gson
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var commonMethods: CommonMethods

    @OnClick(R.id.iv_back_arrow)
    fun backpress()
    {
        onBackPressed()
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency_contact_common)
        ButterKnife.bind(this)
        AppController.getAppComponent().inject(this)

        initViewModel()
        dialog = commonMethods.getAlertDialog(this@EmergencyContact)

        // The list must be set up before `getLocalDataOfEmergencyContact`, since
        // `showEmergencyContacts` attaches its adapter to `contactViews`.
        contactViews = findViewById(R.id.contactlist)
        contactViews.setHasFixedSize(true);
        contactViews.setNestedScrollingEnabled(true);
        linearLayoutManager = LinearLayoutManager(this)
        contactViews.layoutManager = linearLayoutManager

        val textView:TextView = findViewById(R.id.tv_title)
        textView.setText(resources.getString(R.string.emergency_contacts))
        // Only this one sample of connectivity is used for the life of the activity.
        isInternetAvailable = commonMethods.isOnline(applicationContext)
        val imageView:ImageView = findViewById(R.id.iv_back_arrow)
        commonMethods.imageChangeforLocality(this,imageView)
        // Either draws the cached list and then refreshes it, or shows progress and fetches from
        // the server.
        getLocalDataOfEmergencyContact()

        // Request code 3 is the value `permissionGranted` checks before it opens the contact
        // picker.
        addcontact.setSafeOnClickListener{

            verifyAccessPermission(arrayOf(
                    RuntimePermissionDialogFragment.CONTACT_PERMISSION), 
                    3,
                    0)
        }
    }

    /**
     * Shows the cached server response at once if one is stored and sets
     * `isViewUpdatedWithLocalDB`, so `showEmergencyContacts` then fetches fresh data. With no cache
     * it fetches from the server behind a progress dialog.
     */
    private fun getLocalDataOfEmergencyContact() {

        // Column 0 of the row holds the server JSON saved earlier by `onSuccessResponse`.
        val cursor = dbHelper.getLocalRiderData(Constants.DB_KEY_EMERGENCYCONTACT)
        if (cursor.moveToFirst()) {
            isViewUpdatedWithLocalDB = true
            try {
                val jsonResponse = cursor.getString(0)
                // A parse failure here is caught below, so the cursor is still closed. In that
                // case no server fetch is started, because `showEmergencyContacts` never reaches
                // its refresh step.
                showEmergencyContacts(jsonResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // The progress dialog is hidden in `onSuccessResponse`, or in `onFailureResponse` when
            // the error text is non-empty.
            commonMethods.showProgressDialog(this@EmergencyContact)
            updateEmergency()
        }
        cursor.close()
    }
    public override fun onResume() {
        super.onResume()
        dialog = commonMethods.getAlertDialog(this@EmergencyContact)
    }

    private fun initViewModel() {

        emergencyContactViewModel =
                ViewModelProvider(this).get(EmergencyContactViewModel::class.java)

        emergencyContactViewModel.initAppController()

        // Registers this activity so that `apiRequest` results arrive in `onSuccessResponse` and
        // `onFailureResponse`.
        emergencyContactViewModel.setEmergencyContactInterface(this)

    }
    /**
     * Ask runtime permission to access
     */
    private fun verifyAccessPermission(
            requestPermissionFor: Array<String>,
            requestCodeForCallbackIdentificationCode: Int,
            requestCodeForCallbackIdentificationCodeSubDivision: Int) {
        // The result comes back through `permissionGranted` or `permissionDenied`, along with both
        // request codes.
        RuntimePermissionDialogFragment.checkPermissionStatus(this@EmergencyContact, supportFragmentManager,
                this,
                requestPermissionFor,
                requestCodeForCallbackIdentificationCode, requestCodeForCallbackIdentificationCodeSubDivision)
    }
    private fun startReadContactIntent() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, PICKCONTACT)
    }

    /**
     * `requestCode` is not checked. If the picker is dismissed, `data` is null, `data!!` throws,
     * the NPE handler clears `number`, and no dialog is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dialog = commonMethods.getAlertDialog(this@EmergencyContact)
        val resolver = contentResolver
        var contactsCursor: Cursor? = null
        var phoneCursor: Cursor? = null
        try {
            // The whole contacts table is queried only to learn whether the address book has at
            // least one entry.
            contactsCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null)
            if (contactsCursor!!.moveToFirst()) {
                val result = data!!.data

                val phonedata = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)

                phoneCursor = contentResolver.query(result!!, phonedata, null, null, null)

                phoneCursor?.moveToFirst()
                val numberColumn = phoneCursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameColumn = phoneCursor?.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                // Stored in fields so that `showBottomSheetDialog` can prefill the name from
                // `name`.
                number = phoneCursor!!.getString(numberColumn!!)
                name = phoneCursor.getString(nameColumn!!)
                phoneCursor.close()

                contactsCursor.close()
            } else {
                val message = getString(R.string.no_contacts_selected)
                CommonMethods.showUserMessage(this,message)
            }

        } catch (npe: NullPointerException) {
           number = ""
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            phoneCursor?.close()
            contactsCursor?.close()
        }

        number = number!!.replace("-".toRegex(), "")

        if (number.startsWith("+")) {
           number =number!!.replace("\\D".toRegex(), "")
            number = number.replace(" ".toRegex(), "")
        }

        // An empty number shows nothing. A number containing "*" or "#" is rejected with a toast
        // instead of opening the sheet.
        if ("" != number) {

            if (number.contains("*") || number.contains("#")) {
                Toast.makeText(applicationContext,"Invalid Number",Toast.LENGTH_LONG).show()
            } else {
                // `resultCode` is passed on so that confirming a cancelled pick sends no request.
                showBottomSheetDialog(number,resultCode)
            }
        }

    }

    /**
     * The add sheet is prefilled with the picked number and name, and its country picker starts at
     * the session's country code. The user may edit all three before confirming.
     */
    fun showBottomSheetDialog(number:String,resultCode: Int){
        val view = layoutInflater.inflate(R.layout.bottomsheet_emergency_contact, null)

        val mBottomSheetDialog = BottomSheetDialog(this@EmergencyContact,R.style
                .AlertDialogCustom)
        mBottomSheetDialog.setContentView(view)
        var numberofcontact:EditText = view.findViewById(R.id.numberofcontact)
        var mobile_code : CountryCodePicker = view.findViewById(R.id.mobile_code)
        var nameofcontact : EditText = view.findViewById(R.id.nameofcontact)

        val btn_cancel: Button = view.findViewById(R.id.btn_cancel)

        val btn_confirm: Button = view.findViewById(R.id.btn_confirm)
        numberofcontact.setText(number)
        mobile_code.setCountryForNameCode(sessionManager.getCountryCode())
        nameofcontact.setText(name)

        btn_cancel.setSafeOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        btn_confirm.setSafeOnClickListener {
            if(isInternetAvailable) {

                        this@EmergencyContact.number = number.replace(" ".toRegex(), "")
                        if (resultCode != Activity.RESULT_CANCELED) {
                            commonMethods.showProgressDialog(this@EmergencyContact)
                            // The request is built from the edited text fields and the picker's
                            // selected country name code, not from the `number` field.
                            emergencyDetails(numberofcontact.text.toString(), nameofcontact.text.toString(), "update","",mobile_code.selectedCountryNameCode)
                        }
                        // Cleared whether or not a request was sent, so a later pick starts from
                        // empty fields.
                        this@EmergencyContact.number = ""
                        this@EmergencyContact.name = ""
            } else {
                        var message = getString(R.string.no_internet_connection)
                        commonMethods.showMessage(this@EmergencyContact, dialog, message)
                    }

            mBottomSheetDialog .dismiss()
        }
        mBottomSheetDialog.show()
    }

    /**
     * Delete confirmation that reuses the cancel-confirmation layout, hidden and retitled.
     * Confirming sends action "delete" together with the tapped item's `id`.
     */
    fun showBottomSheetDialog(number:String,contactName: String,delete:String,
                              id:String,empty: String){
        val view = layoutInflater.inflate(R.layout.dialogsignup_cancel, null)

        val mBottomSheetDialog = BottomSheetDialog(this@EmergencyContact,R.style.share_dialog
        )
        mBottomSheetDialog.setContentView(view)

        val btnDelete = mBottomSheetDialog.findViewById<View>(R.id.signup_cancel_confirm) as Button

        val btnClose = mBottomSheetDialog.findViewById<View>(R.id.signup_cancel) as Button
        val deleteTitle = mBottomSheetDialog.findViewById<View>(R.id.canceltext) as TextView
        val deleteno = mBottomSheetDialog.findViewById<View>(R.id.cancel5) as TextView
        deleteno.visibility = View.GONE
        deleteTitle.text = this@EmergencyContact.getString(R.string.delete_num)
        btnClose.setSafeOnClickListener {
            mBottomSheetDialog .dismiss()
        }

        btnDelete.setSafeOnClickListener {
            mBottomSheetDialog .dismiss()
            commonMethods.showProgressDialog(this)
            // Sends the activity's `name` field along with the tapped item's number and id.
            emergencyDetails(number,name,"delete",id,"")
        }
        mBottomSheetDialog.show()
    }
    /**
     * Fetches the current list using action "view", sending the `number` and `name` fields with
     * spaces stripped from the number.
     */
    private fun updateEmergency(){
        if(isInternetAvailable) {

            number = number!!.replace(" ".toRegex(), "")
            emergencyDetails(number, name, "view", "", "")
        } else {
            var message = getString(R.string.no_internet_connection)
            commonMethods.showMessage(this@EmergencyContact, dialog, message)
        }
    }

    fun emergencyDetails(number:String, name:String, action : String,id:String,countryNameCode:String) {

        // Every action uses code 144, the only code that `onSuccessResponse` handles.
        emergencyContactViewModel.apiRequest(144, getEmergencyContactParams(number, name, action,id,countryNameCode), this);
    }

    /**
     * To get request params for the emergency contact API
     *
     * @param number - holds the emergency contact number
     * @param name - holds the emergency contact name
     *
     * @return params
     */
    private fun getEmergencyContactParams(number: String, name: String, action: String,id: String,countryNameCode: String): HashMap<String, String> {

        // `id` is non-empty only for deletes, and `country_code` only for updates sent from the
        // add sheet.
        var params = HashMap<String,String>()

        params["token"] = sessionManager.getAccessToken().toString()
        params["mobile_number"] = number
        params["action"] = action
        params["name"] = name
        params["country_code"] = countryNameCode
        params["id"] = id

        return params
    }
    /**
     * Parses the JSON and picks a layout by `contactCount`. At 0, the empty-state image, message
     * and add button are shown and the list is hidden. At 5, the add button is hidden and the
     * `remove` text is shown. Any other count, such as 3, shows both the list and the add button.
     * A new adapter is then attached over the refilled list.
     */
    private fun showEmergencyContacts(jsonResponse: String) {

        emergencyContactResult = gson.fromJson(jsonResponse, EmergencyContactResult::class.java)

        when (emergencyContactResult.contactCount) {
            0 -> {
                imageLayout.visibility = View.VISIBLE
                alertMessage.visibility = View.VISIBLE
                fiveContacts.visibility = View.VISIBLE
                addcontact.visibility = View.VISIBLE
                remove.visibility = View.INVISIBLE
                contactViews.visibility = View.GONE
            }
            5 -> {
                imageLayout.visibility = View.GONE
                alertMessage.visibility = View.GONE
                fiveContacts.visibility = View.VISIBLE
                remove.visibility = View.VISIBLE
                addcontact.visibility = View.GONE
                contactViews.visibility = View.VISIBLE
            }
            else -> {
                imageLayout.visibility = View.GONE
                alertMessage.visibility = View.GONE
                fiveContacts.visibility = View.VISIBLE
                addcontact.visibility = View.VISIBLE
                contactViews.visibility = View.VISIBLE
                remove.visibility = View.INVISIBLE
            }
        }
        emergencyContactModels.clear()
        var contactDetails =emergencyContactResult.contactDetails
        emergencyContactModels.addAll(contactDetails)
        adapter = EmergencyContactAdapter(emergencyContactModels,this@EmergencyContact)
        contactViews.adapter = adapter
        adapter.notifyDataSetChanged()
        // Tapping an item opens the delete sheet with that item's number, name and id.
        adapter.setOnItemClickListener(object: EmergencyContactAdapter.OnItemClickListener{
            override fun onItemClickListener(number: String, name: String, id: String, positionz: String) {

                showBottomSheetDialog(number,name,"delete",id,"")

            }
        })

        if (isViewUpdatedWithLocalDB) {
            // The flag is cleared before fetching. Otherwise the server response, drawn through
            // this same method, would start another fetch, and so on.
            isViewUpdatedWithLocalDB = false
            updateEmergency()
        }
    }

    override         fun permissionGranted(requestCodeForCallbackIdentificationCode: Int,
                                           requestCodeForCallbackIdentificationCodeSubDivision:Int) {


        // Only the contact-permission request made in `onCreate` uses code 3.
        if (requestCodeForCallbackIdentificationCode==3)
        {
            startReadContactIntent()
        }


    }

    /**
     * A denial does nothing, so the picker simply does not open.
     */
    override fun permissionDenied(requestCodeForCallbackIdentificationCode: Int,
                                  requestCodeForCallbackIdentificationCodeSubDivision:Int) {

    }

    override fun onSuccessResponse(jsonResponse: LiveData<Any>, requestCode: Int) {

        // The progress dialog is hidden on each emission. The value is serialised back to JSON so
        // that it can be cached and drawn through the same parser that the cached copy uses.
        jsonResponse.observe(this, Observer { t ->
            commonMethods.hideProgressDialog()
            when (requestCode) {
                144 -> {
                    var result = jsonResponse.value as EmergencyContactResult

                    if (result.statusCode == "1") {

                        // Replaces the cached copy under the same key, so the next launch first
                        // shows this latest list.
                        dbHelper.insertWithUpdate(Constants.DB_KEY_EMERGENCYCONTACT, gson.toJson(jsonResponse.value))
                        showEmergencyContacts(gson.toJson(jsonResponse.value))
                    }
                    else {
                        commonMethods.showMessage(this@EmergencyContact,dialog,result.statusMessage)
                    }
                }
            }
        })
    }


    override fun onFailureResponse(errorResponse: String, requestCode: Int) {

        // The progress dialog is hidden and a message is shown only when the error text is
        // non-empty.
        if (!TextUtils.isEmpty(errorResponse)) {
            commonMethods.hideProgressDialog()
            commonMethods.showMessage(this@EmergencyContact,dialog,errorResponse)
        }
    }
}
