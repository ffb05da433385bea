// Stand-in for the AndroidX fragment subclass the app's screens extend (q_2 in the build); it adds
// nothing to Fragment.
package androidx.fragment.app;

public class q_2 extends Fragment {
}
