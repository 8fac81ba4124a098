/*
 * A bullet moves vertically by speed on each act, up when built with up true and down otherwise;
 * the same flag picks the player or enemy sprite. It keeps a collision rectangle that follows its
 * position.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

public class Bullet {

    public float x, y, speed;
    boolean direction,angle = false;
    public int type;
    public static int width = 5,height=13;
    private Rectangle bounds;
    Bullet(float startX, float startY, float startSpeed,boolean up) {
        x = startX;
        y = startY;
        speed = startSpeed;
        // The hit box is narrower than the 5-wide sprite: for a bullet at x 100 it spans 101 to
        // 104, 12 tall.
        bounds = new Rectangle(x + 1, y, 3, 12);
        direction = up;
    }

    Bullet(float startX, float startY, int startSpeed,boolean up,boolean angle) {
        x = startX;
        y = startY;
        speed = startSpeed;
        bounds = new Rectangle(x + 1, y, 3, 12);
        direction = up;
        this.angle = angle;
    }
    void act() {
        if (direction)
            y += speed;
        else
            y -= speed;

        // Bounds are refreshed after every move; get_bullet_bounds returns this same Rectangle, so
        // callers always see the current box.
        update_bounds();
    }

    public void draw(Batch batch) {
        if(direction)
            batch.draw(Assets.objectsAtlas.findRegion("bullet"), x, y,width,height, width, height, 1, 1, 0);
        else
            batch.draw(Assets.objectsAtlas.findRegion("enemybullet"), x, y,width,height, width, height , 1, 1, 0);
    }


    private void update_bounds() {
        bounds.set(x + 1, y, 3, 12);
    }


    public Rectangle get_bullet_bounds() {
        return bounds;
    }

}
