/*
 * A player rocket that speeds up as it climbs: speed starts at 10 and each act() adds 0.5 before
 * moving, so it rises 10.5, then 11, then 11.5 per call. The collision box it keeps is narrower
 * than the drawn 15 by 45 sprite.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

public class Rocket{

	public static int width = 15, height = 45;
	public float speed = 10;
	public float x, y;
	public int type;
	Rocket(float _x, float _y){
		x = _x;
		y = _y;
		// This initial box differs from the one update_bounds sets, until act() first runs.
		bounds = new Rectangle(x+1,y,14,20);
	}
	void act(){
		speed +=0.5;
		y += speed;
		update_bounds();
	}
	public void draw(Batch batch) {
		batch.draw(Assets.objectsAtlas.findRegion("rocket"), x, y, width, height, width, height, 1f, 1f, 0f);
	}
	private Rectangle bounds;
	private void update_bounds(){
		bounds.set(x+4,y+19,7,26);
	}
	public Rectangle get_rocket_bounds(){
		return  bounds;
	}
}
