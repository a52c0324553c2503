// Host stand-in (live-streaming host).
package com.yymobile.event.infocard;

/** Lets a business take over clicks on the user card. */
public class UserInfoCardPopupInterceptArgs {
    public interface Intercept {
        boolean onWorkClick(long uid);
    }

    private final Intercept intercept;

    public UserInfoCardPopupInterceptArgs(Intercept intercept) {
        this.intercept = intercept;
    }

    public Intercept getIntercept() {
        return intercept;
    }
}
