// Host stand-in (live-streaming host): config data: phone models with a notch.
package com.yy.mobile.config;

import java.util.List;

public class NotchConfig {
    public List<String> models;
}
