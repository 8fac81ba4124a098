/*
 * Offers act and draw methods whose bodies are empty, so calling them has no effect.
 */
package com.TalneTec.AirStrikeNoFear.Players;

public class BackGround {
    public void act(float delta) {
    }

    public void draw() {
    }
}
