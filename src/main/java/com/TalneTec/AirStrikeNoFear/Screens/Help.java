/*
 * Shows a static help page over a background and returns to Menu when the back area is touched, or
 * when the device BACK key is pressed after the first half second. The constructor makes this
 * screen the input target through a GestureDetector, and only touchDown acts; the other gesture
 * callbacks return false. The batch and camera are shared through GlobalVars, so a colour left set
 * on the batch carries over to later draws.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Help implements Screen, GestureListener {

	float ScreenLoadTime = 0;
	Game game;
	SpriteBatch batch ;
	OrthographicCamera camera;
	Rectangle help_rec, back_rec;
	
	public Help(Game _game) {
		game = _game;
		batch = GlobalVars.batch;
		camera = GlobalVars.camera;
		// Replaces the active input processor, so touches reach this screen from construction on,
		// before show runs.
		Gdx.input.setInputProcessor(new GestureDetector(this));			
		
		back_rec = new Rectangle();
		// The hit area spans x 180–300, wider than the 80-wide back image drawn at x 200 in
		// render.
		back_rec.set(180, 110, 120, 50);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Map screen coordinates to the 480x800 virtual viewport
		x = (GlobalVars.WIDTH *x)/Gdx.graphics.getWidth();
		y = (GlobalVars.HEIGHT*y)/Gdx.graphics.getHeight();

		// Touch y grows downward while the rectangle uses y-up virtual coordinates, hence HEIGHT -
		// y; e.g. on a 960x1600 screen a touch at (480, 1300) maps to (240, 650), flipped to 150,
		// inside the back area.
		if((Gdx.input.isTouched(0) && back_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.play_sound(5);
			game.setScreen(new Menu(game));
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		ScreenLoadTime +=delta;
		 // ScreenLoadTime starts at zero for each new instance, so a BACK key still held from the
		 // previous screen is ignored for half a second.
		 if (Gdx.input.isKeyPressed(Keys.BACK) && ScreenLoadTime>0.5f) {
			game.setScreen(new Menu(game));
		 }
		 	
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.bg2, 0, 0, GlobalVars.WIDTH, GlobalVars.HEIGHT);

		batch.setColor(1, 1, 0, 1);
		batch.draw(Assets.objectsAtlas.findRegion("help"),195, 685, 122, 66);
		
		// Resets the tint; without this the shared batch would draw everything after it yellow.
		batch.setColor(1, 1, 1, 1);
		batch.draw(Assets.bghelp, 85, 125, 322, 570);		
		batch.draw(Assets.objectsAtlas.findRegion("back"), 200, 110, 80, 50);
		
		batch.end();
	}

	@Override
	public void hide() {
		if (Assets.music_enabled){
			Assets.music.stop();}
	}

	@Override
	public void pause() {
		Assets.mute();
	}

	@Override
	public void resume() {
		if (Assets.music_enabled){
			Assets.music.play();
		}
	}

	@Override
	public void resize(int width, int height) {
		camera.viewportWidth = GlobalVars.WIDTH;
		camera.viewportHeight = GlobalVars.HEIGHT;
		camera.update();
	}

	@Override
	public void dispose() {
	}
}
