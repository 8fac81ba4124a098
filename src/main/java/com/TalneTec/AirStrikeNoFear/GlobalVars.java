/*
 * Shared constants and state: the fixed 480x800 virtual screen size, the batch and camera set by
 * AirStrikeNoFear.create, and a login flag with accessors.
 */
package com.TalneTec.AirStrikeNoFear;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GlobalVars {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    public static final int ASPECT_RATIO = 0;
    
    public static SpriteBatch batch;
    public static OrthographicCamera camera;
    
    //FB
    public static boolean isLoggedin = false;
    public static void setFBlogedin(boolean _isLoggedin){
    	isLoggedin = _isLoggedin;
    }
    public static boolean isFBlogedin(){
    	return isLoggedin;
    }
}
