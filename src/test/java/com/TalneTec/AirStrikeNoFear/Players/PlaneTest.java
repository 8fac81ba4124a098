/*
 * Checks Plane's weapons and bounds on a Robolectric phone. fire_rocket and fire_bomb keep at most
 * one projectile in the rocket and bomb fields and spend from rocket_num and bomb_num. machinefire
 * spends machineBulletNumber, and act moves projectiles, reloads ammunition and keeps the plane on
 * screen. Each test builds a GameWorld and sets GameState running before creating the Plane.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Extras.MessageCenterTest;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.TalneTec.AirStrikeNoFear.Screens.GameWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class PlaneTest {
    Plane plane;

    @Before
    public void start() {
        PhoneDriver phone = PhoneDriver.start();
        new GameWorld(phone.game());
        GameState.setRunning();
        plane = new Plane();
    }

    @Test
    public void oneRocketAtATimeUntilTheyRunOut() {
        plane.rocket_num = 2;
        plane.fire_rocket();
        Rocket rocket = plane.rocket;
        assertNotNull(rocket);
        plane.fire_rocket();
        // Firing again while plane.rocket is set does nothing and spends nothing; clearing the
        // field allows the next shot.
        assertSame(rocket, plane.rocket);
        assertEquals(1, plane.rocket_num);
        plane.rocket = null;
        plane.fire_rocket();
        assertEquals(0, plane.rocket_num);
        // Firing the last rocket shows message 2. With none left no rocket appears, and with
        // rockets_enable false none fire even with 5 in stock.
        assertTrue(MessageCenterTest.showing(2));
        plane.rocket = null;
        plane.fire_rocket();
        assertNull(plane.rocket);
        Plane.rockets_enable = false;
        plane.rocket_num = 5;
        plane.fire_rocket();
        assertNull(plane.rocket);
    }

    @Test
    public void oneBombAtATimeUntilTheyRunOut() {
        plane.bomb_num = 2;
        plane.fire_bomb();
        Bomb bomb = plane.bomb;
        plane.fire_bomb();
        // Bombs follow the same rule: one at a time, and the last one shows message 3.
        assertSame(bomb, plane.bomb);
        assertEquals(1, plane.bomb_num);
        plane.bomb = null;
        plane.fire_bomb();
        assertEquals(0, plane.bomb_num);
        assertTrue(MessageCenterTest.showing(3));
        plane.bomb = null;
        plane.fire_bomb();
        assertNull(plane.bomb);
    }

    @Test
    public void theBombGoesOffFourHundredAboveItsDrop() {
        plane.fire_bomb();
        plane.act(0);
        // After one act the bomb has not gone off, but 59 calls with zero delta do set it off, so
        // it advances per call rather than per second.
        assertFalse(plane.bomb_execute);
        for (int i = 0; i < 58; i++)
            plane.act(0);
        assertTrue(plane.bomb_execute);
    }

    @Test
    public void machineGunAmmoDrainsAndReloads() {
        plane.act(0.2f);
        // After 0.2 seconds, one machinefire uses one round and adds two bullets. A second shot
        // right away uses none, then 0.7 seconds refill to 100 and no further.
        plane.machinefire();
        assertEquals(99, plane.machineBulletNumber);
        assertEquals(2, plane.bullets.size);
        plane.machinefire();
        assertEquals(99, plane.machineBulletNumber);
        plane.act(0.7f);
        assertEquals(100, plane.machineBulletNumber);
        plane.act(0.7f);
        assertEquals(100, plane.machineBulletNumber);
        // With full reload on, firing costs nothing; with 0 rounds, firing leaves the count at 0.
        Plane.machineGunFullReload = true;
        plane.machinefire();
        assertEquals(100, plane.machineBulletNumber);
        plane.machineBulletNumber = 0;
        plane.act(0.2f);
        plane.machinefire();
        assertEquals(0, plane.machineBulletNumber);
    }

    @Test
    public void thePlaneStaysOnScreen() {
        // act keeps x within 0 to 443 (480 minus 37) and y within 0 to 736.
        plane.x = -50;
        plane.y = 900;
        plane.act(0);
        assertEquals(0, plane.x, 0);
        assertEquals(736, plane.y, 0);
        plane.x = 500;
        plane.y = -5;
        plane.act(0);
        assertEquals(480 - 37, plane.x, 0);
        assertEquals(0, plane.y, 0);
    }
}
