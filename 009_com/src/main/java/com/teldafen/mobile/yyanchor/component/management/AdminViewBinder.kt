/*
 * Shows each UserItem in a multitype RecyclerView list as a row with a circular portrait, a
 * nickname and a revoke action. onCreateViewHolder inflates a row and VH looks up its three views
 * once, and onBindViewHolder fills them and attaches listeners for the item being bound. Tapping
 * revoke opens an OK/Cancel dialog, and OK sends a role change for the item's uid in the current
 * channel, then shows a toast. Tapping the portrait or the nickname passes the item to the owner's
 * onItemClick callback.
 */
package com.teldafen.mobile.yyanchor.component.management

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teldafen.mobile.yyanchor.R
import com.yy.live.helper.DialogFactory
import com.yy.mobile.imageloader.transform.GlideCircleTransform
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore

import me.drakeet.multitype.ItemViewBinder

class AdminViewBinder(val context: Context?, private val onItemClick: (item: UserItem) -> Unit) : ItemViewBinder<UserItem, AdminViewBinder.VH>() {

    /**
     * Views are looked up once per holder; each cast throws if the inflated layout has no view
     * with that id.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val portraitView = itemView.findViewById<View>(R.id.iv_portrait) as ImageView
        val nickView = itemView.findViewById<View>(R.id.tv_nick) as TextView
        val revokeView = itemView.findViewById<View>(R.id.tv_revoke) as TextView
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val view = inflater.inflate(R.layout.fragment_user_management_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: UserItem) {
        // When iconUrl is null Glide still runs the request, which clears the previous image and
        // shows the error drawable.
        item.iconUrl.apply {
            Glide.with(holder.itemView)
                    .load(this)
                    .apply(RequestOptions().placeholder(R.drawable.default_portrait)
                            .error(R.drawable.default_portrait).transform(GlideCircleTransform()))
                    .into(holder.portraitView)
        }

        holder.nickView.text = item.nick
        // Listeners are replaced on every bind, so a recycled holder acts on the item bound last
        // and not on an earlier one.
        holder.revokeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The core is fetched at click time, so the channel used is the one current when
                // the dialog is confirmed.
                val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
                DialogFactory(context)
                        .showOkCancelDialog("确定撤销该用户管理员身份吗？",
                                "确定撤销", "暂不", true, object : DialogFactory.OkCancelDialogListener {
                            override fun onOk() {
                                channelLinkCore.setUserChannelRoler(channelLinkCore.currentChannelInfo.topSid,
                                        channelLinkCore.currentChannelInfo.subSid, item.uid, 200, 25)
                                // The toast shows right after the call returns; this code does not
                                // wait for any server reply.
                                SingleToastUtil.showToast("TA已被撤销管理员")
                            }

                            override fun onCancel() {

                            }
                        })
            }
        })

        // The nickname and the portrait both lead to the same callback with the same item.
        holder.nickView.setOnClickListener {
            onItemClick(item)
        }
        holder.portraitView.setOnClickListener {
            onItemClick(item)
        }


    }
}
