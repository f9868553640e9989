// Stand-in for AndroidX DataBindingComponent (stand-in): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
