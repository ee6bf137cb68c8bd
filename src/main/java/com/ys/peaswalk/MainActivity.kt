/*
 * Hosts every page in R.id.container and moves between them through one Router; tabs push pages
 * over the run page, and back goes first to the page on top.
 */
package com.ys.peaswalk

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.zm.common.BaseFragment
import com.zm.common.Router
import com.zm.sport_zy.fragment.ZyRunFragment
import com.zm.sport_zy.fragment.v2.DrinkExamineFragment

/**
 * The launcher: the run page first, and a bottom row to the run, target-step and drink pages.
 */
class MainActivity : AppCompatActivity() {
    private val router = Router(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores its pages, so the run page is added only on
        // a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, ZyRunFragment()).commit()
        }
        findViewById<View>(R.id.tab_run).setOnClickListener {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which leaves the run
            // page on top.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        findViewById<View>(R.id.tab_step).setOnClickListener { router.push("/hw_run/zy_target_step") }
        findViewById<View>(R.id.tab_drink).setOnClickListener { router.push(DrinkExamineFragment()) }
    }

    override fun onBackPressed() {
        // A null or false answer, or a top page that is not a BaseFragment, goes to router.back,
        // which pops one page or finishes the activity.
        if ((router.top as? BaseFragment)?.onBackPressed() != true) router.back()
    }
}
