// Host stand-in (live-streaming host): sharing a page (JSON: title, content, url, image).
package com.yymobile.core.share;

import android.content.Context;

public interface IShareCore {
    boolean share(Context context, String shareJson);
}
