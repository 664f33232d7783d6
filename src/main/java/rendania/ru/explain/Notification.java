package rendania.ru.explain;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import rendania.ru.explain.noty.AlarmDayly;

/**
 * Opened from the daily notification: shows the phrase that AlarmDayly picked and its details.
 */
public class Notification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        TextView phraseView = findViewById(R.id.phrase);
        TextView detailsView = findViewById(R.id.details);
        phraseView.setText(AlarmDayly.phrase);
        detailsView.setText(AlarmDayly.phraseDetails);
    }
}
