/*
 * Exposes the flow monitor through the IFlowService interface registered as an ARouter route.
 * startService packs the caller's FlowComboParam into a ComboInfo extra, then starts
 * FlowMonitorService and binds to it. The connection callback stores the service, and the getters
 * read through it. Until binding completes, or after a disconnect, the getters return fallbacks
 * instead of real values.
 */
package com.fenrorex.flow.monitor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.support.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrorex.bridge.entity.FlowComboParam
import com.fenrorex.bridge.flow.IFlowService
import com.fenrorex.flow.monitor.entity.ComboInfo
import com.fenrorex.logger.Logger

@RequiresApi(Build.VERSION_CODES.M)
@Route(path = "/flow/fenrorex/monitor")
class FlowService : IFlowService {

    /**
     * Kept from startService so destroy can unbind with the same context.
     */
    private var mContext: Context? = null

    override fun init(context: Context?) {
        Logger.d("init flow service")
    }

    private var mService: FlowMonitorService? = null;

    /**
     * -1 means no service is bound.
     */
    override fun getDayFlowLimit(): Long {
        return mService?.dayFlowLimit ?: -1L
    }

    override fun getDayResidueFlow(): Long {
        return mService?.dayResidueFlow ?: -1L
    }

    /**
     * Defaults to allowing the hotspot while no service is bound.
     */
    override fun isAllowHotspot(): Boolean {
        val allow = mService?.isAllowHotspot ?: true
        Logger.i("isAllowHotspot : $allow")
        return allow
    }

    override fun startService(context: Context, params: FlowComboParam?) {
        mContext = context
        val intent = Intent(context, FlowMonitorService::class.java)
        // Without params the service is still started and bound, just without a new combo.
        if (null != params) {
            try {
                val info = ComboInfo()
                info.startTime = params.startTime
                info.endTime = params.endTime
                info.dayFlowLimit = params.dayLimit
                info.orderId = params.orderId
                info.timeZone = params.timeZone
                info.userId = params.userId
                info.quantity = params.quantity
                info.planId = params.planId
                intent.putExtra("FlowComboInfo", info)
                Logger.i("put combo intent : $info")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        context.startService(intent)
        // startService keeps the service running independently of the binding, while the binding
        // supplies the FMBinder.
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        Logger.d("start flow moniter service, $params")
    }

    override fun destroy() {
        // Exceptions, such as unbinding a connection that was never bound, are only printed.
        try {
            if (mContext != null) {
                mContext!!.unbindService(mConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The check only succeeds when the binder is the in-process FMBinder.
            if (service is FlowMonitorService.FMBinder) {
                mService = service.service
            }
        }
    }
}
