/*
 * Runs when a broadcast arrives, for example from a scheduled alarm, and posts a notification
 * inviting the user to take the test again. It first reports an analytics event. It then builds a
 * back stack that opens MainActivity on tap and reads the body text from shared preferences. On
 * Android 8.0 and later it also registers a channel before posting.
 */
package rendania.ru.explain.noty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import rendania.ru.explain.MainActivity;
import rendania.ru.explain.R;

public class AlarmReceiver extends BroadcastReceiver{

@Override
public void onReceive(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, MainActivity.class);

        HashMap<String, Object> eventValues = new HashMap<>();
        String event = "уведомлено";

        eventValues.put(event, event);
        String eventName = "Появилось в уведомлениях тест повторить ";
        YandexMetrica.reportEvent(eventName, eventValues);


        // addParentStack places the parent activities declared for MainActivity beneath it, so
        // pressing Back from the opened screen goes through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.addNextIntent(mainIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each alarm reuse the same PendingIntent
        // and update its extras.
        PendingIntent pendingIntent=stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);


        Notification.Builder builder=new Notification.Builder(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("package_prefs", Context.MODE_PRIVATE);
        // If "disc" was never saved, the body shows the literal "DNF".
        String text =sharedPreferences.getString("disc","DNF");


        Notification notification=builder.setContentTitle(context.getString(R.string.Take_the_test_again))//заголовок - жирный текст\\задядает текст заголовка
        .setContentText(text)//текст уведомления
        .setTicker("New Message Alert!")//текст в строке состояния
        .setSmallIcon(R.mipmap.ic_launcher)//маленькая иконка
        .setContentIntent(pendingIntent).build();//отправка при произведении активности Установка PendingIntent в Уведомление

        // A notification without a channel is not shown on 8.0 and later, so it is rebuilt from
        // the same builder with the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = builder.setChannelId("com.singhajit.notificationDemo.channelId").build();
        }

        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("com.singhajit.notificationDemo.channelId",
                    "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);

            // Creating a channel whose id already exists adds no second channel, so repeating this
            // on each alarm leaves just one.
            notificationManager.createNotificationChannel(notificationChannel);

        }
        // The daily receiver in this package also posts with id 0, so each of these notifications
        // replaces whatever the other one last posted.
        notificationManager.notify(0,notification);


        }
}
