/*
 * A lazily created single instance: the nested Holder class is initialised on the first
 * getInstance call.
 */
package me.goldze.mvvmhabit.data;

/**
 * What a repository keeps on the device. The repositories hold one beside their remote source;
 * none of them reads it yet, so it declares nothing.
 */
public interface LocalDataSource {

    /** The one shared local source. */
    static LocalDataSource getInstance() {
        return Holder.INSTANCE;
    }

    final class Holder {
        /**
         * An empty anonymous implementation, since the interface declares no methods to implement.
         */
        private static final LocalDataSource INSTANCE = new LocalDataSource() {
        };

        private Holder() {
        }
    }
}
