/*
 * Lays out a 10 by 5 grid of level buttons, numbered row by row from the top so cell (i, j) is
 * level i*5+j+1, with the last cell used as a cancel button. The constructor builds the cell
 * rectangles once. render draws each cell as locked or unlocked against
 * Assets.levels_enabled_number. touchDown maps a touch to the same cell and either starts that
 * level in GameWorld or returns to Menu.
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

public class Levels implements Screen, GestureListener {
	float ScreenLoadTime = 0;
	Game game;
	SpriteBatch batch ;
	OrthographicCamera camera;
	Rectangle[][] levels_rec;
	
	public Levels(Game _game) {
		game = _game;		
		batch = GlobalVars.batch;
		camera = GlobalVars.camera;
		Gdx.input.setInputProcessor(new GestureDetector(this));			

		levels_rec=new Rectangle[10][5];
		for(int i=0,y=0,x=0;i<10;i++){
			// Rows are 75 apart from the top; with a height of 800, row 0 sits at y 702 and row 9
			// at y 27, each 70 high.
			y = GlobalVars.HEIGHT - (i+1)*75 - 23;
			for(int j=0;j<5;j++){
				// Columns step by 88 from x 26, giving 26, 114, 202, 290 and 378, each 75 wide.
				x = j*88 + 20 + 6;
				levels_rec[i][j]=new Rectangle();
				levels_rec[i][j].set(x, y, 75, 70);
			}
		}
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		boolean handled = true;
		// Map screen coordinates to the 480x800 virtual viewport
		x = (GlobalVars.WIDTH *x)/Gdx.graphics.getWidth();
		y = (GlobalVars.HEIGHT*y)/Gdx.graphics.getHeight();
	
		int i=0;
		int j=0;
		// The inner loop leaves j below 5 only on a hit, which then stops the outer loop too, so i
		// and j name the touched cell; e.g. the virtual point (150, 150) falls in row 8 (y
		// 102–172) and column 1 (x 114–189), giving level 42.
		for(i=0;i<10;i++){	
			for(j=0;j<5;j++){
				if(levels_rec[i][j].contains(x, GlobalVars.HEIGHT-y)){
					break;
				}
			}
			if(j!=5)
				break;
		}

		// The last cell is the cancel button
		if (i==9 && j==4) {
			Assets.mute();
			game.setScreen(new Menu(game));
			Assets.play_sound(5);
		}
		else if(i*5+j+1<=Assets.levels_enabled_number){
			Assets.play_sound(5);
			// The level is stored before GameWorld is constructed, so it is in place when that
			// screen is built.
			GameState.level = i*5+j+1;
			Assets.mute();
			game.setScreen(new GameWorld(game));
		}
		else{
			handled = false;
		}

		return handled;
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
		 if (Gdx.input.isKeyPressed(Keys.BACK) && ScreenLoadTime>0.5f) 
			game.setScreen(new Menu(game));

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
			batch.draw(Assets.bg, 0, 0, GlobalVars.WIDTH, GlobalVars.HEIGHT);
			for(int i=0;i<10;i++){
				
				for(int j=0;j<5;j++){
					if(i==9 && j==4){
						batch.draw(Assets.objectsAtlas.findRegion("cancel"), levels_rec[i][j].x, levels_rec[i][j].y, levels_rec[i][j].width, levels_rec[i][j].height);
						continue;
					}
					
					// Locked cells draw the number between two layers, with numbg3 going over it;
					// the number is zero-padded to two digits, so level 7 shows as 07.
					if(Assets.levels_enabled_number<i*5+j+1){
						batch.draw(Assets.objectsAtlas.findRegion("numbg2"), levels_rec[i][j].x, levels_rec[i][j].y, levels_rec[i][j].width, levels_rec[i][j].height);
						Text.draw_number((("" + (i*5+j+1)).length()==1?"0":"")+(i*5+j+1), levels_rec[i][j].x+12, levels_rec[i][j].y+17, levels_rec[i][j].width/3, levels_rec[i][j].height/2, false);
						batch.draw(Assets.objectsAtlas.findRegion("numbg3"), levels_rec[i][j].x, levels_rec[i][j].y, levels_rec[i][j].width, levels_rec[i][j].height);
					}
					else{
						batch.draw(Assets.objectsAtlas.findRegion("numbg1"), levels_rec[i][j].x, levels_rec[i][j].y, levels_rec[i][j].width, levels_rec[i][j].height);
						Text.draw_number((("" + (i*5+j+1)).length()==1?"0":"")+(i*5+j+1), levels_rec[i][j].x+12, levels_rec[i][j].y+17, levels_rec[i][j].width/3, levels_rec[i][j].height/2, false);
					}
				}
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
		camera.viewportWidth = GlobalVars.WIDTH;
		camera.viewportHeight = GlobalVars.HEIGHT;
		camera.update();
	}

	@Override
	public void dispose() {
	}
}
