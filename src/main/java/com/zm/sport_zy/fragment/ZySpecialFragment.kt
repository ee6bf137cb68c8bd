/*
 * Shows a static special-training screen whose only behavior is a back control that pops the
 * router stack.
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

/**
 * Registered under the path that the run screen's start-sport button pushes.
 */
@Route(path = "/hw_run/zy_zfyl_special")
class ZySpecialFragment : BaseFragment() {
    private var rootView: View? = null
    private var backLayout: LinearLayout?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hw_special_fragment,container,false)
        return rootView
    }
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Looked up on first visibility, after onCreateView has stored rootView.
        backLayout = rootView?.findViewById(R.id.ll_back)
        backLayout?.setOnClickListener {
            router.back()
        }



    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
