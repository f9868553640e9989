// Stand-in for the data binding library's R.id (stand-in): the tag key under which a root keeps its binding.
package b.k.a;

public final class a_2 {
    public static final int dataBinding = com.valdetor.instagridphotomaker.R.id.dataBinding;
}
