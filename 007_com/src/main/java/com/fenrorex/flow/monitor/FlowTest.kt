/*
 * Manual test driver that registers a one-day combo through FlowService and logs the limit,
 * residue and hotspot flag. Reads made before the binding connects log the fallbacks -1 and true.
 */
package com.fenrorex.flow.monitor

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Log

import com.fenrorex.bridge.entity.FlowComboParam

import java.text.SimpleDateFormat

@RequiresApi(Build.VERSION_CODES.M)
class FlowTest(context: Context) {
    private val context: Context
    private val flowService: FlowService

    init {
        this.context = context
        flowService = FlowService()
    }

    fun startTest(orderId: String) {
        startTest("2018-09-01 00:00:00", orderId)
    }

    fun startTest(start: String, orderId: String) {
        val params = FlowComboParam()
        // Parsed in the device's default time zone.
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startTime = sf.parse(start).time
        params.startTime = startTime
        // Exactly 24 hours, which getStartTime turns into a single day window.
        params.endTime = startTime + 24 * 60 * 60 * 1000
        params.orderId = orderId
        // 524288 here becomes 536870912 after the service's scaling by 1024.
        params.dayLimit = 512 * 1024
        params.quantity = 1
        params.planId = 1
        params.timeZone = ""
        params.userId = ""
        flowService.startService(context, params)
    }

    fun getResidue() {
        Log.i("fenrorex", "residue flow = " + flowService.dayResidueFlow)
    }

    fun getFlowLimit() {
        Log.i("fenrorex", "flow limit = " + flowService.dayFlowLimit)
    }

    fun getAp() {
        Log.i("fenrorex", "allow hotspot = " + flowService.isAllowHotspot)
    }
}
