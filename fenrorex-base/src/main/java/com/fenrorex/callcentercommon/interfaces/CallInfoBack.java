package com.fenrorex.callcentercommon.interfaces;

/**
 * Told what the call-centre core learns about the call: id "LANGUAGE" (value: the languages as a
 * JSON array), "PHONE_NUMBER" (the number to dial), "PHONE_STATE" ("1" call placed, "0" ended).
 */
public interface CallInfoBack {

    void callInfoBack(String id, String value);
}
