/*
 * Shows a static screen from its layout, whose only wired behaviour is a back row that calls
 * router.back(). onCreateView inflates the layout into rootView. The back row is looked up and
 * given its listener only when onFragmentFirstVisible runs, so tapping the row does nothing before
 * then.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.ys.peaswalk.R
import com.zm.common.BaseFragment

@Route(path = "/hw_run/zy_zfyl_sport_zb")
class ZySportZbFragment : BaseFragment() {

    private var rootView :View? = null
    private var backLayout :LinearLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hw_sport_zb_fragment, container, false)
        return rootView
    }


    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        backLayout = rootView?.findViewById(R.id.ll_back)

        backLayout?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                router.back()
            }
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
