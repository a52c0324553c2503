/*
 * Dagger component that builds its graph from ConvModel and injects into a ConvSingleActivity.
 */
package com.fenrorex.chat.activity.chat;

import dagger.Component;

@Component(modules = ConvModel.class)
public interface ConComponent {

    void inject(ConvSingleActivity iActivity);

}
