/*
 * Robolectric tests that drive the app from its launcher and through its two notifications. They
 * cover the lesson grid and the daily alarm MainActivity schedules, the phrase notification that
 * the alarm's PendingIntent posts, the Notification screen that tapping it opens, and the reminder
 * AlarmReceiver posts. Before each test, setUp clears the PhraseDatabase singleton and pins the
 * default locale to English, so each test starts without a database left by an earlier one and
 * reads English text.
 */
package rendania.ru.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotification;

import phrase.db.PhraseDatabase;
import rendania.ru.explain.noty.AlarmDayly;
import rendania.ru.explain.noty.AlarmReceiver;

/** Start, the lesson list and the two notifications (jobs 1, 2, 8 and 9). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;

    @Before
    public void setUp() {
        // Static singleton cleared so a database built by an earlier test in the same run is not
        // carried over.
        PhraseDatabase.instance = null;
        // The phrase pattern checked in the alarm test expects a capital Latin letter after the
        // dash, which depends on the default locale.
        Locale.setDefault(Locale.ENGLISH);
        app = RuntimeEnvironment.getApplication();
    }

    /** Also the README's start command: opens the launcher as a user does and prints the cards. */
    @Test
    public void startShowsLessonCardsAndSetsDailyAlarm() {
        assertTrue(app instanceof phrasebook);
        // Startup must already have logged an AppMetrica activation; get(0) throws if nothing was
        // logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").get(0).msg.startsWith("activate"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the activity through create, start, resume and visible, so the list has
        // laid out its on-screen cards before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerviews);
        // 23 cards in two staggered columns, but only the cards laid out on screen are children,
        // so the loop checks and prints just those.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.number);
            TextView label = list.getChildAt(i).findViewById(R.id.urok);
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.image)).getDrawable());
            System.out.println("card " + number.getText() + " " + label.getText());
        }
        // The first child is card 1, so the shown numbers start at one, not zero.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.number)).getText().toString());

        // peekNextScheduledAlarm leaves the alarm in the shadow's list, unlike
        // getNextScheduledAlarm in the next test.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class))
                .peekNextScheduledAlarm();
        // Read back as local time: the alarm must fire at hour 20 and repeat every INTERVAL_DAY.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals("baga.daily", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void dailyAlarmPostsPhraseThatOpensItsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
        // getNextScheduledAlarm takes the alarm out of the shadow's list and cancel drops it too,
        // so the alarm found at the end must be one scheduled again when this one fired.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        alarmManager.cancel(alarm.operation);

        alarm.operation.send();
        // The broadcast is handled on the main looper, so it must be idled before the notification
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(0);
        ShadowNotification shown = shadowOf(notification);
        // The static phrase is read after the alarm ran; the pattern requires " — " followed by a
        // capital letter A to Z.
        assertNotNull(AlarmDayly.phrase);
        assertEquals(AlarmDayly.phrase, shown.getContentTitle().toString());
        assertTrue(AlarmDayly.phrase.matches(".* — [A-Z].*"));
        assertEquals(app.getString(R.string.open_to_read), shown.getContentText().toString());
        assertNotNull(shadowOf(alarmManager).peekNextScheduledAlarm());

        // The tap intent is replayed into the Notification activity, which must show the same
        // static phrase and details as the notification.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Notification screen = Robolectric.buildActivity(Notification.class, tap).setup().get();
        assertEquals(AlarmDayly.phrase, ((TextView) screen.findViewById(R.id.phrase)).getText().toString());
        assertEquals(AlarmDayly.phraseDetails, ((TextView) screen.findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void reminderShowsSavedTextOrDnfAndOpensLessonList() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Nothing is saved under "disc" in package_prefs yet, so the expected text is DNF.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.Take_the_test_again), shadowOf(notification).getContentTitle().toString());
        assertEquals("DNF", shadowOf(notification).getContentText().toString());
        // Tapping the reminder must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // commit writes the value before the next broadcast; getNotification(0) then gives the
        // notification posted again under id 0 with the saved text.
        app.getSharedPreferences("package_prefs", 0).edit().putString("disc", "Lesson 5: 8 of 10").commit();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lesson 5: 8 of 10", shadowOf(shadowOf(manager).getNotification(0)).getContentText().toString());
    }
}
