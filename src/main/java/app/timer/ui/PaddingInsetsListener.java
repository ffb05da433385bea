package app.timer.ui;

import viewsupport.ContentBuilder;
import viewsupport.ContentBuilderCompat;
import viewsupport.ContentPayload;
import viewsupport.InsetsListener;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsWrapper;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import content.PlatformContentBuilder;

import app.holder.TypedHolder;

import graphics.InsetValues;

import input.InputContent;

/**
 * Pads views by the system window insets and passes content inserted by an input method to the view.
 */
public final class PaddingInsetsListener implements InsetsListener {
    public final View view;
    public PaddingInsetsListener(View view) {
        this.view = view;
    }

    /**
     * Wraps content committed by an input method into a payload for the view. Returns true only
     * when performReceiveContent returns null.
     */
    public boolean commitContent(TypedHolder holder, int flags, Bundle bundle) {
        // On API 25+ with the read-permission flag set, permission is requested first. If that
        // request throws, the whole commit is refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) !=0) {
            try {
                ((InputContent)holder.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable parcelable = (Parcelable) ((InputContent)holder.target).unwrap();
            // The caller's bundle is copied, so adding the content info leaves it unchanged.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(
            ((InputContent)holder.target).getDescription(),
            new ClipData.Item(((InputContent)holder.target).getContentUri())
        );
        ContentBuilder builder;
        // API 31+ uses the platform builder; older versions fill the compat builder's fields
        // directly. Both paths get the same clip and source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentBuilderCompat compatBuilder = new ContentBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(((InputContent)holder.target).getLinkUri());
        builder.setExtras(bundle);
        ContentPayload payload = builder.build();

        return ViewSupport.performReceiveContent(view, payload) == null;
    }


    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper windowInsets) {
        InsetValues insets = windowInsets.impl.getInsets(135);
        // Apply the insets paddings to the view. Left, right and bottom.
        v.setPadding(insets.left, 0, insets.right, insets.bottom);

        // Pad the stored view by the top inset.
        int statusBarHeight = insets.top;
        // Only the top inset pads the stored view; its other sides are reset to 0. If v is this
        // view, this replaces the padding set just above.
        view.setPadding(0, statusBarHeight, 0, 0);

        // The insets are returned as received, not consumed.
        return windowInsets;
    }
}
