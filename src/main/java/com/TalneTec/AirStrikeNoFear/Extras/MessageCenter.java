/*
 * Keeps one timer per on-screen message and draws each message whose timer is below the
 * four-second limit as a blinking atlas image, stacked downward from y 650. load must run before
 * draw, show_message or reset, since all of them index the timers array it allocates. show_message
 * restarts a timer at zero, and reset sets every timer to the limit so nothing is drawn.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import com.TalneTec.AirStrikeNoFear.Assets;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MessageCenter {
    private static float[] timers;
    private static float tick =4;
    private static int message_count =6;
    private static int height;

    public static void load()
    {
        timers = new float[message_count];
        reset();
    }

    public static void draw(SpriteBatch batch,float delta)
    {
        height=650;
        // Timers advance only while running or game over, so in the ready state a visible message
        // stays frozen but is still drawn.
        if(GameState.isRunning() || GameState.isGameOver()) {
            for (int i = 0; i < message_count; i++)
                timers[i] += delta;
        }

        if(GameState.isRunning() || GameState.isReady() || GameState.isGameOver()) {
            for (int i = 0; i < message_count; i++) {
                if (timers[i] < tick) {
                    // blink the message while its timer runs
                    if (Math.round(timers[i] * 2) % 2 == 1) {
                        // The image shows in alternating half-second spans: at t 0.5, round(1.0)
                        // is 1 so it draws; at t 1.0, round(2.0) is 2 so it hides. The region name
                        // is the message index as a string.
                        batch.draw(Assets.messagesAtlas.findRegion(i + ""), 90, height, 300, 45);
                    }
                    // Each active message keeps its 55-pixel row whether or not it is drawn this
                    // frame, so the stack does not jump as messages blink.
                    height -=55;
                }
            }
        }
    }

    public static void show_message(int messageId)
    {
        timers[messageId]=0;
        // Showing message 1 expires message 4 at once.
        if(messageId == 1)
            timers[4]=tick;
        // Message 4 also plays a sound; outside battle mode message 0 is expired right after being
        // restarted, so it never appears there.
        if(messageId == 4)
            Assets.play_sound(9);
        else if(!GameState.isBattle && messageId == 0)
            timers[0]=tick;
    }

    public static void reset()
    {
        for(int i=0;i<message_count;i++)
            timers[i]=tick;
    }
}
