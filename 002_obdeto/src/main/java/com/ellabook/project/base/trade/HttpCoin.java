package com.ellabook.project.base.trade;

/**
 * One coin recharge choice: coins got for a price.
 */
public class HttpCoin {
    public int coin;
    public double price;
}
