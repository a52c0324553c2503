// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.verify;

import java.util.List;

public interface VerifyHandler {
    void handle(List<NextVerify> verify, FinishVerifyCallback callback);
}
