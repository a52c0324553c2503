/*
 * Shared values with no behaviour: a root address for HTTP requests, string keys, a cache name and
 * key, an error text, and integer codes for device types, payment kinds, combo units, combo types
 * and compute modes.
 */
package com.fenrorex.globalsurf.config;

public class Constants {

    /**
     * Ends with a slash, so a relative path can be appended without adding a separator.
     */
    public final static String HTTP_ROOT_URL = "https://service.example/webapi/";

    public static final String
            FLAG = "flag",
            DATA = "data",
            ORDER_ID = "orderid",
            ORDER_START_TIME = "order_start_time",
            ORDER_END_TIME = "order_end_time",
            ORDER_QUANTITY = "order_quantity",
            ORDER_SOURCE = "order_source",
            IMEI = "imei",
            PLAN_BIZTYPE = "plan_BizType",
            FUNCTION_COMBO_USE_DAYS = "use_days",
            IS_CHECK_FUNCTION_COMBO = "check_function_combo",
            QRCODE = "qrcode_str",
            SURF_LIMIT = "surf_limit",
            LAT = "lat",
            LNG = "lng";

    public static final String CACHE_SURF_COMBO_LIST_NAME = "surfComboList";

    public static final String CACHE_SURF_COMBO_KEY = "comboCache";

    public final static String ERROR_KEY_NETWORD = "failed to connect";


    /**
     * 套餐设备类型
     */
    public static final int
            DEVICES_TYPE_SELL = 1,
            DEVICES_TYPE_RENT_UKLI = 2,
            DEVICES_TYPE_RENT_SIM = 3;


    /**
     * 支付方式
     */
    public static final Integer
            TYPE_BALANCE_PAY = 0,
            TYPE_WECHAT_PAY = 1;


    /**
     * 支付成功
     */
    public static final double STATE_PAY_SUCCESS = 2.00;


    /**
     * These VAL_ fields, like the EVENT_KEY_ and COMBO_UNIT_ groups below, are static but not
     * final, so they are not compile-time constants, cannot serve as switch case labels and can be
     * reassigned at runtime.
     */
    public static Long VAL_ING = 13L,
            VAL_NOTUNLOCK = 14L,
            VAL_INACTIVE = 15L,
            VAL_DAMAGED = 16L,
            VAL_WASLOST = 17L,
            VAL_FAULT = 27L;


    public static int EVENT_KEY_A = 141,
            EVENT_KEY_B = 140,
            EVENT_KEY_PTT = 142,
            EVENT_KEY_HOT = 139;


    /**
     * globalsurf服务端接口套餐计费单位 4 天  5 周  6 月
     */
    public static int COMBO_UNIT_MONTH = 6,
            COMBO_UNIT_WEEK = 5,
            COMBO_UNIT_DAY = 4;

    /**
     * 热门套餐，也是本土套餐
     */
    public static final int POPULAR_COMBO_TYPE = 2;
    /**
     * 多国套餐
     */
    public static final int MULTI_COMBO_TYPE = 1;
    /**
     * 单国套餐
     */
    public static final int SINGLE_COMBO_TYPE = 0;


    /**
     * 时长
     */

    public static final int COMBO_COMPUTE_MODE_TIME = 0;

    /**
     * 流量
     */
    public static final int COMBO_COMPUTE_MODE_AMOUNT = 1;

}
