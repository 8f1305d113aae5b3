/*
 * Animates a scale factor from a start value to a target over a time set by the scale ratio, with
 * a fixed focal point. The caller calls startScale, then calls computeScrollOffset every frame and
 * reads getCurScale and the start point while it returns true.
 */
package me.goldze.mvvmhabit.view.scale;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ScaleScroller {

    //当前缩放
    private float curScale;
    //目标缩放
    private float targetScale;
    //起始x点
    private int startX;
    //起始y点
    private int startY;
    //开始时间
    private long startTime;
    //动画插值器
    private Interpolator interpolator;
    //是否已缩放完成
    private boolean finished = true;

    //动画用时,ms为单位
    private int duration;


    public ScaleScroller() {
    }

    private boolean isFinished() {
        return finished;
    }

    /**
     * 计算当前缩放值。超过动画时间时将缩放设为目标值并结束动画。
     *
     * @return 动画已结束返回false，否则返回true
     */
    public boolean computeScrollOffset() {
        // Returns false before any startScale, because finished starts true.
        if (isFinished()) {
            return false;
        }

        //当前已缩放的时间
        long currentTime = AnimationUtils.currentAnimationTimeMillis() - startTime;

        //当前是否还在动画时间内
        if (currentTime < duration) {
            //已缩放的时间占总时间得到百分比
            float percent = (float) currentTime / duration;
            //通过插值器获取总比率
            float ratio = interpolator.getInterpolation(percent);
            //计算出当前缩放
            curScale += (targetScale - curScale) * ratio;
        } else {
            //结束动画
            curScale = targetScale;
            finished = true;
        }
        // Also true on the frame that snaps to the target, so the caller applies the final scale.
        return true;
    }

    public float getCurScale() {
        return curScale;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public void startScale(float initScale, float targetScale, int startX, int startY,
                           Interpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.curScale = initScale;
        this.targetScale = targetScale;
        this.startX = startX;
        this.startY = startY;
        float deltaScale;
        if (targetScale > initScale) {
            deltaScale = targetScale / initScale;
        } else {
            deltaScale = initScale / targetScale;
        }
        // The ratio is always at least 1, whichever way the scale goes; capping it at 4 caps the
        // duration at 340 ms. Example: 1 to 2 gives 2, so sqrt(7200) + 220 is about 304 ms.
        if (deltaScale > 4f) {
            deltaScale = 4f;
        }
        //通过比例计算动画时间，最大比例时约为340ms
        duration = (int) (Math.sqrt(deltaScale * 3600) + 220);
        finished = false;
    }
}
