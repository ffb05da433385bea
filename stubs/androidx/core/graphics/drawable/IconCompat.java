// Stand-in for androidx core's IconCompat, resource icons only: b() makes one from a drawable id,
// d() gives its type (2 = resource) and c() its resource id.
package androidx.core.graphics.drawable;

public final class IconCompat {
    private final int type;
    private final int resId;

    private IconCompat(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public static IconCompat b(int resId) {
        return new IconCompat(2, resId);
    }

    public int d() {
        return type;
    }

    public int c() {
        return resId;
    }
}
