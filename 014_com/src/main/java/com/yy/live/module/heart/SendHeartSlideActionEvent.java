package com.yy.live.module.heart;

/** Asks the send-heart module to act as if its menu item was tapped. */
public class SendHeartSlideActionEvent {
}
