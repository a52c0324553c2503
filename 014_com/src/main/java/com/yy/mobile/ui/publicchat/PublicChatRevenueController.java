package com.yy.mobile.ui.publicchat;

/** The revenue lane of the public chat; messages come with one of these priorities. */
public class PublicChatRevenueController {
    public enum Priority {
        COMSUME_TASK, NOBLE, GIFT, NORMAL
    }
}
