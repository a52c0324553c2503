/*
 * Base list adapter that keeps its items in a mutable list and leaves view binding to subclasses
 * through convert. getView picks a layout id from resourceId by view type, gets a CommonViewHolder
 * from the recycled or a new view, and calls convert. Each mutator changes datas and then calls
 * notifyDataSetChanged so the list redraws. refreshItem instead rebinds a single visible row in
 * place.
 */
package com.fenrorex.t3.chat.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.fenrorex.msgmanager.base.CommonViewHolder

abstract class CommonDataAdapter<T> : BaseAdapter {
    protected var datas: MutableList<T>? = null
    protected var context: Context? = null
    /**
     * One layout id per view type; only the three-argument constructor sets it, and there is no
     * setter.
     */
    private var resourceId: IntArray? = null

    constructor(context: Context) : super() {
        this.context = context
    }

    constructor(context: Context, data: MutableList<T>?, resourceId: IntArray) : super() {
        this.datas = data
        this.context = context
        this.resourceId = resourceId
    }

    override fun getViewTypeCount(): Int {
        return resourceId!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Always 0, so only resourceId[0] is used unless a subclass overrides this.
        return 0
    }

    override fun getCount(): Int {
        return if (datas == null) 0 else datas!!.size
    }

    override fun getItem(position: Int): T {
        return datas!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: CommonViewHolder? = null
        (0..resourceId!!.size - 1).filter { getItemViewType(position) == it }.forEach { holder = getViewHolder(context, parent, convertView, resourceId!![it]);convert(it, holder!!, datas!![position], position) }
        return holder!!.convertView
    }

    abstract fun convert(type: Int, holder: CommonViewHolder, data: T, position: Int)

    private fun getViewHolder(context: Context?, group: ViewGroup, v: View?, resId: Int): CommonViewHolder {
        return CommonViewHolder.get(context, v, group, resId)
    }


    fun getData(): List<T>? {
        return datas
    }

    fun add(t: T) {
        // The list is created on first insert.
        if (datas == null) {
            datas = ArrayList<T>()
        }
        datas!!.add(t)
        notifyDataSetChanged()
    }

    fun addAll(t: List<T>) {
        if (datas == null) {
            datas = ArrayList<T>()
        }
        datas!!.addAll(t)
        notifyDataSetChanged()
    }

    fun addIndex(t: T, index: Int) {
        if (datas == null) {
            datas = ArrayList<T>()
        }
        datas!!.add(index, t)
        notifyDataSetChanged()
    }

    fun setData(t: T, index: Int) {
        if (datas == null) {
            datas = ArrayList<T>()
        }
        datas!![index] = t
        notifyDataSetChanged()
    }

    fun removeIndexList(index: MutableList<Int>) {
        // Items are collected first and then removed by value, so earlier removals cannot shift
        // later indexes: indexes [0,2] of [a,b,c] collect a and c and leave [b]. removeAll also
        // drops any other equal elements.
        var da=ArrayList<T>()
        index?.forEach {
            da.add( datas!![it])
        }
        datas!!.removeAll(da)
        notifyDataSetChanged()

    }

    fun remove(index: Int) {
        datas!!.removeAt(index)
        notifyDataSetChanged()
    }

    fun remove(t: T) {
        datas!!.remove(t)
        notifyDataSetChanged()
    }

    fun clear() {
        datas!!.clear()
        notifyDataSetChanged()
    }

    fun loadMore(d: MutableList<T>?) {
        // Appends when a list exists; otherwise d itself becomes the backing list.
        if (datas != null) {
            datas!!.addAll(d!!)
        } else if (d != null) {
            datas = d
        }
        notifyDataSetChanged()
    }

    fun refresh(d: MutableList<T>?) {
        // Replaces the list reference; passing null empties the adapter, because getCount then
        // returns 0.
        datas = d
        notifyDataSetChanged()
    }

    fun refreshItem(lv: ListView, position: Int, d: T) {
        val first = lv.firstVisiblePosition
        val last = lv.lastVisiblePosition
        if (first <= position && last >= position) {
            // Child index is position minus firstVisiblePosition: position 12 with 10 first
            // visible is child 2. Positions off screen change nothing, not even datas.
            val view = lv.getChildAt(position - first)
            val viewHolder = view.tag as CommonViewHolder
            (0..resourceId!!.size - 1)
                    .filter { getItemViewType(position - first) == it }
                    .forEach { convert(getItemViewType(position), viewHolder, d, position) }
            // Stores the new item so a later getView binds the same data.
            datas!![position] = d
        }
    }
}
