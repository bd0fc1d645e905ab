// Stand-in for the Sinch RTC SDK (no registry serves it): an error with a code.
package com.sinch.android.rtc;

public class SinchError {
    private final int code;
    private final String message;

    SinchError(int code, String message) { this.code = code; this.message = message; }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "SinchError(" + code + ", " + message + ")"; }
}
