/*
 * Holds global game status as statics: a four-value state, life, score, level and a battle-mode
 * flag. Winning and game over both mute audio, play a sound and may save progress. Winning a
 * normal level equal to the highest unlocked level unlocks the next. A higher score is saved, with
 * message 0 and hase_new_score set only in battle mode.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.MessageCenter;

public class GameState {
	enum State{
		Running, GameOver, Ready, Winning
	}
	public static int maxlife = 20;
	public static int life;
	public static int score;
	
	public static int level = 1;
	public static boolean isBattle;
	public static boolean hase_new_score = false;
	
	public static State gamestate;
	
	
	/**
	 * Starts a new attempt with full life and zero score in the Ready state.
	 */
	public static void Reset(){
		hase_new_score = false;
		GameState.score = 0;
		GameState.life = GameState.maxlife;
		setReady();
	}
	
	/**
	 * Clamps life to 0..maxlife, so a negative x heals, up to maxlife.
	 */
	public static void decrease_life(int x){
		GameState.life -= x;
		if(GameState.life<0)
			GameState.life = 0;
		else if(life>maxlife)
			life = maxlife;
	}
	public static void setWinning(){
		Assets.mute();
		Assets.play_sound(4);
		gamestate = State.Winning;
		if(!isBattle)
		{
			if(GameState.level == Assets.levels_enabled_number)
			{
				Assets.levels_enabled_number++;
				Assets.saveSettings();
				
			}
		}
		else{
			if(GameState.score>Assets.score){
				Assets.score = GameState.score;
				Assets.saveSettings();
				MessageCenter.show_message(0);
				hase_new_score = true;
			}
		}
	}

	public static void setGameOver(){
		Assets.mute();
		Assets.play_sound(7);
		gamestate = State.GameOver;
		// Game over saves a higher score in any mode, but announces it only in battle mode.
		if(GameState.score>Assets.score){
			Assets.score = GameState.score;
			Assets.saveSettings();
			if(GameState.isBattle)
			{
				MessageCenter.show_message(0);
				hase_new_score = true;
			}
		}
		
	}
	public static void setReady(){
		gamestate = State.Ready;
	}
	public static void setRunning(){
		Assets.play_sound(6);
		gamestate = State.Running;
	}
	
	
	public static boolean isWinning(){
		return gamestate==State.Winning;
	}
	public static boolean isGameOver(){
		return gamestate==State.GameOver;
	}
	public static boolean isReady(){
		return gamestate==State.Ready;
	}
	public static boolean isRunning(){
		return	gamestate==State.Running;
	}
	
}
