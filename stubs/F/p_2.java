// Stand-in for AndroidX's AudioAttributes helper (F.p_2 in the build): b() new builder,
// c(builder, contentType), d(builder, usage), a(builder) build.
package F;

import android.media.AudioAttributes;

public final class p_2 {
    private p_2() {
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
