/*
 * Tests voice feedback in the calculator tab. Setup clears ActionResult's static sound pool,
 * loaded sounds and sound cache, stores voice playback as on, then starts MainActivity. Assertions
 * read the ShadowSoundPool of that static pool. The main looper is advanced by set amounts so the
 * spoken result can be followed token by token.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.settings.CalculatorFragment;
import app.util.PrefsUtil;

import com.ralveria.R;
import com.ralveria.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackTest {
    // Raw sounds of the slots for 1, 2, 佰, 拾 and Enter, as CalculatorFragment.loadVoiceSounds binds them.
    private static final int ONE = 2131755034, TWO = 2131755054, HUNDRED = 2131755026, TEN = 2131755051, ENTER = 2131755021;
    private MainActivity main;

    @Before
    public void startWithVoiceOn() {
        // These fields are static and outlive a test, so they are cleared to make every test load
        // its sounds again.
        ActionResult.soundPool = null;
        ActionResult.loadedSounds = null;
        ActionResult.soundCache.getValue().clear();
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_voice_playback", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int... ids) {
        for (int id : ids) main.findViewById(id).performClick();
    }

    private static ShadowSoundPool pool() {
        return shadowOf(ActionResult.soundPool);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void keysPlayTheirSlotsAndResultIsSpokenTokenByToken() {
        press(R.id.key1);
        assertTrue(pool().wasResourcePlayed(ONE));
        // 105+15 = 120, which is read as 1 佰 2 拾 with no token for the trailing zero, giving the
        // four sounds checked below.
        press(R.id.keyClear, R.id.key1, R.id.key0, R.id.key5, R.id.keyPlus, R.id.key1, R.id.key5, R.id.keyEnter);
        assertTrue(pool().wasResourcePlayed(ENTER));
        int[] spoken = {ONE, HUNDRED, TWO, TEN};
        for (int i = 0; i < spoken.length; i++) {
            pool().clearPlayed();
            // The first token is waited for over 500 ms and each later one over 400 ms. Clearing
            // the played list before each wait means each window must hold exactly one playback of
            // the expected sound.
            idle(i == 0 ? 500 : 400);
            assertEquals("token " + i, 1, pool().getResourcePlaybacks(spoken[i]).size());
        }
        pool().clearPlayed();
        // Two more seconds pass with no further 1 or 拾, so the result is spoken only once.
        idle(2000);
        assertFalse(pool().wasResourcePlayed(ONE) || pool().wasResourcePlayed(TEN));
    }

    @Test
    public void nothingPlaysWithTheSettingOff() {
        PrefsUtil.putBoolean(main, "key_voice_playback", false);
        press(R.id.key1, R.id.keyPlus, R.id.key2, R.id.keyEnter);
        idle(3000);
        // With the setting off, none of the listed sounds is played, even after 3 s of idling.
        for (int id : new int[]{ONE, TWO, ENTER, 2131755038}) assertFalse(pool().wasResourcePlayed(id));
    }

    @Test
    public void releasedSoundsLoadAgainOnTheNextKey() {
        CalculatorFragment fragment = (CalculatorFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        // onDestroy releases the sounds and sets the static pool to null.
        fragment.onDestroy();
        assertNull(ActionResult.soundPool);
        // The first key after release builds a new pool, but its sound is not ready yet, so
        // nothing plays until the second press.
        press(R.id.key2);
        assertNotNull(ActionResult.soundPool);
        assertFalse(pool().wasResourcePlayed(TWO));
        press(R.id.key2);
        assertTrue(pool().wasResourcePlayed(TWO));
    }
}
