/*
 * Retrofit callback that clears the injected JsonResponse, records the request code, and fills it
 * from the body or error body before calling the ServiceListener. onResponse calls onSuccess for
 * any HTTP success, even when the parsed status marks a failure, and onFailure otherwise. The
 * transport-level onFailure picks its message by connectivity. The JsonResponse comes from the
 * injector, so its contents hold only until the next callback using that instance clears it.
 */
package com.dorvatix.goferhandy.common.utils;

import android.content.Context;

import com.dorvatix.goferhandy.R;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.helper.ErrorMessageHandlers;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.interfaces.ServiceListener;
import com.dorvatix.goferhandy.common.network.AppController;

import org.json.JSONObject;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the shared JsonResponse from a plain API answer and hands it to the listener. Any
 * status_code other than "0" counts as success; callers branch on the code ("1", "2", ...).
 */
public class RequestCallback implements Callback<ResponseBody> {

    @Inject
    JsonResponse jsonResp;
    @Inject
    Context context;
    @Inject
    SessionManager sessionManager;
    @Inject
    ApiService apiService;
    @Inject
    CommonMethods commonMethods;

    /**
     * Zero unless given. It is copied into the JsonResponse on every callback so listeners can
     * tell calls apart.
     */
    private int requestCode = 0;
    private ServiceListener listener;

    /**
     * Every other constructor chains to this one, so injection happens before any field is read.
     */
    public RequestCallback() {
        AppController.Companion.getAppComponent().inject(this);
    }

    public RequestCallback(ServiceListener listener) {
        this(0, listener);
    }

    public RequestCallback(int requestCode, ServiceListener listener) {
        this();
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        jsonResp.clearAll();
        jsonResp.setRequestCode(requestCode);
        String data = "";
        try {
            // On an HTTP error the error body is parsed, so the server's status fields still reach
            // the listener.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            // A null body gives an empty string. An empty string fails JSON parsing and leads to
            // the internal-server-error message.
            data = body != null ? body.string() : "";
            jsonResp.setStrResponse(data);
            JSONObject json = new JSONObject(data);
            jsonResp.setStatusCode(json.optString("status_code"));
            jsonResp.setStatusMsg(json.optString("status_message"));
        } catch (Exception e) {
            jsonResp.setStatusMsg(context.getString(R.string.error_internal_server));
        }
        String statusCode = jsonResp.getStatusCode();
        // Success needs all three: an HTTP success, a non-empty status_code, and a status_code
        // other than "0". For example, HTTP 200 with status_code "0" is not a success, yet
        // onSuccess is still called below.
        jsonResp.setSuccess(response.isSuccessful() && !statusCode.isEmpty() && !"0".equals(statusCode));
        // On failure the error text equals the status message. After a parse failure that is the
        // internal-server-error string.
        if (!jsonResp.isSuccess()) jsonResp.setErrorMsg(jsonResp.getStatusMsg());
        if (listener == null) return;
        if (response.isSuccessful()) listener.onSuccess(jsonResp, data);
        else listener.onFailure(jsonResp, jsonResp.getStatusMsg());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        jsonResp.clearAll();
        jsonResp.setRequestCode(requestCode);
        // Connectivity is checked when the failure arrives. Being offline takes precedence over
        // the exception's own message.
        jsonResp.setOnline(commonMethods.isOnline(context));
        String message = !jsonResp.isOnline() ? context.getString(R.string.no_internet_connection)
                : t instanceof Exception ? new ErrorMessageHandlers().getUpdatedErrorMessage((Exception) t, context)
                : String.valueOf(t.getMessage());
        jsonResp.setStatusMsg(message);
        jsonResp.setErrorMsg(message);
        if (listener != null) listener.onFailure(jsonResp, message);
    }
}
