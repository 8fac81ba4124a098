/*
 * Shows and edits the player's options. The constructor routes touches through a GestureDetector
 * to touchDown, which maps each touch into the virtual viewport, finds the row it hits and toggles
 * the matching Assets flag or pad value. Every change plays sound 5 and calls Assets.saveSettings,
 * so the choice persists at once, while the back row switches to Menu instead. render redraws
 * every row from the current Assets values each frame, so this screen keeps no copy of the
 * settings. The batch and camera are shared through GlobalVars, and the lifecycle methods stop,
 * mute or restart Assets.music.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.Text;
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

/**
 * Settings screen: one row each for sound, music, vibration, game-pad size and sensitivity. A tap
 * on a row flips or steps its value and saves it at once. The back button and BACK return to Menu.
 */
public class Settings implements Screen, GestureListener {

	/**
	 * Seconds since the first render. render adds each delta and honours BACK only once this
	 * passes 0.5, so a BACK still held when the screen opens does not leave at once.
	 */
	float ScreenLoadTime = 0;
	Game game;
	SpriteBatch batch ;
	OrthographicCamera camera;
	/**
	 * Hit areas in virtual coordinates, with y growing upward. render also draws the first five
	 * rows from these rectangles, so moving one moves both its picture and where it reacts.
	 */
	Rectangle sound_rec, music_rec, vibrate_rec, size_rec, sens_rec, back_rec;

	public Settings(Game _game) {
		game = _game;
		batch = GlobalVars.batch;
		camera = GlobalVars.camera;
		// From here on, touches reach touchDown through the detector. tap and the other gesture
		// callbacks return false and do nothing.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		// Rows are 400x70 and step 95 px down from y 590.
		sound_rec = new Rectangle(40, 590, 400, 70);
		music_rec = new Rectangle(40, 495, 400, 70);
		vibrate_rec = new Rectangle(40, 400, 400, 70);
		size_rec = new Rectangle(40, 305, 400, 70);
		sens_rec = new Rectangle(40, 210, 400, 70);
		// The back hit area is 120 wide, 20 more on each side than the 80-wide back image that
		// render draws at x 200.
		back_rec = new Rectangle(180, 110, 120, 50);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Map screen coordinates to the 480x800 virtual viewport
		x = (GlobalVars.WIDTH *x)/Gdx.graphics.getWidth();
		y = (GlobalVars.HEIGHT*y)/Gdx.graphics.getHeight();

		// Touch y counts down from the top, so HEIGHT - y flips it into the rectangles' upward
		// axis. On a 480x800 screen, a touch at y 450 becomes 350 and lands in size_rec (305 to
		// 375). The rows do not overlap, so at most one branch runs.
		if((Gdx.input.isTouched(0) && back_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.play_sound(5);
			game.setScreen(new Menu(game));
			return false;
		}
		else if((Gdx.input.isTouched(0) && sound_rec.contains(x, GlobalVars.HEIGHT-y))) {
			// Turning sound off also mutes what is playing; turning it back on restarts nothing
			// here.
			Assets.sound_enabled = !Assets.sound_enabled;
			if (!Assets.sound_enabled)
				Assets.mute();
		}
		else if((Gdx.input.isTouched(0) && music_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.music_enabled = !Assets.music_enabled;
			if (Assets.music_enabled)
				Assets.music.play();
			else
				Assets.music.stop();
		}
		else if((Gdx.input.isTouched(0) && vibrate_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.vibrate_enabled = !Assets.vibrate_enabled;
		}
		else if((Gdx.input.isTouched(0) && size_rec.contains(x, GlobalVars.HEIGHT-y))) {
			// 1 small, 2 medium
			Assets.game_pad_size = (Assets.game_pad_size == 1) ? 2 : 1;
		}
		else if((Gdx.input.isTouched(0) && sens_rec.contains(x, GlobalVars.HEIGHT-y))) {
			// Both pad toggles turn 1 into 2 and any other value into 1, so a stored value outside
			// 1 and 2 snaps back to 1 on the next tap.
			Assets.game_pad_sens = (Assets.game_pad_sens == 1) ? 2 : 1;
		}
		else
			return false;

		// Reached only after a row changed; a touch outside every row has already returned without
		// a sound or a save.
		Assets.play_sound(5);
		Assets.saveSettings();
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
		 if (Gdx.input.isKeyPressed(Keys.BACK) && ScreenLoadTime>0.5f) {
			game.setScreen(new Menu(game));
		 }

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(Assets.bg2, 0, 0, GlobalVars.WIDTH, GlobalVars.HEIGHT);
		batch.draw(Assets.objectsAtlas.findRegion("settings"), 182, 670, 116, 116);

		draw_row(sound_rec, "sound", Assets.sound_enabled ? "on" : "off");
		draw_row(music_rec, "music", Assets.music_enabled ? "on" : "off");
		draw_row(vibrate_rec, "vibrate", Assets.vibrate_enabled ? "on" : "off");
		draw_row(size_rec, "padsize", Assets.game_pad_size == 1 ? "small" : "medium");
		// The sensitivity row has no value image; its number is drawn right after by
		// Text.draw_number near the row's right side.
		draw_row(sens_rec, "sensitivity", null);
		Text.draw_number("" + Assets.game_pad_sens, 355, sens_rec.y + 13, 32, 44, true);

		batch.draw(Assets.objectsAtlas.findRegion("back"), 200, 110, 80, 50);
		batch.end();
	}

	/**
	 * Draws the row background over the whole rectangle, then the label region at offset 15,10
	 * and, when value is not null, the value region at offset 260,10. label and value are atlas
	 * region names.
	 */
	private void draw_row(Rectangle rec, String label, String value){
		batch.draw(Assets.objectsAtlas.findRegion("menubg"), rec.x, rec.y, rec.width, rec.height);
		batch.draw(Assets.objectsAtlas.findRegion(label), rec.x + 15, rec.y + 10, 220, 50);
		if (value != null)
			batch.draw(Assets.objectsAtlas.findRegion(value), rec.x + 260, rec.y + 10, 110, 50);
	}

	@Override
	public void hide() {
		// Leaving this screen stops the music, but only while music is enabled.
		if (Assets.music_enabled){
			Assets.music.stop();}
	}

	@Override
	public void pause() {
		Assets.mute();
	}

	@Override
	public void resume() {
		// Music restarts only when it is enabled, so turning music off keeps it silent after
		// returning from the background.
		if (Assets.music_enabled){
			Assets.music.play();
		}
	}

	@Override
	public void resize(int width, int height) {
		// The viewport stays at the virtual size whatever the window size is, so drawing scales to
		// the screen and touchDown scales touches to match.
		camera.viewportWidth = GlobalVars.WIDTH;
		camera.viewportHeight = GlobalVars.HEIGHT;
		camera.update();
	}

	@Override
	public void dispose() {
	}
}
