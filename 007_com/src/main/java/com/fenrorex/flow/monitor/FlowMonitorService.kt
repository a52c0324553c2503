/*
 * Enforces time-bounded daily mobile-data budgets ("combos") and turns the Wi-Fi hotspot off when
 * none has data left. Combos arrive through onStartCommand or are reloaded from ComboDB in
 * onCreate. They are kept in a map keyed by orderId that both the main thread and a background
 * monitor thread use. Every periodMS the monitor drops expired combos, computes the residue for
 * the current day window, stores the result in allowHotspot and disables the access point once
 * when it turns false. Bound clients in the same process read the limit, residue and flag directly
 * through FMBinder.
 */
package com.fenrorex.flow.monitor

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.annotation.RequiresApi

import com.fenrorex.flow.monitor.dao.ComboDB
import com.fenrorex.flow.monitor.entity.ComboInfo
import com.fenrorex.logger.Logger
import com.fenrorex.universal.utils.Utils

import java.util.concurrent.ConcurrentHashMap

@RequiresApi(Build.VERSION_CODES.M)
class FlowMonitorService() : Service(), IFlowMonitor {

    /**
     * Written by onCreate and onDestroy on the main thread and read by the monitor loop, so it is
     * volatile to let the loop see the stop request.
     */
    @Volatile
    private var isRunning = true;
    private var periodMS: Long = 30 * 1000
    /**
     * Keyed by orderId, so a combo with an existing orderId replaces the old one; a concurrent map
     * because the monitor thread iterates it while onStartCommand inserts.
     */
    private var flowCombos: ConcurrentHashMap<String, ComboInfo> = ConcurrentHashMap()
    private var comboDB: ComboDB? = null

    /**
     * Result of the latest monitor pass; false until the first pass runs.
     */
    private var allowHotspot: Boolean = false
    /**
     * Starts true so that a first pass with no budget disables the hotspot; cleared after
     * disabling so disableAP runs only once, until a new start request or a positive residue sets
     * it again.
     */
    private var hasHotspot: Boolean = true

    override fun onBind(intent: Intent?): IBinder {
        return FMBinder()
    }

    /**
     * Sums the scaled limits of every combo active now, takes the day start from the first active
     * combo whose window lookup succeeds, then subtracts mobile usage since that start. Example:
     * two active combos with dayFlowLimit 512 give limit 1048576, and usage of 300000 leaves
     * 748576. Returns 0 when nothing is active or no day window contains now, and can go negative
     * once usage passes the limit.
     */
    override fun getDayResidueFlow(): Long {
        var flow: Long = 0
        var limit: Long = 0
        var startTime: Long = 0
        if (!flowCombos.isEmpty()) {
            val currentTimeMS = System.currentTimeMillis()
            for (entry in flowCombos.entries) {
                val combo = entry.value
                if (combo.startTime <= currentTimeMS && combo.endTime >= currentTimeMS) {
                    // Scaled by 1024 into the unit of getMobileFlow's result; the monitor logs
                    // residue/1024 as kb.
                    limit += combo.dayFlowLimit * 1024
                    if (startTime <= 0) {
                        startTime = getStartTime(combo)
                    }
                }
            }

            if (startTime > 0 && limit > 0) {
                flow = limit - FlowMonitorHelper.getMobileFlow(applicationContext, startTime, System.currentTimeMillis())
            }
        }
        return flow
    }

    /**
     * Same active-combo sum as getDayResidueFlow, without subtracting usage.
     */
    override fun getDayFlowLimit(): Long {
        var limit: Long = 0
        if (!flowCombos.isEmpty()) {
            val currentTimeMS = System.currentTimeMillis()
            for (entry in flowCombos.entries) {
                val combo = entry.value
                if (combo.startTime <= currentTimeMS && combo.endTime >= currentTimeMS) {
                    limit += combo.dayFlowLimit * 1024
                }
            }
        }
        return limit
    }

    /**
     * Returns the flag from the last monitor pass instead of recomputing it; only the log line
     * evaluates residue and limit.
     */
    override fun isAllowHotspot(): Boolean {
        print("Residue flow : " + dayResidueFlow + ", limit : " + dayFlowLimit)
        return allowHotspot
    }

