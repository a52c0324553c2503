/*
 * Exposes MiFiService through IControl. The constructor binds the service, and once
 * onServiceConnected receives its binder, the instance registers itself as an ICallback under TAG;
 * from then on each command is forwarded to the service. Before that, or after destroy or a
 * disconnect, mService is null and every command returns false. Subclasses get results by
 * overriding the empty on* handlers.
 */
package com.fenrorex.mifi.ucloudlink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo
import com.fenrorex.mifi.ucloudlink.entity.FlowLimit
import com.fenrorex.mifi.ucloudlink.entity.Whitelist
import com.fenrorex.mifi.ucloudlink.service.MiFiService

open class MiFiControl(private val context: Context) : IControl, ICallback{
    private var mService: MiFiService? = null

    /**
     * javaClass is the runtime class, so each subclass gets its own tag, but two instances of the
     * same class share one tag.
     */
    private val TAG = javaClass.name

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            mService?.delCallback(TAG)
            mService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Any other binder type is ignored, leaving mService null so commands keep returning
            // false.
            if (service is MiFiService.MiFiBinder) {
                mService = service.getService()
                mService?.addCallback(TAG, this@MiFiControl)
            }
        }
    }

    init {
        // BIND_AUTO_CREATE starts the service if it is not already running, and the binding lasts
        // until destroy unbinds it.
        context.bindService(
                Intent(context, MiFiService::class.java),
                connection,
                Context.BIND_AUTO_CREATE)
    }

    override fun destroy() {
        // Unregister before dropping the reference so the service stops calling into this object.
        mService?.delCallback(TAG)
        mService = null
        context.unbindService(connection)
    }

    override fun isConnected(): Boolean = mService?.isConnected() ?: false


    /**
     * Both are empty because this class registers only itself, through the connection, so any tag
     * or callback passed here is ignored.
     */
    override fun addCallback(tag: String, callback: ICallback) {}
    override fun delCallback(tag: String) {}


    override fun enableService(enable: Boolean): Boolean = mService?.enableService(enable) ?: false
    override fun getServiceState(): Boolean = mService?.getServiceState() ?: false


    override fun setWhiteList(action: Int, value: MutableList<Whitelist>): Boolean = mService?.setWhiteList(action, value) ?: false
    override fun cleanWhiteList(value: MutableList<Whitelist>): Boolean = mService?.cleanWhiteList(value) ?: false
    override fun enableWhiteList(enable: Boolean): Boolean = mService?.enableWhiteList(enable) ?: false


    override fun getFlowLimit(): Boolean = mService?.getFlowLimit() ?: false
    override fun setFlowLimit(value: FlowLimit): Boolean = mService?.setFlowLimit(value) ?: false
    override fun clearFlowLimit(): Boolean = mService?.clearFlowLimit() ?: false


    override fun getCountryCode(): Boolean = mService?.getCountryCode() ?: false


    override fun enableNetwork(enable: Boolean): Boolean = mService?.enableNetwork(enable) ?: false
    override fun getNetworkState(): Boolean = mService?.getNetworkState() ?: false


    override fun getImsi(): Boolean = mService?.getImsi() ?: false


    /**
     * ICallback
     */
    override fun onConnected() {
    }



    /**
     * All on* handlers do nothing here; in an open class an override stays open, so a subclass
     * overrides them to act on results.
     */
    override fun onDisconnected() {
    }

    override fun onImsi(info: CloudSIMInfo?) {
    }

    override fun onGetNetworkState(state: Int) {
    }

    override fun onEnableNetwork(state: Int) {
    }

    override fun onGetCountryCode(code: String?) {
    }

    override fun onClearFlowLimit(state: Int) {
    }

    override fun onSetFlowLimit(state: Int) {
    }

    override fun onGetFlowLimit(value: FlowLimit?) {
    }

    override fun onEnableService(state: Int) {
    }

    override fun onGetServiceState(state: Int) {
    }

    override fun onSetWhitelist(state: Int) {
    }

    override fun onCleanWhitelist(state: Int) {
    }

    override fun onEnableWhitelist(state: Int) {
    }
}
