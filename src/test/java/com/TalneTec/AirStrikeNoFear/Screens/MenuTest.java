/*
 * Drives the game's menu through PhoneDriver. Each test launches the app fresh, taps pixels of the
 * 480x800 screen, presses back or lets frames pass. It then checks the shown screen's class name,
 * the music, the level entered or the store links opened. waitSeconds counts frames at 60 a
 * second, so every wait below is an exact number of frames.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startShowsMenuAndMusicAfterOneSecond() {
        PhoneDriver phone = PhoneDriver.start();
        assertEquals("Menu", phone.screenName());
        assertFalse(Assets.music.isPlaying());
        // 0.5 s is 30 frames and 0.6 s is another 36, so the music must start after frame 30 and
        // by frame 66.
        phone.waitSeconds(0.5f);
        assertFalse(Assets.music.isPlaying());
        phone.waitSeconds(0.6f);
        assertTrue(Assets.music.isPlaying());
    }

    @Test
    public void backQuitsOnlyAfterHalfASecond() {
        PhoneDriver phone = PhoneDriver.start();
        // A back pressed in the first frames is ignored; the same back after 36 frames finishes
        // the app.
        phone.back();
        assertEquals("Menu", phone.screenName());
        phone.waitSeconds(0.6f);
        phone.back();
        assertTrue(phone.finished());
        // The line logged under AndroidGraphics shows that the graphics were torn down as well as
        // the activity.
        assertTrue(ShadowLog.getLogsForTag("AndroidGraphics").stream().anyMatch(l -> l.msg.equals("destroyed")));
    }

    @Test
    public void levelGridStartsUnlockedLevelsOnly() {
        PhoneDriver phone = PhoneDriver.start();
        Assets.levels_enabled_number = 8;
        phone.tap(240, 300);
        assertEquals("Levels", phone.screenName());
        phone.tap(328, 140);
        assertEquals("Levels", phone.screenName());
        phone.tap(415, 738);
        assertEquals("Menu", phone.screenName());
        phone.tap(240, 300);
        // After 36 frames, back leaves the level grid too, just as it leaves the menu.
        phone.waitSeconds(0.6f);
        phone.back();
        assertEquals("Menu", phone.screenName());
        phone.tap(240, 300);
        phone.tap(240, 140);
        assertEquals("GameWorld", phone.screenName());
        // start() set level to 1 and isBattle to false, so level 8 here can only come from the
        // grid tap.
        assertEquals(8, GameState.level);
        assertFalse(GameState.isBattle);
    }

    @Test
    public void helpReturnsByItsButtonAndBack() {
        PhoneDriver phone = PhoneDriver.start();
        phone.tap(240, 480);
        assertEquals("Help", phone.screenName());
        phone.tap(240, 665);
        assertEquals("Menu", phone.screenName());
        phone.tap(240, 480);
        phone.back();
        assertEquals("Help", phone.screenName());
        phone.waitSeconds(0.6f);
        phone.back();
        assertEquals("Menu", phone.screenName());
    }

    @Test
    public void rateAndMoreGamesOpenTheStore() {
        PhoneDriver phone = PhoneDriver.start();
        // shown() drains everything collected since start, so any other link or toast, or a
        // different order, breaks this equality.
        phone.tap(90, 595);
        phone.tap(390, 595);
        assertEquals(Arrays.asList(
                "link: android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.airstrikenofear",
                "link: android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example%20Developer"),
                phone.shown());
    }
}
