// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, not served on Maven Central).
// The real one is generated per app with a getter per instance binding adapter; this app's adapters are
// all static, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
