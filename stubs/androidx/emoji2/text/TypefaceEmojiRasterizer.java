// Stand-in for androidx emoji2's TypefaceEmojiRasterizer: one emoji's metadata; mCache holds its
// state bits.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int mCache;
}
