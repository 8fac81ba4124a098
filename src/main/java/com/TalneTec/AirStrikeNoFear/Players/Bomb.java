/*
 * Moves a bomb up 7 units per act regardless of delta, spinning and enlarging it. The tick clock
 * and the radios size are static, so all bombs share one size, and with several bombs each adds
 * its delta to the same clock, making ticks come faster.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Bomb {

    static float fireTime;
    public float x, y,y0;
    int rotate=0;
    public static float radios=32;
    static float tickTime=0;
    static float tick=0.015f;
    Bomb(float startX, float startY) {

        x = startX;
        y = startY;
        y0 = startY;

    }

    void act(float delta) {
        y += 7;

        tickTime +=delta;
        if(tickTime>tick) {
            rotate+=10;
            tickTime = 0;

            radios+=0.5;
        }
    }

    public void draw(Batch batch) {
        // The origin at half the size rotates the image about its center.
        batch.draw(Assets.healthAtlas.findRegion("bomb"), x, y,  radios /2,  radios /2, radios , radios , 1, 1, rotate);
    }



}
