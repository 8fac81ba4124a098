/*
 * Holds the game's textures, atlases, sounds, music tracks and persisted settings as static fields
 * so any class can reach them. load must run once before any field is read: it creates each
 * resource from internal files and reads the "Settings" preferences with defaults. saveSettings
 * writes the same keys back. dispose releases the resources and also calls Collesion.dispose. mute
 * stops playback, and play_sound plays one effect chosen by a numeric code when sound is enabled.
 */
package com.TalneTec.AirStrikeNoFear;

import com.TalneTec.AirStrikeNoFear.Screens.Collesion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	
	//TextureRegions
	public static TextureRegion plane, fbshare, fbpublish, fbscore, logout, invite;
	public static TextureRegion finalEnemy, bgbomb, explodeFire;
	public static TextureRegion bg, bg2, bghelp;
	public static TextureAtlas messagesAtlas;
	public static TextureAtlas helpAtlas;
	public static TextureAtlas healthAtlas, enemyAtlas, objectsAtlas, fanAtlas;
	public static Animation<TextureRegion> fan;
	
	//Sounds
	public static Sound rocket, explode, health, win, click;
	public static Sound start, gameover, plane_explode;
	public static Music drama1;
	public static Music music;
	public static Sound drama2, hit;

	//Preferences
	public static boolean sound_enabled, music_enabled, winallgame;
	public static boolean vibrate_enabled;
	public static int game_pad_size, game_pad_sens;
	public static int levels_enabled_number;
	public static int score;

	//Textures
	public static Texture _plane;
	public static Texture _fbshare;
	public static Texture _fbpublish;
	public static Texture _fbscore;
	public static Texture _logout;
	public static Texture _invite;
	public static Texture _bg;
	public static Texture _bgbomb;
	public static Texture _explodeFire;
	public static Texture _finalEnemy;
	public static Texture _bg2;
	public static Texture _bghelp;
	
	public static void load(){
			
		_plane = new Texture(Gdx.files.internal("plane.png"));
		// Each region takes a fixed pixel rectangle from the image's top-left corner, for example
		// 133x352 for the plane, so any larger image is cropped to that area.
		plane = new TextureRegion(_plane, 0, 0, 133, 352);
		
		_fbshare = new Texture(Gdx.files.internal("share.png"));
		fbshare = new TextureRegion(_fbshare, 0, 0, 250, 250);
		
		_fbpublish = new Texture(Gdx.files.internal("publish.png"));
		fbpublish = new TextureRegion(_fbpublish, 0, 0, 300, 231);
		
		_fbscore = new Texture(Gdx.files.internal("fbscore.png"));
		fbscore = new TextureRegion(_fbscore, 0, 0, 300, 231);
		
		_invite = new Texture(Gdx.files.internal("invite.png"));
		invite = new TextureRegion(_invite, 0, 0, 250, 250);
		
		_logout = new Texture(Gdx.files.internal("logout.png"));
		logout = new TextureRegion(_logout, 0, 0, 250, 250);
		
		
		_bg = new Texture(Gdx.files.internal("bg1.png"));
		bg = new TextureRegion(_bg, 0, 0, 1200, 1800);

		_bg2 = new Texture(Gdx.files.internal("bg2.png"));
		bg2 = new TextureRegion(_bg2, 0, 0, 1253, 1706);

		_bghelp = new Texture(Gdx.files.internal("bghelp.png"));
		bghelp = new TextureRegion(_bghelp, 0, 0, 845, 1210);

		_bgbomb = new Texture(Gdx.files.internal("bgbomb.png"));
		bgbomb = new TextureRegion(_bgbomb, 0, 0, 480, 800);
		
		_explodeFire = new Texture(Gdx.files.internal("explode.png"));
		explodeFire = new TextureRegion(_explodeFire, 0, 0, 225, 225);
		
		_finalEnemy = new Texture(Gdx.files.internal("finalenemy.png"));
		finalEnemy = new TextureRegion(_finalEnemy, 0, 0, 293, 307);
		
		enemyAtlas = new TextureAtlas(Gdx.files.internal("enemies.atlas"));
		
		objectsAtlas = new TextureAtlas(Gdx.files.internal("objects.atlas"));

		healthAtlas = new TextureAtlas(Gdx.files.internal("health.atlas"));

		messagesAtlas = new TextureAtlas(Gdx.files.internal("messages.atlas"));

		fanAtlas = new TextureAtlas(Gdx.files.internal("fan.atlas"));

		// Each frame lasts 0.02 seconds, and frames follow the fan atlas's region order, so
		// fanAtlas must already be loaded here.
		fan = new Animation<TextureRegion>(0.02f, Assets.fanAtlas.getRegions());

		helpAtlas = new TextureAtlas(Gdx.files.internal("help.atlas"));

		rocket = Gdx.audio.newSound(Gdx.files.internal("sounds/rocket.mp3"));

		explode = Gdx.audio.newSound(Gdx.files.internal("sounds/explode.mp3"));

		health = Gdx.audio.newSound(Gdx.files.internal("sounds/health.mp3"));
		
		win = Gdx.audio.newSound(Gdx.files.internal("sounds/winning.mp3"));
		
		click = Gdx.audio.newSound(Gdx.files.internal("sounds/click.mp3"));

		start = Gdx.audio.newSound(Gdx.files.internal("sounds/start.mp3"));
		
		gameover = Gdx.audio.newSound(Gdx.files.internal("sounds/gameover.mp3"));

		plane_explode = Gdx.audio.newSound(Gdx.files.internal("sounds/plane_explode.mp3"));
		
		drama1 = Gdx.audio.newMusic(Gdx.files.internal("sounds/drama1.mp3"));
		// drama1 plays once while music loops; both are streamed Music objects rather than short
		// Sound effects.
		drama1.setLooping(false);
		
		music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.mp3"));
		music.setLooping(true);
		
		drama2 = Gdx.audio.newSound(Gdx.files.internal("sounds/drama2.mp3"));
		
		hit = Gdx.audio.newSound(Gdx.files.internal("sounds/hit.mp3"));
		
	    //Init Preferences
		Preferences prefs = Gdx.app.getPreferences("Settings");
		sound_enabled = prefs.getBoolean("sound", true);
		music_enabled = prefs.getBoolean("music", true);
		vibrate_enabled = prefs.getBoolean("vibrate", true);
		winallgame = prefs.getBoolean("winallgame", false);
		score = prefs.getInteger("score", 0);
		levels_enabled_number = prefs.getInteger("levels_enabled_number", 1);
		game_pad_size = prefs.getInteger("gpad_size", 1);
		game_pad_sens = prefs.getInteger("gpad_sens", 1);
	}
	
	/**
	 * Keys must match those read in load, for example game_pad_size is stored under "gpad_size".
	 * Without flush the values are not persisted.
	 */
	public static void saveSettings(){
		Preferences prefs = Gdx.app.getPreferences("Settings");
		prefs.putBoolean("sound", sound_enabled);
		prefs.putBoolean("music", music_enabled);
		prefs.putInteger("score", score);
		prefs.putBoolean("winallgame", winallgame);
		prefs.putBoolean("vibrate", vibrate_enabled);
		prefs.putInteger("gpad_size", game_pad_size);
		prefs.putInteger("gpad_sens", game_pad_sens);
		prefs.putInteger("levels_enabled_number", levels_enabled_number);
		prefs.flush();
	}
	
	/**
	 * Every field is dereferenced, so this must run only after load has filled them all.
	 */
	public static void dispose(){
		//Textures
		_plane.dispose();
		_bg.dispose();
		_bghelp.dispose();
		_bg2.dispose();
		
		//Sounds
		explode.dispose();
		health.dispose();
		rocket.dispose();
		win.dispose();
		click.dispose();
		start.dispose();
		gameover.dispose();
		drama2.dispose();
		drama1.dispose();
		music.dispose();
		hit.dispose();
		_bgbomb.dispose();
		plane_explode.dispose();
		_finalEnemy.dispose();
		_explodeFire.dispose();
		
		//Atlas
		Collesion.dispose();
		enemyAtlas.dispose();
		objectsAtlas.dispose();
		fanAtlas.dispose();
		helpAtlas.dispose();
		healthAtlas.dispose();
		messagesAtlas.dispose();
		
		//FB object
		_fbshare.dispose();
		_fbpublish.dispose();
		_fbscore.dispose();
		_invite.dispose();
		_logout.dispose();
		
	}

	/**
	 * Stops current playback of each loaded sound and music track but leaves sound_enabled and
	 * music_enabled unchanged.
	 */
	public static void mute(){
		rocket.stop();
		explode.stop();
		health.stop();
		win.stop();
		click.stop();
		start.stop();
		gameover.stop();
		plane_explode.stop();
		drama1.stop();
		drama2.stop();
		music.stop();
		hit.stop();
	}
	
	/**
	 * Codes 1 to 11 map to effects, and other codes play nothing. Each call with sound enabled
	 * starts a new thread that runs the switch. With sound_enabled false, no thread is created.
	 */
	public static void play_sound(int index){
		if (sound_enabled){
			new Thread(new Runnable(){
				@Override
				public void run() {
					switch (index) {
							case 1:
								rocket.play();
								break;
							case 2:
								explode.play();
								break;
							case 3:
								// health, drama2 and hit play at reduced volume (0.5, 0.5 and
								// 0.2). Code 10 plays drama1, the only Music in the switch.
								health.play(0.5f);
								break;
							case 4:
								win.play();
								break;
							case 5:
								click.play();
								break;
							case 6:
								start.play();
								break;
							case 7:
								gameover.play();
								break;
							case 8:
								plane_explode.play();
								break;
							case 9:
								drama2.play(0.5f);
								break;
							case 10:
								drama1.play();
								break;
							case 11:
								hit.play(0.2f);
								break;
					}
					
				}}).start();
		}
	}
}
