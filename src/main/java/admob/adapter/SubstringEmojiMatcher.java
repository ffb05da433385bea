/*
 * Emoji processing callback that looks for one exact text among the emoji matches. On a match it
 * rewrites bits of that rasterizer's cache state and stops processing. It returns itself as the
 * result.
 */
package admob.adapter;

import android.text.TextUtils;

import androidx.emoji2.text.EmojiProcessor;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class SubstringEmojiMatcher implements EmojiProcessor.EmojiProcessCallback {
    public String text;
    public final int type;

    public SubstringEmojiMatcher(final String text, final int type) {
        this.type = type;
        this.text = text;
    }

    /**
     * With text left null, TextUtils.equals never matches a subsequence, so every emoji lets
     * processing continue.
     */
    public SubstringEmojiMatcher(final int type) {
        this.type = type;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean handleEmoji(final CharSequence charSequence, final int start, final int end, final TypefaceEmojiRasterizer emoji) {
        // Returning false stops the processor at the first match; every other emoji returns true
        // so scanning goes on.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            final int cacheState = emoji.mCache;
            // Keeps the two low bits and sets the next one. For example, 0b1001 becomes 0b0101.
            emoji.mCache = ((cacheState & 0x3) | 0x4);
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Type 4 prints the text inside angle brackets; any other type uses Object's default form.
        switch (this.type) {
            case 4:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }
}
