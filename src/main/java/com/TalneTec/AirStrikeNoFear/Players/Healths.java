/*
 * Keeps a static list of falling pickups that any code can fill through add_health, and moves and
 * draws them each frame unless the game is over. A pickup is dropped once its top edge falls below
 * y 0. The constructor replaces the static list, so creating a Healths clears all pickups, and
 * add_health needs one to have been created first.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class Healths {

    public static Array<Health> healths;
    Health health=null;
    public Healths()
    {
        healths = new Array<Health>();
    }

    public void act(float delta)
    {
        if(!GameState.isGameOver()) {
            Iterator<Health> iter = healths.iterator();
            while (iter.hasNext()) {
                health = iter.next();
                health.act(delta);
                // Top edge is y plus the 48-unit height.
                if ((health.y + Health.height) < 0)
                    iter.remove();
            }
        }
    }

    public void draw(Batch batch, float parentAlpha)
    {
        if(!GameState.isGameOver()) {
            Iterator<Health> iter = healths.iterator();
            while (iter.hasNext()) {
                health = iter.next();
                health.draw(batch,parentAlpha);
            }
        }
    }

    public static void add_health(float x, float y,int type)
    {
        healths.add(new Health(x,y,type));
    }


}
