/*
 * Models the player's plane. Each frame, act() first restores machine-gun ammo while that gun is
 * not being fired. Only while the game is running does it then move the plane by gamepad, tilt or
 * arrow keys, clamp it to the screen and refresh four hit rectangles. It also advances the
 * bullets, rocket and bomb and adds to the fire timers. The fire methods spawn projectiles only
 * when a timer has passed its tick, or when no rocket or bomb is in flight and ammo remains.
 * Static fields such as slow_move, rockets_enable and machineGunFullReload are read here but never
 * assigned in this class.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.AirStrikeNoFear;
import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.GamePad;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class Plane {

	float rotateTickTime = 0;
	float fireTime, fireMachineTime;
	float fireMachineReload = 0;
	/**
	 * One machine-gun bullet is restored each time this interval passes, capped at 100.
	 */
	float fireMachineRealoadTick = .6f;
	
	boolean leftFire;
	
	
	public Bomb bomb;
	
	public Rocket rocket;
	public static boolean rockets_enable;
	public int machineBulletNumber = 100;
	public int rocket_num = 10;
	public int bomb_num = 5;
	public int max_bomb_num = 5;
	public boolean bomb_execute = false;
	
	Bullet bullet = null;
	public float x = 208,y = 200;
	public static double size;
	public int width = 37, height = 98;
	public Rectangle rec1=new Rectangle();
	public Rectangle rec2=new Rectangle();
	public Rectangle rec3=new Rectangle();
	public Rectangle rec4=new Rectangle();
	public Array<Bullet> bullets = new Array<Bullet>();
	public static boolean slow_move;
	
	public static float fireTick = 0.2f; // bullet rate
	public static float fireMachineTick = 0.1f; // bullet rate
	
	public static boolean machineGunFullReload = false;
	
	
	public static float size_x = 0;
	/**
	 * Resets the static size shared by every Plane to 1. It raises bomb capacity to 8 for levels
	 * 31 to 40, and to 10 above 40 or in battle mode; bomb_num still starts at 5.
	 */
	public Plane() {
		//plane size
		size = 1;
		if((GameState.level>30)&&(GameState.level<41))
			max_bomb_num=8;
		else if(GameState.level>40)
			max_bomb_num=10;
		if(GameState.isBattle)
			max_bomb_num = 10;
	}
	/**
	 * Four boxes approximate the plane's outline, scaled by size. With size 1, rec2 is the full
	 * 37-unit wide strip from y+55 to y+65. The int casts truncate the scaled offsets.
	 */
	private void updateBounds(){
		//plane rectangles
		rec1.set(x+(int)(size*11), y+(int)(size*61), (int)(size*15), (int)(size*36));
		rec2.set(x, y+(int)(size*55), (int)(size*37), (int)(size*10));
		rec3.set(x+(int)(size*13), y+(int)(size*15), (int)(size*11), (int)(size*41));
		rec4.set(x+(int)(size*3), y+(int)(size*7), (int)(size*32), (int)(size*8));
	}
	public void act(float delta){
		rotateTickTime += delta;
		//bullet machine reloading
		if (GamePad.isEnabled) {
			// Touch pixels are scaled to the virtual WIDTH by HEIGHT space, and y is flipped
			// because touch y grows downward. Ammo reloads while the screen is untouched or
			// touched outside the machine-fire pad.
			if (Gdx.input.isTouched() == false || !GamePad.pad_machine_fire.contains(Gdx.input.getX()*GlobalVars.WIDTH/Gdx.graphics.getWidth(), GlobalVars.HEIGHT-Gdx.input.getY()*GlobalVars.HEIGHT/Gdx.graphics.getHeight())) {
				fireMachineReload += delta;
				if (fireMachineReload > fireMachineRealoadTick) {
					machineBulletNumber++;
					if (machineBulletNumber > 100)
						machineBulletNumber = 100;
					// Resetting to zero rather than subtracting the tick drops any time beyond it.
					fireMachineReload = 0.0f;
				}
			}
		
		}
		else if(Gdx.input.isKeyPressed(Input.Keys.X)==false){
			fireMachineReload += delta;
			if (fireMachineReload > fireMachineRealoadTick) {
				machineBulletNumber++;
				if (machineBulletNumber > 100)
					machineBulletNumber = 100;
				fireMachineReload = 0.0f;
			}
		}
		
		if (GameState.isRunning()) {
			
			// size_x is a one-shot horizontal nudge; it is cleared so it applies only once.
			if(size_x!=0){
				x +=size_x;
				size_x=0;
			}
			// Movement uses the gear pad distance while it is touched, otherwise negated
			// accelerometer tilt. slow_move scales pad movement by 0.75 and halves tilt. The int
			// casts keep positions whole.
			if (GamePad.isEnabled) {
				// move Plane over Gravity
				if (slow_move) {
					if (GamePad.pad_gear_toutched) {
						x = (int) (x + GamePad.get_gear_destence_x() * 0.75);
					} else
						x = (int) (x - Gdx.input.getAccelerometerX() * 5.0f / 2.0f);
				} else {
					if (GamePad.pad_gear_toutched)
						x = (int) (x + GamePad.get_gear_destence_x());
					else
						x = (int) (x - Gdx.input.getAccelerometerX() * 5.0f);
				}
				if (slow_move) {
					if (GamePad.pad_gear_toutched) {
						y = (int) (y + GamePad.get_gear_destence_y() * 0.75);
					} else
						y = (int) (y - Gdx.input.getAccelerometerY() * 5.0f / 2.0f);
				} else {
					if (GamePad.pad_gear_toutched)
						y = (int) (y + GamePad.get_gear_destence_y());
					else
						y = (int) (y - Gdx.input.getAccelerometerY() * 5.0f);
				}
			} else {
				// move plane by key input
				if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
					// With keys, slow_move gives 10 units per frame, otherwise 5.
					y = (int) (y + (slow_move == true ? 10 : 5));
				} else if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
					y = (int) (y + (slow_move == true ? -10 : -5));
				}
				if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
					x = (int) (x + (slow_move == true ? -10 : -5));
				} else if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
					x = (int) (x + (slow_move == true ? 10 : 5));
				}

				if (Gdx.input.isKeyPressed(Input.Keys.Z))
					fire();

				if (Gdx.input.isKeyPressed(Input.Keys.X))
					machinefire();

				if (Gdx.input.isKeyPressed(Input.Keys.C))
					fire_rocket();

				if (Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT)) {
					fire_bomb();
				}
			}
			// plane boundaries check
			if (x < 0) x = 0;
			else if (x > GlobalVars.WIDTH - width)
				x = GlobalVars.WIDTH - width;
			// y is kept in 0..736, while x is kept so the whole plane width stays inside WIDTH.
			if (y > 736)
				y = 736;
			else if (y < 0)
				y = 0;
			updateBounds();// update rectangles
			// The iterator allows removing a bullet once its top edge passes HEIGHT.
			Iterator<Bullet> iter = bullets.iterator();
			while (iter.hasNext()) {
				bullet = iter.next();
				bullet.act();
				if (bullet.y + Bullet.height > GlobalVars.HEIGHT)
					iter.remove();
			}
			
			// On platforms 1 and 4, fireTime always grows. Elsewhere it grows only while Z is
			// released, so holding Z freezes it after fire() resets it, giving one volley per
			// press.
			if((AirStrikeNoFear.platform == 1)||(AirStrikeNoFear.platform==4)||Gdx.input.isKeyPressed(Input.Keys.Z)){
				if((AirStrikeNoFear.platform == 1)||(AirStrikeNoFear.platform==4))
					fireTime += delta;
			}
			else
				fireTime +=delta;
			fireMachineTime += delta;
			// Clearing the rocket once it leaves the top lets fire_rocket launch another.
			if (rocket != null) {
				rocket.act();
				if (rocket.y > GlobalVars.HEIGHT)
					rocket = null;
			}
			if (bomb != null) {
				bomb.act(delta);
				// the bomb explodes 400 units above its drop point, or near the top of the screen
				float dist = 400;
				// For example, a drop at y0 of 100 explodes above 500 when that is below HEIGHT.
				// Once y0+400 reaches HEIGHT, the threshold becomes 768.
				if(bomb.y0+dist<GlobalVars.HEIGHT)
					dist = bomb.y0+dist;
				else{
					dist = 768;
				}
				// The bomb is left non-null here, so fire_bomb cannot drop another until it is
				// cleared. The early return skips nothing else in this frame.
				if (bomb.y > dist) {
					if(bomb_num<0)
						bomb_num=0;
					bomb_execute = true;
					return;
				}
			}

		}
	}
	public void draw(Batch batch, float alpha) {
		if(GameState.isRunning()||GameState.isReady()||GameState.isGameOver()||GameState.isWinning()){
			batch.draw(Assets.plane, x, y, (int)(width*size), (int)(height*size));
			// width/2 is integer division (18), so the 64-unit fan is drawn 14 units left of x at
			// size 1, centred on the plane.
			batch.draw(Assets.fan.getKeyFrame(rotateTickTime,true),(int)( x+(width/2-32)*size), (int)(y+27*size),(int)( 64*size), (int)(64*size));
			Iterator<Bullet> iter = bullets.iterator();
			while (iter.hasNext()) {
				bullet = iter.next();
				bullet.draw(batch);
			}
			if (rocket != null){
				rocket.draw(batch);
				}
			if (bomb != null){
				bomb.draw(batch);
				}
		}
	}
	public void fire() {
		// Fires two bullets near the centre at y plus 49; that height offset is not scaled by
		// size.
		if (fireTime > fireTick) {
			bullets.add(new Bullet((float) (x + width * size / 2 - 5),
					y + height/ 2, 8,true));
			bullets.add(new Bullet((float) (x + width*size / 2 + 2.5),
					y + height/ 2, 8,true));
			fireTime = 0;
		}
	}

