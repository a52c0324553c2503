/*
 * Holds one detected hand as native code reports it: a numeric category turned into a gesture
 * type, a confidence score, an id, and a bounding box stored as a RectF.
 */
package com.alibaba.android.mnnkit.entity;

import android.graphics.RectF;

public class HandGestureDetectionReport {
    /**
     * Each label equals the category number that the constructor maps to that constant.
     */
    public enum HandGestureType {
        HAND_GESTURE_TYPE_FINGER_HEART(0),
        HAND_GESTURE_TYPE_HAND_OPEN(1),
        HAND_GESTURE_TYPE_INDEX_FINGER(2),
        HAND_GESTURE_TYPE_FIST(3),
        HAND_GESTURE_TYPE_THUMB_UP(4),
        HAND_GESTURE_TYPE_OTHER(5);

        public int label;

        private HandGestureType(int label) {
            this.label = label;
        }
    }

    public RectF rect;
    public final float score;
    public final int id;
    public HandGestureType type;

    public HandGestureDetectionReport(final int category,
                                      final float score,
                                      final int id,
                                      final float left,
                                      final float top,
                                      final float right,
                                      final float bottom) {
        // Categories 0 through 5 map to the constant with the same label, and any other value,
        // such as -1 or 7, becomes OTHER.
        switch(category){
            case 0:
                type = HandGestureType.HAND_GESTURE_TYPE_FINGER_HEART;
                break;
            case 1:
                type = HandGestureType.HAND_GESTURE_TYPE_HAND_OPEN;
                break;
            case 2:
                type = HandGestureType.HAND_GESTURE_TYPE_INDEX_FINGER;
                break;
            case 3:
                type = HandGestureType.HAND_GESTURE_TYPE_FIST;
                break;
            case 4:
                type = HandGestureType.HAND_GESTURE_TYPE_THUMB_UP;
                break;
            case 5:
                type = HandGestureType.HAND_GESTURE_TYPE_OTHER;
                break;
            default:
                type = HandGestureType.HAND_GESTURE_TYPE_OTHER;
        }
        this.score = score;
        this.id = id;
        // The edges are stored as given, with no check that left is at most right or that top is
        // at most bottom.
        this.rect = new RectF(left, top, right, bottom);
    }

}
