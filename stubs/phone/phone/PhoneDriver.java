// Device stand-in: the phone that hosts AndroidLauncher, on Robolectric. Robolectric has no GL thread
// and never creates a surface, so this driver does what the phone's GL thread would: it gives the
// game a 480x800 surface, renders frames on the main thread, each 1/60 s of the phone's clock later,
// delivers touches, keys and the accelerometer to the GL view, idles the main looper (handler
// messages), sends the app to the background and back, and finishes it so that dispose() runs.
// It also reads what the phone showed besides GL: toasts, links opened, vibration and the lines
// that the stand-ins log.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import com.TalneTec.AirStrikeNoFear.GlobalVars;
import com.TalneTec.AirStrikeNoFear.Screens.GameState;
import com.TalneTec.AirStrikeNoFear.android.AndroidLauncher;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.facebook.Session;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PhoneDriver {
    public static final int WIDTH = 480, HEIGHT = 800;
    /** Log tags of the stand-ins whose lines the phone shows. */
    static final String[] STAND_IN_TAGS = {"Facebook", "Advertize"};

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    AndroidGraphics graphics;
    /**
     * glGetString gives an empty string and every other call gives null, whereas a device's GL10
     * reports real driver strings and results.
     */
    final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "" : null);
    long downTime;
    /** Frames rendered: the phone's clock (whole milliseconds) moves 16 or 17 ms a frame, 60 frames a second. */
    long clockFrames;
    int toastsSeen, logsSeen;
    final List<String> shown = new ArrayList<>();

    /** A fresh start of the app, as in a new process: the statics a new process would not have are cleared. */
    public static PhoneDriver start() {
        try {
            Field active = Session.class.getDeclaredField("activeSession");
            active.setAccessible(true);
            active.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GlobalVars.isLoggedin = false;
        GameState.level = 1;
        GameState.isBattle = false;
        PhoneDriver phone = new PhoneDriver();
        phone.launch(null);
        return phone;
    }

    /** Starts AndroidLauncher as the launcher would (with the state it saved, if any), and gives the game its surface. */
    void launch(Bundle savedState) {
        // Each music lasts an hour, longer than any run: a short one would loop and flood the main looper.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).create(savedState);
        activity = controller.get();
        // This accelerometer reports only when tilt sends a reading, whereas a device's
        // accelerometer streams readings all the time.
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller.start();
        if (savedState != null)
            controller.restoreInstanceState(savedState);
        controller.postCreate(savedState).resume().visible().windowFocusChanged(true);
        graphics = (AndroidGraphics) activity.getGraphics();
        // The GL20 is set by hand and onSurfaceCreated is never called, whereas a device's GL
        // thread calls onSurfaceCreated before onSurfaceChanged.
        graphics.setGL20(new AndroidGL20());
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        idle();
    }

    SensorManager sensorManager() {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    public Game game() {
        return (Game) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    public String screenName() {
        if (activity.isFinishing() || controller == null)
            return "app finished";
        return screen() == null ? "none" : screen().getClass().getSimpleName();
    }

    /**
     * One frame of the GL thread, then the main looper's messages. The phone's clock (which libGDX's delta,
     * the gesture times and delayed messages read) first moves on by one frame, running what falls due.
     */
    public void frame() {
        if (finished())
            return;
        long before = clockFrames++ * 1000 / 60;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockFrames * 1000 / 60 - before));
        graphics.onDrawFrame(gl10);
        idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++)
            frame();
    }

    /** Seconds of the game's time: 60 frames a second. */
    public void waitSeconds(float seconds) {
        frames(Math.round(seconds * 60));
    }

    /** Runs the main looper's messages; an app that finishes meanwhile is taken down to onDestroy. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null && activity.isFinishing()) {
            lifecycle(() -> controller.pause().stop().destroy());
            controller = null;
        }
        collect();
    }

    public boolean finished() {
        return controller == null;
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN)
            downTime = now;
        // A single pointer at the default pressure; a device can report several fingers and
        // varying pressure.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    float lastX, lastY;

    public void down(float x, float y) {
        lastX = x;
        lastY = y;
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        lastX = x;
        lastY = y;
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up() {
        touch(MotionEvent.ACTION_UP, lastX, lastY);
    }

    /** A finger's tap: down, one frame, up, and the frame that takes the lift. */
    public void tap(float x, float y) {
        down(x, y);
        frame();
        up();
        frame();
    }

    /** A key held for one frame; name is a libGDX Input.Keys name such as SPACE or BACK. */
    public void key(String name) {
        int code;
        try {
            code = Input.Keys.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no key " + name);
        }
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        frame();
        if (!finished()) {
            view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            frame();
        }
    }

    public void back() {
        key("BACK");
    }

    /** The accelerometer reads x, y (and gravity on z). */
    public void tilt(float x, float y) {
        SensorManager sensors = sensorManager();
        SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {x, y, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        frame();
    }

    /** The app to the background. */
    public void pause() {
        // Unlike a device, which saves the instance state on the way to the background, this does
        // not.
        lifecycle(() -> controller.pause().stop());
        collect();
    }

    /** The app back to the foreground. */
    public void resume() {
        controller.restart().resume().windowFocusChanged(true);
        frame();
    }

    /** The app finishes; its activity is taken down and the game disposed. */
    public void finish() {
        activity.finish();
        idle();
    }

    /** Finishes the app and starts it again; saved preferences stay. */
    public void restart() {
        if (!finished())
            finish();
        launch(null);
    }

    /** The activity is made anew, as after a configuration change: it gets the state it saved. */
    public void recreate() {
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The old activity is finished, so it goes down as on exit with isFinishing true; a
        // device's recreation leaves isFinishing false.
        finish();
        launch(state);
    }

    /**
     * Lifecycle calls that pause libGDX wait for the GL thread to take the pause (and, when finishing,
     * the destroy) in a frame: a second thread renders frames meanwhile, as the GL thread would.
     */
    void lifecycle(Runnable calls) {
        final boolean[] done = {false};
        Thread gl = new Thread(() -> {
            while (!done[0]) {
                graphics.onDrawFrame(gl10);
                sleep(5);
            }
        }, "GLThread stand-in");
        gl.start();
        try {
            calls.run();
        } finally {
            done[0] = true;
            try {
                gl.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Real time (Robolectric's SystemClock.sleep only moves its own clock). */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    View view() {
        return graphics.getView();
    }

    /** Takes what the phone showed since the last look: toasts, links, vibration, stand-ins' log lines. */
    void collect() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            shown.add("toast: " + toastText(toasts.get(toastsSeen)));
        if (activity != null) {
            Intent started;
            while ((started = shadowOf(activity).getNextStartedActivity()) != null)
                shown.add("link: " + started.getAction() + " " + started.getDataString());
        }
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        if (shadowOf(vibrator).isVibrating()) {
            shown.add("vibration: " + shadowOf(vibrator).getMilliseconds() + " ms");
            // Cancelled once seen, so a vibration ends here instead of running its full time as it
            // would on a device.
            vibrator.cancel();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            for (String tag : STAND_IN_TAGS)
                if (tag.equals(item.tag))
                    shown.add("log " + item.tag + ": " + item.msg);
        }
    }

    /** A toast's text (Robolectric's ShadowToast keeps it in a private field). */
    public static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the phone showed since the last call, and forgets it. */
    public List<String> shown() {
        collect();
        List<String> all = new ArrayList<>(shown);
        shown.clear();
        return all;
    }
}
