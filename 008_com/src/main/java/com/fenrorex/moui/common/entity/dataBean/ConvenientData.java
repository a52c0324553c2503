package com.fenrorex.moui.common.entity.dataBean;

/**
 * One banner of the home screen's banner strip. Only the type is used so far.
 */
public class ConvenientData {
}
