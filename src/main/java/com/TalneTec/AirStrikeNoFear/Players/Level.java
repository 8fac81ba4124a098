/*
 * Reads a level file from the internal levels folder, one line per enemy; each loadEnemyVars call
 * parses the next line into fixed-width integer fields, returning false at end of file or when
 * reading fails. Enemies reads the package fields right after a true return, before the next call
 * overwrites them. closeLevel closes the reader.
 */
package com.TalneTec.AirStrikeNoFear.Players;

import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class Level {
    int type, x,
            y, move, moveArg1, moveArg2,speed,health;
    String line;
    BufferedReader in = null;
    Reader reader;
    public Level(String fileName) throws IOException {
        reader = Gdx.files.internal("levels/" + fileName).reader();

        in = new BufferedReader(reader);
    }

    public boolean loadEnemyVars() {
        boolean loaded = false;
        try {

            line = in.readLine();
        } catch (NumberFormatException | IOException e) {
            return loaded;
        }
        // Fields by position: 2 digits type, 3 x, 3 y offset, 2 move, 2 and 2 move arguments, 1
        // speed, 2 health, 17 in all; y digits 050 place the enemy at HEIGHT plus 50, above the
        // top of the screen.
        if (line != null) {

            //substring(from,to)
            type = Integer.parseInt(line.substring(0, 2));
            x = Integer.parseInt(line.substring(2, 5));
            y =  GlobalVars.HEIGHT+Integer.parseInt(line.substring(5, 8));
            move = Integer.parseInt(line.substring(8, 10));
            moveArg1 = Integer.parseInt(line.substring(10, 12));
            moveArg2 = Integer.parseInt(line.substring(12, 14));
            speed = Integer.parseInt(line.substring(14, 15));
            health = Integer.parseInt(line.substring(15, 17));
            loaded = true;
        }
        return loaded;
    }

    public void closeLevel() {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
