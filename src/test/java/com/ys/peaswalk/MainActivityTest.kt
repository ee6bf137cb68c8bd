/*
 * Drives the launcher and the run page under Robolectric: tab routing, the countdown in its 30 and
 * 60 modes, the count pickers, the pages opened from the run page, and the rows of sport tips.
 */
package com.ys.peaswalk

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.zm.sport_zy.fragment.ZyRunFragment
import com.zm.sport_zy.fragment.ZySpecialFragment
import com.zm.sport_zy.fragment.ZySportFxFragment
import com.zm.sport_zy.fragment.ZySportZbFragment
import com.zm.sport_zy.fragment.ZyTargetStepFragment
import com.zm.sport_zy.fragment.v2.DrinkExamineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val pages = Pages()

    private fun text(id: Int) = pages.view<TextView>(id).text.toString()

    private fun shown(id: Int) = pages.view<View>(id).visibility == View.VISIBLE

    @Test
    fun startShowsRunPageAndTabsOpenPages() {
        assertTrue(pages.top is ZyRunFragment)
        assertEquals("30", text(R.id.tv_min))
        pages.tab(R.id.tab_step)
        assertTrue(pages.top is ZyTargetStepFragment)
        pages.tab(R.id.tab_drink)
        assertTrue(pages.top is DrinkExamineFragment)
        pages.tab(R.id.tab_run)
        assertTrue(pages.top is ZyRunFragment)
        // With the back stack empty after tab_run, back finishes the activity.
        pages.activity.onBackPressed()
        assertTrue(pages.activity.isFinishing)
    }

    @Test
    fun countdownStartsPausesSwitchesResetsAndEnds() {
        pages.click(R.id.iv_start)
        // Three virtual seconds take 30 down to 27, and the start icon gives way to pause.
        pages.idle(3)
        assertEquals("27", text(R.id.tv_min))
        assertEquals("暂停训练", text(R.id.tv_desc_xl))
        assertTrue(shown(R.id.iv_pause) && !shown(R.id.iv_start))

        pages.click(R.id.iv_pause)
        pages.idle(2)
        // Paused time does not count: 2 s later it still shows 27, and one second after restarting
        // it shows 26.
        assertEquals("27", text(R.id.tv_min))
        assertTrue(shown(R.id.iv_start) && !shown(R.id.iv_pause))
        pages.click(R.id.iv_start)
        pages.idle(1)
        assertEquals("26", text(R.id.tv_min))

        // Tapping the number switches to the 60 mode and keeps counting, so one second later it
        // shows 59.
        pages.click(R.id.tv_min)
        assertEquals("点击数字切换为30s", text(R.id.tv_time_desc))
        pages.idle(1)
        assertEquals("59", text(R.id.tv_min))
        // Reset stops the count at the full 60.
        pages.click(R.id.tv_reset)
        pages.idle(1)
        assertEquals("60", text(R.id.tv_min))

        pages.click(R.id.tv_min)
        pages.click(R.id.iv_start)
        // Counting down from 30, the value is zero-padded; at the end it returns to 30, the start
        // state comes back, and no more ticks follow.
        pages.idle(29)
        assertEquals("01", text(R.id.tv_min))
        pages.idle(1)
        assertEquals("30", text(R.id.tv_min))
        assertEquals("开始训练", text(R.id.tv_desc_xl))
        assertTrue(shown(R.id.iv_start) && !shown(R.id.iv_pause))
        pages.idle(2)
        assertEquals("30", text(R.id.tv_min))
    }

    private fun pick(row: Int, choice: Int): Dialog {
        pages.click(row)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(choice).performClick()
        return dialog
    }

    @Test
    fun pickerHidesChoicesAboveSecondCountAndLowersFirstCount() {
        // Choosing 2 for the second count closes the dialog and brings the first count to 2 as
        // well.
        val lowered = pick(R.id.rl_count_two, R.id.tv_end2)
        assertTrue(!lowered.isShowing)
        assertEquals("2", text(R.id.tv_count_time_two))
        assertEquals("2", text(R.id.tv_count_time_one))

        pages.click(R.id.rl_count_one)
        val first = ShadowDialog.getLatestDialog()
        val visible = listOf(R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5)
            .map { first.findViewById<View>(it).visibility == View.VISIBLE }
        // The first picker hides every choice above the second count of 2, leaving only 1 and 2.
        assertEquals(listOf(true, true, false, false, false), visible)
        first.findViewById<View>(R.id.tv_end1).performClick()
        assertEquals("1", text(R.id.tv_count_time_one))

        pick(R.id.rl_count_two, R.id.tv_end4)
        assertEquals("4", text(R.id.tv_count_time_two))
        // Raising the second count to 4 leaves the first at 1.
        assertEquals("1", text(R.id.tv_count_time_one))
    }

    @Test
    fun routesOpenTheirPagesAndBackKeepsRunPageRunning() {
        pages.click(R.id.iv_start)
        for ((entry, page) in listOf(
            R.id.tv_start_sport to ZySpecialFragment::class.java,
            R.id.ll_sport_left to ZySportFxFragment::class.java,
            R.id.ll_sport_right to ZySportZbFragment::class.java
        )) {
            pages.click(entry)
            // Each entry pushes its page and ll_back pops it; click idles with no virtual time
            // passing, so only the 2 s below count.
            assertEquals(page, pages.top.javaClass)
            pages.click(R.id.ll_back)
            assertTrue(pages.top is ZyRunFragment)
        }
        pages.idle(2)
        // 30 minus those 2 s gives 28, so the hidden run page kept ticking.
        assertEquals("28", text(R.id.tv_min))
        pages.click(R.id.iv_pause)
        assertTrue(shown(R.id.iv_start))
    }

    @Test
    fun sportFxRowsShowTheirTitleAndText() {
        pages.click(R.id.ll_sport_left)
        // Each row fills the same title and text views with its own content.
        pages.click(R.id.ll_three)
        assertEquals("与家人沟通", text(R.id.tv_title_top))
        assertTrue(text(R.id.tv_content_top).startsWith("风浪板的学习曲线很长"))
        pages.click(R.id.ll_one)
        assertEquals("检视健康状况", text(R.id.tv_title_top))
        assertTrue(text(R.id.tv_content_top).startsWith("确定自己没有心脏血管"))
    }
}
