package com.fenrorex.moui.common.entity.dataBean;

/**
 * The audio being played (tour or guide audio). Only the type is used so far.
 */
public class AudioBean {
}
