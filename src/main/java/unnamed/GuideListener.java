package unnamed;

import me.goldze.mvvmhabit.guide.core.GuideLayout;

/**
 * Callbacks for the guide overlay, reporting when a guide is shown, removed, or acted on.
 */
public interface GuideListener {
    void onGuideCallBack(me.goldze.mvvmhabit.guide.core.b guideView, me.goldze.mvvmhabit.guide.model.a guideItem, GuideLayout guideLayout);

    void onShowed(me.goldze.mvvmhabit.guide.core.b guideView);

    void onRemoved(me.goldze.mvvmhabit.guide.core.b guideView);

}
