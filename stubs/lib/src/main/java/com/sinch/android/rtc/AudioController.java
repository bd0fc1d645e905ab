// Stand-in for the Sinch RTC SDK (no registry serves it): call audio routing on the platform AudioManager.
package com.sinch.android.rtc;

import android.content.Context;
import android.media.AudioManager;

public class AudioController {
    private final AudioManager audio;

    AudioController(Context context) { audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE); }

    public void enableSpeaker() { audio.setSpeakerphoneOn(true); }

    public void disableSpeaker() { audio.setSpeakerphoneOn(false); }

    public void mute() { audio.setMicrophoneMute(true); }

    public void unmute() { audio.setMicrophoneMute(false); }
}
