package com.fenrorex.universal.player;

/**
 * What a player reports, with the session of the audio it plays.
 */
public interface IPlayerCallback {

    void onPlayerStarted(int sessionId);

    void onPlayerFinished(int sessionId);

    void onPlayerFailure(int sessionId, int code);
}
