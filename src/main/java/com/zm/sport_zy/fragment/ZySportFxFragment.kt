/*
 * Shows a screen, opened through the route path on the class, where tapping one of four rows swaps
 * a shared title and body text to one of four fixed tips on preparing for windsurfing: checking
 * health, finding a learning partner, talking with family, and knowing personal limits.
 * onCreateView inflates the layout and keeps it in rootView. onFragmentFirstVisible later looks up
 * the views from rootView and wires the click listeners, so it depends on onCreateView having run
 * first. All four row listeners write to the same two text views, so the row tapped last decides
 * what is shown.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ys.peaswalk.R
import com.zm.common.BaseFragment

@Route(path = "/hw_run/zy_zfyl_sport_fx")
class ZySportFxFragment : BaseFragment() {

    /**
     * Set only in onCreateView. Every view lookup below goes through it, so if it is still null
     * they all yield null and no listener is attached.
     */
    private var rootView :View? = null

    private var backLayout :LinearLayout? = null
    private var oneLayout :LinearLayout? = null
    private var twoLayout :LinearLayout? = null
    private var threeLayout :LinearLayout? = null
    private var fourLayout :LinearLayout? = null
    /**
     * This title view and the content view below are shared by all four row listeners.
     */
    private var titleView :AppCompatTextView? = null
    private var contentView :AppCompatTextView? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hw_sport_fx_fragment, container, false)
        return rootView
    }


    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()


        backLayout = rootView?.findViewById(R.id.ll_back)

        titleView = rootView?.findViewById(R.id.tv_title_top)
        contentView = rootView?.findViewById(R.id.tv_content_top)

        oneLayout = rootView?.findViewById(R.id.ll_one)
        twoLayout = rootView?.findViewById(R.id.ll_two)
        threeLayout = rootView?.findViewById(R.id.ll_three)
        fourLayout = rootView?.findViewById(R.id.ll_four)

        // Each listener is attached through a safe call, so a row missing from the layout is left
        // without a handler and no error is raised.
        backLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                router.back()
            }
        })
        oneLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The text is replaced rather than appended, so tapping the same row twice leaves
                // the screen unchanged.
                titleView?.text = "检视健康状况"
                contentView?.text ="确定自己没有心脏血管或者癫痫等问题。" +
                        "风浪板是在开放水域的运动，一但身体出状况通常没有办法在第一时间回到岸上。"
            }
        })
        twoLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                titleView?.text = "找到学习伙伴"
                contentView?.text ="任何人对于挫折都有一定的容忍度，如果有一个（或一群）程度相当的学习伙伴，" +
                        "不但可以互相切磋、扶持或者打气，在你或者他要放弃时拉你（他）一把。" +
                        "另外一方面也是互相竞争的对象。竞争是进步非常大的动力，" +
                        "当你看对你的伙伴可以做到你目前做不到的动作时，更会鞭策自己加把劲。" +
                        "这种正面的竞争对于风浪板的学习非常有帮助。"
            }
        })
        threeLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                titleView?.text = "与家人沟通"
                contentView?.text ="风浪板的学习曲线很长，而且所费不赀。所以过程中你可能要牺牲掉陪伴家人的时间，" +
                        "你可能要购买新的装备；但是却只有你一个人可以体会出来它带给你得快乐与成就感。" +
                        "所以在学习风浪板之初，如果可以取得家人（特别是另外一伴）的得支持与体谅，" +
                        "可以在学习之路上减少很多心理上的负担。"
            }
        })
        fourLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                titleView?.text = "明白个人极限"
                contentView?.text ="不可讳言的，每个玩风浪板的人血液里都有冒险犯难的基因在。" +
                        "但是冒险犯难与暴虎冯河相差往往只有一线之隔。" +
                        "很多玩家（尤其是假日玩家）常常发现当天风太强、浪太大，" +
                        "但是已经来了所以依旧拿了不适合的装备下水，" +
                        "意外通常就是这样发生的。所以在您学习风浪板之初，" +
                        "请您养成评价自己的习惯，设定好自己体能以及装备的使用极限。"
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
