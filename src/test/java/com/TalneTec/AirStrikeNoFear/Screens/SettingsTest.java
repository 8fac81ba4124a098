/*
 * Opens the settings screen before each test and flips its rows by tapping. It checks that the
 * choices reach the Settings preferences and the pad of the next level. It also checks that sound
 * and music off silence the click and the menu music, and that progress and settings are read back
 * after a restart.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.GamePad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Made anew by start() before each test, which clears the active Facebook session, the level
     * and the battle flag.
     */
    PhoneDriver phone;

    @Before
    public void start() {
        phone = PhoneDriver.start();
        phone.tap(240, 590);
        assertEquals("Settings", phone.screenName());
    }

    @Test
    public void eachRowFlipsIsSavedAndTheNextLevelUsesThePad() {
        // The five rows sit 95 px apart; each is tapped once before the saved values are read.
        phone.tap(240, 175);
        phone.tap(240, 270);
        phone.tap(240, 365);
        phone.tap(240, 460);
        phone.tap(240, 555);
        Preferences saved = Gdx.app.getPreferences("Settings");
        assertFalse(saved.getBoolean("sound"));
        assertFalse(saved.getBoolean("music"));
        assertFalse(saved.getBoolean("vibrate"));
        assertEquals(2, saved.getInteger("gpad_size"));
        assertEquals(2, saved.getInteger("gpad_sens"));
        // The size changes on the tap itself, not on leaving the screen: one more tap already
        // moves game_pad_size to 1.
        phone.tap(240, 460);
        assertEquals(1, Assets.game_pad_size);
        phone.tap(240, 460);
        phone.tap(240, 665);
        assertEquals("Menu", phone.screenName());
        // Opening the grid and tapping 60,70 enters a level, whose pad must be built from the
        // saved size and sensitivity.
        phone.tap(240, 300);
        phone.tap(60, 70);
        assertEquals(96, GamePad.pad_manual_fire.width, 0);
        assertEquals(8, GamePad.sens);
    }

    @Test
    public void withSoundOffNothingPlaysAndWithMusicOffTheMenuStaysQuiet() {
        AtomicInteger clicks = new AtomicInteger();
        // play_sound plays on a new thread: threads made before this one (the Menu tap's) are not this test's taps.
        long before = new Thread().getId();
        // play returns a long sound id, so the proxy answers 0L for it and null for every other
        // method.
        Assets.click = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play") && Thread.currentThread().getId() > before)
                        clicks.incrementAndGet();
                    return method.getReturnType() == long.class ? 0L : null;
                });
        phone.tap(240, 175);
        phone.tap(240, 270);
        phone.waitSeconds(0.6f);
        phone.back();
        assertEquals("Menu", phone.screenName());
        // 66 more frames take the menu past the second after which its music would start.
        phone.waitSeconds(1.1f);
        assertFalse(Assets.music.isPlaying());
        // Real milliseconds, because a click thread runs on the wall clock, not on the phone's
        // frame clock.
        PhoneDriver.sleep(200);
        assertEquals(0, clicks.get());
        phone.tap(240, 590);
        phone.tap(240, 175);
        // Polls up to 100 times 10 ms, one real second, for the single click that switching sound
        // back on plays.
        for (int i = 0; i < 100 && clicks.get() == 0; i++)
            PhoneDriver.sleep(10);
        assertEquals(1, clicks.get());
    }

    @Test
    public void progressAndSettingsSurviveARestart() {
        phone.tap(240, 365);
        Assets.score = 12;
        Assets.levels_enabled_number = 5;
        Assets.winallgame = true;
        GameState.level = 5;
        // setWinning must save the progress: with level 5 won, 6 levels are unlocked on reload,
        // and the values reset below must come back after the restart.
        GameState.setWinning();
        Assets.score = 0;
        Assets.levels_enabled_number = 1;
        Assets.winallgame = false;
        // Set to true after the row turned vibration off, so the restart must read false from the
        // saved settings.
        Assets.vibrate_enabled = true;
        phone.restart();
        assertEquals("Menu", phone.screenName());
        assertEquals(12, Assets.score);
        assertEquals(6, Assets.levels_enabled_number);
        assertTrue(Assets.winallgame);
        assertFalse(Assets.vibrate_enabled);
    }
}
