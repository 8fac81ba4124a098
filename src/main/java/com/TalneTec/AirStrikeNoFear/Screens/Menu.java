/*
 * Draws the best score, the menu options and a row of looping particle effects, and routes touches
 * to other screens, to web pages or to AdHandler.showAds calls. show arms a one-second delay
 * before the music starts, and render counts it down alongside a pulse that grows and shrinks the
 * social icons. Each branch that switches screen first disposes the particle effects it loaded and
 * then calls game.setScreen, which in libGDX hides this screen and so stops the music when it is
 * enabled. The device BACK key exits the application once the screen has been up for half a
 * second.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.AirStrikeNoFear;
import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.Text;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Menu implements Screen, GestureListener {
	/**
	 * allow_count and playMusicTime time the delay in render: the music starts once playMusicTime
	 * passes playMusicTick, one second after show.
	 */
	boolean allow_count = false;

	float playMusicTime = 0;
	float playMusicTick = 1f;
	float ScreenLoadTime = 0;
	/**
	 * incsize is the current growth in pixels of the social icons and speed is its step direction,
	 * applied every incTick seconds.
	 */
	int incsize=0;
	int speed = 1;
	float incTime =0f , incTick = 0.15f;

	Game game;
	SpriteBatch batch ;
	OrthographicCamera camera;
	Rectangle  play_rec, battle_rec, help_rec, settings_rec, rate_rec, moregames_rec, share_rec, invite_rec, rec_logout;
	Array<ParticleEffect> menuFireEffects;
	
	public Menu(Game _game) {
		game = _game;
		batch = GlobalVars.batch;
		camera = GlobalVars.camera;		
		Gdx.input.setInputProcessor(new GestureDetector(this));			

		play_rec = new Rectangle();
		play_rec.set(180, 465, 122, 66);
		battle_rec = new Rectangle();
		battle_rec.set(178, 385, 122, 50);
		help_rec = new Rectangle();
		help_rec.set(180, 285, 122, 66);
		settings_rec = new Rectangle();
		settings_rec.set(182, 150, 116, 116);

		rate_rec = new Rectangle();
		rate_rec.set(25, 140, 128, 128);
		moregames_rec = new Rectangle();
		moregames_rec.set(330, 155, 125, 100);
		
		share_rec = new Rectangle();
		share_rec.set(330, 10, 120, 120);
		invite_rec = new Rectangle();
		invite_rec.set(30, 10, 120, 120);
		// The logout area is drawn and touchable only while GlobalVars.isFBlogedin() is true.
		rec_logout = new Rectangle(180, 10, 120, 120);
		
		menuFireEffects = new Array<ParticleEffect>();
		for (int i = 0; i < 10; i++) {
			ParticleEffect menuEffect = new ParticleEffect();
			menuEffect.load(Gdx.files.internal("effects/menu"), Gdx.files.internal("effects"));
			// Ten effects spaced 48 apart at x 24, 72, ... 456 along the bottom edge, plus one
			// more at x 465 below.
			menuEffect.setPosition(0+i*48 + 24, 0);
			menuFireEffects.add(menuEffect);
		}
		ParticleEffect menuEffect = new ParticleEffect();
		menuEffect.load(Gdx.files.internal("effects/menu"), Gdx.files.internal("effects"));
		menuEffect.setPosition(465, 0);
		menuFireEffects.add(menuEffect);	

	}


	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Map screen coordinates to the 480x800 virtual viewport
		x = (GlobalVars.WIDTH *x)/Gdx.graphics.getWidth();
		y = (GlobalVars.HEIGHT*y)/Gdx.graphics.getHeight();

		// The touch areas do not overlap, and the else-if chain acts on at most one per touch;
		// coordinates are flipped from y-down to y-up with HEIGHT - y.
		if((Gdx.input.isTouched(0) && battle_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.play_sound(5);
			// Battle skips level selection and goes straight to GameWorld, while Play clears the
			// flag and goes to Levels; Help and Settings leave it unchanged.
			GameState.isBattle = true;
			Assets.mute();
			// The effects are freed before switching; the shown screens return here only through
			// new Menu(game), which loads its own set.
			dispose();
			game.setScreen(new GameWorld(game));
		}
		else if((Gdx.input.isTouched(0) && play_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.play_sound(5);
			GameState.isBattle = false;
			dispose();
			game.setScreen(new Levels(game));
		}
		else if((Gdx.input.isTouched(0) && help_rec.contains(x, GlobalVars.HEIGHT-y))) {	
			Assets.play_sound(5);
			dispose();
			game.setScreen(new Help(game));
		}else if((Gdx.input.isTouched(0) && settings_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Assets.play_sound(5);
			dispose();
			game.setScreen(new Settings(game));
		}
		
		else if((Gdx.input.isTouched(0) && rate_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.airstrikenofear");}
		
		else if((Gdx.input.isTouched(0) && moregames_rec.contains(x, GlobalVars.HEIGHT-y))) {
			Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Example%20Developer");}
		
		else if((Gdx.input.isTouched(0) && share_rec.contains(x, GlobalVars.HEIGHT-y))) {
			// Share, invite and logout only pass fixed arguments to AdHandler.showAds and keep
			// this screen active.
			AirStrikeNoFear.AdHandler.showAds(1, 1,0,0);}
		
		else if((Gdx.input.isTouched(0) && invite_rec.contains(x, GlobalVars.HEIGHT-y))) {
			AirStrikeNoFear.AdHandler.showAds(1, 5,0,0);}
		
		else if((Gdx.input.isTouched(0) && GlobalVars.isFBlogedin() && rec_logout.contains(x, GlobalVars.HEIGHT-y))) {
			AirStrikeNoFear.AdHandler.showAds(2, 0,0,0);}
 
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
		// The delay is armed only when music is enabled.
		if (Assets.music_enabled)
			allow_count = true;
		
		AirStrikeNoFear.AdHandler.showAds(3, 0,0,0);

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		ScreenLoadTime +=delta;
		 if (Gdx.input.isKeyPressed(Keys.BACK) && ScreenLoadTime>0.5f) 
			Gdx.app.exit();
		
		 if(allow_count){
			 playMusicTime+=delta;
			 if(playMusicTime >playMusicTick){				
				 allow_count = false;
					// The setting is read again when the delay ends, so music switched off in the
					// meantime stays silent.
					if (Assets.music_enabled){
						Assets.music.play();
					}
			 }
		 }
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
			batch.draw(Assets.bg, 0, 0, GlobalVars.WIDTH, GlobalVars.HEIGHT);
			
			/*Draw menu backgrounds*/
			batch.draw(Assets.objectsAtlas.findRegion("menubg"), 28, 460, 370, 81);
			batch.draw(Assets.objectsAtlas.findRegion("menubg"), 28, 370, 370, 81);
			batch.draw(Assets.objectsAtlas.findRegion("menubg"), 28, 280, 370, 81);
			
			/*Draw option icons*/			
			batch.draw(Assets.objectsAtlas.findRegion("play"), play_rec.x, play_rec.y, play_rec.width, play_rec.height);
			batch.draw(Assets.objectsAtlas.findRegion("battle"), battle_rec.x, battle_rec.y, battle_rec.width, battle_rec.height);
			batch.draw(Assets.objectsAtlas.findRegion("help"), help_rec.x, help_rec.y, help_rec.width, help_rec.height);
				
			/*Draw crown, and medal once the whole game is won*/
			if(Assets.winallgame){
			batch.draw(Assets.objectsAtlas.findRegion("medal"),270, 550, 205, 205);
			batch.draw(Assets.objectsAtlas.findRegion("crown"),15, 550, 250, 230);
			batch.draw(Assets.objectsAtlas.findRegion("bestscore"),33, 690, 220, 50);}
			else{
			batch.draw(Assets.objectsAtlas.findRegion("crown"),115, 550, 250, 230);
			batch.draw(Assets.objectsAtlas.findRegion("bestscore"),133, 690, 220, 50);}
						
			// The score is drawn at x 240, or 100 further left along with the crown when the medal
			// takes the right side.
			Text.draw_number(""+Assets.score, 240 - (Assets.winallgame?100:0) , 630, 32, 44, true);
			
			/*Draw menu effect*/
			for (int i = menuFireEffects.size - 1; i >= 0; i--) {
				menuFireEffects.get(i).draw(batch, delta);
				// A completed effect is restarted in place, so each one loops for as long as the
				// menu is shown.
				if (menuFireEffects.get(i).isComplete()) {
					menuFireEffects.get(i).start();
				}
			}
			
			/*Draw rate, more games, settings and social icons*/
			batch.draw(Assets.objectsAtlas.findRegion("rate"), rate_rec.x, rate_rec.y, rate_rec.width, rate_rec.height);	
			batch.draw(Assets.objectsAtlas.findRegion("moregames"), moregames_rec.x, moregames_rec.y, moregames_rec.width, moregames_rec.height);
			batch.draw(Assets.objectsAtlas.findRegion("settings"), settings_rec.x, settings_rec.y, settings_rec.width, settings_rec.height);
			// The icon grows incsize pixels on every side, keeping its centre fixed; at incsize 3
			// a 120-wide icon is drawn 126 wide from x - 3.
			batch.draw(Assets.fbshare, share_rec.x-incsize, share_rec.y-incsize, share_rec.width+(incsize*2), share_rec.height+(incsize*2));
			batch.draw(Assets.invite, invite_rec.x-incsize, invite_rec.y-incsize, invite_rec.width+(incsize*2), invite_rec.height+(incsize*2));
			if(GlobalVars.isFBlogedin())
				batch.draw(Assets.logout, rec_logout.x-incsize, rec_logout.y-incsize, rec_logout.width+(incsize*2), rec_logout.height+(incsize*2));
			
			// Pulse the social icons between 0 and 3 pixels of growth
			incTime +=delta;
			// incsize steps 0, 1, 2, 3, 2, 1, 0 and repeats, reversing when it reaches either end;
			// one full cycle takes six steps of 0.15 s, 0.9 s in all.
			if(incTime >=incTick){ 
				incsize+=speed;
				if(incsize==3 || incsize==0)
					speed*=-1;

				incTime =0f;
			}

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
		// The viewport stays at the virtual size whatever the window size; touchDown scales
		// touches to that same size itself.
		camera.viewportWidth = GlobalVars.WIDTH;
		camera.viewportHeight = GlobalVars.HEIGHT;
		camera.update();
	}

	@Override
	public void dispose() {
		for (int i = 0; i < menuFireEffects.size; i++) {
			menuFireEffects.get(i).dispose();
		}		
	}
}
