/*
 * Loads a bitmap for the overlay, builds a drawable from it and posts that drawable through a zzj
 * that wraps this task. The RenderScript blur is used only when the overlay options allow it, and
 * any runtime failure inside the blur falls back to the plain bitmap.
 */
package app.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.ads.internal.overlay.zzj;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzu;

/**
 * Blurs the overlay's background bitmap when enabled and posts the resulting drawable to the main thread.
 */
public final class BlurredBackgroundTask extends zzb {
    public final zzm overlay;

    public BlurredBackgroundTask(zzm zzmVar) {
        super();
        this.overlay = zzmVar;
    }

    @Override
    public final void zza() {
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap = zzu.zzu().zza(this.overlay.c.zzo.zzf);
        // When no bitmap comes back, nothing is posted.
        if (bitmap != null) {
            zzu.zzp();
            zzk options = this.overlay.c.zzo;
            boolean blurEnabled = options.zzd;
            float radius = options.zze;
            Context context = this.overlay.b;
            // ScriptIntrinsicBlur accepts radii in (0, 25], so a radius of 0 or 30 keeps the plain
            // bitmap while 10 is blurred.
            if (!blurEnabled || radius <= 0.0f || radius > 25.0f) {
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                try {
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    // The output allocation wraps this second bitmap, so the blur writes there and
                    // copyTo leaves the result in blurred.
                    Bitmap blurred = Bitmap.createBitmap(scaled);
                    RenderScript renderScript = RenderScript.create(context);
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation input = Allocation.createFromBitmap(renderScript, scaled);
                    Allocation output = Allocation.createFromBitmap(renderScript, blurred);
                    blur.setRadius(radius);
                    blur.setInput(input);
                    blur.forEach(output);
                    output.copyTo(blurred);
                    // The allocations, script and RenderScript context are destroyed explicitly
                    // once the result has been copied out.
                    input.destroy();
                    output.destroy();
                    blur.destroy();
                    renderScript.destroy();
                    bitmapDrawable = new BitmapDrawable(context.getResources(), blurred);
                } catch (RuntimeException e) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            zzt.zza.post(new zzj(this, bitmapDrawable));
        }
    }
}
