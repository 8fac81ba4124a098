/*
 * Runs delayed effects: each task adds frame time until it exceeds its period, then writes fixed
 * values into static game fields for its action number and is dropped. The owner schedules with
 * add_new_task and calls act once per frame; reset discards pending tasks without running them.
 * Scheduling an action that already has a live task restarts that task's clock instead of adding a
 * second one. A task cancelled by finish is removed on the next act and never runs.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import com.TalneTec.AirStrikeNoFear.Players.Enemies;
import com.TalneTec.AirStrikeNoFear.Players.Enemy;
import com.TalneTec.AirStrikeNoFear.Players.Plane;
import com.TalneTec.AirStrikeNoFear.Screens.Collesion;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class TimedTasks {
    private Array<GameTask> tasks = new Array<GameTask>();
    /**
     * Shared scratch reference; add_new_task relies on it still pointing at the matched task after
     * a search loop stops.
     */
    private GameTask task;
    public void act(float delta) {
        Iterator<GameTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            task = iter.next();
            task.act(delta);
            // Validity is checked before completion, so a cancelled task is dropped even if its
            // time has passed.
            if(!task.is_valid())
                iter.remove();
            else if (task.isDone()) {
                execute_task(task.getAtion());
                iter.remove();
            }
        }
    }
    public void reset()
    {
        Iterator<GameTask> iter = tasks.iterator();
        while (iter.hasNext())
        {
            iter.next();
            iter.remove();
        }
    }

    public void add_new_task(float period, int action)
    {
        boolean already_act=false;
        Iterator<GameTask> iter = tasks.iterator();
        while(iter.hasNext()&&!already_act)
        {
            task=iter.next();
            if(task.getAtion() == action && task.is_valid())
                already_act=true;
        }
        // The search loop stops right after assigning a match, so task holds it here; restarting
        // its clock extends the wait and keeps the original period.
        if(already_act)
            task.reset();
        else {
                // actions 4 and 10 cancel each other
                if (action == 4) {
                    // The first pending task with the opposite action is cancelled, so it never
                    // fires and only the newer one does.
                    already_act = false;
                    iter = tasks.iterator();
                    while (iter.hasNext() && !already_act) {
                        task = iter.next();
                        if (task.getAtion() == 10)
                            already_act = true;
                    }
                    if (already_act)
                        task.finish();
                }

                if (action == 10) {
                    already_act = false;
                    iter = tasks.iterator();
                    while (iter.hasNext() && !already_act) {
                        task = iter.next();
                        if (task.getAtion() == 4)
                            already_act = true;
                    }
                    if (already_act)
                        task.finish();
                }
            // Reached only when no valid task had this action, so at most one valid task per
            // action exists at a time.
            tasks.add(new GameTask(period,action));
            }
    }

    private void execute_task(int action)
    {
        // Each case writes fixed values into static fields of Plane, Enemies, Enemy or Collesion;
        // any other action number does nothing.
        switch (action)
        {
            case 1:
                Plane.rockets_enable=true;
                break;
            case 2:
                Plane.slow_move=false;
                break;
            case 3:
                Enemies.slow_move = false;
                // Action 3 also restarts the enemy spawn clock and sets the spawn interval to 4
                // seconds.
                Enemies.loadTime=0f;
                Enemies.loadTick = 4f;
                break;
            case 4:
                Plane.size =1f;
                Plane.size_x = 5f;
                break;
            case 5:
                Plane.fireTick =0.2f;
                Plane.fireMachineTick =0.1f;
                break;
            case 6:
                Plane.machineGunFullReload=false;
                break;
            case 7:
                Enemy.bullets_enabled=true;
                break;
            case 8:
                Collesion.allow_bullet_detection=true;
                break;
            case 9:
                Collesion.allow_body_detection=true;
                break;
            case 10:
                Plane.size =1f;
                Plane.size_x = -10f;
                break;
            default:
                break;
        }
    }

    /**
     * Inner task holding elapsed time against a period. Time stops accumulating once the task is
     * invalid, and isDone needs strictly more elapsed time than the period, so a period of 0 fires
     * on the first act with a positive delta.
     */
    private class GameTask {
        private float delta;
        private float period;
        private int action;
        private boolean valid;

        GameTask(float newPeriod, int newAction) {
            period = newPeriod;
            action = newAction;
            delta = 0;
            valid=true;
        }

        public void act(float amount) {
            if (valid)
                delta += amount;
        }

        public boolean isDone() {
            return delta > period;
        }

        public int getAtion() {
            return action;
        }

        /**
         * Restarts elapsed time only; period and validity are unchanged.
         */
        public void reset() {
            delta = 0;
        }

        public void finish() {
            valid = false;
        }

        public boolean is_valid()
        {
            return valid;
        }

    }
}
