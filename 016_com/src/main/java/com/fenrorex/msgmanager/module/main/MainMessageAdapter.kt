/*
 * Binds each MessageDBEntity into one list row and keeps the row state for an edit mode in which
 * rows can be picked. updateEditState switches every row between showing the back arrow and
 * showing a radio button, while addIndex toggles a row's position in indexArray. Each convert call
 * then rebuilds the row from that shared state. It also picks an icon level from the message type,
 * shows a marker for msgState 0, formats sendTime with isToday, and fills the message text.
 */
package com.fenrorex.msgmanager.module.main

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton

import com.fenrorex.msgmanager.R
import com.fenrorex.msgmanager.base.CommonDataAdapter
import com.fenrorex.msgmanager.base.CommonViewHolder
import com.fenrorex.msgmanager.entity.MessageDBEntity

import java.text.SimpleDateFormat
import java.util.Date

class MainMessageAdapter(context: Context) : CommonDataAdapter<MessageDBEntity>(context, null, intArrayOf(R.layout.message_module_adapter_message_list_item)) {

    /**
     * True while the list is in edit mode; convert reads it on every bind to choose between the
     * arrow and the radio button.
     */
    private var state: Boolean = false
    /**
     * Rows are picked by adapter position, not by entity, so the list stays in step only while the
     * row order is unchanged.
     */
    private val indexArray = ArrayList<Int>()

    fun updateEditState(state: Boolean) {
        this.state = state
        notifyDataSetChanged()
    }

    override fun convert(type: Int, holder: CommonViewHolder, data: MessageDBEntity, position: Int) {
        holder.getViewByResourceId<ImageView>(R.id.iv_back)!!.visibility = if (state) View.GONE else View.VISIBLE
        holder.getViewByResourceId<RadioButton>(R.id.view_rb)!!.visibility = if (state) View.VISIBLE else View.GONE
        // The check is recomputed on every bind, so a recycled row never keeps the check mark of
        // the position it showed before.
        holder.getViewByResourceId<RadioButton>(R.id.view_rb)!!.isChecked = indexArray.contains(position)

        // Types 1, 4, 5, 6 and 8 use level 1, type 2 uses level 0 and type 3 uses level 2; any
        // other type leaves the level from the row's earlier bind.
        when (data.type) {
            1 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(1)
            2 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(0)
            3 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(2)
            4 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(1)
            5 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(1)
            6 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(1)
            8 -> (holder.getViewByResourceId(R.id.iv_img) as ImageView?)?.setImageLevel(1)
        }
        // msgState 0 is the unread value; the presenter sets 0 for an unread phone SMS and 1 for a
        // read one.
        if (data.msgState == 0) {
            (holder.getViewByResourceId(R.id.lv_msg_state) as ImageView?)?.visibility = View.VISIBLE
        } else {
            (holder.getViewByResourceId(R.id.lv_msg_state) as ImageView?)?.visibility = View.GONE
        }

        // sendTime holds epoch milliseconds as text; a time today shows as e.g. "14:05", any other
        // day as e.g. "03月07日".
        if (!TextUtils.isEmpty(data.sendTime)) {
            var isTodayTime = ""
            if (isToday(Date(data.sendTime!!.toLong()))) {
                isTodayTime = SimpleDateFormat("HH:mm").format(Date(data.sendTime!!.toLong()))
            } else {
                isTodayTime = SimpleDateFormat("MM月dd日").format(Date(data.sendTime!!.toLong()))
            }
            holder.setText(R.id.tv_time, isTodayTime)
        }
        // Type 5 shows the help text filled with the serial number
        if (data.type == 5) {
            holder.setText(R.id.tv_message, String.format(context!!.getString(R.string.message_module_help), data.serialNumber))
        } else {
            holder.setText(R.id.tv_message, data.content ?: "")
        }

    }


    /**
     * Calling it twice with the same position removes the position again, so each tap toggles the
     * selection.
     */
    fun addIndex(position: Int) {
        if(indexArray.contains(position)) {
            indexArray.remove(position)
        } else {
            indexArray.add(position)
        }
        notifyDataSetChanged()
    }

    /**
     * The live list is returned, so later addIndex or clearSelectIndex calls change what the
     * caller holds.
     */
    fun getSelectIndex(): ArrayList<Int> {
        return indexArray
    }

    /**
     * No redraw is triggered here, so the checks on screen stay until the next
     * notifyDataSetChanged.
     */
    fun clearSelectIndex() {
        indexArray.clear()
    }


    /**
     * 判断是否为今天
     */
    fun isToday(data: java.util.Date): Boolean {
        // The bounds come from formatting now and keeping the first 10 characters ("yyyy-MM-dd"),
        // then parsing that day's 00:00:00 and 23:59:59 back in the default time zone; both
        // comparisons are strict.
        var flag = false
        var strDate: String? = null//存放当前日期
        var beginTime: String? = null //存放当天的起始日期
        var endTime: String? = null //存放当天的截止日期
        val longDate = System.currentTimeMillis()
        val nowDate = Date(longDate)
        strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nowDate)
        strDate = strDate.substring(0, 10)
        beginTime = strDate + " 00:00:00"
        endTime = strDate + " 23:59:59"
        var paseBeginTime: java.util.Date? = null//该日期要和data这个日期比,所以也要转换成java.util.date类型
        var paseEndTime: java.util.Date? = null//前者是起始日期
        try {
            paseBeginTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTime)
            paseEndTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime)//后者是截止日期
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (data.after(paseBeginTime) && data.before(paseEndTime)) {
            flag = true
        }
        return flag
    }
}
