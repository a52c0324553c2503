/*
 * Renders chat rows for one conversation. Rows where mySelf is true get view type 1 and the rest
 * get 0; the base adapter is given the left and right chat layouts. convert fills type-0 rows with
 * the time and the content, and if the content contains ';' it shows the text after the first ';'
 * in blue with an underline. Type-1 rows show only the content. The msgType fixed at construction
 * decides whether tv_look is visible on type-0 rows. The list starts empty.
 */
package com.fenrorex.msgmanager.module.info

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrorex.msgmanager.R
import com.fenrorex.msgmanager.base.CommonDataAdapter
import com.fenrorex.msgmanager.base.CommonViewHolder
import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat

class MessageChatAdapter constructor(context: Context, var msgType: Int) : CommonDataAdapter<MessageChatEntity>(context = context, data = ArrayList(), resourceId = intArrayOf(R.layout
    .message_module_adapter_chat_left, R.layout
    .message_module_adapter_chat_right)) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).mySelf) {
            1
        } else {
            0
        }
    }

    override fun convert(type: Int, holder: CommonViewHolder, data: MessageChatEntity, position: Int) {
        if (type == 0) {
            // The part after the first ';' is used as the image source: for "a;b;c" split gives
            // index 1 = "b". contains(";") guarantees index 1 exists.
            if (data.content?.contains(";") == true) {
                Picasso.with(context).load(data.content?.split(";")?.get(1)).into(holder.getViewByResourceId<ImageView>(R.id.iv_back)!!)
                (holder.getViewByResourceId(R.id.iv_back) as ImageView?)?.visibility = View.GONE
                holder.getViewByResourceId<View>(R.id.view_line)?.visibility = View.GONE
            } else {
                (holder.getViewByResourceId(R.id.iv_back) as ImageView?)?.visibility = View.GONE
                holder.getViewByResourceId<View>(R.id.view_line)?.visibility = View.GONE
            }
            // The 24-hour hours and minutes only, so rows from different days with the same clock
            // time look alike.
            holder.setText(R.id.tv_time, SimpleDateFormat("HH:mm").format(data.time))
            if (data.content?.contains(";") == true) {
                val spannableString = SpannableString(data.content!!)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#1E90FF"))
                // The span runs from one past the first ';' to the end. For "see;link" (length 8,
                // ';' at 3), characters 4 to 8, "link", are styled, while "see;" stays plain.
                spannableString.setSpan(colorSpan, data.content?.indexOf(";")?.plus(1)!!, data.content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val underlineSpan = UnderlineSpan()
                spannableString.setSpan(underlineSpan, data.content.indexOf(";") + 1, data.content!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                (holder.getViewByResourceId(R.id.tv_content) as TextView?)?.text = spannableString
            } else {
                holder.setText(R.id.tv_content, data.content)
            }
            // tv_look is set on every bind, so recycled rows don't keep a stale visibility.
            if (msgType == 5) {
                (holder.getViewByResourceId(R.id.tv_look) as TextView?)?.visibility = View.VISIBLE
            } else {
                (holder.getViewByResourceId(R.id.tv_look) as TextView?)?.visibility = View.GONE
            }
        } else {
            // Own-message rows show only the content, with null shown as empty text.
            holder.setText(R.id.tv_content, data.content ?: "")
        }
    }
}
