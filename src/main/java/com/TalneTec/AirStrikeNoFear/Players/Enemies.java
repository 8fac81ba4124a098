/*
 * Owns the live enemies and the enemy bullet list, spawning one enemy from a Level file each time
 * the spawn clock passes loadTick and settling each enemy's exit or death every frame. act moves
 * enemies, takes a life when a hostile enemy escapes below the screen, gives score, pickups and
 * effects for kills, and ends the game on a win or when a non-enemy unit is destroyed. The spawn
 * clock lives in static fields that TimedTasks also sets. draw renders bullets under enemies in
 * the running, ready, game-over and winning states.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.TalneTec.AirStrikeNoFear.Screens.GameWorld;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import java.io.IOException;
import java.util.Iterator;

public class Enemies {

    public Array<Enemy> enemies;
    /**
     * Handed to every new Enemy; this class moves and removes the bullets in it.
     */
    public Array<Bullet> bullets;

    Enemy enemy = null;
    Bullet bullet = null;
    public Level level;
    /**
     * Set once the level file yields no more lines; after that no enemy spawns, and killing a
     * final enemy can win.
     */
    public boolean finalEnemyLoaded = false;
    GameWorld game;
    /**
     * Static spawn clock shared by all instances; with loadTime at 0 and loadTick 4, the next
     * spawn comes just after 4 seconds of act time.
     */
    public static float loadTime = 0;
    public static float loadTick = 4;
    public static boolean slow_move;
    public Enemies(GameWorld game) {
        enemies = new Array<Enemy>();
        bullets = new Array<Bullet>();
        this.game = game;


        try {
            // Battle mode reads one fixed file; otherwise the level number picks it, so level 3
            // reads Level3.txt.
            if (GameState.isBattle)
                level = new Level("battle.txt");
            else
                level = new Level("Level" + GameState.level + ".txt");
        } catch (IOException e) {

        }
    }

    private void load_enemy() {
        if (!finalEnemyLoaded) {
            if (!level.loadEnemyVars())
                finalEnemyLoaded = true;
            else {
                enemies.add(new Enemy(level.type, level.x, level.y, level.move, level.moveArg1, level.moveArg2, level.speed, level.health, bullets));
                // Spawning type 19 also plays a sound.
                if (level.type == 19) {
                    Assets.play_sound(10);
                }
            }
        }
    }

    public void act(float delta) {
        // Nothing moves, spawns or scores once the game is over.
        if (!GameState.isGameOver()) {
            Iterator<Enemy> iter = enemies.iterator();
            while (iter.hasNext()) {
                enemy = iter.next();
                enemy.act(delta);
                // Help and helicopter units never cost a life by leaving the screen. Help units
                // are removed once past x 480. An enemy already destroyed counts as a kill below.
                if (enemy.isHelp || enemy.isHelicopter)
                {
                    if (enemy.isHelp && enemy.x > GlobalVars.WIDTH) //help must reach zone
                        iter.remove();
                } else if (!enemy.notEnemy && enemy.life >= 1 && (enemy.y + enemy.height) < 0) {
                    enemy.dispose();
                    iter.remove();
                    GameState.decrease_life(1);
                }

                // Runs even for an enemy removed above; an escaped one still has life 1 or more,
                // so it is never scored as well.
                if (enemy.life < 1 && !enemy.notEnemy) {
                    GameState.score++;
                    // A nonzero health value is the pickup type dropped at the enemy's center.
                    if (enemy.health != 0)
                        Healths.add_health(enemy.x + enemy.width / 2, enemy.y + enemy.height / 2, enemy.health);
                    game.draw_explode_effect(enemy.x + enemy.width / 2, enemy.y);
                    enemy.dispose();
                    iter.remove();
                    Assets.play_sound(8);
                    // A win needs the level to be exhausted and the killed enemy to be final;
                    // returning skips the remaining enemies, the spawn clock and the bullet update
                    // for this frame.
                    if (finalEnemyLoaded && enemy.isfinal) {
                        GameState.setWinning();
                        game.draw_fireworks_effect();
                        if (GameState.score > Assets.score)
                            MessageCenter.show_message(0);
                        // The battle win flag is saved only the first time it turns true.
                        if (GameState.isBattle && !Assets.winallgame) {
                            Assets.winallgame = true;
                            Assets.saveSettings();
                        }
                        return;
                    }
                } else if (enemy.life < 1) { // a non-enemy unit was destroyed
                    // Losing a non-enemy unit ends the game, but the loop goes on through the
                    // remaining enemies this frame.
                    Assets.play_sound(8);
                    GameState.setGameOver();
                    if (GameState.score > Assets.score)
                        MessageCenter.show_message(0);
                    MessageCenter.show_message(5);

                }

            }
            loadTime += delta;
            // The clock restarts at 0 rather than subtracting loadTick, so time past the threshold
            // is dropped.
            if (loadTime > loadTick) {
                loadTime = 0;
                load_enemy();
            }

            Iterator<Bullet> iter2 = bullets.iterator();
            while (iter2.hasNext()) {
                bullet = iter2.next();
                bullet.act();
                // Only bullets below y 0 are removed here.
                if (bullet.y < 0) {
                    iter2.remove();
                }
            }
        }

    }

    public void draw(Batch batch, float parentAlpha) {
        if (GameState.isRunning() || GameState.isReady() || GameState.isGameOver() || GameState.isWinning()) {
            Iterator<Bullet> iter2 = bullets.iterator();
            while (iter2.hasNext()) {
                bullet = iter2.next();
                bullet.draw(batch);
            }
            Iterator<Enemy> iter = enemies.iterator();
            while (iter.hasNext()) {
                enemy = iter.next();
                enemy.draw(batch, parentAlpha);
            }
        }
    }


}
