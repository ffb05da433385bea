/*
 * One class with two roles, chosen by the constructor. The context constructor builds a SoundPool
 * of up to four streams, loads the six app sounds and maps each raw resource id to its pool id.
 * The five-argument constructor builds an Action whose execute, for kind 7, swaps the activity's
 * fragment for the third argument. Sound objects have kind 0, so execute does nothing for them.
 * Action objects have an empty id map, so play returns 0 on them.
 */
package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.ui2.Action;

import cz.galmetra.boxing.round.interval.timer2.MainActivity;
import cz.galmetra.boxing.round.interval.timer2.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app's sounds over one SoundPool, loaded at start-up and played by raw resource id. Kind 7
 * is the action that opens the settings screen from the fight screen (args: fragment, activity,
 * settings fragment).
 */
public final class SoundPlayerPool implements Action {
    public final int kind;
    public Object executor;
    public SoundPool soundPool;
    public final Map<Integer, Integer> soundIds = new HashMap<>();
    public Object first;
    public Object second;
    public Object third;

    public SoundPlayerPool(Context context) {
        this.kind = 0;
        this.executor = Executors.newSingleThreadExecutor();
        this.soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        int[] sounds = {R.raw.countdown_tick, R.raw.gong_1, R.raw.gong_2, R.raw.gong_3, R.raw.gong_4, R.raw.chimes};
        for (int sound : sounds) {
            // SoundPool loads in the background, so a sound played right after start-up may not be
            // ready yet; every sound uses priority 1.
            soundIds.put(sound, soundPool.load(context, sound, 1));
        }
    }

    public SoundPlayerPool(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Plays a loaded sound and returns its stream id, 0 when it is not one of the app's sounds. */
    public int play(int rawId) {
        Integer soundId = soundIds.get(rawId);
        // An unknown id gives 0, the same value SoundPool.play returns on failure, so callers see
        // both cases alike.
        return soundId == null ? 0 : soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    @Override
    public void execute() {
        // second must be a MainActivity and third a Fragment, or the casts throw.
        if (kind == 7) {
            ((MainActivity) second).replaceFragment((androidx.fragment.app.Fragment) third);
        }
    }

}
