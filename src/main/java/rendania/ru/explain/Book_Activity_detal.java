/*
 * Lesson detail screen. It reads the lesson number from the Description extra, maps a few numbers
 * onto the previous lesson, and loads every row of the locale's phrase table whose categoty equals
 * that number. It shows those rows in a one-column list through LessonAdapter. For lesson 0 only,
 * it shows a 1–23 slider whose position changes go to ActivityHolder.
 */
package rendania.ru.explain;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lesson.ActivityHolder;
import app.lesson.adapter.LessonAdapter;
import phrase.db.PhraseDatabase;
import phrase.model.PhraseItem;

import java.util.ArrayList;

public class Book_Activity_detal extends Activity {

    public RecyclerView recyclerView;
    public String Description;
    public LessonAdapter adapter;
    public FluidSlider slider;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detal);
        final LottieAnimationView animationView = findViewById(R.id.animation_view);
        titleView = findViewById(R.id.textView);

        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number,
        // and the activity then fails to start.
        int lessonNumber = Integer.parseInt(getIntent().getStringExtra("Description"));
        Log.d("номер",String.valueOf(lessonNumber));
        // Lessons 23, 20 and 17 reuse the rows of lessons 22, 19 and 16. For example, an extra of
        // "20" queries categoty=19.
        if(lessonNumber==23)
        {
            lessonNumber=22;
        }
        if(lessonNumber==20)
        {
            lessonNumber=19;
        }
        if(lessonNumber==17)
        {
            lessonNumber=16;
        }
        PhraseDatabase phraseDatabase;
        phraseDatabase = PhraseDatabase.getInstance(this);
        // The home screen closes the shared connection after loading, so openDatabase must run
        // again here before phraseDatabase.db is queried.
        phraseDatabase.openDatabase();

        Integer number= Integer.valueOf(lessonNumber);
        ArrayList<PhraseItem> phrases = new ArrayList<>();
        Cursor cursor = phraseDatabase.db.rawQuery("SELECT * FROM "+phraseDatabase.tableName+" where categoty="+number, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 7 becomes categoryId and column 8 becomes transcription. Columns 1 and 2 are
            // the phrase text and its translation.
            phrases.add(new PhraseItem(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getString(8),cursor.getString(9),cursor.getInt(10),cursor.getString(0)));

            cursor.moveToNext();
        }
        cursor.close();




        recyclerView = findViewById(R.id.recyclerDetail);
        adapter = new LessonAdapter(this, phrases);
        recyclerView.setAdapter(adapter);

        // A GridLayoutManager with a span count of 1 lays the list out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Logs "5" when the content moves down and "6" otherwise, including dy of 0.
                String str = dy > 0 ? "5" : "6";
                Log.i("Скрол", str);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        slider = findViewById(R.id.fluidSlider);
        slider.setBeginTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Log.d("D","setBeginTrackingListener");
                return Unit.INSTANCE;
            }
        });
        slider.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The title is hidden once the user lets go of the slider and is not shown again
                // on this screen.
                titleView.setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            }
        });
        slider.setStartText(String.valueOf(1));
        slider.setEndText(String.valueOf(23));


        // The check uses the remapped number, and 0 is never remapped.
        if(lessonNumber==0) {
            slider.setVisibility(View.VISIBLE);
            slider.setPositionListener(new ActivityHolder(this) );
        }
        else {
            slider.setVisibility(View.INVISIBLE);
        }



    }

    /**
     * Entry point for outside code that wants to jump the list to a given row.
     */
    public void scrollToItem(Integer position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onBackPressed() {
        // selectedPosition is static and outlives this activity, so it is cleared before leaving.
        LessonAdapter.selectedPosition = null;
        super.onBackPressed();
    }
}
