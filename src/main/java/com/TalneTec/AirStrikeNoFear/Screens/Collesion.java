/*
 * Resolves one frame of combat collisions between the player's plane, enemies, both sides'
 * bullets, the plane's rocket and bomb, and pickups, then applies damage, effects, sounds and
 * temporary power-ups. All state is static: the GameWorld used for effects, four scratch
 * rectangles that hold the hit areas of the enemy being tested, and two cooldown flags that limit
 * repeated hits. load_collesion_variables must run first to create the rectangles and reset shared
 * plane and enemy settings. detect is the per-frame entry point: it cancels colliding bullet
 * pairs, fills the rectangles for each eligible enemy through load_enemy_bounds, tests that enemy
 * against the plane's bullets, rocket and body, and then checks enemy bullets, pickups and a
 * pending bomb. Cooldowns and timed effects are passed to TimedTasks as numbered tasks.
 */
package com.TalneTec.AirStrikeNoFear.Screens;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Extras.TimedTasks;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Players.Bomb;
import com.TalneTec.AirStrikeNoFear.Players.Bullet;
import com.TalneTec.AirStrikeNoFear.Players.Enemies;
import com.TalneTec.AirStrikeNoFear.Players.Enemy;
import com.TalneTec.AirStrikeNoFear.Players.Health;
import com.TalneTec.AirStrikeNoFear.Players.Healths;
import com.TalneTec.AirStrikeNoFear.Players.Plane;
import com.TalneTec.AirStrikeNoFear.Players.Rocket;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Iterator;

public class Collesion {
    /**
     * Set by load_collesion_variables and used to draw every explosion effect, so it must be set
     * before detect runs.
     */
    public static GameWorld game;
    /**
     * Shared cursor over the current enemy; detect and detect_plane_bomb overwrite it in their
     * loops, and detect_bullet_collesion and detect_body_collesion read it as well as their
     * parameter, which is the same object when they are called from detect.
     */
    private static Enemy enemy = null;
    /**
     * Cooldown flags: once a hit sets one to false, matching hits are ignored. Inside this class
     * only load_collesion_variables sets them back to true; the cooldown tasks registered through
     * allow_detection_true run in TimedTasks.
     */
    public static boolean allow_bullet_detection,allow_body_detection;
	/**
	 * Four reusable hit rectangles for a single enemy at a time, rewritten by load_enemy_bounds
	 * before every test so no rectangle is allocated per frame.
	 */
	private static Rectangle
	rec1,rec2,rec3,rec4;
	
	private static Health health = null;
    /**
     * Scratch references for the element each iterator loop is handling; their values are not used
     * after the loop ends.
     */
    private static Bullet bullet;
    private static Bullet bullet2;
    /**
     * Must run before the first detect call, because the rectangles are created here. It also
     * restores default plane and enemy settings that pickups change, for example fireTick 0.2 and
     * fireMachineTick 0.1, which cases 11 and 12 of excute_health change.
     */
    public static void load_collesion_variables(GameWorld _game) {
    	game=_game;
    	 rec1 = new Rectangle();
 		 rec2 = new Rectangle();
 		 rec3 = new Rectangle();
 		 rec4 = new Rectangle();
 		// Both cooldowns start open, so the first hit of each kind counts.
 		allow_bullet_detection=true;
 		allow_body_detection=true;
 		//for plane
     	 Plane.rockets_enable=true;
     	 Plane.size=1;
     	 Plane.slow_move=false;
     	 Plane.fireTick=0.2f;
     	 Plane.fireMachineTick=0.1f;
     	 
     	 //for enemies
     	 Enemy.bullets_enabled=true;
     	 Enemy.size=1;
     	 Enemies.slow_move=false;
    }
    /**
     * After this, detect would throw a NullPointerException at the first rec.set call until
     * load_collesion_variables runs again.
     */
    public static void dispose() {
    	rec1 = null;
		rec2 = null;
		rec3 = null;
		rec4=null;
    }

