// Stand-in for the Baidu face liveness SDK's environment settings (FaceEnvironment, which the
// app referred to by its obfuscated name a; not served by Maven Central): the sound and tip
// resource for each liveness status.
package com.baidu.idl.face.platform;

import java.util.EnumMap;
import java.util.Map;

public final class FaceEnvironment {
    private static final Map<FaceStatusNewEnum, Integer> sounds = new EnumMap<>(FaceStatusNewEnum.class);
    private static final Map<FaceStatusNewEnum, Integer> tips = new EnumMap<>(FaceStatusNewEnum.class);

    private FaceEnvironment() {
    }

    public static synchronized void setSoundId(FaceStatusNewEnum status, int resId) {
        sounds.put(status, resId);
    }

    public static synchronized void setTipsId(FaceStatusNewEnum status, int resId) {
        tips.put(status, resId);
    }

    public static synchronized int getSoundId(FaceStatusNewEnum status) {
        Integer id = sounds.get(status);
        return id == null ? 0 : id;
    }

    public static synchronized int getTipsId(FaceStatusNewEnum status) {
        Integer id = tips.get(status);
        return id == null ? 0 : id;
    }
}
