// Host stand-in (live-streaming host).
package com.yymobile.event.profile;

import android.view.View;

/** A view to add under the user card. */
public class AddPersonalInfoPopupExtendLayoutArgs {
    private final View view;

    public AddPersonalInfoPopupExtendLayoutArgs(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
