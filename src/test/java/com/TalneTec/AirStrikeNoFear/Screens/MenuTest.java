package com.TalneTec.AirStrikeNoFear.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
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
        assertEquals(1, Assets.levels_enabled_number);
        assertFalse(Assets.music.isPlaying());
        phone.screen().render(0.5f);
        assertFalse(Assets.music.isPlaying());
        phone.screen().render(0.6f);
        assertTrue(Assets.music.isPlaying());
    }

    @Test
    public void backQuitsOnlyAfterHalfASecond() {
        PhoneDriver phone = PhoneDriver.start();
        phone.back();
        assertEquals("Menu", phone.screenName());
        phone.screen().render(0.6f);
        phone.back();
        assertTrue(phone.finished());
        assertTrue(ShadowLog.getLogsForTag("AndroidGraphics").stream().anyMatch(l -> l.msg.equals("destroyed")));
    }
}
