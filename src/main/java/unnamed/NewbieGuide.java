/*
 * Builder that collects a guide's label, pages, page listener and alwaysShow flag. show then
 * creates a Controller from them, starts it and returns it so the caller can keep it.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.guide.core.Controller;
import me.goldze.mvvmhabit.guide.model.GuidePage;

/**
 * Entry of the first-use guides: NewbieGuide.with(activity).setLabel(...).addGuidePage(...).show().
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        // Each call starts a fresh builder with no pages.
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        /**
         * False unless alwaysShow(true) is called.
         */
        private boolean alwaysShow;
        private PageChangeListener pageChangeListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The name under which the guide is remembered as shown. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setOnPageChangedListener(PageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        /** Show the guide even if it was shown before. */
        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            // Pages keep the order in which they are added.
            pages.add(page);
            return this;
        }

        public Controller show() {
            // The label and listener are still null here if their setters were never called.
            Controller controller = new Controller(activity, label, alwaysShow, pages, pageChangeListener);
            controller.show();
            return controller;
        }
    }
}
