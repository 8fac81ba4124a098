/*
 * Checks which messages MessageCenter lets show. The showing helper reads MessageCenter's private
 * timers array by reflection, and other test classes call it too.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import java.lang.reflect.Field;
import org.junit.Test;

public class MessageCenterTest {

    /** Whether a message is showing: its timer runs below the 4 s tick. */
    public static boolean showing(int message) {
        try {
            // Reads the private static timers field by name, so renaming that field breaks every
            // test that uses this helper.
            Field timers = MessageCenter.class.getDeclaredField("timers");
            timers.setAccessible(true);
            return ((float[]) timers.get(null))[message] < 4;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void outOfLifeHidesLowHealth() {
        MessageCenter.load();
        MessageCenter.show_message(4);
        assertTrue(showing(4));
        MessageCenter.show_message(1);
        assertTrue(showing(1));
        // Showing message 1 clears message 4.
        assertFalse(showing(4));
    }

    @Test
    public void newBestScoreShowsOnlyInBattle() {
        MessageCenter.load();
        GameState.isBattle = false;
        MessageCenter.show_message(0);
        // Outside battle, message 0 is ignored. The last line restores isBattle because it is
        // static and shared with later tests.
        assertFalse(showing(0));
        GameState.isBattle = true;
        MessageCenter.show_message(0);
        assertTrue(showing(0));
        GameState.isBattle = false;
    }
}
