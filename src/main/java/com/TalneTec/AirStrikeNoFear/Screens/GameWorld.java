/*
 * Runs one play session as a libGDX screen. Each frame, render advances the plane, enemies, health
 * pickups and timed tasks while GameState is running, runs collision detection and scrolls the
 * background. It then draws the world, the HUD and whichever ready, game-over or win overlay
 * applies. touchDown turns taps into game-pad actions during play and into retry, home, next-level
 * or publish choices on the end overlays, and each of those disposes this screen before switching.
 * Particle effects are loaded once in the constructor and started through the public draw_*
 * methods; shared state lives in the static GameState, GamePad, Assets and GlobalVars fields.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.AirStrikeNoFear;
import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.GamePad;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;
import com.TalneTec.AirStrikeNoFear.Extras.Text;
import com.TalneTec.AirStrikeNoFear.Extras.TimedTasks;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Players.Enemies;
import com.TalneTec.AirStrikeNoFear.Players.Enemy;
import com.TalneTec.AirStrikeNoFear.Players.Healths;
import com.TalneTec.AirStrikeNoFear.Players.Plane;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class GameWorld implements Screen,GestureDetector.GestureListener {

	/**
	 * Static, so its value outlives this screen. It is cleared when a SPACE or ENTER pause fires
	 * and set back by render after pauseTick seconds.
	 */
	public static boolean can_pause = true ;
	/**
	 * Seconds since the screen was built or since the last handled BACK press. BACK is ignored
	 * until this passes 0.5.
	 */
	float ScreenLoadTime = 0;
	Game game;
	SpriteBatch batch;
	OrthographicCamera camera;
	Plane plane;
	Enemies enemies;
	public Healths healths;
	public static Text scoreText,bestScoreText;
	TimedTasks tasks;
	Array<PooledEffect> explodeeffects;
	ParticleEffectPool explodeEffectPool;
	ParticleEffect explodeEffect;
	
	/**
	 * The background is larger than the virtual screen, and bgx0 and bgy0 centre it. bgx0 is
	 * negative whenever bgw exceeds WIDTH, and render shifts bgy0 to scroll.
	 */
	float bgw = 600,
	      bgh = 1000,
	      bgx0 = -(bgw - GlobalVars.WIDTH)/2,
	      bgy0 = -(bgh - GlobalVars.HEIGHT)/2;
	
	/**
	 * bombtick is how long, in seconds, the full-screen bomb flash stays up; tickTimeBomb counts
	 * toward it.
	 */
	float tickTime = 0,
		  tickTimeBomb = 0,
		  tick=7,
		  bombtick = .2f;
	
	boolean bomb_draw = false,
			lowHelthShowed=false;
	
	public  static int platform;
	
	/**
	 * Hit areas in virtual coordinates with a bottom-left origin. show_gameover and show_winning
	 * move them while drawing, so touchDown tests the positions last drawn.
	 */
	Rectangle
				retry_rec,
				home_rec,
				publish_rec,
				battle_rec;
	
	
	Array<PooledEffect> bulleteffects;
	ParticleEffectPool bulletEffectPool;
	ParticleEffect bulletEffect;

	float pauseTick = .5f,pauseTime = 0;
	int show_screen = 0;
	
	ParticleEffect 
					rocketeffect,
					planeeffect,
					bombeffect,
					fireworkseffect;
	
	public GameWorld(Game _game){
		game=_game;
		batch = GlobalVars.batch;
		camera = GlobalVars.camera;
		// Gestures reach this screen as soon as it is built. A new GameWorld made on retry
		// installs its own detector in place of this one.
		Gdx.input.setInputProcessor(new GestureDetector(this));
		plane= new Plane();
		enemies = new Enemies(this);
		healths = new Healths();
		tasks = new TimedTasks();
		// Collision code gets this screen before the first detect call in render.
		Collesion.load_collesion_variables(this);
		MessageCenter.reset();
		lowHelthShowed = false;
		
		
		GamePad.load(Assets.game_pad_size,Assets.game_pad_sens);
		// The on-screen pad is enabled only on platform 1. Elsewhere touches during play do
		// nothing here, and keys are read in render.
		if(AirStrikeNoFear.platform == 1){
			GamePad.isEnabled = true;
		}else{
			GamePad.isEnabled = false;
		}
		
		
		
		explodeeffects = new Array<PooledEffect>();
		explodeEffect = new ParticleEffect();
		explodeEffect.load(Gdx.files.internal("effects/explode"), Gdx.files.internal("effects"));
		// Pool of explosions started at one point each: initial capacity 1, and at most 2 freed
		// effects kept for reuse. obtain creates new ones beyond that.
		explodeEffectPool = new ParticleEffectPool(explodeEffect, 1, 2);
		
		
		
		retry_rec = new Rectangle();
		// Starting positions; the end overlays may move these rectangles before they are tested.
		retry_rec.set(260,125, 100, 100);
		home_rec = new Rectangle();
		home_rec.set(120,125,100,100);
		publish_rec = new Rectangle();
		publish_rec.set(140,100,200,151);
		
		battle_rec = new Rectangle();
		battle_rec.set(178,385 ,122,50);

		
		//effects rendering
		bulleteffects = new Array<PooledEffect>();
		bulletEffect = new ParticleEffect();
		bulletEffect.load(Gdx.files.internal("effects/bullet"), Gdx.files.internal("effects"));
		bulletEffectPool = new ParticleEffectPool(bulletEffect, 1, 2);
		
		rocketeffect = new ParticleEffect();
		rocketeffect.load(Gdx.files.internal("effects/rocket"), Gdx.files.internal("effects"));
		
		planeeffect = new ParticleEffect();
		planeeffect.load(Gdx.files.internal("effects/plane"), Gdx.files.internal("effects"));
		
		bombeffect = new ParticleEffect();
		bombeffect.load(Gdx.files.internal("effects/bomb"), Gdx.files.internal("effects"));
		
		fireworkseffect = new ParticleEffect();
		fireworkseffect.load(Gdx.files.internal("effects/fireworks"), Gdx.files.internal("effects"));
		
		GameState.Reset();
			
	}
	
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		
		// Scales raw screen pixels to virtual units, so a touch at half the screen width maps to
		// WIDTH/2. Y still grows downward, which is why every test below uses HEIGHT - touchY.
		float touchX = GlobalVars.WIDTH* x/Gdx.graphics.getWidth();
		float touchY = GlobalVars.HEIGHT* y/Gdx.graphics.getHeight();
		
		// A tap while ready only resumes play and music; it does not also press a pad button.
		if(GameState.isReady()){
			GameState.setRunning();
			if(Assets.music_enabled){
				Assets.music.play();
			}
		}else if(GameState.isRunning()){
			// At most one pad button acts per tap, in the order checked here.
			if(GamePad.isEnabled){
				if(GamePad.pad_rocket.contains(touchX, GlobalVars.HEIGHT-touchY)){
					plane.fire_rocket();
				}else if(GamePad.pad_bomb.contains(touchX, GlobalVars.HEIGHT-touchY)){
					plane.fire_bomb();
				}else if(GamePad.pad_manual_fire.contains(touchX, GlobalVars.HEIGHT-touchY)){
					plane.fire();
				}else if(GamePad.pause.contains(touchX, GlobalVars.HEIGHT-touchY)){
					Assets.mute();
					Assets.play_sound(5);
					GameState.setReady();
				}else if(GamePad.cancel.contains(touchX, GlobalVars.HEIGHT-touchY)){
					GameState.setGameOver();
				}else if(GamePad.pad_gear_manual.contains(touchX, GlobalVars.HEIGHT-touchY)){
					if(GamePad.manual_gear){
						GamePad.set_automatic_gear();
					}else{
						GamePad.set_manual_gear();
					}
				}
			}
		}else if(GameState.isGameOver() && retry_rec.contains(touchX, GlobalVars.HEIGHT-touchY)){
			dispose();
			game.setScreen(new GameWorld(game));
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
		}else if(GameState.isGameOver() && home_rec.contains(touchX, GlobalVars.HEIGHT-touchY)){
			dispose();
			if(GameState.isBattle){
				game.setScreen(new Menu(game));
			}else{
				game.setScreen(new Levels(game));
			}
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
		}else if(GameState.hase_new_score && GameState.isGameOver() && publish_rec.contains(touchX, GlobalVars.HEIGHT-touchY)){
			AirStrikeNoFear.AdHandler.showAds(1, 3,0 , GameState.score);
			dispose();
			game.setScreen(new Menu(game));
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
		}else if(GameState.isWinning() && retry_rec.contains(touchX, GlobalVars.HEIGHT-touchY) &&  GameState.level < 49 && !GameState.isBattle){
			GameState.level++;
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
			dispose();
			game.setScreen(new GameWorld(game));
		}else if(GameState.isWinning() && home_rec.contains(touchX, GlobalVars.HEIGHT-touchY)){
			dispose();
			
			if(GameState.isBattle){
				game.setScreen(new Menu(game));
			}else{
				game.setScreen(new Levels(game));
			}
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
		}else if(GameState.isWinning() && publish_rec.contains(touchX, GlobalVars.HEIGHT-touchY)){
			if(GameState.isBattle){
				dispose();
				AirStrikeNoFear.AdHandler.showAds(1, 4,0 , GameState.score);
				game.setScreen(new Menu(game));
				AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
			}else{
				dispose();
				AirStrikeNoFear.AdHandler.showAds(1, 2,GameState.level , 0);
				game.setScreen(new Levels(game));
				AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
			}
		}
		// Returning false leaves the gesture detector free to keep handling the touch.
		return false;
	}
	
	
	@Override
	public void render(float delta) {
		
		
		Gdx.gl.glClearColor(1,1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		ScreenLoadTime += delta;
		// BACK while ready leaves the screen. In any other state it pauses and resets the timer,
		// so a held BACK must last another 0.5 s before it exits.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && ScreenLoadTime > .5f && GameState.isReady() )  {
			AirStrikeNoFear.AdHandler.showAds(0, 0,0 , 0);
			Assets.mute();
			dispose();
			if(GameState.isBattle){
				game.setScreen(new Menu(game));
			}else{
				game.setScreen(new Levels(game));
			}
			return;
		}else if(Gdx.input.isKeyPressed(Input.Keys.BACK) && ScreenLoadTime > .5f ){
			ScreenLoadTime = 0;
			GameState.setReady();
		}

		
		// can_pause is set back to true 0.5s after a key pause, in any state. This stops a held
		// SPACE or ENTER from toggling pause on every frame.
		if(!can_pause){
			pauseTime += delta;
			if(pauseTime > pauseTick){
				pauseTime = 0;
				can_pause = true;
			}
		}
		
		// Game objects only advance while running. Drawing below still happens in every state, so
		// a paused or ended frame stays on screen.
		if(GameState.isRunning()){
			
			enemies.act(delta);
			healths.act(delta);
			plane.act(delta);
			tasks.act(delta);
			
			// Collision still runs this frame after game over is set, because detect follows
			// unconditionally.
			if(GameState.life < 1){
				MessageCenter.show_message(1);
				GameState.setGameOver();
			}
			
			
			
			Collesion.detect(enemies,plane,tasks);
			
			// Below 5 life the warning shows once per screen. The plane effect restarts whenever
			// it completes, so it loops while health stays low.
			if(GameState.life < 5){
				if(!lowHelthShowed){
					MessageCenter.show_message(4);
					lowHelthShowed = true;
				}
				if(planeeffect.isComplete()){
					planeeffect.start();
				}
			}
			
			planeeffect.setPosition(plane.x + plane.width/2,plane.y + plane.height/2);
			
			// Scrolls 0.8 units per frame, not per second, and stops once the final enemy is
			// loaded. Two copies are drawn at bgy0 and bgy0 + bgh; when bgy0 drops below -bgh it
			// wraps up by bgh, so -1000.4 becomes -0.4.
			if(!enemies.finalEnemyLoaded){
			bgy0 -=.8;}
			if(bgy0  < -bgh){
				bgy0 += bgh;
			}
			
			
			
			
			if(GamePad.isEnabled){
				
				// i is kept after the first loop as the index of the pointer on the gear pad,
				// which later positions the gear knob. If no pointer hits, i ends at 4, but then
				// the flag is false and the knob is reset instead.
				int i = 0 , j = 0 ;
				GamePad.pad_gear_toutched = false;
				
				// Held touches are not gestures, so up to four pointers are polled every frame
				// here.
				for(i=0;i < 4; i++){
					if(GamePad.pad_gear_bg.contains(Gdx.input.getX(i)*GlobalVars.WIDTH/Gdx.graphics.getWidth(),GlobalVars.HEIGHT-Gdx.input.getY(i)* GlobalVars.HEIGHT/Gdx.graphics.getHeight()) && Gdx.input.isTouched(i)){
						GamePad.pad_gear_toutched = true;
						break ;
					}
				}
				
				// Machine fire is requested every frame while any of the first four pointers holds
				// the button.
				for(j=0;j < 4; j++){
					if(Gdx.input.isTouched(j) && GamePad.pad_machine_fire.contains(Gdx.input.getX(j)*GlobalVars.WIDTH/Gdx.graphics.getWidth(),GlobalVars.HEIGHT-Gdx.input.getY(j)* GlobalVars.HEIGHT/Gdx.graphics.getHeight())){
						plane.machinefire();
						break ;
					}
				}
				
				GamePad.blend_buttons();
					
					if(GamePad.pad_gear_toutched){
						GamePad.pad_gear.x = Gdx.input.getX(i)*GlobalVars.WIDTH/Gdx.graphics.getWidth() - (GamePad.diminsion/2);
						GamePad.pad_gear.y = GlobalVars.HEIGHT-Gdx.input.getY(i)*GlobalVars.HEIGHT/Gdx.graphics.getHeight() -(GamePad.diminsion/2);
					}else{
						GamePad.reset();
					}
				
			}
			
		}
		
		
		camera.update();
		
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		//DRAW BACKGROUND HERE
		batch.draw(Assets.bg,bgx0* plane.x/GlobalVars.WIDTH, bgy0, bgw, bgh);
		batch.draw(Assets.bg,bgx0* plane.x/GlobalVars.WIDTH, bgy0+bgh, bgw, bgh);
			
			
		//DRAW ENEMIES HERE
			enemies.draw(batch,delta);
			
		//DRAW PLANE HERE
			plane.draw(batch,delta);		
		
		//DRAW HEALTH POINTS HERE
			healths.draw(batch,delta);
				
		//show explode animation if any
			int i ;
			// Walking backward lets removeIndex drop finished effects without skipping the next
			// element.
			for(i=explodeeffects.size - 1;i >= 0;i--){
				PooledEffect effect = explodeeffects.get(i);
				effect.draw(batch, delta);
					if(effect.isComplete()){
						// free hands the effect back to its pool for a later obtain.
						effect.free();
						explodeeffects.removeIndex(i);
						}
					}
				
		//show bullet animation if any
			for(i=bulleteffects.size - 1;i >= 0 ;i--){
				PooledEffect effect = bulleteffects.get(i);
				effect.draw(batch, delta);
					if(effect.isComplete()){
						effect.free();
						bulleteffects.removeIndex(i);
						}
					}
				
				
				
				
			show_life();
			show_rockets();
			show_bombs();
			show_machine_fires();
			
		//show level number
			draw_level_number();
		
		
			if(GameState.isRunning()){
				GamePad.draw(batch);
			}
			
		//show score
		batch.draw(Assets.objectsAtlas.findRegion("score"), 10,720, 84, 22);
		Text.draw_number(""+GameState.score, 100, 720, 16, 22, false);
		
			
			// After draw_bomb_explode, the bomb overlay covers the screen for bombtick (0.2 s) and
			// then turns off.
			if(bomb_draw){
				batch.draw(Assets.bgbomb,0,0,GlobalVars.WIDTH,GlobalVars.HEIGHT);
				tickTimeBomb += delta;
				if(tickTimeBomb > bombtick){
					tickTimeBomb = 0;
					bomb_draw = false;
				}
			}
			
			rocketeffect.draw(batch, delta);
			planeeffect.draw(batch, delta);
			bombeffect.draw(batch, delta);
			fireworkseffect.draw(batch, delta);
			
			
			//show messages if any
			MessageCenter.draw(batch,delta);
			
		// Overlays are drawn last so they sit on top of the world and HUD.
		if(GameState.isGameOver()){
			show_gameover(delta);
		}else if(GameState.isReady()){
			show_ready();
		}else if(GameState.isWinning()){
			show_winning(delta);
		}
		
		
		batch.end();
		
		
		
		// A key pause clears can_pause, and resuming also needs can_pause. A held SPACE or ENTER
		// therefore cannot resume play until 0.5 s after the pause.
		if(GameState.isRunning() && can_pause && (Gdx.input.isKeyPressed(Input.Keys.SPACE) || Gdx.input.isKeyPressed(Input.Keys.ENTER))){
			Assets.mute();
			Assets.play_sound(5);
			can_pause = false;
			GameState.setReady();
		}else if(GameState.isReady() && can_pause && (Gdx.input.isKeyPressed(Input.Keys.SPACE) || Gdx.input.isKeyPressed(Input.Keys.ENTER))){
			GameState.setRunning();
		}else if(!GameState.isWinning() && Gdx.input.isKeyPressed(Input.Keys.ESCAPE)){
			GameState.setGameOver();
		}

		
	}

	
	
	private void show_gameover(float delta){
		batch.draw(Assets.objectsAtlas.findRegion("notebg"), 80,300, 320, 320);
		batch.draw(Assets.objectsAtlas.findRegion("gameover"), 135,440, 225,61);
		draw_gameover_level_number();
		
		// Only a battle with a new score gets the taller strip and publish button, with its own
		// layout. Otherwise the rectangles keep their last positions, which are the constructor's
		// on a fresh screen.
		if(GameState.isBattle && GameState.hase_new_score){
			batch.draw(Assets.objectsAtlas.findRegion("gamegearbg"),0, 90, GlobalVars.WIDTH, 171);

			retry_rec.set(360,135, 100, 100);
			home_rec.set(20,125,100,100);
			publish_rec.set(140,100,200,151);
			batch.draw(Assets.fbscore, publish_rec.x, publish_rec.y,publish_rec.width,publish_rec.height);	
		}else{
			batch.draw(Assets.objectsAtlas.findRegion("gamegearbg"),0, 100, GlobalVars.WIDTH, 150);
		}
		
		batch.draw(Assets.objectsAtlas.findRegion("retry"), retry_rec.x, retry_rec.y,retry_rec.width,retry_rec.height);
		batch.draw(Assets.objectsAtlas.findRegion("cancel"), home_rec.x, home_rec.y,home_rec.width,home_rec.height);
		
	}
	
	private void show_ready(){
		// Called every frame while ready, so music stays paused for as long as the overlay is
		// shown.
		Assets.music.pause();
		batch.draw(Assets.objectsAtlas.findRegion("finger"),200,0, 240, 275);
		batch.draw(Assets.objectsAtlas.findRegion("notebg"), 80,300, 320, 320);
		batch.draw(Assets.objectsAtlas.findRegion("ready"), 130,340, 240, 180);
	}
	
	private void show_winning(float delta){
		batch.draw(Assets.objectsAtlas.findRegion("notebg"), 80,300, 320, 320);
		batch.draw(Assets.objectsAtlas.findRegion("win"), 135,440, 225,70);
		draw_win_level_number();
		batch.draw(Assets.objectsAtlas.findRegion("gamegearbg"),0, 90, GlobalVars.WIDTH, 171);

		retry_rec.set(360,135, 100, 80);
		home_rec.set(20,125,100,100);
		// The next-level arrow is the back region rotated 180 degrees about its centre. It is
		// drawn under the same condition touchDown checks before advancing the level.
		if(GameState.level < 49 && !GameState.isBattle)
		batch.draw(Assets.objectsAtlas.findRegion("back"), retry_rec.x, retry_rec.y,retry_rec.width / 2 ,retry_rec.height / 2,retry_rec.width,retry_rec.height,1,1,180);
		
		
		// Battle wins move home left and publish right. Outside battle, publish_rec keeps its
		// earlier position.
		if(GameState.isBattle){
			publish_rec.set(220,100,200,151);
			home_rec.set(70,125,100,100);
		}
		batch.draw(Assets.objectsAtlas.findRegion("cancel"), home_rec.x, home_rec.y,home_rec.width,home_rec.height);
		
		
		batch.draw(Assets.fbpublish, publish_rec.x, publish_rec.y,publish_rec.width,publish_rec.height);	
	}
	
	@Override
	public void resize(int width, int height) {
		// The viewport is always the fixed virtual size, whatever the window size; touch input is
		// scaled separately in touchDown and render.
		camera.viewportWidth = GlobalVars.WIDTH;
		camera.viewportHeight = GlobalVars.HEIGHT;
		camera.update();
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		if(Assets.music_enabled){
			Assets.music.stop();
		}
	}

	@Override
	public void pause() {
		// Dropping to ready means play waits for a tap or key after the app comes back, instead of
		// running on.
		if(GameState.isRunning()){
			GameState.setReady();
		}
		Assets.mute();
	}

	@Override
	public void resume() {
		if(Assets.music_enabled){
			Assets.music.play();
		}
	}

	@Override
	public void dispose() {
		// dispose rocket effect
		rocketeffect.dispose();
		
		// dispose plane effect
		planeeffect.dispose();
		
		// dispose explode animation if any
		int i ;
		// Pooled effects are only freed back to their pools, not disposed one by one. The single
		// effects above and below, and the pools' templates that own their textures, are disposed
		// directly.
		for(i=explodeeffects.size - 1;i >= 0;i--){
			PooledEffect effect = explodeeffects.get(i);
			effect.free();
			}
		explodeeffects.clear();
		
		// dispose bullet animation if any
		for(i=bulleteffects.size - 1;i >= 0;i--){
			PooledEffect effect = bulleteffects.get(i);
			effect.free();
			}
		
		bulleteffects.clear();
		// The template effects are disposed only after every pooled copy has been freed.
		explodeEffect.dispose();
		bulletEffect.dispose();
		
		//dispose bomb effect
		bombeffect.dispose();
		
		//fireworkseffect
		fireworkseffect.dispose();
		
		
		
		// Closes the current level and disposes every enemy in the list, then clears pending timed
		// tasks so none run after the screen is gone.
		enemies.level.closeLevel();
		for (Enemy enemy : enemies.enemies)
			enemy.dispose();
		
		tasks.reset();
		
		
		
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// The unused gesture callbacks all return false so the detector's other handling is not
		// blocked.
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

	
	
	// HELPING METHOS
	
	private void show_life(){
		int i;
		// Draws one 10-unit-wide icon per maximum life. Lost lives are tinted translucent red and
		// drawn 4 units higher, and the colour is restored afterward so later draws are untinted.
		for(i= 0 ; i < GameState.maxlife;i++){
			if(GameState.life > i){
				batch.draw(Assets.objectsAtlas.findRegion("life"),i*10 + 10,772,10,20);	
			}else{
				batch.setColor(1, 0, 0, .4f);
				batch.draw(Assets.objectsAtlas.findRegion("life"),i*10 + 10,776,10,20);
				batch.setColor(1, 1, 1, 1);
			}
		}
	}
	
	private void show_rockets(){
		int i; 
		
		// Full rockets go right to left from x 460, 14 units apart. i carries on into the second
		// loop, which draws faint empty slots until 15 slots are shown; with more than 15 rockets,
		// no empty slots are drawn.
		for(i=0;i < plane.rocket_num; i++){	
			batch.draw(Assets.objectsAtlas.findRegion("rocket"),460 - i*14,770,13,20);
		}
		
		int extra = 15 - plane.rocket_num;
		
		for(;extra > 0 ;extra--){
			batch.setColor(1, 1, 1, .3f);
			batch.draw(Assets.objectsAtlas.findRegion("rocket"),460 - i*14,770,13,20);
			batch.setColor(1, 1, 1, 1);
			i++;
		}
		

	
	}

	private void show_bombs(){
		int i;
		// Same scheme for bombs: owned ones opaque, the rest of max_bomb_num faint, spaced 15
		// units.
		for(i=0;i < plane.max_bomb_num; i++){
			if(plane.bomb_num > i){
				batch.draw(Assets.healthAtlas.findRegion("bomb"),460 - i*15,735,14,14);
			}else{
				batch.setColor(1, 1, 1, .3f);
				batch.draw(Assets.healthAtlas.findRegion("bomb"),460 - i*15,735,14,14);
				batch.setColor(1, 1, 1, 1);
			}
		}
	}
	
	private void show_machine_fires(){
		int i;
		// One 4-unit tick per machine-gun bullet, packed from x 40.
		for(i=0;i < plane.machineBulletNumber; i++)
		batch.draw(Assets.objectsAtlas.findRegion("bullet"),40 + i*4,755,4,8);	
	}

	public void draw_level_number(){
		batch.draw(Assets.objectsAtlas.findRegion("numbg3"),420,677,50,50);
		// Battle mode shows the "b" region instead of a level number.
		if(GameState.isBattle){
			batch.draw(Assets.objectsAtlas.findRegion("b"),430,684,25,35);
		}else{
			Text.draw_number(""+GameState.level, 445, 689, 20,27, true);
		}
	}

	public void draw_bomb_explode(){
		bomb_draw = true;
	}
	
	
	public void draw_explode_effect(float fx,float fy){
		// obtain reuses a freed effect or creates one; render draws it until complete and then
		// frees it.
		PooledEffect effect = explodeEffectPool.obtain();
		effect.setPosition(fx, fy);
		explodeeffects.add(effect);
	}
	
	public void draw_bullet_explode_effect(float fx,float fy){
		PooledEffect effect = bulletEffectPool.obtain();
		effect.setPosition(fx, fy);
		bulleteffects.add(effect);
	}
	
	public void draw_rocket_explode_effect(float fx,float fy){
		// A single rocket effect instance, so starting it again moves and restarts it, cutting
		// short any blast still playing.
		rocketeffect.setPosition(fx, fy);
		rocketeffect.start();
	}
	
	public void draw_bomb_explode_effect(float fx,float fy){
		bombeffect.setPosition(fx, fy);
		bombeffect.start();
	}
	
	public void draw_fireworks_effect(){
	// Fireworks always play at the centre of the virtual screen.
	fireworkseffect.setPosition(GlobalVars.WIDTH/2, GlobalVars.HEIGHT/2);
	fireworkseffect.start();
	}
	
	
	public void draw_win_level_number(){
		
		if(GameState.isBattle){
			// battle_rec supplies only the size here, scaled by 1.2 and truncated: 122 × 1.2 =
			// 146.4 gives 146, and 50 × 1.2 gives 60.
			batch.draw(Assets.objectsAtlas.findRegion("battle"),175,360,(int)(battle_rec.width * 1.2),(int)(battle_rec.height * 1.2));
		}else{
		batch.draw(Assets.objectsAtlas.findRegion("numbg1"),195,340,100,100);
		Text.draw_number(""+GameState.level, 245, 365, 30,50, true);
		}
	}
	
	public void draw_gameover_level_number(){
		if(GameState.isBattle){
			// The battle banner needs a wider backdrop than the 100-unit square used behind a
			// level number.
			batch.draw(Assets.objectsAtlas.findRegion("numbg3"),160,340,170,100);
			batch.draw(Assets.objectsAtlas.findRegion("battle"),175,360,(int)(battle_rec.width * 1.2),(int)(battle_rec.height * 1.2));
		}else{
			batch.draw(Assets.objectsAtlas.findRegion("numbg3"),195,340,100,100);
			Text.draw_number(""+GameState.level, 245, 365, 30,50, true);
		}
		
	}
	
	
	

}
