/*
 * Pages to the right of the current one are moved back to x 0, and Z is set to -position, so they
 * wait beneath it while the current page slides away normally.
 */
package com.zm.sport_zy.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lays the pages over each other: the next page waits under the current one, which slides away.
 */
class ViewPagerOverlay : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = if (position > 0) -page.width * position else 0f
        page.translationZ = -position
    }
}
