/*
 * Holds the text body, status, error, request code and the success and online flags of one API
 * answer behind plain getters and setters. clearAll returns every field to its starting value, so
 * one object can be reused from call to call.
 */
package com.dorvatix.goferhandy.common.datamodels;

/** The outcome of one plain (ResponseBody) API call, filled by RequestCallback. */
public class JsonResponse {
    private String strResponse = "";
    private String statusMsg = "";
    private String errorMsg = "";
    private String statusCode = "";
    private int requestCode;
    private boolean isSuccess;
    /**
     * Starts as true, unlike isSuccess, so a fresh or cleared response counts as online until a
     * caller sets it otherwise.
     */
    private boolean isOnline = true;

    public String getStrResponse() { return strResponse; }
    public void setStrResponse(String strResponse) { this.strResponse = strResponse; }
    public String getStatusMsg() { return statusMsg; }
    public void setStatusMsg(String statusMsg) { this.statusMsg = statusMsg; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public String getStatusCode() { return statusCode; }
    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
    public int getRequestCode() { return requestCode; }
    public void setRequestCode(int requestCode) { this.requestCode = requestCode; }
    public boolean isSuccess() { return isSuccess; }
    public void setSuccess(boolean success) { isSuccess = success; }
    public boolean isOnline() { return isOnline; }
    public void setOnline(boolean online) { isOnline = online; }

    /**
     * Resets to the same values the field initializers give. AppContainerModule binds this class
     * as a singleton, so without a reset, fields from one call would remain visible in the next.
     */
    public void clearAll() {
        strResponse = ""; statusMsg = ""; errorMsg = ""; statusCode = "";
        requestCode = 0; isSuccess = false; isOnline = true;
    }
}
