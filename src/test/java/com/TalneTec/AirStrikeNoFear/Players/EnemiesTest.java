/*
 * Checks Enemies against a level file and GameState. Level reads one enemy per line with
 * loadEnemyVars. Enemies.act spawns enemies over time, removes destroyed or escaped ones, and
 * decides winning, game over, score and life. Each test builds Enemies on a fresh GameWorld and
 * starts from setRunning.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenterTest;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.TalneTec.AirStrikeNoFear.Screens.GameWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
    Enemies enemies;

    @Before
    public void start() {
        PhoneDriver phone = PhoneDriver.start();
        enemies = new Enemies(new GameWorld(phone.game()));
        GameState.setRunning();
    }

    @Test
    public void levelLinesAreFixedWidthDigitsUntilTheEnd() throws Exception {
        // The first line of Level11.txt parses as type 7 at 348, 840, with move 5 and its two
        // arguments, speed 2 and health 6. The last line has type 19, after which loadEnemyVars
        // returns false.
        Level level = new Level("Level11.txt");
        assertTrue(level.loadEnemyVars());
        assertEquals(7, level.type);
        assertEquals(348, level.x);
        assertEquals(840, level.y);
        assertEquals(5, level.move);
        assertEquals(28, level.moveArg1);
        assertEquals(25, level.moveArg2);
        assertEquals(2, level.speed);
        assertEquals(6, level.health);
        while (level.loadEnemyVars())
            ;
        assertEquals(19, level.type);
        assertFalse(level.loadEnemyVars());
    }

    @Test
    public void theFinalEnemyWinsOnlyOnceTheFileIsExhausted() {
        // Four 4.1-second steps spawn up to the enemy marked isfinal. Killing it scores 1 but does
        // not win, because finalEnemyLoaded stays false until one more step reads past the file's
        // end.
        for (int i = 0; i < 4; i++)
            enemies.act(4.1f);
        Enemy last = enemies.enemies.peek();
        assertTrue(last.isfinal);
        assertFalse(enemies.finalEnemyLoaded);
        last.life = 0;
        enemies.act(0.01f);
        assertTrue(GameState.isRunning());
        assertEquals(1, GameState.score);

        enemies.act(4.1f);
        assertTrue(enemies.finalEnemyLoaded);
        // With the file exhausted, destroying the type 19 boss wins the level and raises
        // levels_enabled_number to 2.
        Enemy boss = new Enemy(19, 0, 0, 0, 0, 0, 1, 0, enemies.bullets);
        enemies.enemies.add(boss);
        boss.life = 0;
        enemies.act(0.01f);
        assertTrue(GameState.isWinning());
        assertEquals(2, Assets.levels_enabled_number);
    }

    @Test
    public void losingAFriendlyUnitEndsTheGame() {
        // A destroyed friendly unit of type 16 ends the game and shows message 5.
        Enemy friend = new Enemy(16, 100, 500, 0, 0, 0, 1, 0, enemies.bullets);
        enemies.enemies.add(friend);
        friend.life = 0;
        enemies.act(0.01f);
        assertTrue(GameState.isGameOver());
        assertTrue(MessageCenterTest.showing(5));
    }

    @Test
    public void anEnemyDestroyedAsItLeavesIsOneKillAndOnlyItIsRemoved() {
        // The fighter below the screen with no life counts as one kill and costs no life. It is
        // the only enemy removed; the neighbour at y 500 stays.
        Enemy neighbour = new Enemy(1, 100, 500, 0, 0, 0, 1, 0, enemies.bullets);
        Enemy fighter = new Enemy(1, 100, -200, 0, 0, 0, 1, 0, enemies.bullets);
        fighter.life = 0;
        enemies.enemies.addAll(neighbour, fighter);
        enemies.act(0.01f);
        assertEquals(1, GameState.score);
        assertEquals(20, GameState.life);
        assertEquals(1, enemies.enemies.size);
        assertTrue(enemies.enemies.contains(neighbour, true));
    }

    @Test
    public void escapingEnemiesCostALifeButHelpAndHelicoptersDoNot() {
        // The escaping fighter costs one life and is removed. Help (type 17) past the right edge
        // at 481 is removed at no cost, and the helicopter (type 18) at y -200 costs nothing and
        // stays.
        Enemy fighter = new Enemy(1, 100, -200, 0, 0, 0, 1, 0, enemies.bullets);
        Enemy helicopter = new Enemy(18, 100, 0, 0, 0, 0, 1, 0, enemies.bullets);
        Enemy help = new Enemy(17, 0, 0, 0, 0, 0, 1, 0, enemies.bullets);
        helicopter.y = -200;
        help.x = 481;
        enemies.enemies.addAll(fighter, helicopter, help);
        enemies.act(0.01f);
        assertEquals(19, GameState.life);
        assertEquals(1, enemies.enemies.size);
        assertTrue(enemies.enemies.contains(helicopter, true));
    }
}
