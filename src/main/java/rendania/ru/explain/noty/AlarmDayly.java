package rendania.ru.explain.noty;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.yandex.metrica.YandexMetrica;

import phrase.db.PhraseDatabase;

import java.util.HashMap;

import rendania.ru.explain.MainActivity;
import rendania.ru.explain.Notification;
import rendania.ru.explain.R;

/**
 * Shows one stored phrase as a notification, then schedules the next daily alarm through
 * MainActivity.
 */
public class AlarmDayly extends BroadcastReceiver {

    /**
     * Computed once when the class loads, so every broadcast in the same process shows the same
     * row; casting to int gives 0..34, for example 12.7 becomes position 12.
     */
    public static double phrasePosition = Math.random() * 35;//случайная позиция фразы 0..35
    public static String phrase;
    public static String phraseDetails;
    @Override
    public void onReceive(Context context, Intent intent) {




        PhraseDatabase phraseDatabase = PhraseDatabase.getInstance(context);

        phraseDatabase.openDatabase();
        String s = "1";
        // Takes rows with _id 1 to 35 inclusive; cursor positions are 0-based, so position 0 is
        // the first of them.
        Cursor cursor= phraseDatabase.db.rawQuery("SELECT * FROM " + phraseDatabase.notificationTableName + " where _id>="+s+" and _id<="+35+"", null);
        // With no rows, nothing is shown and the next alarm is not scheduled either.
        if (cursor.getCount() == 0) {
            Log.i("ошибка","ошибка");
            cursor.close();
            phraseDatabase.db.close();
            return;
        }

        // Needs at least (int) phrasePosition + 1 rows in the result.
        cursor.moveToPosition((int) phrasePosition);


        phrase = cursor.getString(1);//содержит фразы из бд
        phraseDetails = cursor.getString(2);
        cursor.close();


        // The strings are read out of the cursor before the database is closed.
        SQLiteDatabase db = phraseDatabase.db;
        if (db != null) db.close();




        HashMap<String, Object> eventValues = new HashMap<>();

        String event;
        event="появилось в 19:00 ежедневно";
        eventValues.put(event,event);
        String eventName="Уведомление - способы напоминания";
        YandexMetrica.reportEvent(eventName,eventValues);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent phraseIntent = new Intent(context, Notification.class);
        phraseIntent.putExtra("kod","1");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each run.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, phraseIntent,  PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder=new NotificationCompat.Builder(context,null);

        builder.setSmallIcon(R.drawable.ic_launcher_background);//маленькая иконка


        builder.setContentTitle(phrase);//задядает текст заголовка/заголовок - жирный текст



        builder.setContentText(context.getString(R.string.open_to_read));//текст уведомления/указывает текст сообщения, отображаемое уведомление, если развернуто
        builder.setContentIntent(pendingIntent)//Устанавливает PendingIntent , к которому возвращается, когда пользователь щелкает уведомление


                .setAutoCancel(true);//убирает уведомление при нажатии на уведомление
        builder.setPriority(NotificationCompat.PRIORITY_HIGH); // высокий приоритет
        // The builder's template notification is not open to the app, so these fields are set on
        // the built notification, which is then posted.
        android.app.Notification notification=builder.build();
        notification.defaults = android.app.Notification.DEFAULT_ALL; //все параметры по умолчанию (звук, вибрация, свет)
        notification.flags |= android.app.Notification.FLAG_SHOW_LIGHTS; // мигание индикатора
        // Id 0 is also used by AlarmReceiver, so each notification replaces the other.
        manager.notify(0,notification);








        // Each delivery schedules the next one.
        new MainActivity().scheduleDailyAlarm(context);
        Log.i("инфо","установилось ежед через рецелер");

    }
}
