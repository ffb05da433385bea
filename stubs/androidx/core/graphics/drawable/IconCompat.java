// Stand-in for androidx core's IconCompat, resource icons only: createWithResource() makes one from a
// drawable id, getType() gives its type (TYPE_RESOURCE) and getResId() its resource id.
package androidx.core.graphics.drawable;

public final class IconCompat {
    public static final int TYPE_RESOURCE = 2;

    private final int type;
    private final int resId;

    private IconCompat(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    /**
     * Takes no context, unlike AndroidX's createWithResource(Context, int).
     */
    public static IconCompat createWithResource(int resId) {
        return new IconCompat(TYPE_RESOURCE, resId);
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
