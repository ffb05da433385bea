// Stand-in for AndroidX's NotificationCompat: its Builder over the platform Notification.Builder,
// and the Builder's AudioAttributes helper Api21Impl. In Builder, t is the notification whose
// fields the caller sets directly; e title, g content intent, i color, l/m/n progress
// max/progress/indeterminate, q priority; a() builds.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;

public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Notification t = new Notification();
        public CharSequence e;
        public PendingIntent g;
        public int i;
        public int l;
        public int m;
        public boolean n;
        public int q;

        private final Context context;
        private final String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            t.when = System.currentTimeMillis();
            t.audioStreamType = Notification.STREAM_DEFAULT;
        }

        /** Limits a text to the length a notification keeps. */
        public static CharSequence b(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        /** Sets a Notification flag. */
        public void c(int flag) {
            t.flags |= flag;
        }

        /** build. */
        public Notification a() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(t.when)
                    .setSmallIcon(t.icon)
                    .setContentTitle(e)
                    .setContentIntent(g)
                    .setColor(i)
                    .setPriority(q)
                    .setProgress(l, m, n)
                    .setDefaults(t.defaults)
                    .setVibrate(t.vibrate);
            if (t.audioAttributes != null) {
                builder.setSound(t.sound, t.audioAttributes);
            }
            Notification notification = builder.build();
            notification.flags |= t.flags;
            notification.audioStreamType = t.audioStreamType;
            return notification;
        }

        /** The AudioAttributes helper: b() new builder, c(builder, contentType), d(builder, usage),
         * a(builder) build. */
        public static final class Api21Impl {
            private Api21Impl() {
            }

            public static AudioAttributes.Builder b() {
                return new AudioAttributes.Builder();
            }

            public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
                return builder.setContentType(contentType);
            }

            public static AudioAttributes.Builder d(AudioAttributes.Builder builder, int usage) {
                return builder.setUsage(usage);
            }

            public static AudioAttributes a(AudioAttributes.Builder builder) {
                return builder.build();
            }
        }
    }
}
