/*
 * A falling pickup: each act moves it down 3.5 units, turns it 2 degrees and moves its circular
 * hit shape with it. The constructor takes a center x and shifts x left by half the 48-unit width,
 * while y is the bottom edge. draw maps types 1 to 14 to atlas regions and rotates the sprite
 * about its center; any other type draws nothing.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Circle;

public class Health {
    public int type;
    public static int width = 48,height=48;
    public float x,y;
    public int rotate=0;
    /**
     * Radius is 23, one less than half the height, so the hit circle sits just inside the 48 by 48
     * sprite.
     */
    private Circle bounds;

    Health(float startX,float startY,int type)
    {

        // For a center x of 200, x becomes 176 and the circle center is back at 200.
        x = startX-width/2;
        y = startY;
        this.type = type;
        bounds = new Circle(x+width/2,y+height/2,height/2 -1);
    }


    void act(float delta) {
        // Fixed steps per call, not scaled by delta.
        y -=3.5;
        rotate+=2;
        update_bounds();
    }

    public void draw(Batch batch, float parentAlpha) {
        // Every case uses origin 24, 24 to spin about the center at scale 1.
        switch (type)
        {
            case 1:
                batch.draw(Assets.healthAtlas.findRegion("rocketenemy"), x , y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 2:
                batch.draw(Assets.healthAtlas.findRegion("rocket"), x,y, width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 3:
                batch.draw(Assets.healthAtlas.findRegion("bombenemy"), x , y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 4:
                batch.draw(Assets.healthAtlas.findRegion("bomb"), x,y, width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 5:
                batch.draw(Assets.healthAtlas.findRegion("speedenemy"), x , y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 6:
                batch.draw(Assets.healthAtlas.findRegion("speed"), x, y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 7:
                batch.draw(Assets.healthAtlas.findRegion("gobigenemy"), x ,y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 8:
                batch.draw(Assets.healthAtlas.findRegion("gobig"), x, y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 9:
                batch.draw(Assets.healthAtlas.findRegion("healthenemy"), x , y, width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 10:
                batch.draw(Assets.healthAtlas.findRegion("health"), x, y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 11:
                batch.draw(Assets.healthAtlas.findRegion("speedbulletsenemy"), x , y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 12:
                batch.draw(Assets.healthAtlas.findRegion("speedbullets"), x, y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 13:
                batch.draw(Assets.healthAtlas.findRegion("machinegun"), x , y , width/2,height/2, width, height, 1, 1, rotate);
                break;
            case 14:
                batch.draw(Assets.healthAtlas.findRegion("lockenemybullets"),x  , y , width/2,height/2, width, height, 1, 1, rotate);
            default:
                break;
        }
    }

    private void update_bounds() {
        bounds.set(x+width/2,y+height/2,height/2 -1);
    }

    /**
     * Returns the live Circle that each act updates.
     */
    public Circle get_health_bounds() {
        return bounds;
    }
}
