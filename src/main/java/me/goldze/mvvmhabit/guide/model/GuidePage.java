/*
 * Holds the settings of one guide page, built by chaining: newInstance, then addHighLight for each
 * view to leave uncovered, setLayoutRes for the layout drawn over the dimmed background, and the
 * optional listener, cancel and colour setters, each returning the same page. Whatever shows the
 * guide reads the page back through the getters. Nothing here draws or inflates anything.
 */
package me.goldze.mvvmhabit.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnLayoutInflatedListener;

/**
 * One page of a guide: a dimmed background with the highlighted views left uncovered, and a
 * layout of its own shown over it (told to the page's listener once inflated).
 */
public class GuidePage {
    /**
     * Kept in the order added. getHighLights hands out this same list, so changes made through it
     * reach the page.
     */
    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * Stays 0 until setLayoutRes is called.
     */
    private int layoutRes;
    private boolean everywhereCancelable = true;
    /**
     * ARGB colour; the default is a translucent black.
     */
    private int backgroundColor = 0xB2000000;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, boolean rounded, int padding) {
        highLights.add(new HighLight(view, shape, rounded, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** Whether a tap anywhere on the page moves on to the next page. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
