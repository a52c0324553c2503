// Host stand-in (live-streaming host).
package com.yy.mobile.base.ui;

import android.support.v4.app.Fragment;

import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;

/** Makes a popup component of the given class. */
public class WrapperPopupComponent extends PopupComponent {
    public static PopupComponent newInstance(Class<? extends PopupComponent> type) {
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
