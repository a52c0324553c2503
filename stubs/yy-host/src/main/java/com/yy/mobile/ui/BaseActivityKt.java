// Host stand-in (live-streaming host).
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/** The host's base activity: Back goes to the fragments first. */
public class BaseActivityKt extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseFragmentKt && f.isAdded() && !f.isHidden() && ((BaseFragmentKt) f).onBackPressed()) return;
        }
        super.onBackPressed();
    }
}
