/*
 * A base adapter that keeps its own copy of the items; setData swaps the whole list and rebinds
 * every row.
 */
package com.zm.sport_zy.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that [setData] replaces.
 */
abstract class KtAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val list = mutableListOf<T>()

    fun setData(data: List<T>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size
}
