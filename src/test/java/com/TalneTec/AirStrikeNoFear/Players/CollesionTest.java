/*
 * Runs Collesion.detect against a real Plane and Enemies on a Robolectric phone. It checks how
 * much life each kind of hit costs, which hits are used up, and how pickups apply. detect works on
 * enemies.enemies, their shared bullets list, the plane's bullets, rocket and bomb,
 * Healths.healths, and the TimedTasks passed in. That TimedTasks holds the hit cooldowns and
 * pickup timeouts, and tasks.act releases them. Each test starts from GameState.setRunning and a
 * new plane after one act(0).
 */
package com.TalneTec.AirStrikeNoFear.Players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.TimedTasks;
import com.TalneTec.AirStrikeNoFear.Screens.Collesion;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.TalneTec.AirStrikeNoFear.Screens.GameWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class CollesionTest {
    PhoneDriver phone;
    Plane plane;
    Enemies enemies;
    TimedTasks tasks = new TimedTasks();

    @Before
    public void start() {
        phone = PhoneDriver.start();
        enemies = new Enemies(new GameWorld(phone.game()));
        GameState.setRunning();
        plane = new Plane();
        plane.act(0);
    }

    /**
     * Builds an enemy of the given type at x, y with the other constructor arguments fixed, and
     * adds it to the list that detect checks. Its life comes from the type.
     */
    Enemy enemy(int type, int x, int y) {
        Enemy enemy = new Enemy(type, x, y, 0, 0, 0, 1, 0, enemies.bullets);
        enemies.enemies.add(enemy);
        return enemy;
    }

    void detect() {
        Collesion.detect(enemies, plane, tasks);
    }

    @Test
    public void bulletsCostOneLifeAndOnlyTheFirstLands() {
        Enemy fighter = enemy(1, 100, 500);
        plane.bullets.add(new Bullet(145, 505, 8, true));
        plane.bullets.add(new Bullet(146, 505, 8, true));
        detect();
        // Fighter type 1 starts with 12 life. Both bullets overlap it, yet only the first lands
        // and is removed; the second stays in the list.
        assertEquals(11, fighter.life);
        assertEquals(1, plane.bullets.size);
    }

    @Test
    public void aFriendlyUnitTakesOneBulletPerCooldownAndNoRocket() {
        Enemy friend = enemy(16, 100, 500);
        plane.bullets.add(new Bullet(144, 510, 8, true));
        plane.bullets.add(new Bullet(144, 510, 8, true));
        plane.rocket = new Rocket(140, 505);
        detect();
        // Friendly type 16 starts with 5 life. One bullet takes it to 4, and during the cooldown
        // the second bullet and the rocket do nothing; the rocket is not spent.
        assertEquals(4, friend.life);
        detect();
        assertEquals(4, friend.life);
        assertEquals(1, plane.bullets.size);
        assertNotNull(plane.rocket);
        // Once the tasks pass a second, the cooldown ends and the remaining bullet lands.
        tasks.act(1.1f);
        detect();
        assertEquals(3, friend.life);
    }

    @Test
    public void aRocketCostsFiveAndIsSpent() {
        Enemy fighter = enemy(1, 100, 500);
        plane.rocket = new Rocket(140, 505);
        detect();
        // A rocket takes 5 of the fighter's 12 life and is cleared from the plane.
        assertEquals(7, fighter.life);
        assertNull(plane.rocket);
    }

    @Test
    public void bodyContactCostsTenAndTwoThenCoolsDownAndVibrates() {
        Assets.vibrate_enabled = true;
        Enemy first = enemy(1, 180, 265);
        Enemy second = enemy(1, 180, 265);
        detect();
        // The first body contact costs the enemy 10 and the plane 2 (20 to 18). During the
        // cooldown the second enemy in the same spot is not hit; after it, the second enemy costs
        // 2 more.
        assertEquals(2, first.life);
        assertEquals(12, second.life);
        assertEquals(18, GameState.life);
        tasks.act(1.1f);
        detect();
        assertEquals(16, GameState.life);
        Vibrator vibrator = (Vibrator) phone.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Polls up to 100 times at 10 ms so the vibrator has recorded its 150 ms pulse before the
        // check.
        for (int i = 0; i < 100 && shadowOf(vibrator).getMilliseconds() == 0; i++)
            PhoneDriver.sleep(10);
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void anEnemyBulletCostsOneLifePerPass() {
        enemies.bullets.add(new Bullet(220, 270, 4, false));
        enemies.bullets.add(new Bullet(220, 270, 4, false));
        detect();
        // As with player bullets, only one enemy bullet lands per detect, and that one is removed.
        assertEquals(19, GameState.life);
        assertEquals(1, enemies.bullets.size);
    }

    @Test
    public void theBombHitsEveryEnemyOnScreenButFriends() {
        Enemy near = enemy(1, 100, 500);
        Enemy far = enemy(1, 100, 900);
        Enemy friend = enemy(16, 300, 500);
        enemies.bullets.add(new Bullet(10, 10, 4, false));
        // fire_bomb drops a bomb; radios and bomb_execute are then set directly so the next detect
        // sets it off.
        plane.fire_bomb();
        Bomb.radios = 40;
        plane.bomb_execute = true;
        detect();
        // The blast takes 8 from each fighter on screen, so the one at y 900 keeps 12. It spares
        // the friend, clears every enemy bullet and removes the bomb, and radios ends at 32.
        assertEquals(4, near.life);
        assertEquals(12, far.life);
        assertEquals(5, friend.life);
        assertEquals(0, enemies.bullets.size);
        assertNull(plane.bomb);
        assertFalse(plane.bomb_execute);
        assertEquals(32, Bomb.radios, 0);
    }

    void pick(int type) {
        // Drops a pickup of the given type at 18, 50 from the plane's corner, then checks that
        // detect consumed it.
        Healths.add_health(plane.x + 18, plane.y + 50, type);
        detect();
        assertEquals(0, Healths.healths.size);
    }

    @Test
    public void countingPickupsStayInBounds() {
        plane.rocket_num = 7;
        pick(2);
        // Type 2 adds 5 rockets with a cap of 15: 7 becomes 12, then 12 becomes 15.
        assertEquals(12, plane.rocket_num);
        pick(2);
        assertEquals(15, plane.rocket_num);
        plane.bomb_num = 0;
        pick(3);
        // Type 3 leaves bombs at 0 and type 4 adds one. At max_bomb_num, which is 5 here, another
        // type 4 adds none.
        assertEquals(0, plane.bomb_num);
        pick(4);
        assertEquals(1, plane.bomb_num);
        plane.bomb_num = plane.max_bomb_num;
        pick(4);
        assertEquals(5, plane.bomb_num);
        pick(9);
        // After type 9, life is 17; two type 10 pickups raise it only to the cap of 20.
        assertEquals(17, GameState.life);
        pick(10);
        pick(10);
        assertEquals(20, GameState.life);
    }

    @Test
    public void timedPickupsApplyAndWearOff() {
        plane.machineBulletNumber = 10;
        // These seven types together turn rockets off and slow the plane and enemy loading. They
        // also halve the size, shorten fireTick, give a full machine-gun reload with 100 rounds
        // and stop enemy bullets.
        for (int type : new int[] {1, 5, 6, 8, 12, 13, 14})
            pick(type);
        assertFalse(Plane.rockets_enable);
        assertTrue(Plane.slow_move);
        assertTrue(Enemies.slow_move);
        assertEquals(5, Enemies.loadTick, 0);
        assertEquals(0.5, Plane.size, 0);
        assertEquals(0.07f, Plane.fireTick, 0);
        assertTrue(Plane.machineGunFullReload);
        assertEquals(100, plane.machineBulletNumber);
        assertFalse(Enemy.bullets_enabled);
        pick(7);
        pick(11);
        // Types 7 and 11, taken while the earlier effects are pending, set size to 1.5 and
        // fireTick to 0.25.
        assertEquals(1.5, Plane.size, 0);
        assertEquals(0.25f, Plane.fireTick, 0);
        // After 5.1 seconds every effect except the full reload has worn off, leaving size 1 and
        // fireTick 0.2. The reload ends 5 seconds later.
        tasks.act(5.1f);
        assertTrue(Plane.rockets_enable);
        assertFalse(Plane.slow_move);
        assertEquals(4, Enemies.loadTick, 0);
        assertEquals(1, Plane.size, 0);
        assertEquals(0.2f, Plane.fireTick, 0);
        assertTrue(Enemy.bullets_enabled);
        assertTrue(Plane.machineGunFullReload);
        tasks.act(5);
        assertFalse(Plane.machineGunFullReload);
    }

    @Test
    public void enemyLifeComesFromItsType() {
        assertEquals(150, enemy(19, 0, 0).life);
        assertEquals(32, enemy(18, 0, 0).life);
        assertEquals(1, enemy(17, 0, 0).life);
        assertEquals(10, Collesion.get_enemy_life(0));
    }
}
