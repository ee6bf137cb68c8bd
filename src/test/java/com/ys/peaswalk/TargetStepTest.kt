/*
 * Checks the target-step page: the top and bottom step values, how they are saved to the config
 * preferences, and the timing of the banner.
 */
package com.ys.peaswalk

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zm.common.Kue
import com.zm.sport_zy.fragment.ZyRunFragment
import com.zm.sport_zy.fragment.ZyTargetStepFragment
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TargetStepTest {
    private val pages = Pages()

    private fun steps() = listOf(R.id.tv_top, R.id.tv_bottom).map { pages.view<TextView>(it).text.toString() }

    private fun saved() = listOf("sum_top_step", "sum_bottom_step").map { Kue.kue.getSp().getInt(it, -1) }

    @Test
    fun stepsLoadChangeSaveAndReopen() {
        // commit writes at once, so the page reads a bottom of 0 when it opens, while the top
        // shows 1000.
        Kue.kue.getSp().edit().putInt("sum_bottom_step", 0).commit()
        pages.tab(R.id.tab_step)
        assertEquals(listOf("1000", "0"), steps())

        // Minus at 0 keeps the value at 0.
        pages.click(R.id.iv_j_bottom)
        pages.click(R.id.iv_add_top)
        assertEquals(listOf("1001", "0"), steps())
        pages.click(R.id.iv_add_bottom)
        pages.click(R.id.iv_add_bottom)
        pages.click(R.id.iv_j_bottom)
        // Saving stores both values and returns to the run page: 1001, and 0 + 1 + 1 - 1 = 1.
        pages.click(R.id.tv_target_step)
        assertTrue(pages.top is ZyRunFragment)
        assertEquals(listOf(1001, 1), saved())

        pages.tab(R.id.tab_step)
        assertEquals(listOf("1001", "1"), steps())
        // Back leaves without saving, so the stored 1001 and 1 stay.
        pages.click(R.id.iv_j_top)
        pages.click(R.id.ll_back)
        assertTrue(pages.top is ZyRunFragment)
        assertEquals(listOf(1001, 1), saved())
    }

    @Test
    fun bannerAdvancesEveryTwoSecondsCyclesAndStopsOnLeaving() {
        pages.tab(R.id.tab_step)
        assertTrue(pages.top is ZyTargetStepFragment)
        val banner = pages.view<ViewPager2>(R.id.view_pager)
        assertEquals(3, banner.adapter!!.itemCount)
        val seen = (1..4).map {
            pages.idle(2)
            banner.currentItem
        }
        // Every 2 s the banner moves one page and wraps after the third: 1, 2, 0, 1.
        assertEquals(listOf(1, 2, 0, 1), seen)
        pages.click(R.id.ll_back)
        pages.idle(4)
        // Leaving stops the banner, so 4 s later it still shows 1.
        assertEquals(1, banner.currentItem)
    }
}
