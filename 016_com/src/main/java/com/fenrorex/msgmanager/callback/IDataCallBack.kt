/*
 * Reports whether a data operation succeeded, or failed with an optional message.
 */
package com.fenrorex.msgmanager.callback

interface IDataCallBack {

    fun onSuccess()

    fun onFailed(msg:String?)

}
