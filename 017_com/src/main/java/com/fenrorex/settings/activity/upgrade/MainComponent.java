/*
 * Declares one injection target, MainSettingsFWActivity, for a dependency component.
 */
package com.fenrorex.settings.activity.upgrade;

public interface MainComponent {
    void inject(MainSettingsFWActivity activity);
}
