/*
 * Classifies Retrofit responses from the coroutine calls. exceptionHandler reports success for a
 * successful response with a non-null body. Otherwise it reads status_message from the JSON error
 * body and falls back to error_internal_server. handOn applies that result and forwards either the
 * body or the message to an ApiListeneres, along with the request code. The fields are injected
 * from the app component in the constructor.
 */
package com.dorvatix.goferhandy.coroutinretrofit;

import android.content.Context;

import com.dorvatix.goferhandy.R;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.interfaces.ApiListeneres;
import com.dorvatix.goferhandy.common.network.AppController;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** Turns a coroutine Retrofit response (null when the call failed) into an ApiResponseHandler. */
public class ApiExceptionHandler {

    @Inject
    JsonResponse jsonResp;
    @Inject
    CommonMethods commonMethods;
    @Inject
    Gson gson;
    @Inject
    SessionManager sessionManager;

    public ApiExceptionHandler() {
        // Injecting in the constructor gives every instance its gson before exceptionHandler
        // parses anything.
        AppController.Companion.getAppComponent().inject(this);
    }

    public ApiResponseHandler exceptionHandler(Response<?> response, Context context) {
        // A successful status with a null body still counts as failure, as with a 204 that has no
        // content.
        if (response != null && response.isSuccessful() && response.body() != null) {
            return new ApiResponseHandler(true, "");
        }
        String message = "";
        if (response != null) {
            // try-with-resources closes the error body after its one-time read by string().
            try (ResponseBody error = response.errorBody()) {
                if (error != null) {
                    // Error text that is not JSON, or a status_message that is not a string,
                    // throws and is swallowed, which leaves message empty.
                    JsonObject json = gson.fromJson(error.string(), JsonObject.class);
                    if (json != null && json.has("status_message")) message = json.get("status_message").getAsString();
                }
            } catch (Exception ignored) {
            }
        }
        // A null response, an unparseable body and a body without status_message all end with this
        // same fallback text.
        if (message.isEmpty()) message = context.getString(R.string.error_internal_server);
        return new ApiResponseHandler(false, message);
    }

    /** Hands a response on to the listener: on success its body, in a LiveData of its own; else the error message. */
    public void handOn(Response<Object> response, int requestCode, ApiListeneres listener, Context context) {
        ApiResponseHandler handler = exceptionHandler(response, context);
        // exceptionHandler still runs first, but with no listener its result is dropped.
        if (listener == null) return;
        // isSuccess is only true when response and its body are non-null, so this use of response
        // never meets null.
        if (handler.isSuccess()) listener.onSuccessResponse(new MutableLiveData<>(response.body()), requestCode);
        else listener.onFailureResponse(handler.getErrorResonse(), requestCode);
    }
}
