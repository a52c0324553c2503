package com.ellabook.netwrok.recharge;

import com.ellabook.project.base.trade.HttpCoin;

import java.util.List;

/**
 * Coin recharge choices together with the balance they are shown against.
 */
public class EllaRechargeEvent {
    public String balance;
    public List<HttpCoin> list;
}
