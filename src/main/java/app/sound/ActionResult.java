package app.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import app.lazy.LazyImpl;

import java.util.HashMap;

/**
 * The sound player the calculator's voice playback uses: raw sounds are loaded into one shared
 * SoundPool under slot numbers and played by slot.
 */
public final class ActionResult {
    private static final ActionResult INSTANCE = new ActionResult();
    // Made by the first requestAndBind; released and nulled by the fragment's destroy path.
    public static SoundPool soundPool;
    // Raw resource id to the pool's sound id, so a raw bound to several slots loads once per pool.
    public static HashMap<Integer, Integer> loadedSounds;
    // Slot to the pool's sound id.
    public static final LazyImpl<SparseIntArray> soundCache = new LazyImpl<>(SparseIntArray::new);

    public static ActionResult getInstance() {
        return INSTANCE;
    }

    /** Loads the raw sound into the pool (making the pool when there is none) and binds it to the slot. */
    public void requestAndBind(Context context, int slot, int rawId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
            loadedSounds = new HashMap<>();
            soundCache.getValue().clear();
        }
        Integer soundId = loadedSounds.get(rawId);
        if (soundId == null) {
            soundId = soundPool.load(context, rawId, 1);
            loadedSounds.put(rawId, soundId);
        }
        soundCache.getValue().put(slot, soundId);
    }

    /** Plays the slot's sound; throws when the pool was released or the slot was never bound. */
    public void playSound(int slot, float volume) {
        if (soundPool == null) {
            throw new IllegalStateException("sound pool released");
        }
        int soundId = soundCache.getValue().get(slot);
        if (soundId == 0) {
            throw new IllegalStateException("sound slot " + slot + " not loaded");
        }
        soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
    }
}
