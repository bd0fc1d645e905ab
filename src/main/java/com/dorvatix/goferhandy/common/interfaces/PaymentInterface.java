package com.dorvatix.goferhandy.common.interfaces;

import androidx.lifecycle.LiveData;

public interface PaymentInterface {
    void onSuccessResponse(LiveData<Object> jsonResponse, int requestCode);

    void onFailureResponse(String errorResponse, int requestCode);
}
