package com.dorvatix.goferhandy.common.interfaces;

import androidx.lifecycle.LiveData;

public interface EditCurrentLocationInterface {
    void onSuccessResponse(LiveData<Object> jsonResponse, int requestCode);

    void onFailureResponse(String errorResponse, int requestCode);
}
