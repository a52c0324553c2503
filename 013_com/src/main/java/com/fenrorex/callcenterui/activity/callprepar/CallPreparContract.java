/*
 * Declares the callbacks through which CallPreparePresenter hands parsed push replies to the
 * screen: the tariff list, the account balance, and call parameters with their reply code.
 */
package com.fenrorex.callcenterui.activity.callprepar;

import com.fenrorex.callcentercommon.entity.analysisbody.Balamce;
import com.fenrorex.callcentercommon.entity.analysisbody.CallInfoBody;
import com.fenrorex.callcentercommon.entity.analysisbody.TariffBody;

import java.util.List;

public class CallPreparContract {

    public interface View {

        void getTariffSucceed(List<TariffBody.ItemsBean> myList);

        void getBalanceSucceed(Balamce mBalamce);

        void getCallInfoSucceed(int code, CallInfoBody callInfoBody);

    }
}
