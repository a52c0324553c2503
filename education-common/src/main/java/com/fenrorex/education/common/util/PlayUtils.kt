package com.fenrorex.education.common.util

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import com.fenrorex.logger.Logger
import java.io.File

/** Plays one audio file at a time (at the set speed) and reports its progress. */
class PlayUtils {

    interface OnPlayListener {
        fun onPrepared()

        fun onCompletion()

        fun onError(error: String)
    }

    private var mPlayer: MediaPlayer? = null
    private var mListener: OnPlayListener? = null
    private var mSpeed = 1.0f

    fun setPlayListener(listener: OnPlayListener?) {
        mListener = listener
    }

    /** Speed of the next and the current playback (1.0 = normal). */
    fun setSpeed(speed: Float) {
        mSpeed = speed
        mPlayer?.let { applySpeed(it) }
    }

    /** Stops what plays and starts path; problems are reported through onError. */
    fun startPlay(path: String?) {
        stopPlay()
        if (path.isNullOrEmpty() || !File(path).exists()) {
            mListener?.onError("no audio: $path")
            return
        }
        val player = MediaPlayer()
        mPlayer = player
        player.setOnPreparedListener {
            applySpeed(it)
            it.start()
            mListener?.onPrepared()
        }
        player.setOnCompletionListener {
            release()
            mListener?.onCompletion()
        }
        player.setOnErrorListener { _, what, extra ->
            release()
            mListener?.onError("play error $what/$extra")
            true
        }
        try {
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: Exception) {
            Logger.e("startPlay $path: $e")
            release()
            mListener?.onError(e.toString())
        }
    }

    private fun applySpeed(player: MediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.playbackParams = PlaybackParams().setSpeed(mSpeed)
            } catch (e: Exception) {
                Logger.e("setSpeed $mSpeed: $e")
            }
        }
    }

    /** Plays a file of the app's assets (copied to the cache first). */
    fun playAssetsAudio(context: Context?, name: String) {
        if (context == null) return
        val file = File(context.cacheDir, name)
        try {
            if (!file.exists()) context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            Logger.e("playAssetsAudio $name: $e")
            file.delete()
            mListener?.onError(e.toString())
            return
        }
        startPlay(file.absolutePath)
    }

    fun isPlaying(): Boolean = try {
        mPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    fun pause() {
        if (isPlaying()) mPlayer?.pause()
    }

    /** Resumes a paused playback. */
    fun start() {
        mPlayer?.let {
            applySpeed(it)
            it.start()
        }
    }

    fun stopPlay() {
        val player = mPlayer ?: return
        try {
            if (player.isPlaying) player.stop()
        } catch (e: IllegalStateException) {
        }
        release()
    }

    private fun release() {
        mPlayer?.release()
        mPlayer = null
    }

    fun onDestroy() {
        stopPlay()
        mListener = null
    }
}
