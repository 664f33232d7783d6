/*
 * Handles a tap on a lesson card by opening Book_Activity_detal with the tapped phrase's text as
 * the "Description" extra, then reporting an analytics event. The adapter and position are fixed
 * at construction, and each click reads whatever item sits at that index in adapter.items at that
 * moment.
 */
package app.lesson.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import rendania.ru.explain.Book_Activity_detal;

public class LessonClickListener implements View.OnClickListener {
    public final int position;
    public final ImageCardAdapter adapter;

    public LessonClickListener(ImageCardAdapter adapter, final int pos) {
        this.position = pos;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Ids above 8 first read the stored preference, then take the same open-and-report steps
        // as ids below 9.
        if (adapter.items.get(position).id > 8) {
            SharedPreferences sPref = adapter.context.getSharedPreferences("package_prefs", Context.MODE_PRIVATE);
            String savedText = sPref.getString("key", "DNF");
            // the result is not used; the lesson opens either way
            savedText.equals("value");
            Intent intent = new Intent(adapter.context, Book_Activity_detal.class);
            intent.putExtra("Description", adapter.items.get(position).text);
            adapter.context.startActivity(intent);
            String lessonText = adapter.items.get(position).text;
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            // The event map uses the lesson text as both key and value, e.g. a text of "A" sends
            // {A=A}.
            eventValue.put(lessonText, lessonText);
            YandexMetrica.reportEvent("Событие клик на урок", eventValue);
        }
        if (adapter.items.get(position).id < 9) {

            Intent intent = new Intent(adapter.context, Book_Activity_detal.class);

            intent.putExtra("Description", adapter.items.get(position).text);

            adapter.context.startActivity(intent);
            String lessonText = adapter.items.get(position).text;
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(lessonText, lessonText);
            YandexMetrica.reportEvent("Событие клик на урок", eventValue);

        }
    }

    /**
     * Closes the dialog it is attached to; the listener passed to the constructor is not kept.
     */
    public static class DialogCancelListener implements DialogInterface.OnClickListener {
        public DialogCancelListener(LessonClickListener listener) {
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }
}
