// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

/** An experiment whose stored value is a string key. */
abstract class StringKindWrapper<T : Kind>(
    storage: KindStorage,
    path: String,
    defaultIndex: String,
    rawClass: Class<T>,
    expId: Int,
    expName: String,
    expOrg: String
) : KindWrapper<T, String>(storage, path, defaultIndex, rawClass, expId, expName, expOrg) {
    override fun readValue(): String = storage.getString(path, defaultIndex)
}
