package com.fenrorex.moui.common.managerServer;

/**
 * Manager of the trip's voice playback (tour and guide audio), made once by
 * CommonApplication.initApplication. It holds no player until a screen plays audio.
 */
public class TripPlayManager {
}
