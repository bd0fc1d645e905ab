// Stand-in for the Sinch RTC SDK (no registry serves it): call states.
package com.sinch.android.rtc.calling;

public enum CallState { INITIATING, PROGRESSING, ESTABLISHED, ENDED }
