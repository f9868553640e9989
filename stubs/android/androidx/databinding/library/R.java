// Stand-in for the data binding library's R (stand-in): the tag key under which a root keeps its binding.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.valdetor.instagridphotomaker.R.id.dataBinding;
    }
}
