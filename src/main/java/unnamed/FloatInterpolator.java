/*
 * Maps an animation progress value to an interpolated progress value.
 */
package unnamed;

/**
 * 将动画进度映射为插值后的进度
 */
public interface FloatInterpolator {
    public float getInterpolation(float input);
}
