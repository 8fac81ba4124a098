/*
 * Checks TimedTasks. add_new_task(period, action) schedules the undo of one pickup effect,
 * act(delta) advances time and runs the undos that are due, and reset drops every pending task.
 * The effects live in static fields of Plane, Enemies, Enemy and Collesion, so each test sets
 * those fields before acting.
 */
package com.TalneTec.AirStrikeNoFear.Extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.TalneTec.AirStrikeNoFear.Players.Enemies;
import com.TalneTec.AirStrikeNoFear.Players.Enemy;
import com.TalneTec.AirStrikeNoFear.Players.Plane;
import com.TalneTec.AirStrikeNoFear.Screens.Collesion;
import org.junit.Test;

public class TimedTasksTest {

    @Test
    public void oneTaskPerActionAndReAddingRestartsItWithItsOldPeriod() {
        TimedTasks tasks = new TimedTasks();
        Plane.rockets_enable = false;
        tasks.add_new_task(5, 1);
        tasks.act(4);
        // Re-adding action 1 restarts its clock but keeps the first period of 5. After 4 more
        // seconds nothing has run, and only at 5.5 seconds does rockets_enable come back.
        tasks.add_new_task(1, 1);
        tasks.act(4);
        assertFalse(Plane.rockets_enable);
        tasks.act(1.5f);
        assertTrue(Plane.rockets_enable);
        Plane.rockets_enable = false;
        // The task ran once and is gone, so later time does not set the flag again.
        tasks.act(10);
        assertFalse(Plane.rockets_enable);
    }

    @Test
    public void growAndShrinkCancelEachOther() {
        TimedTasks tasks = new TimedTasks();
        tasks.add_new_task(5, 4);
        tasks.add_new_task(5, 10);
        Plane.size_x = 0;
        tasks.act(6);
        // Actions 4 and 10 cancel each other, so only the later one's undo runs. With 10 added
        // last, size_x ends at -10; with 4 added last, it ends at 5 and size returns to 1.
        assertEquals(-10f, Plane.size_x, 0);
        tasks.add_new_task(5, 10);
        tasks.add_new_task(5, 4);
        Plane.size_x = 0;
        tasks.act(6);
        assertEquals(5f, Plane.size_x, 0);
        assertEquals(1, Plane.size, 0);
    }

    @Test
    public void eachActionUndoesItsPickupAndResetDropsThem() {
        TimedTasks tasks = new TimedTasks();
        Plane.rockets_enable = false;
        tasks.add_new_task(1, 1);
        // reset drops the pending task, so its undo never runs.
        tasks.reset();
        tasks.act(2);
        assertFalse(Plane.rockets_enable);

        Plane.slow_move = true;
        Enemies.slow_move = true;
        Enemies.loadTime = 3;
        Enemies.loadTick = 5;
        Plane.fireTick = 0.07f;
        Plane.fireMachineTick = 0.04f;
        Plane.machineGunFullReload = true;
        Enemy.bullets_enabled = false;
        Collesion.allow_bullet_detection = false;
        Collesion.allow_body_detection = false;
        // Every action except 4 gets a 1-second task; the checks below show the value each one
        // restores after 1.1 seconds.
        for (int action : new int[] {1, 2, 3, 5, 6, 7, 8, 9})
            tasks.add_new_task(1, action);
        tasks.act(1.1f);
        assertTrue(Plane.rockets_enable);
        assertFalse(Plane.slow_move);
        assertFalse(Enemies.slow_move);
        assertEquals(0, Enemies.loadTime, 0);
        assertEquals(4, Enemies.loadTick, 0);
        assertEquals(0.2f, Plane.fireTick, 0);
        assertEquals(0.1f, Plane.fireMachineTick, 0);
        assertFalse(Plane.machineGunFullReload);
        assertTrue(Enemy.bullets_enabled);
        assertTrue(Collesion.allow_bullet_detection);
        assertTrue(Collesion.allow_body_detection);
    }
}
