/*
 * Draws a string as a row of atlas images, one region per character, each one width wide; with
 * center set, x becomes the row's midpoint, so 3 characters of width 20 at x 100 start at 70.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.GlobalVars;

public class Text {
    public static void draw_number(String text, float x, float y, float width, float height, boolean center) {
        int len = text.length();
        if(center)
            x=x- len*width / 2f;
        for (int i = 0; i < len; i++) {
            GlobalVars.batch.draw(Assets.objectsAtlas.findRegion("" + text.charAt(i)), i * width + x, y, width, height);
        }
    }
}
