package unnamed;

import me.goldze.mvvmhabit.guide.core.GuideLayout;

/**
 * Receives guide overlay events: a callback for each page with its layout, and notices when the
 * guide is shown or removed.
 */
public interface GuideListener {
    void onGuideCallBack(me.goldze.mvvmhabit.guide.core.Controller guideView, me.goldze.mvvmhabit.guide.model.GuidePage guideItem, GuideLayout guideLayout);

    void onShowed(me.goldze.mvvmhabit.guide.core.Controller guideView);

    void onRemoved(me.goldze.mvvmhabit.guide.core.Controller guideView);

}
