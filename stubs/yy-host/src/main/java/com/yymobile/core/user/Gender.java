// Host stand-in (live-streaming host).
package com.yymobile.core.user;

public enum Gender {
    Male, Female, Unknown
}
