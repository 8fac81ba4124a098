/*
 * Lays out, draws and tracks the on-screen touch controls in the 480x800 virtual space. load
 * creates the rectangles. When isEnabled, it places pause, cancel and the gear toggle on the left
 * edge, then arranges the rest through set_manual_gear. When disabled, it moves most rectangles
 * far off-screen. set_manual_gear and set_automatic_gear rearrange the fire, rocket and bomb
 * buttons and show or hide the gear. blend_buttons reads up to four touches to set flags that draw
 * uses to dim untouched buttons to half alpha.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class GamePad {
	public static Rectangle pad_rocket, pad_bomb, pad_manual_fire, pad_machine_fire, pad_gear, pad_gear_bg;
	public static Rectangle pause, cancel, pad_gear_manual;
	
	public static boolean pad_gear_toutched;
	/**
	 * Divisor applied to the gear offset in get_gear_destence_x/y, so a larger value gives smaller
	 * returned offsets.
	 */
	public static int sens;
	
	public static boolean manual_gear = true;
	public static boolean isEnabled = true;
	/**
	 * size selects the button dimension in set_manual_gear and set_automatic_gear: 1 gives 72, 2
	 * gives 96, and any other value leaves diminsion as it was.
	 */
	public static int size = 1, diminsion;//1-small, 2-medium etc
	
	/**
	 * A true flag means no pointer is on that button, so draw renders it at half alpha.
	 */
	public static boolean blend_manual_fire = true;
	public static boolean blend_machine_fire = true;
	public static boolean blend_rocket = true;
	public static boolean blend_bomb = true;
	public static boolean blend_gear_manual = true;
	
		
	public static void load(int _size, int _sens){

		pad_rocket = new Rectangle();
		pad_bomb = new Rectangle();
		pad_manual_fire = new Rectangle();
		pad_machine_fire = new Rectangle();
		pad_gear = new Rectangle();
		pad_gear_bg = new Rectangle();
		pause = new Rectangle();
		cancel = new Rectangle();
		pad_gear_manual = new Rectangle();
		
		if (isEnabled){
			// For example, a stored sensitivity of 1 gives divisor 5, and any other value gives 8.
			sens = (_sens == 1) ? 5 : 8;
			size = _size;
			// cancel sits 172 below the top at y=628. pause is 87 lower at y=541, and the gear
			// toggle is at y=454.
			cancel.set(15, GlobalVars.HEIGHT - 38 - 134, 72, 72);
			pause.set(15, cancel.y - 72 - 15, 72, 72);

			pad_gear_manual.set(15, pause.y - 72 - 15, 72,72);
			
			set_manual_gear();
		}
		else{
			// Coordinates of 80000 lie far outside the 480x800 view, so these rectangles are
			// neither seen nor hit by touches.
			pad_rocket.set(80000, 80000, 1, 1);
			pad_bomb.set(80000, 80000, 1, 1);
			pad_manual_fire.set(80000, 80000, 1, 1);
			pad_machine_fire.set(80000, 80000, 1, 1);
			pause.set(80000, 80000, 1, 1);
			cancel.set(80000, 80000, 1, 1);
			pad_gear.set(80000, 80000, 1, 1);
			pad_gear_bg.set(80000, 80000, 1, 1);
		}

		pad_gear_toutched = false;
	}
	
	public static void draw(SpriteBatch batch){
		if (isEnabled){
			if (manual_gear){
				batch.draw(Assets.objectsAtlas.findRegion("gamegearbg"), pad_gear_bg.x, pad_gear_bg.y, pad_gear_bg.width, pad_gear_bg.height);
				batch.draw(Assets.objectsAtlas.findRegion("gamegear"), pad_gear.x, pad_gear.y, pad_gear.width, pad_gear.height);
			}
			
			//rocket
			if (blend_rocket) batch.setColor(1, 1, 1, 0.5f);
			// The rocket image is inset 10 px on each side of its button.
			batch.draw(Assets.objectsAtlas.findRegion("rocket"), pad_rocket.x + 10, pad_rocket.y, pad_rocket.width-20, pad_rocket.height);
			if (blend_rocket) batch.setColor(1, 1, 1, 1f);
			
			//bomb
			if (blend_bomb) batch.setColor(1, 1, 1, 0.5f);
			batch.draw(Assets.healthAtlas.findRegion("bomb"), pad_bomb.x, pad_bomb.y, pad_bomb.width, pad_bomb.height);
			if (blend_bomb) batch.setColor(1, 1, 1, 1f);

			//bullets
			if (blend_manual_fire) batch.setColor(1, 1, 1, 0.5f);
			// Two bullet images side by side fill the manual fire button.
			batch.draw(Assets.objectsAtlas.findRegion("bullet"), pad_manual_fire.x, pad_manual_fire.y, pad_manual_fire.width/2, pad_manual_fire.height);
			batch.draw(Assets.objectsAtlas.findRegion("bullet"), pad_manual_fire.x + pad_manual_fire.width/2, pad_manual_fire.y, pad_manual_fire.width/2, pad_manual_fire.height);
			if (blend_manual_fire) batch.setColor(1, 1, 1, 1f);
			
			//machine gun
			if (blend_machine_fire) batch.setColor(1, 1, 1, 0.5f);
			batch.draw(Assets.healthAtlas.findRegion("machinegun"), pad_machine_fire.x, pad_machine_fire.y, pad_machine_fire.width, pad_machine_fire.height);
			if (blend_machine_fire) batch.setColor(1, 1, 1, 1f);

			//Pause + exit
			batch.setColor(1, 1, 1, 0.5f);
			batch.draw(Assets.objectsAtlas.findRegion("pause"), pause.x, pause.y, pause.width, pause.height);
			batch.draw(Assets.objectsAtlas.findRegion("cancel"), cancel.x, cancel.y, cancel.width, cancel.height);
			batch.setColor(1, 1, 1, 1f);
			
			if (blend_gear_manual) batch.setColor(1, 1, 1, 0.5f);
			batch.draw(Assets.objectsAtlas.findRegion("gearButton"), pad_gear_manual.x, pad_gear_manual.y, pad_gear_manual.width, pad_gear_manual.height);
			if (blend_gear_manual) batch.setColor(1, 1, 1, 1f);
			
			
		}
	}

	/**
	 * Returns the knob centre's offset from the background centre, divided by sens. The 20 is the
	 * background's margin, and the half background is 80 for size 1 or 100 otherwise. Example at
	 * size 1: the knob at rest has x=64, centre 100, so 100-20-80=0. Dragged 50 px right with sens
	 * 5, it gives 10.
	 */
	public static float get_gear_destence_x(){
		return ((pad_gear.x + pad_gear.width/2 - 20) - (int)(160*((size == 1) ? 1: 1.25))/2)/sens;
	}
	
	public static float get_gear_destence_y(){
		return ((pad_gear.y + pad_gear.height/2 - 20) - (int)(160*((size == 1) ? 1: 1.25))/2)/sens;

	}

	/**
	 * Recentres the knob using the same formula as set_manual_gear. It depends on diminsion and
	 * pad_gear_bg already being set.
	 */
	public static void reset(){
		if (isEnabled){
			pad_gear.set(pad_gear_bg.width/2 + 20 - diminsion/2, pad_gear_bg.height/2 + 20 - diminsion/2, diminsion, diminsion);
		}
	}
	
	public static void set_manual_gear(){
		int space = 15;
		switch (size){
			case 1:
				diminsion = 72;
				break;
			case 2:
				diminsion = 96;
				break;
		}
		
		//buttons
		pad_manual_fire.set(GlobalVars.WIDTH - 20 - diminsion, 20, diminsion, diminsion);
		pad_machine_fire.set(GlobalVars.WIDTH - 20 - diminsion, 20 + space*size + diminsion, diminsion, diminsion);
		pad_rocket.set(GlobalVars.WIDTH - 20 - diminsion*2 - space*size, 20, diminsion, diminsion);
		pad_bomb.set(GlobalVars.WIDTH - 20 - diminsion*2 - space*size, 20 + space*size + diminsion, diminsion, diminsion);
		
		//gear
		pad_gear_bg.set(20, 20, (int)(160*((size == 1) ? 1: 1.25)), (int)(160*((size == 1) ? 1: 1.25)));
		pad_gear.set(pad_gear_bg.width/2 + 20 - diminsion/2, pad_gear_bg.height/2 + 20 - diminsion/2, diminsion, diminsion);
		
		manual_gear = true;
	}
	
	public static void set_automatic_gear(){
		int space = 15;
		switch (size){
			case 1:
				diminsion = 72;
				break;
			case 2:
				diminsion = 96;
				break;
		}
		
		//buttons
		pad_manual_fire.set(GlobalVars.WIDTH - 70 - diminsion, 20, diminsion, diminsion);
		pad_machine_fire.set(GlobalVars.WIDTH - 20 - diminsion, 35 + space*size + diminsion, diminsion, diminsion);
		pad_rocket.set(70, 20, diminsion, diminsion);
		pad_bomb.set(20, 35 + space*size + diminsion, diminsion, diminsion);
		
		//gear
		pad_gear.set(80000, 80000, 1, 1);
		pad_gear_bg.set(80000, 80000, 1, 1);

		manual_gear = false;
	}
	
	/**
	 * For each button, pointers 0 to 3 are scanned. A touched pointer inside the button clears its
	 * flag, and setting i to 4 ends that loop early.
	 */
	public static void blend_buttons(){
		boolean blend = true;
		
		for (int i = 0;  i < 4; i++){
			if (Gdx.input.isTouched(i)){
				// Screen coordinates are scaled to virtual space in integer arithmetic, with y
				// flipped because touch y grows downward. On a 960x1600 screen, a touch at
				// (800,1500) maps to (400,50), which is inside manual fire at size 1 with the
				// manual gear layout.
				if (pad_machine_fire.contains((Gdx.input.getX(i)*GlobalVars.WIDTH)/Gdx.graphics.getWidth(), (GlobalVars.HEIGHT - (Gdx.input.getY(i)*GlobalVars.HEIGHT)/Gdx.graphics.getHeight()))){
					blend = false;
					i = 4;
				}
			}
		}
		blend_machine_fire = blend;
		
		blend = true;
		for (int i = 0;  i < 4; i++){
			if (Gdx.input.isTouched(i)){
				if (pad_manual_fire.contains((Gdx.input.getX(i)*GlobalVars.WIDTH)/Gdx.graphics.getWidth(), (GlobalVars.HEIGHT - (Gdx.input.getY(i)*GlobalVars.HEIGHT)/Gdx.graphics.getHeight()))){
					blend = false;
					i = 4;
				}
			}
		}
		blend_manual_fire = blend;
		
		blend = true;
		for (int i = 0;  i < 4; i++){
			if (Gdx.input.isTouched(i)){
				if (pad_rocket.contains((Gdx.input.getX(i)*GlobalVars.WIDTH)/Gdx.graphics.getWidth(), (GlobalVars.HEIGHT - (Gdx.input.getY(i)*GlobalVars.HEIGHT)/Gdx.graphics.getHeight()))){
					blend = false;
					i = 4;
				}
			}
		}
		blend_rocket = blend;
		
		blend = true;
		for (int i = 0;  i < 4; i++){
			if (Gdx.input.isTouched(i)){
				if (pad_bomb.contains((Gdx.input.getX(i)*GlobalVars.WIDTH)/Gdx.graphics.getWidth(), (GlobalVars.HEIGHT - (Gdx.input.getY(i)*GlobalVars.HEIGHT)/Gdx.graphics.getHeight()))){
					blend = false;
					i = 4;
				}
			}
		}
		blend_bomb = blend;
		
		blend = true;
		for (int i = 0;  i < 4; i++){
			if (Gdx.input.isTouched(i)){
				if (pad_gear_manual.contains((Gdx.input.getX(i)*GlobalVars.WIDTH)/Gdx.graphics.getWidth(), (GlobalVars.HEIGHT - (Gdx.input.getY(i)*GlobalVars.HEIGHT)/Gdx.graphics.getHeight()))){
					blend = false;
					i = 4;
				}
			}
		}
		blend_gear_manual = blend;		
	}
}
