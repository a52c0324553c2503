// Host stand-in (live-streaming host host stand-in).
package com.duowan.mobile.entlive.events;

public class IGiftClient_onGiftConfigGet_EventArgs {
}
