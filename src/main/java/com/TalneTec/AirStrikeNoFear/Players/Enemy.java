/*
 * Models one enemy sprite of a numbered type: its type sets its role flags (fighter, helicopter,
 * final boss, help drop or passive jet), its size, its spawn point and its life. Each frame the
 * caller runs act(), which moves the enemy and advances its fire timers, then draw(), which
 * renders the sprite, life bar, power-up icon and engine particles. Shots go into the Bullet array
 * passed to the constructor, which the caller shares. The static bullets_enabled and size fields,
 * and Enemies.slow_move, are read by every instance. dispose() must run after the enemy is removed
 * to free its particle effects.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Screens.Collesion;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class Enemy {
	public int type;
	/**
	 * Shared with the caller; fire() only appends to it.
	 */
	public Array<Bullet> bullets;
	/**
	 * Starting x, the centre line that the sine-wave patterns in move_enemy offset from.
	 */
	public float x0;
	int width;
	public int height;
	/**
	 * health is not hit points: draw_health uses it to pick a power-up icon. arg1 and arg2 are
	 * per-pattern parameters that some moves change as they run.
	 */
	int health,move,arg1,arg2;
	float speed;
	float rotateTickTime=0.0f;
	/**
	 * The helicopter and the final boss pick a new random direction every moveHolecopterTick
	 * seconds (3 s).
	 */
	float moveHolecopterTime=0.0f,moveHolecopterTick=3.0f;
	public boolean fire_enable=true;
	public boolean isFighter=false;
	public boolean notEnemy=false;
	public boolean isHelicopter=false;
	public boolean isfinal=false;
	/**
	 * Static, so one switch turns normal enemy fire on or off for every instance; the final boss
	 * ignores it.
	 */
	public static boolean bullets_enabled=false;
	/**
	 * Static scale for the helicopter and boss sprites; each new Enemy resets it to 1 for all
	 * instances.
	 */
	public static double size;
	Random rnd;
	float tickTime=0,tick=0.02f;
	float fireTime=0,fireLockTime=0;
	/**
	 * Shots come every 0.15 s inside a firing window; fireLockTick sets how long the current
	 * window lasts.
	 */
	float fireTick=0.15f,fireLockTick=1.0f;
	public boolean fireTickEnable=true;
	/**
	 * Flips after every volley, so single-gun types alternate sides.
	 */
	boolean fireleft=false;
	/**
	 * Current width of the help helicopter's rotor in pixels; draw() cycles it to fake spinning.
	 */
	int fanwidth=70;
	/**
	 * Extra sideways pixels for moves 22 to 25, growing by one each frame once active.
	 */
	int pullBack;
 	ParticleEffect jet1=null,jet2=null;
	public int life; 
	public float x,y;
	/**
	 * _x means different things by role: the left edge for most types, but a vertical offset for
	 * the help drop. The helicopter and the boss ignore _y and start at the top.
	 */
	public Enemy(int _type, int _x, int _y, int _move, int _arg1, int _arg2, int _speed, int _health, Array<Bullet> _bullets){
		type=_type;
		bullets=_bullets;
		// Unknown types get 0 by 0, which also makes the life bar and hit area empty.
		width=getWidth(_type);height=getHeight(_type); 
		// Type 19 sets both isfinal and isFighter, and the helicopter branch below also sets
		// isFighter. Types 2, 8 and 9 get no flag: they never fire and have no jets.
		if(type==1||type==3||type==4||type==5||type==7||type==6||type==12||type==10||type==11||type==13||type==14||type==15) isFighter=true;	
		else if(type==16) notEnemy=true;
		else if(type==18) isHelicopter=true;
		else if(type==17) isHelp=true;
		else if(type==19){
			isfinal=true;
			isFighter=true;
		}
		if(isHelicopter){
			rnd=new Random();
			// nextInt(3) gives 0, 1 or 2, a step of 0 to 3 px per frame once scaled by 1.5 in
			// move_enemy.
			arg1=rnd.nextInt(3);
			arg2=rnd.nextInt(3);
			y=GlobalVars.HEIGHT;
			x=_x;			
			isFighter=true;
		}else if(isfinal){
			// For the boss these random values are replaced by _arg1 and _arg2 in the
			// !isHelicopter block below, until move_enemy first re-rolls them.
			rnd=new Random();
			arg1=rnd.nextInt(3);
			arg2=rnd.nextInt(3);
			y=GlobalVars.HEIGHT;
			// Centres the boss on a 480-wide layout: 240 - 117/2 = 182.
			x=240-width/2;			
			isFighter=true;
		}else if(isHelp){
			// Starts fully off the left edge, so the help drop slides in from the left.
			x=-width;
			y=_x + 320;
		}else{
			x=_x;
			y=_y;
		}
		health=_health;
		move=_move;
		size=1;
		if(!isHelicopter){
			arg1=_arg1;
			arg2=_arg2;
		}
		speed=_speed;
		// Fixed entry speed for the helicopter and the boss, whatever _speed was passed.
		if(isHelicopter||isfinal) speed=5.0f;
		life=Collesion.get_enemy_life(_type);
		// Jets exist only for these roles. draw(), act() and dispose() test the same condition,
		// because jet1 and jet2 stay null otherwise.
		if((isFighter && (!isHelicopter))|| notEnemy){
			jet1=new ParticleEffect();
			jet1.load(Gdx.files.internal("effects/jet"), Gdx.files.internal("effects"));
			// The copy constructor gives jet2 its own instance of the loaded effect, so the file
			// is read only once per enemy.
			jet2=new ParticleEffect(jet1);
			jet1.setPosition(x, y+height);
			jet2.setPosition(x+width, y+height);
			jet1.start();
			jet2.start();
		}
		x0=x;
		pullBack=0;
	}
 
 	/**
 	 * Does nothing unless the game is running, so a pause freezes movement, fire timers and the
 	 * firing window.
 	 */
 	public void act(float delta){ 
		if(GameState.isRunning()){
 			move_enemy(delta);
			tickTime+=delta;
			if(isFighter){
 				// Fire timers only run once the whole sprite is below the top edge, so an enemy
 				// cannot shoot from off-screen.
 				if(y<GlobalVars.HEIGHT-height){					 
					fireTime+=delta;
					fireLockTime+=delta;
				}
				// Toggles the firing window: it is on for 1 s and then off for 5 s. fireTime keeps
				// counting while it is off, so the first shot of each window comes at once.
				if(fireLockTime>fireLockTick){
					fireTickEnable=!fireTickEnable;
					if(fireTickEnable) fireLockTick=1.0f; else fireLockTick=5.0f;
					fireLockTime=0.0f;
				}
				fire();
 				// The helicopter has no jet particles, so moving them would hit null.
 				if(!isHelicopter) move_jet_fire();
			}else if(notEnemy) move_jet_fire();
 		}
	}
	
 	/**
 	 * Pins both engine effects to fixed nozzle offsets for each sprite type. Types with one nozzle
 	 * put both effects on the same point. Type 18 is never reached here, and type 17 never calls
 	 * this.
 	 */
 	private void move_jet_fire(){
		switch(type){
		case 1:
			jet1.setPosition(x+49, y+130);
			jet2.setPosition(x+49, y+130);
			break;
		case 3:
			jet1.setPosition(x+49, y+126);
			jet2.setPosition(x+49, y+126);
			break;
		case 4:
			jet1.setPosition(x+43, y+143);
			jet2.setPosition(x+55, y+143);
			break;
		case 5:
			jet1.setPosition(x+38, y+155);
			jet2.setPosition(x+61, y+155);
			break;
		case 6:
			jet1.setPosition(x+31, y+127);
			jet2.setPosition(x+64, y+127);
			break;
		case 7:
			jet1.setPosition(x+36, y+131);
			jet2.setPosition(x+62, y+131);
			break;
		case 10:
			jet1.setPosition(x+38, y+109);
			jet2.setPosition(x+59, y+109);
			break;
		case 11:
			jet1.setPosition(x+49, y+103);
			jet2.setPosition(x+49, y+103);
			break;
		case 12:
			jet1.setPosition(x+34, y+156);
			jet2.setPosition(x+64, y+156);
			break;	
		case 13:
			jet1.setPosition(x+36, y+143);
			jet2.setPosition(x+61, y+143);
			break;	
		case 14:
			jet1.setPosition(x+45, y+125);
			jet2.setPosition(x+53, y+125);
			break;
		case 15:
			jet1.setPosition(x+32, y+133);
			jet2.setPosition(x+67, y+133);
			break;
		case 16:
			jet1.setPosition(x+50, y+81);
			jet2.setPosition(x+50, y+81);
			break;		
		case 19:
			jet1.setPosition(x+28, y+109);
			jet2.setPosition(x+88, y+109);
			break;	
		}
		// Restarts finished effects only while some of the sprite is still above the bottom edge,
		// so exhaust stops once the plane leaves.
		if(jet1.isComplete()&&y+height>0) jet1.start();
		if(jet2.isComplete()&&y+height>0) jet2.start();
	}
	
	/**
	 * Moves the enemy one frame. The helicopter and the boss wander at random. The help drop
	 * slides right. All others follow the pattern chosen by move.
	 */
	private void move_enemy(float delta){
		if(isHelicopter||isfinal){
			rotateTickTime+=delta;
			moveHolecopterTime+=delta;
			// Re-rolls only give 0 to 2, so after each re-roll the craft drifts right and down
			// until a bound below flips a sign.
			if(moveHolecopterTime>moveHolecopterTick){
				arg1=rnd.nextInt(3);
				arg2=rnd.nextInt(3);
				moveHolecopterTime=0;
			}
			// Descends at the fixed entry speed until its top is at or below 801 px, then starts
			// wandering.
			if(y>801-height) y-=speed;
			else {
				// The sign flips on every frame the craft is outside the band between y 300 and
				// the top, so it turns back into the band. With arg2 = 2 the step is 1.5 * 2 = 3
				// px per frame.
				if(y<300||y>GlobalVars.HEIGHT-height) arg2*=-1;
				if(x<0) arg1=Math.abs(arg1);
				else if(x>GlobalVars.WIDTH-width) arg1=Math.abs(arg1)*-1;
				 
				y-=1.5*arg2;
				x+=1.5*arg1;
			}
		}else{
 			// Help drops ignore move and only slide right.
 			if(isHelp==false){
				// While slow_move is set, no non-help enemy moves at all, including the help drop
				// in the else below.
				if(!Enemies.slow_move){
					// Until the sprite has fully entered from the top it just falls at speed; the
					// patterns only start once it is fully on screen.
					if(y+height<GlobalVars.HEIGHT){
						switch (move){
						case 0: //Move Y Vertical
							y-=speed;
							break;
						case 1: //Move Y Diagonal
							y-=speed;
							if(x>0) x-=speed/2;
							break;	
						case 2: //Move Y Diagonal
							y-=speed;
							if(x+width<GlobalVars.WIDTH) x+=speed/2;
							break;
						// Above y 400 it drifts left, and below 400 it drifts right, at full
						// speed.
						case 3: //Scape to Left and Right
							y-=speed;
							if(x>0 && y>=400)x-=speed;
							else if(x+width<GlobalVars.WIDTH && y<400)x+=speed;	
							break;	
						case 4: //Scape to Right and Left
							y-=speed;
							if(x+width<GlobalVars.WIDTH&&y>=400)x+=speed;
							if(x>0&&y<400)x-=speed;
							break;
						// arg1 + arg2 raise the height where the turn starts: with 50 + 30 the
						// drift begins below y 480.
						case 5: //Move Y Vertical and Than Diagonal to Left
							y-=speed;
							if(x>0&&y<400+arg1+arg2)x-=speed/2;
							break;	
						case 6: //Move Y Vertical and Than Diagonal to Right
							y-=speed;
							if(x+width<GlobalVars.WIDTH&&y<400+arg1+arg2)x+=speed/2;
							break;
						// Adds 0.15 px per frame to the fall speed each frame once y + arg1 + arg2
						// is below the top.
						case 7: //Move Y Speed Up
							y-=speed;
							if(y+arg1+arg2<GlobalVars.HEIGHT) speed+=0.15; 
							break;
						// arg2 sets the acceleration in hundredths: arg2 = 5 adds 0.05 px per
						// frame each frame.
						case 8: //Move Y Down Speed
							y-=speed;
							if(y+arg1<GlobalVars.HEIGHT) speed+=arg2/100.0f ;
							break;
						// arg1 counts the frames it slides left. arg2 * 5 sets how far below the
						// top the slide begins.
						case 9: //Move Up and Than Fast to Down (to left)
							y-=speed;
							if(arg1>0 && y+height<GlobalVars.HEIGHT-arg2*5){
								arg1--;
								if(x>0)x-=speed;								
							}
							break;
						case 10: //Move Up and Than Fast to Down (to right)
							y-=speed;
							if(arg1>0 && y+height<GlobalVars.HEIGHT-arg2*5){
								arg1--;
								if(x+width<GlobalVars.WIDTH)x+=speed;								
							}
							break;	
						// Falls until its top is arg1 * 5 px below the screen top, then stops
						// falling for arg2 frames while sliding right 1 px each, then falls again.
						case 11: //Move Diagonal and Than Down (to Right)
							if(y+height<GlobalVars.HEIGHT-arg1*5 && arg2>0)
								{
									arg2--;
									if(x+width<GlobalVars.WIDTH) x+=1;
								}
							else y-=speed;
							break;	
						case 12: //Move Diagonal and Than Down (to Left)
							if(y+height<GlobalVars.HEIGHT-arg1*5 && arg2>0)
							{
								arg2--;
								if(x>0) x-=1;
							}
							else y-=speed;
							break;								
						// The sign of speed holds the horizontal direction, which is why the fall
						// uses its absolute value. arg1 and arg2 are the left and right margins it
						// bounces between.
						case 13: //Move Diagonal and bounce from edge
							y-=Math.abs(speed);
							if(x<arg1){
								speed=Math.abs(speed);
							} else if(x+width>GlobalVars.WIDTH-arg2){
								speed=-1*Math.abs(speed);
							}
							x+=speed;
							break;					
						// x = x0 - arg1 * sin(d * 0.45 degrees), where d is how far the sprite has
						// dropped below the top. With arg1 = 50 and d = 200, sin(90) = 1 and x =
						// x0 - 50. A full wave takes 800 px of drop.
						case 14:
							if(y+height<GlobalVars.HEIGHT)
								x=(x0-(int)(arg1*Math.sin(Math.toRadians((GlobalVars.HEIGHT-y-height)*0.45))));
							y-=speed;
							break;		
						// Same wave as move 14, but arg1 shrinks by one each frame, so the swing
						// dies out.
						case 15:
							if(y+height<GlobalVars.HEIGHT)
								x=(x0-(int)(arg1--*Math.sin(Math.toRadians((GlobalVars.HEIGHT-y-height)*0.45))));
							y-=speed;
							break;						
						// Same wave with arg1 growing each frame, so the swing widens as it falls.
						case 16:
							if(y+height<GlobalVars.HEIGHT)
								x=(x0-(int)(arg1++*Math.sin(Math.toRadians((GlobalVars.HEIGHT-y-height)*0.45))));
							y-=speed;
							break;	
						// Multiplying the angle by y makes the wave frequency change with height
						// instead of staying fixed.
						case 17:
							if(y+height<GlobalVars.HEIGHT)
								x=(x0-(int)(arg1*Math.sin(Math.toRadians((GlobalVars.HEIGHT-y-height)*y/180.0f))));
							y-=speed;
							break;			
						// Moves 18 to 25 reuse arg2 as the current sideways offset, from a sine of
						// y with amplitude arg1. x only follows while the offset is positive;
						// otherwise it keeps its last value. Odd cases offset right, even cases
						// offset left, and 20, 21, 24 and 25 also speed up by 0.1 each frame.
						case 18:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0-arg2);
							}
							y-=speed;
							break;	
						case 19:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0+arg2);
							}
							y-=speed;
							break;
						case 20:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0-arg2);
							}
							y-=speed;
							speed+=0.1;
							break;	
						case 21:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0+arg2);
							}
							y-=speed;
							speed+=0.1;
							break;
						case 22:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0-arg2);
								// Below y 400, pullBack grows by 1 each frame and pulls the plane back
								// across the screen faster and faster.
								if(y<400&&arg2>0)x+=pullBack++;
							}
							y-=speed;
							break;	
						// Mirrors move 22: the offset is to the right and pullBack drags it back
						// leftwards below y 400.
						case 23:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0+arg2);
								if(y<400&&arg2>0)x-=pullBack++;
							}
							y-=speed;
							break;
						case 24:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0-arg2);
								if(y<400&&arg2>0)x+=pullBack++;
							}
							y-=speed;
							speed+=0.1;
							break;	
						case 25:
							if(y-height<=GlobalVars.HEIGHT) {
								arg2=(int)(arg1*Math.sin(Math.toRadians(y/((GlobalVars.HEIGHT-height)/180))));
								if(arg2>0)x=(x0+arg2);
								if(y<400&&arg2>0)x-=pullBack++;
							}
							y-=speed;
							speed+=0.1;
							break;
						default:
							y-=speed;
							break;
						}
					}else y-=speed;
				}
			}else if(!Enemies.slow_move) x+=speed;
		}
	}
	
	/**
	 * Draws in every visible state, not just while running, so enemies stay on screen behind
	 * ready, game-over and win overlays.
	 */
	public void draw(Batch batch, float parentAlpha){
		if(GameState.isRunning()||GameState.isReady()||GameState.isGameOver()||GameState.isWinning()){
 			// Life bar width is proportional to remaining life: a 98-wide sprite with 3 of 6 life
 			// gets (98 - 10) * 3 / 6 = 44 px.
 			if(!isHelp) batch.draw(Assets.objectsAtlas.findRegion("lifemeter"), x+5, y+height+5, (width-10)*life/Collesion.get_enemy_life(type), 6);
			// The power-up icon only appears after level 5 or in battle mode, and never on passive
			// jets or the helicopter.
			if((GameState.level>5 ||GameState.isBattle)&&!notEnemy&&!isHelicopter) draw_health(batch);
			if((isFighter&&(!isHelicopter))|| notEnemy){
				jet1.draw(batch,parentAlpha);
				jet2.draw(batch,parentAlpha);
			}			
			// Plain enemies use the atlas region named by their type number.
			if(!isHelp&&!isHelicopter&&!isfinal)	
				batch.draw(Assets.enemyAtlas.findRegion(""+type), x, y, width,  height);
				else if(isHelicopter) {
					// The helicopter sprite and its rotor scale with the shared static size.
					batch.draw(Assets.objectsAtlas.findRegion("helicopter"), x, y, (int)(width*size),  (int)(height*size));
					// Centres the 64 px rotor on the body: for type 18, width 37 gives 37 / 2 - 32
					// = -14, so the rotor starts 14 px left of the body.
					batch.draw(Assets.fan.getKeyFrame(rotateTickTime, true), (int)(x+(width/2-32)*size), (int)(y+4*size), (int)(64*size),(int)(64*size));
				}			
				else if(isfinal) batch.draw(Assets.finalEnemy, x, y, (int)(width*size), (int)(height*size));
				else {
					// This branch is the help drop.
					batch.draw(Assets.helpAtlas.findRegion("helicopter"), x, y, width,  height);
					batch.draw(Assets.helpAtlas.findRegion("fan"), x+67-fanwidth/2, y+18, fanwidth, 7);
					// Every 0.02 s the rotor width halves, 70 to 35 to 17, and drops below 15 to
					// return to 70, so it loops through three widths. tickTime is only reset here.
					if(tickTime>tick){
						fanwidth/=2;
						if(fanwidth<15)fanwidth=70;
						tickTime=0;
					}
				}
		}
	}
	/**
	 * Field initialisers run before the constructor body, so the constructor's isHelp = true for
	 * type 17 is not overwritten.
	 */
	boolean isHelp = false;
	boolean helpDroped=false;
	 
	/**
	 * Spawns one volley into the shared bullets array when the enemy is fully on screen, the 0.15
	 * s interval has passed, firing is allowed by both flags and the firing window, and either
	 * global enemy fire is on or this is the boss.
	 */
	public void fire(){
		if(y<GlobalVars.HEIGHT-height&&fireTime>fireTick&&fire_enable&&fireTickEnable&&(bullets_enabled||isfinal)){
 			// For twin-gun types both branches fire the same pair. For types 4, 5, 6, 10, 11 and
 			// 12 the two branches use opposite guns, so shots alternate sides.
 			if(fireleft)
				switch(type){
				case 1:
					// Bullet speed is the enemy's own speed plus 4. The absolute value is needed
					// because move 13 stores direction in the sign of speed.
					bullets.add(new Bullet((int)(x+width-Bullet.width-16),(int)(y+78), Math.abs(speed)+4, false));
					bullets.add(new Bullet((int)x+16, (int)(y+78), Math.abs(speed)+4, false));
					break;
				case 3:
					bullets.add(new Bullet((int)(x+width-Bullet.width-35),(int)(y+93), Math.abs(speed)+4, false));
					bullets.add(new Bullet((int)x+35, (int)(y+93), Math.abs(speed)+4, false));
					break;
				case 4:
					bullets.add(new Bullet((int)(x+width-Bullet.width-36),(int)(y+98), Math.abs(speed)+4, false));
					break;
				case 5:
					bullets.add(new Bullet((int)(x+width-Bullet.width-25),(int)(y+92), Math.abs(speed)+4, false));
					break;
				case 6:
					bullets.add(new Bullet((int)x+46, (int)(y+51), Math.abs(speed)+4, false));
					break;	
				case 7:
					bullets.add(new Bullet((int)(x+width-Bullet.width-25),(int)(y+84), Math.abs(speed)+4, false));
					bullets.add(new Bullet((int)x+25,(int)(y+84),  Math.abs(speed)+4, false));
					break;	
				case 10:					
					bullets.add(new Bullet((int)(x+width-Bullet.width-8),(int)(y+80), Math.abs(speed)+4, false));
					break;	
				case 11:					
					bullets.add(new Bullet((int)(x),(int)(y+56), Math.abs(speed)+4, false));
					break;	
				case 12:					
					bullets.add(new Bullet((int)(x+width-Bullet.width-32),(int)(y+74), Math.abs(speed)+4, false));
					break;	
				case 13:					
					bullets.add(new Bullet((int)(x+width-Bullet.width-32),(int)(y+100), Math.abs(speed)+4, false));					
					bullets.add(new Bullet((int)x+32,(int)(y+100),  Math.abs(speed)+4, false));
					break;				
				case 14:					
					bullets.add(new Bullet((int)(x+width-Bullet.width-23),(int)(y+85), Math.abs(speed)+4, false));					
					bullets.add(new Bullet((int)x+23,(int)(y+85),  Math.abs(speed)+4, false));
					break;		
				case 15:					
					bullets.add(new Bullet((int)(x+width-Bullet.width),(int)(y+76), Math.abs(speed)+4, false));					
					bullets.add(new Bullet((int)x,(int)(y+76),  Math.abs(speed)+4, false));
					break;	
				case 18:					
					bullets.add(new Bullet((int)(x+width-3-Bullet.width),(int)(y+height/2), Math.abs(speed)+4, false));					
					bullets.add(new Bullet((int)x+3,(int)(y+height/2),  Math.abs(speed)+4, false));
					break;		
  				// The boss fires three symmetric pairs at fixed speed 9, whatever its own speed.
  				case 19:					
					bullets.add(new Bullet((int)(x+width-Bullet.width-10),(int)(y+103), 9, false));					
					bullets.add(new Bullet((int)x+10,(int)(y+103),  9, false));
					
 					bullets.add(new Bullet((int)(x+width-Bullet.width-26),(int)(y+70), 9, false));					
					bullets.add(new Bullet((int)x+26,(int)(y+70),  9, false));
					
					bullets.add(new Bullet((int)(x+width-Bullet.width-48),(int)(y+50), 9, false));					
					bullets.add(new Bullet((int)x+48,(int)(y+50),  9, false));
					break;			
				}else
					switch(type){
					case 1:
						bullets.add(new Bullet((int)(x+width-Bullet.width-16),(int)(y+78), Math.abs(speed)+4, false));
						bullets.add(new Bullet((int)x+16, (int)(y+78), Math.abs(speed)+4, false));
						break;
					case 3:
						bullets.add(new Bullet((int)(x+width-Bullet.width-35),(int)(y+93), Math.abs(speed)+4, false));
						bullets.add(new Bullet((int)x+35, (int)(y+93), Math.abs(speed)+4, false));
						break;
					case 4:
						bullets.add(new Bullet((int)x+36,(int)(y+98), Math.abs(speed)+4, false));
						break;
					case 5:
						bullets.add(new Bullet((int)x+25,(int)(y+92), Math.abs(speed)+4, false));
						break;
					case 6:
						bullets.add(new Bullet((int)(x+width-Bullet.width-46), (int)(y+51), Math.abs(speed)+4, false));
						break;	
					case 7:
						bullets.add(new Bullet((int)(x+width-Bullet.width-25),(int)(y+84), Math.abs(speed)+4, false));
						bullets.add(new Bullet((int)x+25,(int)(y+84),  Math.abs(speed)+4, false));
						break;	
					case 10:					
						bullets.add(new Bullet((int)(x+14-Bullet.width),(int)(y+80), Math.abs(speed)+4, false));
						break;	
					case 11:					
						bullets.add(new Bullet((int)(x+width-Bullet.width),(int)(y+56), Math.abs(speed)+4, false));
						break;	
					case 12:					
						bullets.add(new Bullet((int)x+32,(int)(y+74), Math.abs(speed)+4, false));
						break;	
					case 13:					
						bullets.add(new Bullet((int)(x+width-Bullet.width-32),(int)(y+100), Math.abs(speed)+4, false));					
						bullets.add(new Bullet((int)x+32,(int)(y+100),  Math.abs(speed)+4, false));
						break;				
					case 14:					
						bullets.add(new Bullet((int)(x+width-Bullet.width-23),(int)(y+85), Math.abs(speed)+4, false));					
						bullets.add(new Bullet((int)x+23,(int)(y+85),  Math.abs(speed)+4, false));
						break;			
					case 15:					
						bullets.add(new Bullet((int)(x+width-Bullet.width),(int)(y+76), Math.abs(speed)+4, false));					
						bullets.add(new Bullet((int)x,(int)(y+76),  Math.abs(speed)+4, false));
						break;	
					case 18:					
						bullets.add(new Bullet((int)(x+width-3-Bullet.width),(int)(y+height/2), Math.abs(speed)+4, false));					
						bullets.add(new Bullet((int)x+3,(int)(y+height/2),  Math.abs(speed)+4, false));
						break;		
  					case 19:					
						bullets.add(new Bullet((int)(x+width-Bullet.width-10),(int)(y+103), 9, false));					
						bullets.add(new Bullet((int)x+10,(int)(y+103),  9, false));
						
	 					bullets.add(new Bullet((int)(x+width-Bullet.width-26),(int)(y+70), 9, false));					
						bullets.add(new Bullet((int)x+26,(int)(y+70),  9, false));
						
						bullets.add(new Bullet((int)(x+width-Bullet.width-48),(int)(y+50), 9, false));					
						bullets.add(new Bullet((int)x+48,(int)(y+50),  9, false));
						break;			
					}
			// The side and the interval only reset after a volley; when no shot was made, fireTime
			// keeps counting.
			fireleft=fireleft?false:true;
			fireTime=0;
		}
	}
	
	/**
	 * Sprite height in pixels for each type, or 0 for unknown types; used for hit boxes, spawn
	 * bounds and drawing.
	 */
	public static int getHeight(int type) {
		int value = 0;
		switch(type){
		case 1:
			value = 134;
			break;
		case 2:
			value = 59;
			break;
		case 3:
			value = 141;
			break;	
		case 4:
			value = 151;
			break;	
		case 5:
			value = 163;
			break;
		case 6:
			value = 130;
			break;
		case 7:
			value = 143;
			break;
		case 8:
			value = 88;
			break;
		case 9:
			value = 63;
			break;
		case 10:
			value = 118;
			break;
		case 11:
			value = 104;
			break;
		case 12:
			value = 169;
			break;
		case 13:
			value = 143;
			break;	
		case 14:
			value = 130;
			break;	
		case 15:
			value = 133;
			break;	
		case 16:
			value = 88;
			break;	
		case 17:
			value = 33;
			break;	
		case 18:
			value = 83;
			break;
		case 19:
			value = 123;
			break;										
		}
		return value;
	}
 
	/**
	 * Every type up to 17 is 98 px wide. Only the helicopter (37) and the boss (117) differ.
	 */
	public static int getWidth(int type) {
		int value = 0;
		switch(type){
		case 1:
			value = 98;
			break;
		case 2:
			value = 98;
			break;
		case 3:
			value = 98;
			break;	
		case 4:
			value = 98;
			break;	
		case 5:
			value = 98;
			break;
		case 6:
			value = 98;
			break;
		case 7:
			value = 98;
			break;
		case 8:
			value = 98;
			break;
		case 9:
			value = 98;
			break;
		case 10:
			value = 98;
			break;
		case 11:
			value = 98;
			break;
		case 12:
			value = 98;
			break;
		case 13:
			value = 98;
			break;	
		case 14:
			value = 98;
			break;	
		case 15:
			value = 98;
			break;
		case 16:
			value = 98;
			break;	
		case 17:
			value = 98;
			break;
		case 18:
			value = 37;
			break;
		case 19:
			value = 117;
			break;		
		}
		return value;
	}
	
	/**
	 * Uses the same condition as the constructor, because jet1 and jet2 are only created for those
	 * roles and are null otherwise.
	 */
	public void dispose(){
		if((isFighter&&(!isHelicopter))|| notEnemy){
			jet1.dispose();
			jet2.dispose();
		}
	}
 
	/**
	 * Draws a 30 px icon, picked by the health value, centred above the life bar; values outside 1
	 * to 14 draw nothing.
	 */
	public void draw_health(Batch batch){
		switch(health){
		case 1:
	 		batch.draw(Assets.healthAtlas.findRegion("rocketenemy"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 2:
			batch.draw(Assets.healthAtlas.findRegion("rocket"), x+width/2-15, y+height+14, 30, 30);
			break;	
		case 3:
			batch.draw(Assets.healthAtlas.findRegion("bombenemy"), x+width/2-15, y+height+14, 30, 30);
			break;	
		case 4:
			batch.draw(Assets.healthAtlas.findRegion("bomb"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 5:
			batch.draw(Assets.healthAtlas.findRegion("speedenemy"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 6:
			batch.draw(Assets.healthAtlas.findRegion("speed"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 7:
			batch.draw(Assets.healthAtlas.findRegion("gobigenemy"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 8:
			batch.draw(Assets.healthAtlas.findRegion("gobig"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 9:
			batch.draw(Assets.healthAtlas.findRegion("healthenemy"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 10:
			batch.draw(Assets.healthAtlas.findRegion("health"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 11:
			batch.draw(Assets.healthAtlas.findRegion("speedbulletsenemy"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 12:
			batch.draw(Assets.healthAtlas.findRegion("speedbullets"), x+width/2-15, y+height+14, 30, 30);
			break;
		case 13:
			batch.draw(Assets.healthAtlas.findRegion("machinegun"), x+width/2-15, y+height+14, 30, 30);
			break;	
		case 14:
			batch.draw(Assets.healthAtlas.findRegion("lockenemybullets"), x+width/2-15, y+height+14, 30, 30);
			break;			
		}
	}
}
