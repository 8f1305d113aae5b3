/*
 * Plays short sound resources through one lazily created SoundPool shared by all static calls.
 * play loads a resource the first time it is asked for, caches the sample id in soundIds keyed by
 * resource id, and plays the cached sample directly on later calls. release unloads every cached
 * sample and drops the singleton, so the next play builds a fresh pool.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public final class SoundManager {

    public static long lastPlayTime = 0;

    private static SoundManager instance;
    private SoundPool soundPool;
    private SparseIntArray soundIds;

    private SoundManager() {
        // At most 5 streams play at once, on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        lastPlayTime = 0;
    }

    @SuppressLint("NewApi")
    public static void play(Context context, int resId) {
        if (instance == null) {
            instance = new SoundManager();
        }

        // SparseIntArray returns 0 for a missing key, so 0 here is treated as not loaded yet.
        int loadedId = instance.soundIds.get(resId);
        if (loadedId == 0) {
            if (context != null) {
                loadedId = instance.soundPool.load(context, resId, 1);
                instance.soundIds.put(resId, loadedId);
            } else {
                return;
            }

            // Loading is asynchronous, so the first play waits for the load-complete callback.
            // Status 0 means success, and the id check ignores other samples. Each new load
            // replaces the pool's single listener.
            if (VersionUtils2.hasFroyo()) {
                final int tmpLoadedId = loadedId;
                instance.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        if (status == 0) {
                            if (tmpLoadedId == sampleId) {
                                try {
                                    lastPlayTime = System.currentTimeMillis();
                                    instance.soundPool.play(tmpLoadedId, 1, 1, 5, 0, 1);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                });
            } else {
                try {
                    // Joining the current thread just waits up to 100 ms, giving the load time to
                    // finish before play.
                    Thread.currentThread().join(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                lastPlayTime = System.currentTimeMillis();
                instance.soundPool.play(loadedId, 1, 1, 5, 0, 1);
            }
        } else {
            try {
                // Arguments are full left and right volume, priority 5, no loop and normal rate.
                // lastPlayTime is updated only on the first-load paths.
                instance.soundPool.play(loadedId, 1, 1, 5, 0, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void release() {
        if (instance != null) {
            for (int i = 0, size = instance.soundIds.size(); i < size; i++) {
                instance.soundPool.unload(instance.soundIds.valueAt(i));
            }

            instance.soundPool.release();
            instance.soundPool = null;

            instance.soundIds.clear();
            instance.soundIds = null;

            instance = null;
        }

        lastPlayTime = 0;
    }

}
