package com.ellamix.common.pay;

/**
 * The pay order payload for buying one English picture book: "type=EN_BOOK&uid=UID&code=CODE".
 */
public class PayQrStringGeneratorEnBookBuilder {

    private final String uid;
    private final String code;

    public PayQrStringGeneratorEnBookBuilder(String uid, String code) {
        this.uid = uid;
        this.code = code;
    }

    public String build() {
        return "type=EN_BOOK&uid=" + uid + "&code=" + code;
    }
}
