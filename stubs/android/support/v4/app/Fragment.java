// Stand-in for android.support.v4.app.Fragment (support library, not jetified in arouter-api 1.5.2):
// arouter-compiler looks the type up when it sorts routes, and _ARouter hands a support Fragment its
// arguments with setArguments; the androidx Fragment it became.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
