/*
 * Wraps one inflated list-item layout and caches its child views by id, so an adapter can reuse a
 * row and fill it through chained setter calls. The companion get builds a new holder when no
 * recycled view is passed, and otherwise reads the holder back from the view's tag, which init
 * sets. The click and text setters all look up their view through getViewByResourceId first.
 */
package com.fenrorex.msgmanager.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.lang.ref.WeakReference

class CommonViewHolder(context: Context?, group: ViewGroup?, resourceId: Int?) {

    val context: Context? = context

    /**
     * Entries hold weak references, so a cached entry can later return null instead of the view.
     */
    private val views: SparseArray<WeakReference<View>> = SparseArray()//所有的view集合

    var convertView: View?

    companion object {

        fun get(context: Context?, view: View?, group: ViewGroup, resId: Int?): CommonViewHolder {
            return if (view == null) {
                CommonViewHolder(context, group, resId)
            } else view.tag as CommonViewHolder
        }
    }

    init {
        val inflater = LayoutInflater.from(this.context)
        convertView = inflater.inflate(resourceId!!, group, false)
        // Storing the holder in the tag is what lets get recover it from a recycled view.
        convertView!!.tag = this
    }

    /**
     * 通过viewId获取控件
     *
     * @param resourceId
     * @param <T>
     * @return
     */
    fun <T : View> getViewByResourceId(resourceId: Int): T? {
        var view: View?
        var weak: WeakReference<View>? = views.get(resourceId)
        // Only an id with no entry triggers findViewById. An id that finds nothing is not cached,
        // so it is searched again on the next call.
        if (weak == null) {
            view = convertView!!.findViewById(resourceId)
            if (view != null) {
                views.put(resourceId, WeakReference(view))
            }
        } else {
            view = weak.get()
        }
        return view as T?
    }

    /**
     * 设置点击事件
     * @param resourceId view id
     * @param listener 点击事件
     * @return
     */
    fun setOnClickListener(resourceId: Int, listener: View.OnClickListener): CommonViewHolder {
        getViewByResourceId<View>(resourceId)!!.setOnClickListener {
            listener.onClick(it)
        }
        return this
    }

    /**
     * 设置长按事件
     * @param resourceId
     * @param listener
     * @return
     */
    fun setOnLongClickListener(resourceId: Int, listener: View.OnLongClickListener): CommonViewHolder {
        // Each call looks the view up again through the cache, and the !! throws if the id is not
        // in this layout.
        getViewByResourceId<View>(resourceId)!!.isLongClickable = true
        getViewByResourceId<View>(resourceId)!!.setOnLongClickListener(listener)
        return this
    }

    /**
     * 设置TextView Text
     *
     * @param resourceId
     * @param textResourceId
     * @return
     */
    fun setText(resourceId: Int, textResourceId: Int): CommonViewHolder {
        val view = getViewByResourceId<TextView>(resourceId)!!
        // Resolves the string resource through the context, so context must be non-null here.
        view.setText(context!!.getString(textResourceId))
        return this
    }

    /**
     * 设置TextView Text
     * @param resourceId
     * @param text
     * @return
     */
    fun setText(resourceId: Int, text: String): CommonViewHolder {
        getViewByResourceId<TextView>(resourceId)!!.text = text
        return this
    }
}
