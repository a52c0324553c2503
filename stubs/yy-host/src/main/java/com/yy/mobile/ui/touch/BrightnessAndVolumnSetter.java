// Host stand-in (live-streaming host).
package com.yy.mobile.ui.touch;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

/** Swipe-to-change of the music volume and the window brightness. */
public class BrightnessAndVolumnSetter {
    /** Fraction (0..1) of the change for a drag of the given share of the view. */
    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    public static class VolumeSetter {
        private final AudioManager audio;

        public VolumeSetter(Context context) {
            audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        public float changeVolume(float startY, float delta) {
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float now = clamp(audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max + delta);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(now * max), 0);
            return now;
        }
    }

    public static class BrightnessSetter {
        private final Activity activity;

        public BrightnessSetter(Activity activity) {
            this.activity = activity;
        }

        public float changeBrightness(float startY, float delta) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            float now = clamp((lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness) + delta);
            lp.screenBrightness = now;
            activity.getWindow().setAttributes(lp);
            return now;
        }
    }
}
