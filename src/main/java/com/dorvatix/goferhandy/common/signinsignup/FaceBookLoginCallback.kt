/*
 * Receives the outcome of a Facebook login. On success it asks the Graph API for the user's
 * profile, and FaceBookGraphCallback handles the reply. On cancel or error it hides the progress
 * dialog, and an error also logs and shows a toast.
 */
package com.dorvatix.goferhandy.common.signinsignup

import android.os.Bundle
import android.widget.Toast
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.dorvatix.goferhandy.common.utils.CommonMethods

class FaceBookLoginCallback (val common: SigninSignupActivityCommon):FacebookCallback<LoginResult>  {
    override fun onSuccess(loginResult: LoginResult) {

        // Passing this lets FaceBookGraphCallback reach the shared activity through common.
        var request: GraphRequest = GraphRequest.newMeRequest(
                loginResult.accessToken,
                FaceBookGraphCallback(this))
        common.parameters = Bundle()
        // This field list limits what the response carries back to FaceBookGraphCallback.
        common.parameters.putString("fields", "id,name,link,gender,birthday,email")
        request.parameters = common.parameters
        request.executeAsync()
        val fields = Bundle()
        fields.putString("fields", "token_for_business")


    }

    override fun onCancel() {
        common.commonMethods.hideProgressDialog()
    }

    override fun onError(exception: FacebookException) {
        common.commonMethods.hideProgressDialog()

        CommonMethods.DebuggableLogE("Facebooksdk", "Login with Facebook failure", exception)

        Toast.makeText(common.applicationContext, "An unknown network error has occured", Toast.LENGTH_LONG).show()
    }

}
