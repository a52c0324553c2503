/*
 * Renders each UserItem as a list row with a round portrait, a nickname and a revoke button.
 * onCreateViewHolder inflates the row, and VH looks up its three views once. onBindViewHolder then
 * fills those views and sets new click listeners on every bind. A tap on the nickname or the
 * portrait hands the item to the onItemClick callback given at construction, while revoke calls
 * the channel link core directly.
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
import com.yy.mobile.imageloader.transform.GlideCircleTransform

import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore

import me.drakeet.multitype.ItemViewBinder

class SilentViewBinder(private val context: Context?,private val onItemClick: (UserItem) -> Unit) : ItemViewBinder<UserItem, SilentViewBinder.VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val root = inflater.inflate(R.layout.fragment_user_management_item, parent, false)
        return VH(root)
    }

    override fun onBindViewHolder(holder: VH, item: UserItem) {
        // A null iconUrl starts no load, so the portrait view shows the default portrait.
        item.iconUrl?.apply {
            Glide.with(holder.itemView).load(this)
                .apply(
                    RequestOptions().placeholder(R.drawable.default_portrait).error(R.drawable.default_portrait)
                        .transform(GlideCircleTransform())).into(holder.portraitView)
        } ?: run {
            // Clearing cancels any load still pending from the row's previous item, so a recycled
            // row never later shows another user's picture.
            Glide.with(holder.itemView).clear(holder.portraitView)
            holder.portraitView.setImageResource(R.drawable.default_portrait)
        }
        holder.nickView.text = item.nick
        // Revoking lifts the comment ban on this user in the current channel
        holder.revokeView.setOnClickListener {
            val linkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
            // The top and sub channel ids are read when the button is tapped, not when the row is
            // bound, so the request goes to whatever channel is current at that moment.
            linkCore.forbidUserComment(linkCore.currentChannelInfo.topSid,
                linkCore.currentChannelInfo.subSid,false,item.uid,null)
        }
        // Listeners are replaced on every bind, so a recycled row always reports the item it now
        // shows.
        holder.nickView.setOnClickListener {
            onItemClick.invoke(item)
        }
        holder.portraitView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val portraitView: ImageView = itemView.findViewById(R.id.iv_portrait)
        val nickView: TextView = itemView.findViewById(R.id.tv_nick)
        val revokeView: TextView = itemView.findViewById(R.id.tv_revoke)
    }
}
