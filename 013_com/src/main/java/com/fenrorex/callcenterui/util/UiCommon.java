/*
 * Static UI helpers for toasts, full-screen windows and the speakerphone during voice calls.
 * openSpeaker and closeSpeaker share the static currVolume, so they are meant to be called in
 * pairs, with closeSpeaker given the mode that openSpeaker returned. A second openSpeaker before
 * closing overwrites the saved volume.
 */
package com.fenrorex.callcenterui.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.callcenterui.R;

public class UiCommon {

    /**
     * Text toasts last LENGTH_LONG, while the resource-id overload below uses LENGTH_SHORT.
     */
    public static void showToast(Context c, String text) {
        Toast.makeText(c, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context c, int stringId) {
        Toast.makeText(c, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void setFullScreen(Activity act) {
        // Android requires requestWindowFeature before the activity sets its content view, so this
        // must be called before setContentView.
        act.requestWindowFeature(Window.FEATURE_NO_TITLE);
        act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * 自定义视图的Toast
     *
     * @param context
     * @param text
     */
    public static void showCustomToast(Context context, String text) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG); // 设置toast显示时长
        // The toast is centered on screen with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0); // 设置toast的现实位置
        View layout1 = View.inflate(context, R.layout.callcenter_module_custom_toast_layout, null);
        // The text goes into the custom layout's text view, which replaces the toast's default
        // view.
        if (layout1 != null) {
            TextView textcontent = (TextView) layout1.findViewById(R.id.callcenter_module_custom_toast_text);
            textcontent.setText(text);
            toast.setView(layout1);
        }
        toast.show();
    }

    /**
     * Voice-call stream volume saved by openSpeaker and restored by closeSpeaker; it stays 0 until
     * openSpeaker runs.
     */
    private static int currVolume = 0;

    /**
     * 开启免提, 并将通话音量调到最大
     *
     * @return 开启前的模式
     */
    public static int openSpeaker(Context context) {
        // -1 is returned if getting the AudioManager or reading the mode throws.
        int mode = -1;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Saved before any change, so closeSpeaker can restore it.
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // If the speaker is already on, the mode still switches but the volume is left alone.
            // Example: with the stream at 3 and a maximum of 7, the volume goes to 7 and
            // currVolume keeps 3. Flags of 0 show no volume UI.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;

    }

    /**
     * 关闭免提, 恢复之前的模式和通话音量
     *
     * @param mode 开启前记录的模式
     */
    public static void closeSpeaker(Context context, int mode) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Mode and volume are restored only while the speaker is on; if it is already off,
                // nothing changes.
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(mode);
                    // Restores the value saved by the most recent openSpeaker, or 0 if none ran.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
