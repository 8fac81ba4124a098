/*
 * Plays full games through PhoneDriver, which taps virtual coordinates, advances frames and
 * records log lines. The tests cover GameWorld's spawning, controls, win and loss screens,
 * publishing, ads and lifecycle. play taps through Menu into a level or the battle and leaves
 * Ready. destroyTheFinalEnemy renders until the level file is exhausted, then kills the last
 * enemy. Ads and posts are checked against the lines in phone.shown, so these tests depend on the
 * exact log text.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.GamePad;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenterTest;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {
    /**
     * Matches the line Advertize.handle_Message logs when the launcher activity has been passed to
     * LoadSDks.
     */
    static final String AD = "log Advertize: interstitial ad shown in AndroidLauncher";
    PhoneDriver phone;
    GameWorld world;

    @Before
    public void start() {
        phone = PhoneDriver.start();
    }

    /** Menu PLAY, level 1 (or BATTLE), then the tap that leaves Ready. */
    void play(boolean battle) {
        if (battle)
            phone.tap(240, 390);
        else {
            phone.tap(240, 300);
            phone.tap(60, 70);
        }
        world = (GameWorld) phone.screen();
        assertTrue(GameState.isReady());
        phone.tap(240, 400);
        assertTrue(GameState.isRunning());
    }

    void destroyTheFinalEnemy() {
        // Renders in 4.1-second steps until the file is exhausted, then zeroes the last enemy's
        // life so the next frame wins.
        while (!world.enemies.finalEnemyLoaded)
            world.render(4.1f);
        world.enemies.enemies.peek().life = 0;
        world.render(0.01f);
        assertTrue(GameState.isWinning());
    }

    boolean posted(List<String> shown, String words) {
        // True when a logged post contains the given words.
        return shown.stream().anyMatch(line -> line.startsWith("log Facebook: posted") && line.contains(words));
    }

    @Test
    public void aLevelSpawnsEnemiesAndThePadFliesAndFires() {
        play(false);
        phone.waitSeconds(4.1f);
        // 4.1 seconds in, the first enemy is on screen.
        assertEquals(1, world.enemies.enemies.size);
        float x = world.plane.x;
        // Dragging right from (100, 700) moves the plane right. After 0.3 seconds, a tap on fire
        // at (424, 744) adds two bullets.
        phone.down(100, 700);
        phone.frame();
        phone.move(140, 700);
        phone.frames(2);
        phone.up();
        phone.frame();
        assertTrue(world.plane.x > x);
        phone.waitSeconds(0.3f);
        phone.tap(424, 744);
        assertEquals(2, world.plane.bullets.size);
        // A tap at (50, 310) switches to automatic gear, after which a tilt of -2 moves the plane
        // 20 in one frame.
        phone.tap(50, 310);
        assertFalse(GamePad.manual_gear);
        x = world.plane.x;
        phone.tilt(-2, 0);
        phone.frame();
        assertEquals(x + 20, world.plane.x, 0);
    }

    @Test
    public void lowHealthWarnsOnce() {
        play(false);
        // Life 4 shows message 4. After MessageCenter.reset the next frame does not show it again,
        // so the warning comes once.
        GameState.life = 4;
        world.render(0.01f);
        assertTrue(MessageCenterTest.showing(4));
        MessageCenter.reset();
        world.render(0.01f);
        assertFalse(MessageCenterTest.showing(4));
    }

    @Test
    public void winningUnlocksTheNextLevelAndTheArrowStartsIt() {
        play(false);
        destroyTheFinalEnemy();
        // Winning saves level 2 as unlocked. The arrow at (410, 625) starts a new GameWorld at
        // level 2 and shows an ad.
        assertEquals(2, Gdx.app.getPreferences("Settings").getInteger("levels_enabled_number"));
        phone.tap(410, 625);
        assertEquals("GameWorld", phone.screenName());
        assertNotSame(world, phone.screen());
        assertEquals(2, GameState.level);
        assertTrue(phone.shown().contains(AD));
    }

    @Test
    public void publishingAWinPostsItAndReturnsToLevels() {
        play(false);
        destroyTheFinalEnemy();
        // Publishing at (240, 625) posts the win and returns to Levels.
        phone.tap(240, 625);
        assertEquals("Levels", phone.screenName());
        assertTrue(posted(phone.shown(), "You just finished level 1 "));
    }

    @Test
    public void outOfLifeEndsTheLevelSavesTheScoreAndRetryShowsAnAd() {
        play(false);
        // Life 0 ends the level on the next frame, shows message 1 and saves score 4. Retry at
        // (310, 625) builds a new GameWorld in Ready and shows an ad.
        GameState.score = 4;
        GameState.life = 0;
        world.render(0.01f);
        assertTrue(GameState.isGameOver());
        assertTrue(MessageCenterTest.showing(1));
        assertEquals(4, Gdx.app.getPreferences("Settings").getInteger("score"));
        phone.tap(310, 625);
        assertNotSame(world, phone.screen());
        assertTrue(GameState.isReady());
        assertTrue(phone.shown().contains(AD));
    }

    @Test
    public void retryingReleasesTheOldLevelsTextures() {
        play(false);
        // Retrying after an enemy has loaded brings the managed texture count back to its value at
        // the level's start.
        int textures = Texture.getNumManagedTextures();
        phone.waitSeconds(4.1f);
        assertEquals(1, world.enemies.enemies.size);
        phone.tap(50, 136);
        phone.tap(310, 625);
        assertNotSame(world, phone.screen());
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void cancelAndEscapeEndTheLevelAndHomeReturnsToLevels() {
        play(false);
        // (50, 136) cancels into game over and (170, 625) returns to Levels. In a new level,
        // ESCAPE also ends the game.
        phone.tap(50, 136);
        assertTrue(GameState.isGameOver());
        phone.tap(170, 625);
        assertEquals("Levels", phone.screenName());
        phone.tap(60, 70);
        phone.tap(240, 400);
        phone.key("ESCAPE");
        assertTrue(GameState.isGameOver());
    }

    @Test
    public void aNewBattleBestScoreCanBePublished() {
        // The battle allows 10 bombs. A game over with score 3 is a new best and shows message 0;
        // (240, 625) then posts it, shows an ad and returns to Menu.
        play(true);
        assertTrue(GameState.isBattle);
        assertEquals(10, world.plane.max_bomb_num);
        GameState.score = 3;
        GameState.life = 0;
        world.render(0.01f);
        assertTrue(MessageCenterTest.showing(0));
        phone.tap(240, 625);
        assertEquals("Menu", phone.screenName());
        List<String> shown = phone.shown();
        assertTrue(posted(shown, "You have a new score: 3 "));
        assertTrue(shown.contains(AD));
    }

    @Test
    public void winningTheBattleWinsTheGame() {
        play(true);
        // Winning the battle stores winallgame, and (300, 625) posts the win and returns to Menu.
        destroyTheFinalEnemy();
        assertTrue(Gdx.app.getPreferences("Settings").getBoolean("winallgame"));
        phone.tap(300, 625);
        assertEquals("Menu", phone.screenName());
        assertTrue(posted(phone.shown(), "You just finished the big Battle level"));
    }

    @Test
    public void padPauseSpaceAndBackGoToReadyAndBackInReadyLeaves() {
        play(false);
        // The pad pause at (50, 220), SPACE, ENTER and BACK each return to Ready. ENTER and BACK
        // come after 0.6-second waits, and a second BACK while in Ready leaves to Levels.
        phone.tap(50, 220);
        assertTrue(GameState.isReady());
        phone.tap(240, 400);
        phone.key("SPACE");
        assertTrue(GameState.isReady());
        phone.tap(240, 400);
        phone.waitSeconds(0.6f);
        phone.key("ENTER");
        assertTrue(GameState.isReady());
        phone.tap(240, 400);
        phone.waitSeconds(0.6f);
        phone.back();
        assertTrue(GameState.isReady());
        assertEquals("GameWorld", phone.screenName());
        phone.waitSeconds(0.6f);
        phone.back();
        assertEquals("Levels", phone.screenName());
    }

    @Test
    public void theBackgroundPausesAndMutesAndComingBackPlaysMusic() {
        // On the menu, pausing stops the music and resuming plays it again. Pausing a running
        // level also drops it back to Ready.
        phone.waitSeconds(1.1f);
        phone.pause();
        assertFalse(Assets.music.isPlaying());
        phone.resume();
        assertTrue(Assets.music.isPlaying());
        play(false);
        phone.pause();
        assertTrue(GameState.isReady());
        assertFalse(Assets.music.isPlaying());
    }
}
