/*
 * Binds each Int item as a drawable resource into its own full-size, center-cropped ImageView.
 */
package com.zm.sport_zy.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each drawable id as a full-size image page.
 */
class ZrBgAdapter(private val activity: Activity) : KtAdapter<Int>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(activity)
        // ViewPager2 throws unless each page fills it, hence MATCH_PARENT in both directions.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(list[position])
    }
}
