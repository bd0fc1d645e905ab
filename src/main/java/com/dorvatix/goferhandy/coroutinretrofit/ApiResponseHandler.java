package com.dorvatix.goferhandy.coroutinretrofit;

/** Whether a coroutine API call succeeded and, if not, the message to show. */
public class ApiResponseHandler {
    private final boolean isSuccess;
    private final String errorResonse;

    public ApiResponseHandler(boolean isSuccess, String errorResonse) {
        this.isSuccess = isSuccess;
        this.errorResonse = errorResonse;
    }

    public boolean isSuccess() { return isSuccess; }

    public String getErrorResonse() { return errorResonse; }
}
