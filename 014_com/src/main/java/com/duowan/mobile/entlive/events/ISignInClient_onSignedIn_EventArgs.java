package com.duowan.mobile.entlive.events;

/** The user signed in today. */
public final class ISignInClient_onSignedIn_EventArgs {
}
