// Stand-in for AndroidX's NotificationCompat: its Builder over the platform Notification.Builder,
// and the Builder's AudioAttributes helper Api21Impl. In Builder, mNotification is the notification
// whose fields the caller sets directly; build() builds.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;

public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public PendingIntent mContentIntent;
        public int mColor;
        public int mProgressMax;
        public int mProgress;
        public boolean mProgressIndeterminate;
        public int mPriority;

        private final Context context;
        private final String channelId;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
            mNotification.audioStreamType = Notification.STREAM_DEFAULT;
        }

        /** Limits a text to the length a notification keeps. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        /** Sets a Notification flag. */
        public void setFlag(int flag) {
            mNotification.flags |= flag;
        }

        public Notification build() {
            // Only the fields this Builder declares reach the platform builder, unlike AndroidX's
            // build, which also carries content text, actions, style and extras; none of these
            // have fields here.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentIntent(mContentIntent)
                    .setColor(mColor)
                    .setPriority(mPriority)
                    .setProgress(mProgressMax, mProgress, mProgressIndeterminate)
                    .setDefaults(mNotification.defaults)
                    .setVibrate(mNotification.vibrate);
            if (mNotification.audioAttributes != null) {
                builder.setSound(mNotification.sound, mNotification.audioAttributes);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            notification.audioStreamType = mNotification.audioStreamType;
            return notification;
        }

        /** The AudioAttributes helper. */
        public static final class Api21Impl {
            private Api21Impl() {
            }

            public static AudioAttributes.Builder createBuilder() {
                return new AudioAttributes.Builder();
            }

            public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
                return builder.setContentType(contentType);
            }

            public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
                return builder.setUsage(usage);
            }

            public static AudioAttributes build(AudioAttributes.Builder builder) {
                return builder.build();
            }
        }
    }
}