	/**
	 * Order matters: bullet-versus-bullet cancelling runs first, so bullets destroyed that way can
	 * no longer hit an enemy or the plane later in the same frame. The return value is false on
	 * every path.
	 */
	public static boolean detect(Enemies _enemies,Plane _plane,TimedTasks tasks) {
		 detect_Bullets_collesion(_enemies,_plane);
		 // Each enemy refills the same four rectangles, so the bounds load and both tests must
		 // stay together inside the loop body.
		 for (Iterator<Enemy> iter =  _enemies.enemies.iterator(); iter.hasNext();) {
	        	    enemy= iter.next();
	        	   
			 // An enemy is tested only when its top edge (y + height) is below GlobalVars.HEIGHT,
			 // or when it is flagged isfinal or isHelicopter, which are tested even while partly
			 // above that line.
			 if (enemy.y + enemy.height < GlobalVars.HEIGHT || enemy.isfinal || enemy.isHelicopter){
							load_enemy_bounds(enemy.type,enemy);
							detect_bullet_collesion(enemy, _plane,tasks);
							detect_body_collesion(enemy, _plane,tasks);
			 }
		 }
		 // These checks do not use rec1 to rec4, so they can run after the enemy loop has left the
		 // rectangles holding the last enemy's bounds.
		 detect_enemy_bullets(_enemies,_plane);
		 detect_health_collesion(_enemies,_plane,tasks);
		 detect_plane_bomb(_enemies,_plane);
	     return false;
	}
	/**
	 * Tests the plane's bullets, then its rocket, against the four rectangles that
	 * load_enemy_bounds set for _enemy. A real enemy loses 1 life per bullet. A notEnemy target is
	 * hit only while allow_bullet_detection is true, and that hit closes the flag and registers a
	 * cooldown.
	 */
	private static void detect_bullet_collesion(Enemy _enemy,Plane _plane,TimedTasks tasks) {
		 for (Iterator<Bullet> iter = _plane.bullets.iterator(); iter.hasNext();) {
	        	   bullet= iter.next();
           // The else-if chain means a bullet covering several rectangles still deals only one
           // point of damage.
           if (Intersector.overlaps(bullet.get_bullet_bounds(), rec1)) {
	        	   // For a notEnemy target with the cooldown closed, nothing happens, yet the loop
	        	   // still breaks and the bullet survives.
	        	   if(_enemy.notEnemy&&allow_bullet_detection) {
	        		   iter.remove();
	        		   _enemy.life--;
	        		   allow_bullet_detection=false;
	        		   allow_detection_true(1,tasks);
	        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
	        		   Assets.play_sound(11);
	        	   }else if(!_enemy.notEnemy){
	        		   _enemy.life--;
	        		   iter.remove();
	        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
	        		   Assets.play_sound(11);
	        	   }
	        	   // The break runs whenever a bullet overlaps, so one call removes at most one
	        	   // bullet per enemy per frame; other overlapping bullets wait for later frames.
	        	   break;
	            }else if (Intersector.overlaps(bullet.get_bullet_bounds(), rec2)) {
		        	   if(_enemy.notEnemy&&allow_bullet_detection) {
		        		   iter.remove();
		        		   _enemy.life--;
		        		   allow_bullet_detection=false;
		        		   allow_detection_true(1,tasks);
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }else if(!_enemy.notEnemy){
		        		   _enemy.life--;
		        		   iter.remove();
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }
		        	   break;
             }else if (Intersector.overlaps(bullet.get_bullet_bounds(), rec3)) {
		        	   if(_enemy.notEnemy&&allow_bullet_detection) {
		        		   iter.remove();
		        		   _enemy.life--;
		        		   allow_bullet_detection=false;
		        		   allow_detection_true(1,tasks);
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }else if(!enemy.notEnemy){
		        		   _enemy.life--;
		        		   iter.remove();
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }
		        	   break;
              }else if (Intersector.overlaps(bullet.get_bullet_bounds(), rec4)) {
		        	   if(_enemy.notEnemy&&allow_bullet_detection) {
		        		   iter.remove();
		        		   _enemy.life--;
		        		   allow_bullet_detection=false;
		        		   allow_detection_true(1,tasks);
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }else if(!_enemy.notEnemy){
		        		   _enemy.life--;
		        		   iter.remove();
		        		   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		        		   Assets.play_sound(11);
		        	   }
		        	   break;
             }
	        }
		 //rockets
	     if(_plane.rocket!=null&&!enemy.notEnemy) {
		     if (Intersector.overlaps(_plane.rocket.get_rocket_bounds(), rec1)) {
		    	 _enemy.life -=5;
		    	 game.draw_rocket_explode_effect(_plane.rocket.x+Rocket.width/2, _plane.rocket.y);
		    	 // Clearing the rocket stops it from hitting a second enemy later in the same
		    	 // detect loop. Example: an enemy with 12 life drops to 7.
		    	 _plane.rocket=null;
		     }else if(Intersector.overlaps(_plane.rocket.get_rocket_bounds(), rec2)){
		    	 _enemy.life -=5;
		    	 game.draw_rocket_explode_effect(_plane.rocket.x+Rocket.width/2, _plane.rocket.y);
			     _plane.rocket=null;
		     }else if(Intersector.overlaps(_plane.rocket.get_rocket_bounds(), rec3)){
		    	 _enemy.life -=5;
		    	 game.draw_rocket_explode_effect(_plane.rocket.x+Rocket.width/2, _plane.rocket.y);
			     _plane.rocket=null;
		     }else if(Intersector.overlaps(_plane.rocket.get_rocket_bounds(), rec4)){
		    	 _enemy.life -=5;
		    	 game.draw_rocket_explode_effect(_plane.rocket.x+Rocket.width/2, _plane.rocket.y);
			     _plane.rocket=null;
		     }
	     }
	}
	/**
	 * Enemy bullets are tested against the plane's own four rectangles; a hit costs the player 1
	 * life through GameState.decrease_life.
	 */
	private static void detect_enemy_bullets(Enemies _enemies,Plane _plane) {
	 for (Iterator<Bullet> iter = _enemies.bullets.iterator(); iter.hasNext();) {
  	   bullet= iter.next();
 if (Intersector.overlaps(bullet.get_bullet_bounds(), _plane.rec1)) {
 		iter.remove();
 	    GameState.decrease_life(1);
		game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
 		Assets.play_sound(11);
 		// Breaking after the first hit caps the damage from enemy bullets at 1 life per frame,
 		// however many bullets overlap.
 		break;
  }else if (Intersector.overlaps(bullet.get_bullet_bounds(), _plane.rec2)) {
 		iter.remove();
 	    GameState.decrease_life(1);
		game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
 		Assets.play_sound(11);
 		break;
   }else if (Intersector.overlaps(bullet.get_bullet_bounds(), _plane.rec3)) {
 		iter.remove();
 	   GameState.decrease_life(1);
		game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
 		Assets.play_sound(11);
 		break;
  }else if (Intersector.overlaps(bullet.get_bullet_bounds(), _plane.rec4)) {
 		iter.remove();
 	   GameState.decrease_life(1);
		game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
 		Assets.play_sound(11);
 		break;
  }
  }
	}

