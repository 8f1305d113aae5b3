// Stand-in for AndroidAutoSize's CustomAdapt (not served by Maven Central): a screen that names
// its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