public void machinefire() {
		
		if (fireMachineTime > fireMachineTick && machineBulletNumber > 0) {
			
			// Volleys alternate between an outer and an inner pair of guns. Each volley of two
			// bullets costs one unit of ammo unless machineGunFullReload is set.
			if (leftFire) {
				bullets.add(new Bullet((float) (x + 3 * size-2),
						(float) (y + (height/2* size)), 8, true));
				bullets.add(new Bullet((float) (x + (width - 4) * size-2),
						(float) (y + (height/2* size)), 8, true));
			} else {
				bullets.add(new Bullet((float) (x + 7 * size),
						(float) (y + (height/2*size)), 8, true));
				bullets.add(new Bullet((float) (x + (width - 9) * size-2),
						(float) (y + (height/2* size)), 8,true));
			}
			leftFire = !leftFire;
			if(machineGunFullReload==false)
				machineBulletNumber--;
			fireMachineTime = 0;
		}
	}
	public void fire_rocket() {
		// Only one rocket can be in flight, and only while rockets_enable is true. Using the last
		// rocket shows message 2.
		if (rocket == null&&rocket_num>0&&rockets_enable) {
			rocket = new Rocket(x + width / 2 - Rocket.width / 2,
					y + height - 22);
			Assets.play_sound(1);
			rocket_num--;
				if(rocket_num ==0)
					MessageCenter.show_message(2);
		}
	}

	public void fire_bomb() {
		// Only one bomb can be in flight. Dropping the last one shows message 3.
		if (bomb == null&&bomb_num>0) {
			bomb = new Bomb(x + width / 2 - Bomb.radios / 2.0f,
					y + height / 2 - Bomb.radios);
			bomb_num--;
			if(bomb_num==0)
				MessageCenter.show_message(3);
		}
	}

}
