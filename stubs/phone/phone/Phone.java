// The start (part of the phone stand-in): starts the game from AndroidLauncher on the Robolectric
// phone and plays the steps given in -Dplay, separated by ';':
//   tap X,Y  down X,Y  move X,Y  up  back  key NAME  tilt X,Y  wait S  pause  resume  restart
// Coordinates are pixels of the 480x800 screen, y down. With no steps it renders one second.
// After each step it prints the step, the screen shown and what the phone showed meanwhile.
// Run: mvn -q test -Dtest=Phone -Dplay="tap 240,300; tap 60,70"
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void play() {
        String play = System.getProperty("play", "").trim();
        if (play.isEmpty())
            play = "wait 1";
        PhoneDriver phone = PhoneDriver.start();
        report("start", phone);
        for (String step : play.split(";")) {
            step = step.trim();
            if (step.isEmpty())
                continue;
            run(phone, step);
            report(step, phone);
        }
    }

    static void run(PhoneDriver phone, String step) {
        String[] words = step.split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        String[] xy = arg.split("\\s*,\\s*");
        if (phone.finished() && !words[0].equals("restart"))
            return;
        switch (words[0]) {
            case "tap": phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
            case "down": phone.down(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); phone.frame(); break;
            case "move": phone.move(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); phone.frame(); break;
            case "up": phone.up(); phone.frame(); break;
            case "back": phone.back(); break;
            case "key": phone.key(arg.toUpperCase()); break;
            case "tilt": phone.tilt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
            case "wait": phone.waitSeconds(Float.parseFloat(arg)); break;
            case "pause": phone.pause(); break;
            case "resume": phone.resume(); break;
            case "restart": phone.restart(); break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    static void report(String step, PhoneDriver phone) {
        System.out.println("> " + step);
        System.out.println("  screen: " + phone.screenName());
        for (String line : phone.shown())
            System.out.println("  " + line);
    }
}
