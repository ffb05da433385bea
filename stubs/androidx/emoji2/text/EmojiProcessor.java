// Stand-in for an androidx emoji2 internal: EmojiProcessor's callback, which is offered each emoji
// match (handleEmoji) and gives its result (getResult).
package androidx.emoji2.text;

public final class EmojiProcessor {
    public interface EmojiProcessCallback {
        Object getResult();

        /** Returns true to keep processing. */
        boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer emoji);
    }
}
