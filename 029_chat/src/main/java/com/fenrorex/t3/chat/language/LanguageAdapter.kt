package com.fenrorex.t3.chat.language

import android.content.Context
import android.view.View
import com.fenrorex.chat.offline.entity.LanguageItem
import com.fenrorex.msgmanager.base.CommonViewHolder
import com.fenrorex.t3.chat.R
import com.fenrorex.t3.chat.base.CommonDataAdapter

/**
 * The language picker's rows: the language's own name, its name in the UI language, and a mark on
 * the chosen one.
 */
class LanguageAdapter(context: Context) :
    CommonDataAdapter<LanguageItem>(context, null, intArrayOf(R.layout.t3_chat_adapter_language)) {

    override fun convert(type: Int, holder: CommonViewHolder, data: LanguageItem, position: Int) {
        holder.setText(R.id.tv_name, data.name ?: "")
        holder.setText(R.id.tv_subname, data.subname ?: "")
        holder.getViewByResourceId<View>(R.id.iv_check)?.visibility = if (data.isCheck) View.VISIBLE else View.INVISIBLE
    }
}
