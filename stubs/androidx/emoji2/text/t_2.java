// Stand-in for an androidx emoji2 internal: one emoji's metadata; c holds its state bits.
package androidx.emoji2.text;

public class t_2 {
    public int c;
}
