package com.ellabook.project.base;

/**
 * Home-page info cached on the device; level is the reading level it was shown for.
 */
public class HttpHomeInfo {
    public String level;
}
