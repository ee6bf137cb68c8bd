/*
 * Pages are found by path in one map filled from the hw_run route group; each Router only wraps an
 * activity's fragment manager, so several instances act on the same stack.
 */
package com.zm.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$hw_run`

/**
 * Opens pages above the current one in the same container, keeping the page below with its view
 * (hide + add, on the back stack), and goes back by popping them.
 */
class Router(private val activity: FragmentActivity) {
    companion object {
        /**
         * The map is filled once per process; only paths of the hw_run group resolve, and getValue
         * throws NoSuchElementException for any other path.
         */
        private val routes = HashMap<String, RouteMeta>().apply { `ARouter$$Group$$hw_run`().loadInto(this) }
    }

    private val manager get() = activity.supportFragmentManager

    /** The page that is shown now. */
    val top: Fragment? get() = manager.fragments.lastOrNull { !it.isHidden }

    fun push(path: String) = push(routes.getValue(path).destination.getDeclaredConstructor().newInstance() as Fragment)

    fun push(page: Fragment) {
        // With no visible page there is no container to add to, so the push is dropped; current.id
        // is the container view the current page sits in.
        val current = top ?: return
        manager.beginTransaction().hide(current).add(current.id, page).addToBackStack(null).commit()
    }

    /** Closes the top page, or the activity when nothing is above the first page. */
    fun back() {
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity.finish()
    }
}
