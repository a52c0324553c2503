package com.fenrorex.moui.common.entity.dataBean;

/**
 * A scenic spot or a person nearby, as the tour lists show them. Only the type is used so far.
 */
public class SpotBean {
}
