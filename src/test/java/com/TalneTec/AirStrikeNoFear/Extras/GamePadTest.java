/*
 * Checks GamePad's static state. load(size, sensitivity) lays out the pad rectangles and leaves
 * the gear at rest. The gear readings scale a drag by the sensitivity, and set_automatic_gear and
 * set_manual_gear move the controls between two layouts.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GamePadTest {

    @Test
    public void gearReadsNothingAtRestAndTheDragOverTheSensitivity() {
        GamePad.isEnabled = true;
        GamePad.load(1, 1);
        assertEquals(0, GamePad.get_gear_destence_x(), 0);
        assertEquals(0, GamePad.get_gear_destence_y(), 0);
        GamePad.pad_gear.x += 40;
        GamePad.pad_gear.y -= 40;
        // A 40-pixel drag reads as 8 at sensitivity 1, and y keeps the drag's sign.
        assertEquals(8, GamePad.get_gear_destence_x(), 0);
        assertEquals(-8, GamePad.get_gear_destence_y(), 0);
        GamePad.reset();
        assertEquals(0, GamePad.get_gear_destence_x(), 0);

        GamePad.load(2, 2);
        assertEquals(0, GamePad.get_gear_destence_x(), 0);
        GamePad.pad_gear.x += 40;
        // At sensitivity 2 the same 40-pixel drag reads only 5.
        assertEquals(5, GamePad.get_gear_destence_x(), 0);
    }

    @Test
    public void padSizesAndTheTwoGearLayouts() {
        GamePad.isEnabled = true;
        GamePad.load(1, 1);
        assertEquals(72, GamePad.pad_manual_fire.width, 0);
        assertEquals(160, GamePad.pad_gear_bg.width, 0);
        GamePad.load(2, 1);
        assertTrue(GamePad.manual_gear);
        assertEquals(96, GamePad.pad_manual_fire.width, 0);
        assertEquals(200, GamePad.pad_gear_bg.width, 0);
        assertEquals(480 - 20 - 96, GamePad.pad_manual_fire.x, 0);
        // At size 2 the fire button sits 20 from the right edge of the 480 width, and the rocket
        // button sits a further 192 + 30 to the left.
        assertEquals(480 - 20 - 192 - 30, GamePad.pad_rocket.x, 0);

        GamePad.set_automatic_gear();
        assertFalse(GamePad.manual_gear);
        assertEquals(70, GamePad.pad_rocket.x, 0);
        assertEquals(20, GamePad.pad_bomb.x, 0);
        // In the automatic layout the gear background no longer covers the point (100, 100);
        // set_manual_gear brings it back.
        assertFalse(GamePad.pad_gear_bg.contains(100, 100));
        GamePad.set_manual_gear();
        assertTrue(GamePad.pad_gear_bg.contains(100, 100));
    }
}
