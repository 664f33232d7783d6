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

        int DescriptionI = Integer.parseInt(getIntent().getStringExtra("Description"));
        Log.d("номер",String.valueOf(DescriptionI));
        if(DescriptionI==23)
        {
            DescriptionI=22;
        }
        if(DescriptionI==20)
        {
            DescriptionI=19;
        }
        if(DescriptionI==17)
        {
            DescriptionI=16;
        }
        PhraseDatabase phraseDatabase;
        phraseDatabase = PhraseDatabase.getInstance(this);
        phraseDatabase.openDatabase();

        Integer number= Integer.valueOf(DescriptionI);
        ArrayList<PhraseItem> array = new ArrayList<>();
        Cursor c3 = phraseDatabase.db.rawQuery("SELECT * FROM "+phraseDatabase.tableName+" where categoty="+number, null);
        c3.moveToFirst();
        while (!c3.isAfterLast()) {
            array.add(new PhraseItem(c3.getInt(0),c3.getString(1),c3.getString(2),c3.getString(3),c3.getInt(4),c3.getInt(5),c3.getInt(6),c3.getInt(7),c3.getString(8),c3.getString(9),c3.getInt(10),c3.getString(0)));

            c3.moveToNext();
        }
        c3.close();




        recyclerView = findViewById(R.id.recyclerDetail);
        adapter = new LessonAdapter(this, array);
        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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
                titleView.setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            }
        });
        slider.setStartText(String.valueOf(1));
        slider.setEndText(String.valueOf(23));


        if(DescriptionI==0) {
            slider.setVisibility(View.VISIBLE);
            slider.setPositionListener(new ActivityHolder(this) );
        }
        else {
            slider.setVisibility(View.INVISIBLE);
        }



    }

    public void scrollToItem(Integer number) {
        recyclerView.scrollToPosition(number);
    }

    @Override
    public void onBackPressed() {
        LessonAdapter.selectedPosition = null;
        super.onBackPressed();
    }
}
