// Stand-in for the Baidu face liveness UI's QualityConfig (not served by Maven Central): the
// image quality thresholds of one level.
package com.baidu.idl.face.platform.ui.bdface;

public class QualityConfig {
    private final float blur;
    private final float minIllum;
    private final float maxIllum;
    /**
     * One value serves all seven occlusion getters below; the UI module's QualityConfig keeps a
     * separate threshold for each face region.
     */
    private final float occlusion;
    private final int pitch;
    private final int yaw;
    private final int roll;

    QualityConfig(float blur, float minIllum, float maxIllum, float occlusion, int pitch, int yaw, int roll) {
        this.blur = blur;
        this.minIllum = minIllum;
        this.maxIllum = maxIllum;
        this.occlusion = occlusion;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return occlusion;
    }

    public float getRightEyeOcclusion() {
        return occlusion;
    }

    public float getNoseOcclusion() {
        return occlusion;
    }

    public float getMouseOcclusion() {
        return occlusion;
    }

    public float getLeftContourOcclusion() {
        return occlusion;
    }

    public float getRightContourOcclusion() {
        return occlusion;
    }

    public float getChinOcclusion() {
        return occlusion;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }
}
