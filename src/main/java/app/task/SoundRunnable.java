/*
 * Runnable that plays a pool sound. For kind 1 it blocks its thread for 700 ms and then stops that
 * stream, so it belongs on a background thread.
 */
package app.task;

import app.sound.SoundPlayerPool;

/**
 * Plays a sound on the pool's executor; kind 1 is the short version, stopped after 700 ms.
 */
public final class SoundRunnable implements Runnable {
    public final int rawId;
    public final int kind;
    public final SoundPlayerPool pool;

    public SoundRunnable(int rawId, int kind, SoundPlayerPool pool) {
        this.rawId = rawId;
        this.kind = kind;
        this.pool = pool;
    }

    @Override
    public void run() {
        int stream = pool.play(rawId);
        // A stream of 0 means nothing played, so there is nothing to wait for or stop.
        if (kind == 1 && stream != 0) {
            try {
                Thread.sleep(700);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the stream is still stopped, only earlier.
                Thread.currentThread().interrupt();
            }
            pool.soundPool.stop(stream);
        }
    }
}
