/*
 * Lets the user adjust two step counts with plus and minus buttons, saves them to shared
 * preferences when the target text is tapped, and shows an auto-paging banner.
 * onFragmentFirstVisible binds the views and loads both counts. It then wires the click handlers,
 * sets the pager transformer and starts the timer-driven paging, and only after that attaches the
 * banner adapter with three images. currentPage is shared by the timer callback, which
 * pre-increments it, and the page-change callback, which sets it to the selected page, so timed
 * advances continue from manual swipes. onDestroyView calls timer.k(), the same call the timer's
 * onFinish makes.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.mediamain.android.za.e
import com.mediamain.android.za.h
import com.ys.peaswalk.R
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.sport_zy.adapter.KtAdapter
import com.zm.sport_zy.adapter.ZrBgAdapter
import com.zm.sport_zy.util.ViewPagerOverlay

import configs.getSp

@Route(path = "/hw_run/zy_target_step")
class ZyTargetStepFragment : BaseFragment() {
    companion object {
        /**
         * Preference keys read in onFragmentFirstVisible and written on the save tap; renaming one
         * orphans values saved under the old key.
         */
        const val TOP_STEP_KEY = "sum_top_step"
        const val BOTTOM_STEP_KEY = "sum_bottom_step"
    }

    private var bottomTextView: AppCompatTextView?=null
    private var targetStepTextView : AppCompatTextView?=null
    /**
     * Working values edited in memory by the buttons; they reach preferences only through the
     * target-step tap, so leaving via the back layout discards the edits.
     */
    private var topStep = 1000
    private var bottomStep = 1000
    private var contentView: View? = null
    private var viewPager: ViewPager2? = null
    private var backLayout: LinearLayout? = null
    private var topMinusView: AppCompatImageView? = null
    private var bottomMinusView: AppCompatImageView? = null
    private var topPlusView : AppCompatImageView? = null
    private var bottomPlusView: AppCompatImageView? = null
    private var topTextView : AppCompatTextView? = null
    /**
     * Index handed over on each timer tick; it is pre-incremented, so from page 0 the first tick
     * passes 1 and the next passes 2.
     */
    var currentPage = 0
    private val timer = h()
    private fun startAutoScroll() {
        // 每间隔2秒钟执行timer方法
        timer.m(2000)
        timer.n(object : h.c {
            // Runs per timer tick and passes viewPager, the incremented currentPage and 300 to
            // e.c.
            override fun a(time: Long) {
                e.c(
                    viewPager,
                    ++currentPage,
                    300
                )
            }

            override fun onFinish() {
                timer.k()
            }
        })
        timer.r()
        // 设置Page页面的切换事件
        viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Keeps currentPage equal to the shown page, so after a swipe to page 2 the next tick
            // passes 3 instead of continuing the old count.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
    }
    /**
     * Wrapping ViewPagerOverlay in a CompositePageTransformer lets more transformers be chained
     * with addTransformer.
     */
    private fun setupPageTransformer() {
        // 实例化CompositePageTransformer
        val transformer = CompositePageTransformer()
        // 添加页面转换
        transformer.addTransformer(ViewPagerOverlay())
        viewPager?.setPageTransformer(transformer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView =  inflater.inflate(R.layout.hw_target_step_fragment, container, false)
        return contentView
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Views are looked up here, not in onCreateView, so every field stays null until first
        // visibility; hence the safe calls.
        viewPager = contentView?.findViewById(R.id.view_pager)
        backLayout =  contentView?.findViewById(R.id.ll_back)
        topPlusView =  contentView?.findViewById(R.id.iv_add_top)
        bottomPlusView = contentView?.findViewById(R.id.iv_add_bottom)
        bottomMinusView =  contentView?.findViewById(R.id.iv_j_bottom)
        targetStepTextView =  contentView?.findViewById(R.id.tv_target_step)
        topMinusView =  contentView?.findViewById(R.id.iv_j_top)
        topTextView = contentView?.findViewById(R.id.tv_top)
        bottomTextView = contentView?.findViewById(R.id.tv_bottom)
        // Missing keys fall back to 1000, matching the field defaults.
        topStep = Kue.kue.getSp().getInt(TOP_STEP_KEY, 1000)
        bottomStep = Kue.kue.getSp().getInt(BOTTOM_STEP_KEY, 1000)
        topTextView?.text = topStep.toString()
        bottomTextView?.text = bottomStep.toString()
        backLayout?.setOnClickListener {
            router.back()
        }
        topMinusView?.setOnClickListener {
            // Minus stops at zero: a tap at 0 leaves 0 and still refreshes the text; plus has no
            // upper bound.
            if(topStep>0){
                topStep -= 1
            }
            topTextView?.text = topStep.toString()
        }
        topPlusView?.setOnClickListener {
            topStep += 1
            topTextView?.text = topStep.toString()
        }
        bottomMinusView?.setOnClickListener {
            if(bottomStep>0){
                bottomStep -= 1
            }
            bottomTextView?.text = bottomStep.toString()
        }
        bottomPlusView?.setOnClickListener {
            bottomStep += 1
            bottomTextView?.text = bottomStep.toString()
        }
        targetStepTextView?.setOnClickListener {
            // Each edit block uses the default apply, so both writes are queued asynchronously
            // before router.back() leaves the screen.
            Kue.kue.getSp().edit { putInt(TOP_STEP_KEY, topStep)}
            Kue.kue.getSp().edit { putInt(BOTTOM_STEP_KEY, bottomStep)}
            router.back()
        }

        // Transformer and auto-scroll are set up before the adapter and its three banner images
        // are attached.
        setupPageTransformer()
        startAutoScroll()
        val bgList = mutableListOf<Int>()
        bgList.add(R.mipmap.hw_banner_one)
        bgList.add(R.mipmap.hw_banner_two)
        bgList.add(R.mipmap.hw_banner_three)
        val adapter: KtAdapter<Int> = ZrBgAdapter(requireActivity())
        viewPager?.setAdapter(adapter)
        adapter.setData(bgList)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.k()
    }
}
