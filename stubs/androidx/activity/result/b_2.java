// Stand-in for androidx activity's ActivityResultCallback: c() receives the result.
package androidx.activity.result;

public interface b_2 {
    void c(Object result);
}
