package com.selsanex.ephoto;

import static com.selsanex.ephoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.ui.person.verify.PersonVerifyFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServers;

/** The review reminder service: foreground notification, a reminder when a leader's list changes. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeVerifyTaskServiceTest {
    private StubServers servers;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        // callPhone is static and outlives each test. Clearing it stops leaders added by an
        // earlier test from being polled.
        SwConstantData.callPhone.clear();
        manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private String reminder(int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull("the reminder's channel exists", manager.getNotificationChannel(notification.getChannelId()));
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void runsInTheForegroundAndItsFirstPollReminds() throws Exception {
        SwConstantData.callPhone.add("13900000001");
        EmployeeVerifyTaskService service = Robolectric.buildService(EmployeeVerifyTaskService.class).create().get();
        // 6666 is the id the service's own foreground notification must use.
        assertEquals(6666, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("下级人员审核提醒服务",
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        // The first poll answers on a background thread. waitUntil keeps the main looper running
        // until the notification is posted.
        waitUntil(() -> shadowOf(manager).getNotification(10000) != null);
        // The order of the two sections in the text is not fixed, so either order is accepted.
        assertTrue(reminder(10000).matches("(20B,21B|21B,20B)标段有2人员未审核"));
        // Tapping the reminder must open the person review fragment inside ContainerActivity.
        shadowOf(manager).getNotification(10000).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PersonVerifyFragment.class.getCanonicalName(), opened.getStringExtra("fragment"));
    }

    /** The threads now running a service's polling loop. */
    private static Set<Thread> pollers() {
        // This counts any thread with a frame in a nested or lambda class of the service, wherever
        // that frame is in its stack.
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(EmployeeVerifyTaskService.class.getName() + "$")) threads.add(thread);
            }
        });
        return threads;
    }

    @Test
    public void destroyingTheServiceEndsItsPolling() {
        // This snapshot keeps pollers left running by earlier tests in the same JVM out of the
        // check.
        Set<Thread> before = pollers();
        ServiceController<EmployeeVerifyTaskService> service = Robolectric.buildService(EmployeeVerifyTaskService.class).create();
        // This waits until at least one poller started by this service appears.
        waitUntil(() -> !before.containsAll(pollers()));
        Set<Thread> started = pollers();
        started.removeAll(before);
        service.destroy();
        // Only the threads this service started have to end; older pollers may still be running.
        waitUntil(() -> Collections.disjoint(pollers(), started));
    }

    /** Polls each leader's list through the service, one after the other, waiting until each answer is handled. */
    private void poll(EmployeeVerifyTaskService service, String... phones) {
        for (String phone : phones) {
            // This is an identity comparison. verifyPeople must assign a new list for each answer,
            // or the wait times out.
            List<?> before = service.newPersonData;
            Map<String, Object> ask = new HashMap<>();
            ask.put("omit", "faceImage,healthImg,modifyTime,creatTime,corpCode,covidProve");
            ask.put("is2PM", "0");
            ask.put("leaderPhoneNum", phone);
            service.verifyPeople(ask);
            waitUntil(() -> service.newPersonData != before);
        }
    }

    private void setPerson(String name, String key, Object value) {
        // Edits to servers.data are made while holding the servers monitor, as everywhere else in
        // these tests.
        synchronized (servers) {
            for (Object o : servers.data.getJSONArray("people")) {
                if (((JSONObject) o).getString("workerName").equals(name)) ((JSONObject) o).put(key, value);
            }
        }
    }

    @Test
    public void remindsOnlyWhenALeadersListChanges() {
        SwConstantData.callPhone.add("13900000001");
        SwConstantData.callPhone.add("13900000009");
        EmployeeVerifyTaskService service = Robolectric.buildService(EmployeeVerifyTaskService.class).create().get();
        // Each of the two leaders' first polls reminds, one id each, counting up from 10000. So
        // the second reminder is 10001.
        waitUntil(() -> shadowOf(manager).getNotification(10001) != null);
        poll(service, "13900000001", "13900000009");
        // Polling lists that have not changed posts nothing new.
        assertNull(shadowOf(manager).getNotification(10002));

        setPerson("刘伟", "is2PM", true);
        poll(service, "13900000001", "13900000009");
        // Only the changed list reminds, so exactly one new notification appears and no second.
        assertEquals("21B标段有1人员未审核", reminder(10002));
        assertNull(shadowOf(manager).getNotification(10003));

        setPerson("刘伟", "is2PM", false);
        setPerson("孙磊", "leaderPhoneNum", "13900000001");
        setPerson("孙磊", "BDName", "22B");
        poll(service, "13900000001");
        // The text names two different sections (the backreference keeps them apart) and then
        // counts all three.
        assertTrue(reminder(10003).matches("(2[012]B),(?!\\1)(2[012]B)等3个标段有3人员未审核"));
    }
}
