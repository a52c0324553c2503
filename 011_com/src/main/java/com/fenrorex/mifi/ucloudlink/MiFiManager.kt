/*
 * Keeps one process-wide MiFiManager that binds MiFiService and caches the cloud SIM info it
 * reports. build creates the instance on first use with the application context. The binding then
 * registers mCallback under TAG and requests the IMSI, and every onImsi result overwrites
 * mCloudSIMInfo. destroy unbinds and clears the singleton, so the next build binds again.
 */
package com.fenrorex.mifi.ucloudlink

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo
import com.fenrorex.mifi.ucloudlink.entity.FlowLimit
import com.fenrorex.mifi.ucloudlink.service.MiFiService
import com.fenrorex.mifi.ucloudlink.util.Logger

import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
public class MiFiManager private constructor(context: Context) {

    companion object {
        private var manager: MiFiManager? = null
        fun build(context: Context): MiFiManager {
            // Checked again inside the lock so that two threads racing past the first test still
            // create only one instance.
            if (manager == null) synchronized(MiFiManager::class.java) {
                if (manager == null) manager = MiFiManager(context.applicationContext)
            }
            // If the weakly held context has been collected, store the new one so destroy can
            // still unbind; the binding itself was made with the first context.
            if (manager?.contextRef?.get() == null) manager?.apply { contextRef = WeakReference(context.applicationContext) }
            return manager!!
        }
    }

    private val TAG = this.javaClass.simpleName
    private var mService: MiFiService? = null
    private var contextRef = WeakReference<Context>(context)

    private var mCloudSIMInfo: CloudSIMInfo? = null

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            mService?.delCallback(TAG)
            mService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is MiFiService.MiFiBinder) {
                mService = service.getService()
                mService?.addCallback(TAG, mCallback)
                // onConnected may have fired before this registration, so request the IMSI now if
                // the service already reports a connection.
                if (mService?.isConnected() == true) mService?.getImsi()
            }
        }
    }



    fun destroy() {
        mService?.delCallback(TAG)
        mService = null
        contextRef.get()?.unbindService(connection)
        manager = null
    }

    init {
        context.bindService(
                Intent(context, MiFiService::class.java),
                connection,
                Context.BIND_AUTO_CREATE)
    }

    /**
     * CallBack
     */
    private val mCallback = object : ICallback {
        override fun onConnected() {
            // Each time the service reports a connection, ask for the IMSI so the cache is
            // refilled.
            mService?.getImsi()
        }

        override fun onDisconnected() {
        }

        override fun onImsi(info: CloudSIMInfo?) {
            mCloudSIMInfo = info
            Logger.i("cloud sim info : $info")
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

    fun getCloudSIMInfo(): CloudSIMInfo? {
        // Issues a refresh but returns at once whatever onImsi has stored so far, which is null if
        // no result has arrived yet.
        mService?.getImsi()
        return mCloudSIMInfo
    }
}
