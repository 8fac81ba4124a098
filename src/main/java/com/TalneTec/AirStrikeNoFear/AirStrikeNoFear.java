/*
 * Application entry point that keeps the platform code and ad handler in static fields. create
 * builds the shared sprite batch and a camera over the 480x800 virtual screen, publishes both
 * through GlobalVars, loads assets and messages, then opens the menu. dispose frees the assets and
 * the batch.
 */
package com.TalneTec.AirStrikeNoFear;

import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;
import com.TalneTec.AirStrikeNoFear.Screens.Menu;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AirStrikeNoFear extends Game implements ApplicationListener{
	
	public SpriteBatch batch;
	public OrthographicCamera cam;
	public static int platform;
	static public IActivityRequestHandler AdHandler;

	/**
	 * Both values go into static fields, so the last instance constructed decides what every other
	 * class reads.
	 */
	public AirStrikeNoFear(int plat, IActivityRequestHandler Handler){
		AdHandler = Handler;
		platform = plat;
	}

	@Override
	public void create () {
		
		batch = new SpriteBatch();
		cam = new OrthographicCamera(GlobalVars.WIDTH, GlobalVars.HEIGHT);
		// Centring the camera at half the viewport puts the world origin at the bottom-left, so
		// (0,0) to (480,800) is visible.
		cam.position.set(cam.viewportWidth / 2f, cam.viewportHeight / 2f, 0);
		cam.update();
		
		GlobalVars.batch = batch;
		GlobalVars.camera = cam;
		Gdx.input.setCatchBackKey(true);
		
		// Loading runs before setScreen, so resources exist when the first screen starts.
		Assets.load();
    	MessageCenter.load();

		setScreen(new Menu(this));
	}

	@Override
	public void dispose() {
		
		Assets.dispose();
		GlobalVars.batch.dispose();
	}
	
	public void setLoggedin(boolean isLoggedin){
		
        GlobalVars.setFBlogedin(isLoggedin);
	}
}