	/**
	 * Checks all 16 pairings of the plane's four rectangles with the enemy's four. After the first
	 * match allow_body_detection becomes false, so the remaining checks fail their guard and a
	 * crash applies once: enemy life minus 10, player life minus 2, a cooldown task and a
	 * vibration.
	 */
	private static void detect_body_collesion(Enemy _enemy,Plane plane,TimedTasks tasks) {
		  // The notEnemy guard reads the shared enemy field, which detect set to this same enemy
		  // just before calling.
		  if (Intersector.overlaps(plane.rec1, rec1) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec1, rec2) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec1, rec3) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec1, rec4) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
			//rec2
		    if (Intersector.overlaps(plane.rec2, rec1) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec2, rec2) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec2, rec3) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec2, rec4) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
			//rec3
		    if (Intersector.overlaps(plane.rec3, rec1) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec3, rec2) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec3, rec3) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec3, rec4) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    //rec4
		    if (Intersector.overlaps(plane.rec4, rec1) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec4, rec2) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec4, rec3) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		    if (Intersector.overlaps(plane.rec4, rec4) && allow_body_detection&&!enemy.notEnemy) {
		    	_enemy.life-=10;
		    	GameState.decrease_life(2);
		    	allow_body_detection=false;
		        allow_detection_true(2,tasks);
		        vibrate();
		    }
		}
	/**
	 * Pickups are tested against the plane's rectangles; the first overlapping pickup is consumed
	 * and the loop stops, so at most one takes effect per frame.
	 */
	private static void detect_health_collesion(Enemies enemies,Plane _plane,TimedTasks tasks) {
		 for (Iterator<Health> iter = Healths.healths.iterator(); iter.hasNext();) {
	        	    health = iter.next();
				 if (Intersector.overlaps(health.get_health_bounds(),_plane.rec1)) {
					 // Removal happens before the effect runs, so the pickup is gone even if a
					 // case in excute_health does nothing.
					 iter.remove();
					    excute_health(enemies,_plane,health.type,tasks);
						Assets.play_sound(3);
					 break;
				 }else if (Intersector.overlaps(health.get_health_bounds(), _plane.rec2)) {
					 iter.remove();
					    excute_health(enemies,_plane,health.type,tasks);
						Assets.play_sound(3);
					 break;
				 }else if (Intersector.overlaps(health.get_health_bounds(), _plane.rec3)) {
			    	 iter.remove();
						excute_health(enemies,_plane,health.type,tasks);
						Assets.play_sound(3);
					  break;
				 }else if (Intersector.overlaps(health.get_health_bounds(), _plane.rec4)) {
							 iter.remove();
							    excute_health(enemies,_plane,health.type,tasks);
								Assets.play_sound(3);
							  break;
				}
		 }
	}
    /**
     * Each plane bullet is compared with every enemy bullet; the first overlapping pair destroys
     * both and draws one explosion at the plane bullet.
     */
    private static void detect_Bullets_collesion(Enemies _enemies,Plane _plane) {
        for (Iterator<Bullet> iter = _plane.bullets.iterator(); iter.hasNext(); ) {
        	   bullet= iter.next();
        	   boolean bullet_col_detected=false;
        	   // The !bullet_col_detected guard ends the inner loop after a match. Without it,
        	   // iter.remove() could run twice for the same plane bullet and throw
        	   // IllegalStateException.
        	   for (Iterator<Bullet> iter2 = _enemies.bullets.iterator(); iter2.hasNext() && !bullet_col_detected; ) {
        		   bullet2= iter2.next();
        		   if (Intersector.overlaps(bullet.get_bullet_bounds(), bullet2.get_bullet_bounds())){
        				   bullet_col_detected=true;
        				   iter2.remove();
        				   iter.remove();
        				   game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
        			   }
        		   }
        	   }
	 }
	/**
	 * Runs only when the plane has flagged bomb_execute. It draws the blast at the bomb position
	 * offset by half the plane's width and height, then hits every enemy below GlobalVars.HEIGHT,
	 * with no distance check.
	 */
	private static void detect_plane_bomb(Enemies _enemies,Plane _plane) {
		if(_plane.bomb_execute) {
			game.draw_bomb_explode_effect(_plane.bomb.x+_plane.width/2, _plane.bomb.y+_plane.height/2);
			  Assets.play_sound(2);
			game.draw_bomb_explode();
			  for (Iterator<Enemy> iter = _enemies.enemies.iterator(); iter.hasNext();) {
		        	      enemy= iter.next();
		        	      // Unlike detect, this uses the enemy's bottom y alone, so an enemy only
		        	      // partly on screen is still hit.
		        	      if(enemy.y<GlobalVars.HEIGHT) {
		        	         if(enemy.isFighter) {
		                         Iterator<Bullet> iter2 = enemy.bullets.iterator();
		                   	  while(iter2.hasNext())
		                   	  	{
		                   	  	 	bullet= iter2.next();
		                   	  		game.draw_bullet_explode_effect(bullet.x+Bullet.width/2, bullet.y);
		                   			  iter2.remove();
		                   	  	}
		                     	}
		        	        // Fighters lose all of their own bullets even when they are notEnemy;
		        	        // only real enemies lose the 8 life.
		        	        if(!enemy.notEnemy)  enemy.life-=8;
		        	      }
		              }
			  _plane.bomb=null;
			  _plane.bomb_execute=false;
			  // The bomb is cleared and the flag reset, so the blast applies once. Bomb.radios is
			  // reset to 32 for the next bomb.
			  Bomb.radios=32;
		}
	}
	/**
	 * Applies the effect of pickup type 1 to 14; any other type does nothing. Timed effects
	 * register a TimedTasks entry with the pair of numbers shown.
	 */
	private static void excute_health(Enemies enemies,Plane _plane,int type,TimedTasks tasks) {
		
		switch (type) {
		case 1:{
			Plane.rockets_enable=false;
			tasks.add_new_task(5,1);
			break;
		}
		case 2:{
			// Adds 5 rockets up to a cap of 15. Example: 8 becomes 13, and 12 or any count above
			// 10 becomes 15, so a count above 15 also drops to 15.
			if(_plane.rocket_num<=10) {
				_plane.rocket_num+=5;
			}else _plane.rocket_num=15;
			break;
		 }
		case 3:{
			_plane.bomb_num--;
			// The clamp keeps the bomb count from going negative, so a pickup at 0 bombs leaves it
			// at 0.
			if(_plane.bomb_num<0) _plane.bomb_num=0;
			break;
		 }
		case 4:{
			_plane.bomb_num++;
			// Example: with max_bomb_num at 3 and 3 bombs held, the increment gives 4, which the
			// clamp sets back to 3.
			if( _plane.bomb_num>_plane.max_bomb_num ) _plane.bomb_num=_plane.max_bomb_num;
			break;
		 }
		case 5:{
			Plane.slow_move=true;
			tasks.add_new_task(5,2);
			break;
		 }
		case 6:{
			Enemies.slow_move=true;
			// Resets Enemies.loadTime and sets loadTick to 5 along with slow_move.
			Enemies.loadTime=0;
			Enemies.loadTick=5;
			tasks.add_new_task(5,3);
			break;
		}
		case 7:{
			// Case 7 enlarges the plane to 1.5 with a size_x offset of -5; case 8 shrinks it to
			// 0.5 with an offset of 10.
			Plane.size=1.5;
			Plane.size_x=-5;
			tasks.add_new_task(5,4);
			break;
		 }
		case 8:{
			Plane.size=0.5;
			Plane.size_x=10;
			tasks.add_new_task(5,10);
			break;
		 }
		case 9:{
			GameState.decrease_life(3);
			break;
		 }
		case 10:{
			// Passes -5 to the same decrease_life call that case 9 uses with 3, and clears
			// lowHelthShowed in GameWorld.
			GameState.decrease_life(-5);
			game.lowHelthShowed=false;
			break;
		 }
		
		case 11:{
			// Raises both fire intervals above the defaults of 0.2 and 0.1 set in
			// load_collesion_variables.
			Plane.fireTick=0.25f;
			Plane.fireMachineTick=0.15f;
			tasks.add_new_task(5,5);
			break;
		 }
		case 12:{
			// Lowers both fire intervals below the defaults and sets machineBulletNumber to 100.
			Plane.fireTick=0.07f;
			Plane.fireMachineTick=0.04f;
			_plane.machineBulletNumber=100;
			tasks.add_new_task(5,5);
			break;
		 }
		case 13:{
			Plane.machineGunFullReload=true;
			_plane.machineBulletNumber=100;
			tasks.add_new_task(10,6);
			break;
		 }
		
		case 14:{
			Enemy.bullets_enabled=false;
			tasks.add_new_task(5,7);
			break;
		 }
		}
	}
	/**
	 * Maps 1 (bullet cooldown) to task (1, 8) and any other value, such as 2 for body contact, to
	 * task (1, 9).
	 */
	private static void allow_detection_true(int i,TimedTasks tasks ) {
		if(i==1)
			tasks.add_new_task(1, 8);
			else tasks.add_new_task(1, 9);
	}
	 /**
	  * Fills rec1 to rec4 with offsets and sizes for enemy types 1 to 19, relative to the enemy's
	  * x and y. Types outside that range leave the rectangles as the previous enemy set them.
	  * Example: a type 1 enemy at (100, 200) gets rec1 at x 144, y 200, size 11 by 31.
	  */
	 private static void load_enemy_bounds(int type,Enemy _enemy) {
		 switch(type) {
		 	case 1: {
		 		 	rec1.set(_enemy.x+44, _enemy.y, 11, 31);
		 		 	rec2.set(_enemy.x+39,_enemy.y+30, 22, 105);
		 		 	rec3.set(_enemy.x, _enemy.y+86, 89, 14);
		 		 	rec4.set(_enemy.x+17, _enemy.y+50, 64, 26);
		 		 	break;
		 	}
		 	case 2: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 13, 31);
		 		 	rec2.set(_enemy.x, _enemy.y+17, 98, 11);
		 		 	rec3.set(_enemy.x+36,_enemy.y+52, 26, 8);
		 		 	rec4.set(_enemy.x+45, _enemy.y+29, 20, 8);
		 		 	break;
		 		 	}
		 	case 3: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 14, 42);
		 		 	rec2.set(_enemy.x+33,_enemy.y+38, 32, 104);
		 		 	rec3.set(_enemy.x, _enemy.y+85, 98, 23);
		 		 	rec4.set(_enemy.x+23, _enemy.y+56, 66, 17);
		 		 	break;
		 		 	}
		 	case 4: {
		 		 	rec1.set(_enemy.x+44, _enemy.y, 9, 143);
		 		 	rec2.set(_enemy.x+29,_enemy.y+35, 40, 14);
		 		 	rec3.set(_enemy.x, _enemy.y+132, 98, 19);
		 		 	rec4.set(_enemy.x+22, _enemy.y+85, 55, 40);
		 		 	break;
		 		 	}
		 	case 5: {
		 		 	rec1.set(_enemy.x+42, _enemy.y, 14, 52);
		 		 	rec2.set(_enemy.x+11,_enemy.y+22, 42, 16);
		 		 	rec3.set(_enemy.x+17, _enemy.y+71, 65, 12);
		 		 	rec4.set(_enemy.x+26, _enemy.y+51, 46,18);
		 		 	break;
		 		 	}
		 	case 6: {
		 		 	rec1.set(_enemy.x+40, _enemy.y, 18, 39);
		 		 	rec2.set(_enemy.x+33,_enemy.y+38, 32, 93);
		 		 	rec3.set(_enemy.x+13, _enemy.y+61, 71, 23);
		 		 	rec4.set(_enemy.x, _enemy.y+80, 98,25);
		 		 	break;
		 		 	}
		 	case 7: {
		 		 	rec1.set(_enemy.x+40, _enemy.y, 18, 25);
		 		 	rec2.set(_enemy.x+30,_enemy.y+33, 37, 28);
		 		 	rec3.set(_enemy.x+4, _enemy.y+80, 90, 14);
		 		 	rec4.set(_enemy.x, _enemy.y+113, 98,26);
		 		 	break;
		 		 	}
		 	case 8: {
		 		 	rec1.set(_enemy.x+44, _enemy.y, 10, 28);
		 		 	rec2.set(_enemy.x,_enemy.y+28, 98, 20);
		 		 	rec3.set(_enemy.x+44, _enemy.y+51, 11, 21);
		 		 	rec4.set(_enemy.x+28, _enemy.y+74, 41,10);
		 		 	break;
		 		 	}
		 	case 9: {
		 		 	rec1.set(_enemy.x+44, _enemy.y, 12, 21);
		 		 	rec2.set(_enemy.x,_enemy.y+25, 98, 14);
		 		 	rec3.set(_enemy.x+36, _enemy.y+40, 28,33);
		 		 	// Type 9 sets rec3 and rec4 to the same rectangle, so only three distinct
		 		 	// areas are tested for it.
		 		 	rec4.set(_enemy.x+36, _enemy.y+40, 28,33);
		 		 	break;
		 		 	}
		 	case 10: {
		 		 	rec1.set(_enemy.x+41, _enemy.y, 15, 58);
		 		 	rec2.set(_enemy.x,_enemy.y+59, 98, 31);
		 		 	rec3.set(_enemy.x+15, _enemy.y+107, 68, 11);
		 		 	rec4.set(_enemy.x+34, _enemy.y+42, 29,15);
		 		 	break;
		 		 	}
		 	case 11: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 11, 104);
		 		 	rec2.set(_enemy.x,_enemy.y+43, 98, 21);
		 		 	rec3.set(_enemy.x+16, _enemy.y+84, 66, 17);
		 		 	rec4.set(_enemy.x+36, _enemy.y+33, 26,41);
		 		 	break;
		 		 	}
		 	case 12: {
		 		 	rec1.set(_enemy.x+27, _enemy.y+51, 44, 106);
		 		 	rec2.set(_enemy.x+35,_enemy.y+17, 32, 35);
		 		 	rec3.set(_enemy.x, _enemy.y+105, 98, 12);
		 		 	rec4.set(_enemy.x+10, _enemy.y+121, 78, 49);
		 		 	break;
		 		 	}
		 	case 13: {
		 		 	rec1.set(_enemy.x+42, _enemy.y, 14, 44);
		 		 	rec2.set(_enemy.x+28,_enemy.y+56, 41, 88);
		 		 	rec3.set(_enemy.x+19, _enemy.y+84, 63, 11);
		 		 	rec4.set(_enemy.x, _enemy.y+100, 98, 15);
		 		 	break;
		 		 	}
		 	case 14: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 12, 38);
		 		 	rec2.set(_enemy.x+37,_enemy.y+42, 24, 29);
		 		 	rec3.set(_enemy.x+28, _enemy.y+61, 44, 69);
		 		 	rec4.set(_enemy.x, _enemy.y+70, 98, 19);
		 		 	break;
		 		 	}
		 	case 15: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 12, 34);
		 		 	rec2.set(_enemy.x+40,_enemy.y+37, 24, 22);
		 		 	rec3.set(_enemy.x+26, _enemy.y+62, 47, 71);
		 		 	rec4.set(_enemy.x, _enemy.y+72, 98, 23);
		 		 	break;
		 		 	}
		 	case 16: {
		 		 	rec1.set(_enemy.x+43, _enemy.y, 11, 69);
		 		 	rec2.set(_enemy.x+28,_enemy.y+27, 43, 23);
		 		 	rec3.set(_enemy.x, _enemy.y+50, 98, 11);
		 		 	rec4.set(_enemy.x+29, _enemy.y+77, 38, 11);
		 		 	break;
		 		 	}
		 	case 17: {
		 		 	rec1.set(_enemy.x+54, _enemy.y+1, 44, 20);
		 		 	rec2.set(_enemy.x+29,_enemy.y+7, 29, 8);
		 		 	rec3.set(_enemy.x+13, _enemy.y+12, 21, 3);
		 		 	rec4.set(_enemy.x, _enemy.y+20, 19, 6);
		 		 	break;
		 		 	}
		 	case 18: {
		 		 	rec1.set(_enemy.x+11, _enemy.y, 15, 34);
		 		 	rec2.set(_enemy.x,_enemy.y+29, 37, 11);
		 		 	rec3.set(_enemy.x+12, _enemy.y+41, 12, 28);
		 		 	rec4.set(_enemy.x+2, _enemy.y+69, 32, 7);
		 		 	break;
		 		 	}
		 	case 19: {
		 		 	rec1.set(_enemy.x+47, _enemy.y+17, 34, 26);
		 		 	rec2.set(_enemy.x+20,_enemy.y+63, 78, 23);
		 		 	rec3.set(_enemy.x+12, _enemy.y+91, 95, 7);
		 		 	rec4.set(_enemy.x, _enemy.y+99, 117, 10);
		 		 	break;
		 		 	}
		 }
	}
	
	 /**
	  * Returns the starting life for an enemy type. Example: type 4 gives 22 and type 19 gives
	  * 150.
	  */
	 public static int get_enemy_life(int type) {
			// The initial 12 is always overwritten, because every path through the switch,
			// including default, assigns life.
			int life=12;
			switch (type) {
			case 1: {
				life=12;
					 break;
			}
			case 2: {
				life=12;
					 break;
			}
			case 3: {
				life=18;
					 break;
			}
			case 4: {
				life=22;
					 break;
			}
			case 5: {
				life=10;
					 break;
			}
			case 6: {
				life=10;
					 break;
			}
			case 7: {
				life=25;
					 break;
			}
			case 8: {
				life=18;
					 break;
			}
			case 9: {
				life=25;
					 break;
			}
			case 10: {
				life=10;
					 break;
			}
			case 11: {
				life=15;
					 break;
			}
			case 12: {
				life=25;
					 break;
			}
			case 13: {
				life=15;
					 break;
			}
			case 14: {
				life=20;
					 break;
			}
			case 15: {
				life=5;
					 break;
			}
			case 16: {
				life=5;
					 break;
			}
			case 17: {
				life=1;
					 break;
			}
			case 18: {
				life=32;
					 break;
			}
			case 19: {
				life=150;
					 break;
			}
			// Any type not listed, including 0 or a negative number, gets 10.
			default:
				life=10;
			}
			return life;
		}
	/**
	 * Only vibrates when Assets.vibrate_enabled is set; detect_body_collesion calls this once per
	 * body hit.
	 */
	public static void vibrate() {
		
		if (Assets.vibrate_enabled)
		{
			// Each call starts a new thread that only makes the libGDX vibrate request for 150
			// milliseconds.
			new Thread(new Runnable() {
				  public void run() {
					  Gdx.input.vibrate(150); // Vibrate for 150 milliseconds
				  }
				}).start();
		}
	}
}
