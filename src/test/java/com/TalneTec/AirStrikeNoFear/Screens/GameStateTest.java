/*
 * Checks GameState's static rules against real Preferences on a Robolectric phone. decrease_life
 * keeps life in range, and setWinning and setGameOver unlock levels and store scores in the
 * Settings preferences. hase_new_score and message 0 mark a new battle best. Reset runs before
 * each test because the state is static.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenterTest;
import com.badlogic.gdx.Gdx;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import phone.PhoneDriver;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

    @Before
    public void start() {
        PhoneDriver.start();
        GameState.Reset();
    }

    /**
     * Reads what GameState saved under the given key in the Settings preferences.
     */
    static int saved(String key) {
        return Gdx.app.getPreferences("Settings").getInteger(key);
    }

    @Test
    public void lifeStaysBetweenNothingAndMaxLife() {
        GameState.life = 3;
        // decrease_life floors at 0 (3 - 5), and a negative amount is capped at maxlife (18 + 5).
        GameState.decrease_life(5);
        assertEquals(0, GameState.life);
        GameState.life = 18;
        GameState.decrease_life(-5);
        assertEquals(GameState.maxlife, GameState.life);
    }

    @Test
    public void onlyWinningTheHighestLevelUnlocksTheNext() {
        Assets.levels_enabled_number = 3;
        GameState.level = 2;
        // Winning level 2 while 3 is unlocked changes nothing; winning level 3 unlocks level 4 and
        // saves it.
        GameState.setWinning();
        assertTrue(GameState.isWinning());
        assertEquals(3, Assets.levels_enabled_number);
        GameState.level = 3;
        GameState.setWinning();
        assertEquals(4, Assets.levels_enabled_number);
        assertEquals(4, saved("levels_enabled_number"));
    }

    @Test
    public void battleWinKeepsOnlyAHigherScore() {
        GameState.isBattle = true;
        Assets.score = 10;
        GameState.score = 5;
        // In battle, a score of 5 below the stored 10 is not kept. A score of 12 is saved, flagged
        // as new and shows message 0.
        GameState.setWinning();
        assertEquals(10, Assets.score);
        assertFalse(GameState.hase_new_score);
        GameState.score = 12;
        GameState.setWinning();
        assertEquals(12, saved("score"));
        assertTrue(GameState.hase_new_score);
        assertTrue(MessageCenterTest.showing(0));
    }

    @Test
    public void gameOverSavesAHigherScoreAndFlagsItOnlyInBattle() {
        GameState.score = 7;
        // Game over saves a higher score outside battle too, but flags it as new only in battle.
        GameState.setGameOver();
        assertTrue(GameState.isGameOver());
        assertEquals(7, saved("score"));
        assertFalse(GameState.hase_new_score);
        GameState.isBattle = true;
        GameState.score = 9;
        GameState.setGameOver();
        assertEquals(9, saved("score"));
        assertTrue(GameState.hase_new_score);
    }
}
