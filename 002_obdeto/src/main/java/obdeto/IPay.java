/*
 * Declares one payment call that takes an order code and reports a Boolean through an HTTP
 * callback.
 */
package obdeto;

import com.ellabook.netwrok.http.HttpServiceCallBack;

public interface IPay {

    void pay(String orderCode, final HttpServiceCallBack<Boolean> result);
}
