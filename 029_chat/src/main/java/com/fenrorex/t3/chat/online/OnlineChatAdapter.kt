package com.fenrorex.t3.chat.online

import android.content.Context
import android.view.View
import com.fenrorex.msgmanager.base.CommonViewHolder
import com.fenrorex.t3.chat.R
import com.fenrorex.t3.chat.base.CommonDataAdapter
import com.fenrorex.t3.chat.entity.ChatMsgEntity

/**
 * The chat rows: key A's utterances on the right, key B's on the left, each with what was said and
 * its translation; a dot shows the row being spoken.
 */
class OnlineChatAdapter(context: Context, data: ArrayList<ChatMsgEntity>) :
    CommonDataAdapter<ChatMsgEntity>(context, data, intArrayOf(R.layout.t3_chat_adapter_chat_left, R.layout.t3_chat_adapter_chat_right)) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isMySelf == true) 1 else 0
    }

    override fun convert(type: Int, holder: CommonViewHolder, data: ChatMsgEntity, position: Int) {
        holder.setText(R.id.tv_source, data.sourceMsg ?: "")
        holder.setText(R.id.tv_target, data.targetMsg ?: "")
        holder.getViewByResourceId<View>(R.id.iv_playing)?.visibility = if (data.isPlaying) View.VISIBLE else View.INVISIBLE
    }

    /** Marks every row as not speaking. */
    fun stopAnim() {
        getData()?.forEach { it.isPlaying = false }
        notifyDataSetChanged()
    }

    /** The row of this utterance, -1 when it is not listed. */
    fun getItemIndex(entity: ChatMsgEntity): Int {
        return getData()?.indexOf(entity) ?: -1
    }
}
