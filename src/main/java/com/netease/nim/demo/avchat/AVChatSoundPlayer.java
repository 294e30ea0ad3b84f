/*
 * One lazily created instance holds at most one ToneGenerator. play stops and releases any current
 * generator before making a new one. stop releases the generator and clears the field, so calling
 * stop or play again causes no error. Both methods are synchronized on the instance.
 */
package com.netease.nim.demo.avchat;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the call tones: the ringback while a call goes out, a beep for a new message.
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        CONNECTING(ToneGenerator.TONE_SUP_RINGTONE),
        NEW_MSG(ToneGenerator.TONE_PROP_BEEP);

        final int tone;

        RingerTypeEnum(int tone) {
            this.tone = tone;
        }
    }

    private static AVChatSoundPlayer instance;
    private ToneGenerator toneGenerator;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        // A fresh generator is made on every play, on the voice-call stream at maximum volume.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(type.tone);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
