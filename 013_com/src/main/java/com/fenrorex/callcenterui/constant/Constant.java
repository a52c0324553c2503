/*
 * String constants naming a stored file and a login-state key.
 */
package com.fenrorex.callcenterui.constant;

public interface Constant {
    String CALL_CENTER_SHOW_FILE_NAME = "fenrorex_xmpp_login_state";
    String CALL_CENTER_IS_LOGIN = "xmpp_is_login";
}