    override fun onCreate() {
        super.onCreate()
        // History is loaded before the thread starts so the first check already sees persisted
        // combos.
        loadHistory()

        isRunning = true;
        val thread = Thread(object : Runnable {
            override fun run() {
                print("start flow monitor")
                while (isRunning) {
                    flowComboMonitor()
                    // One pass every periodMS; the loop ends within one period after onDestroy
                    // clears isRunning.
                    sleep(periodMS)
                }
            }
        })
        thread.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

    private fun loadHistory() {
        comboDB = ComboDB(applicationContext)
        comboDB?.let {
            val comboList: List<ComboInfo>? = it.query()
            if (comboList != null && comboList!!.isNotEmpty()) {
                for (comboInfo in comboList) {
                    printD("history combo list $comboInfo")
                    flowCombos[comboInfo.orderId] = comboInfo
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // A new start request re-arms hasHotspot so the next pass can disable the hotspot
            // again if the budget is gone.
            hasHotspot = true
            val comboInfo = intent!!.getParcelableExtra<ComboInfo>("FlowComboInfo")
            if (comboInfo != null) {
                flowCombos[comboInfo.orderId] = comboInfo
                // Persisted so loadHistory can restore the combo when the service is created
                // again.
                comboDB?.insert(comboInfo)
            }
            printD("FlowMonitorService onStartCommand, $comboInfo")
        } else {
            print("FlowMonitorService onStartCommand, intent is null")
        }

        print("Residue flow : " + dayResidueFlow + ", limit : " + dayFlowLimit);
        return super.onStartCommand(intent, flags, startId)
    }

    private fun sleep(timeMs: Long) {
        try {
            Thread.sleep(timeMs)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }

    /**
     * An active combo with positive residue sets canOpen and breaks the scan, so entries after it,
     * expired ones included, wait for a later pass. A combo that has not started leaves canOpen
     * unchanged.
     */
    private fun flowComboMonitor() {
        var canOpen = false
        if (!flowCombos.isEmpty()) {
            val overdueList: MutableList<String> = ArrayList()
            val currentTimeMS = System.currentTimeMillis()
            for (entry in flowCombos.entries) {
                val combo = entry.value
                val key = entry.key
                if (currentTimeMS >= combo.endTime) {
                    printD("combo overdue, $combo")
                    overdueList.add(key)
                } else if (currentTimeMS < combo.startTime) {
                    print("combo not start")
                } else {
                    // The residue covers all active combos, not just this one, so every active
                    // entry yields the same value within a pass.
                    val flow = dayResidueFlow
                    if (flow > 0) {
                        hasHotspot = true
                        print("reside flow : " + flow / 1024 + "kb")
                    }
                    canOpen = flow > 0
                }
                if (canOpen)
                    break
            }

            // Expired keys are removed after the scan, from both the map and the database.
            if (!overdueList.isEmpty()) {
                for (key in overdueList) {
                    printD("remove overdue combo, " + flowCombos[key])
                    flowCombos.remove(key)
                    comboDB?.delete(key)
                }
            }
        }

        this.allowHotspot = canOpen
        // Disables only on a transition: once hasHotspot is false, later passes without budget do
        // nothing.
        if (!allowHotspot && hasHotspot) {
            hasHotspot = false
            disableAP()
            printD("flow manager, disable wifi hotspot")
        }
    }

    private fun hasComboFlow(combo: ComboInfo): Boolean {
        var has: Boolean = false
        val startTime = getStartTime(combo)
        if (startTime > 0) {
            val comboFlow = FlowMonitorHelper.getMobileFlow(applicationContext, startTime, System.currentTimeMillis())
            if (comboFlow < combo.dayFlowLimit * 1024) {
                has = true
            }
        }
        return has
    }

    /**
     * Splits startTime..endTime into 24-hour windows and returns the start of the one containing
     * now, or -1. A remainder over one minute counts as an extra day: a 25-hour span gives 2
     * windows, while 24 hours plus 30 seconds gives 1, leaving the last 30 seconds in no window.
     */
    private fun getStartTime(combo: ComboInfo): Long {
        //从开始到结束计算当前天
        var startTime: Long = -1
        val c = combo.endTime - combo.startTime!!
        if (c > 0) {
            val ONE_DAY = 24 * 60 * 60 * 1000.toLong()
            var day = c / ONE_DAY
            val extra = c % ONE_DAY
            if (extra > 60 * 1000) {
                day++
            }

            val current = System.currentTimeMillis()
            var endTime: Long = -1
            if (day > 0) {
                for (i in 0 until day) {
                    startTime = combo.startTime + i * ONE_DAY
                    endTime = startTime + ONE_DAY
                    if (current >= startTime && current < endTime) {
                        return startTime
                    }
                }
            }
        }

        return -1
    }

    private fun disableAP() {
        Utils.enableAP(applicationContext, false)
    }

    private fun print(s: String) {
        Logger.i(s)
    }

    private fun printD(s: String) {
        Logger.d(s)
    }

    /**
     * Hands the service instance itself to the client, so it only works for binders in the same
     * process.
     */
    inner class FMBinder : Binder() {
        val service: FlowMonitorService
            get() = this@FlowMonitorService
    }
}
