/*
 * Listener that receives a message entity, which may be null.
 */
package com.fenrorex.msgmanager.callback

import com.fenrorex.msgmanager.entity.MessageDBEntity

interface IMessageCallback {

    fun onMessage(message: MessageDBEntity?)
}
