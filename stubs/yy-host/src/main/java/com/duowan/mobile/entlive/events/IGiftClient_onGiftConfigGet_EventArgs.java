// Host stand-in (live-streaming host).
package com.duowan.mobile.entlive.events;

public class IGiftClient_onGiftConfigGet_EventArgs {
}
