// Stand-in for an androidx emoji2 internal: a processor that is offered each emoji match (g) and
// gives its result (e).
package androidx.emoji2.text;

public interface m_2 {
    Object e();

    /** Returns true to keep processing. */
    boolean g(CharSequence text, int start, int end, t_2 emoji);
}
