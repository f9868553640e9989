// Stand-in for AndroidX DataBindingComponent (stand-in): the component handed to bindings.
package b.k;

public interface d_2 {
}
