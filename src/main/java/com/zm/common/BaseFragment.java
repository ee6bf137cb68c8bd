/*
 * The base page class: a page keeps its view and its first-shown state, and gets a Router and
 * toast and snackbar helpers.
 */
package com.zm.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of every page: keeps the page's view, runs {@link #onFragmentFirstVisible()} once, the first
 * time the page is shown, and gives the router and short messages.
 */
public class BaseFragment extends Fragment {

    /** The page's view, kept from onViewCreated. */
    protected View rootView;

    /**
     * This is per instance and not saved, so a page made anew, as after recreation, runs
     * onFragmentFirstVisible again.
     */
    private boolean shown;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, as when another activity returns, skip the call because shown stays true.
        if (!shown) {
            shown = true;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected Router getRouter() {
        // Router holds nothing but the activity, so a new one on each call acts on the same stack;
        // requireActivity throws once the page is detached.
        return new Router(requireActivity());
    }

    protected void toast(@StringRes int text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    protected void snackbar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    /** Returns true when the page has handled the back key itself. */
    public boolean onBackPressed() {
        // The default leaves the back key to MainActivity, which then calls Router.back.
        return false;
    }
}
