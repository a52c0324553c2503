package com.yy.mobile.ui.profile.ui

/** What an interactive expansion (gift, scene gift, rotation) gets from the live room. */
interface InteractiveExpandContext
