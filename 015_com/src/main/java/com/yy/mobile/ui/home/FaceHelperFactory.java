package com.yy.mobile.ui.home;

/**
 * Base of the helpers that pick the home page's tag and activity icons.
 */
public class FaceHelperFactory {
}
