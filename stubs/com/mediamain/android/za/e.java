/*
 * Stand-in for an obfuscated SDK's page mover (that SDK can't be had).
 */
package com.mediamain.android.za;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class e {

    /**
     * Scrolls the pager smoothly to the page, wrapping past the last page to the first. ViewPager2's
     * own smooth scroll sets the pace; ms is the caller's wish for it.
     */
    public static void c(ViewPager2 pager, int page, long ms) {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            pager.setCurrentItem(page % adapter.getItemCount(), true);
        }
    }
}
