/*
 * Activity base that offers key events to KeyEventDispatch before its own handling.
 * dispatchKeyEvent first tries dispatchBeforeHierarchy on the decor view, then
 * KeyEventDispatch.dispatchKeyEvent with this activity as the component. superDispatchKeyEvent
 * gives a route to the platform dispatch that skips that override. Shortcut events only get the
 * pre-hierarchy step before the platform handling. Saving instance state calls g() on the field
 * built from this activity before the superclass saves.
 */
package app.compat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.H;
import androidx.lifecycle.J_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import keys.KeyEventDispatch;

import viewsupport.KeyEventComponent;

/**
 * Activity holding a lifecycle registry and routing key events through {@link KeyEventDispatch}.
 */
public abstract class LifecycleActivity extends Activity implements s_2, KeyEventComponent {

    public final u_2 lifecycleRegistry = new u_2(this);

    @Override
    public final boolean superDispatchKeyEvent(final KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        final View decorView = getWindow().getDecorView();
        // The || short-circuits, so when the pre-hierarchy step consumes the event the second
        // dispatch never runs.
        return KeyEventDispatch.dispatchBeforeHierarchy(decorView, keyEvent) || KeyEventDispatch.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent( KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return KeyEventDispatch.dispatchBeforeHierarchy(decorView, keyEvent) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int lifecycleFlag = H.c;
        J_2.c(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        this.lifecycleRegistry.g();
        super.onSaveInstanceState(outState);
    }
}
