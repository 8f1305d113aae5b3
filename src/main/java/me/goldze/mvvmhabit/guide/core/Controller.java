/*
 * Keeps the pages and the index of the one showing, and adds one GuideLayout at a time straight
 * onto the window's decor view, removing the previous one first. The once-only flag is stored in
 * SharedPreferences under the label as soon as show succeeds. Each GuideLayout calls showNextPage
 * when tapped, which advances the index or ends the guide. An optional listener hears every page
 * change.
 */
package me.goldze.mvvmhabit.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.List;

import me.goldze.mvvmhabit.guide.model.GuidePage;
import unnamed.PageChangeListener;

/**
 * Shows the pages of a guide one after the other over the activity. A guide with a label is shown
 * once: after it has been shown it stays away unless alwaysShow was set.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final PageChangeListener pageChangeListener;
    private GuideLayout current;
    /**
     * -1 while no page shows, so showNextPage from this state goes to page 0.
     */
    private int index = -1;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages, PageChangeListener pageChangeListener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = pages;
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Shows the first page once the screen is laid out; false when the guide was shown before or
     * has no pages.
     */
    public boolean show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // With a null label the shown flag is neither read nor written, so the guide appears on
        // every call.
        if (pages.isEmpty() || (!alwaysShow && label != null && prefs.getBoolean(label, false))) {
            return false;
        }
        if (label != null) {
            // The guide is marked shown before any page is displayed, so leaving the screen early
            // still counts as having seen it.
            prefs.edit().putBoolean(label, true).apply();
        }
        // Posted, so the first page is added from the message queue after show has returned.
        activity.getWindow().getDecorView().post(() -> showPage(0));
        return true;
    }

    public void showPage(int position) {
        // Out-of-range positions are ignored, and the current page stays in place.
        if (position < 0 || position >= pages.size()) {
            return;
        }
        // The previous overlay is removed first, so at most one page is attached at a time.
        removeCurrent();
        index = position;
        current = new GuideLayout(activity, pages.get(position), this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(current,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(position);
        }
    }

    /** The next page, or the end of the guide after the last one. */
    public void showNextPage() {
        if (index + 1 < pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        removeCurrent();
        index = -1;
    }

    public boolean isShowing() {
        return current != null;
    }

    private void removeCurrent() {
        // Checks the parent, so an overlay already detached elsewhere is simply forgotten.
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }
}
