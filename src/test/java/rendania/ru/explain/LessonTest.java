/*
 * Robolectric tests for Book_Activity_detal, the screen a lesson card opens. They check which
 * phrases it loads for a card number and the default locale, how tapping a phrase expands its row
 * and plays its sound, and how lesson 0's FluidSlider scrolls the list. setUp clears the static
 * state that outlives an activity, the PhraseDatabase singleton and LessonAdapter's selected
 * position. It also gives every media source an empty MediaInfo so Robolectric's MediaPlayer
 * accepts any sound.
 */
package rendania.ru.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ramotion.fluidslider.FluidSlider;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.lesson.adapter.LessonAdapter;
import phrase.db.PhraseDatabase;
import phrase.model.PhraseItem;

/** Opening a lesson, tapping a phrase and lesson 0's slider (jobs 3, 4 and 5). */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @Before
    public void setUp() {
        PhraseDatabase.instance = null;
        LessonAdapter.selectedPosition = null;
        Locale.setDefault(Locale.ENGLISH);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Starts a lesson screen the way a card does, passing the card's number text as the
     * Description extra.
     */
    private static Book_Activity_detal open(String lesson) {
        Intent intent = new Intent().putExtra("Description", lesson);
        return Robolectric.buildActivity(Book_Activity_detal.class, intent).setup().get();
    }

    /**
     * Runs queued main-looper work such as layout, posted scrolls and click handling.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardOpensItsLessonFromTheLocaleTable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recyclerviews);
        // Card 16 is scrolled into view first because findViewByPosition only finds views that
        // have been laid out.
        cards.scrollToPosition(16);
        idle();
        cards.getLayoutManager().findViewByPosition(16).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Book_Activity_detal.class.getName(), next.getComponent().getClassName());
        // Position 16 carries "17": the extra is the shown number, one more than the position, and
        // the phrases loaded below all have categoryId 16.
        assertEquals("17", next.getStringExtra("Description"));

        Book_Activity_detal english = Robolectric.buildActivity(Book_Activity_detal.class, next).setup().get();
        assertFalse(english.adapter.items.isEmpty());
        for (PhraseItem item : english.adapter.items) {
            assertEquals(16, item.categoryId);
            // No Cyrillic letter in the range А-я and at least one Latin letter, so the English
            // locale must give English translations.
            assertTrue(item.translation.matches("[^А-я]*[A-Za-z][^А-я]*"));
        }
        // Only lesson 0 shows the slider.
        assertEquals(View.INVISIBLE, english.findViewById(R.id.fluidSlider).getVisibility());

        // Under a Russian default locale the same lesson keeps its phrase text but must give
        // Cyrillic translations.
        Locale.setDefault(new Locale("ru"));
        Book_Activity_detal russian = open("17");
        assertEquals(english.adapter.items.get(0).text, russian.adapter.items.get(0).text);
        assertTrue(russian.adapter.items.get(0).translation.matches(".*[А-я].*"));

        // Two more cases of the same rule: "20" loads category 19 and "23" loads category 22.
        assertEquals(19, open("20").adapter.items.get(0).categoryId);
        assertEquals(22, open("23").adapter.items.get(0).categoryId);
    }

    @Test
    public void phraseTapExpandsRowCollapsesPreviousAndPlaysItsSound() {
        Book_Activity_detal lesson = open("1");
        RecyclerView list = lesson.recyclerView;
        // Tapping the first row's arab view must select it, show its expandable layout, pick
        // R.raw.sound4 and start the static MediaPlayer.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.arab).performClick();
        idle();
        assertTrue(lesson.adapter.items.get(0).selected);
        assertEquals(View.VISIBLE,
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expandableLayout).getVisibility());
        assertEquals(R.raw.sound4, lesson.adapter.rawResId);
        assertTrue(LessonAdapter.mediaPlayer.isPlaying());

        // the third phrase of lesson 1 has no sound: it only expands
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.arab).performClick();
        idle();
        // Selecting row 2 must clear row 0's flag and hide its layout as GONE, not INVISIBLE, and
        // leave the static player null.
        assertFalse(lesson.adapter.items.get(0).selected);
        assertEquals(View.GONE,
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expandableLayout).getVisibility());
        assertTrue(lesson.adapter.items.get(2).selected);
        assertNull(LessonAdapter.mediaPlayer);

        // Leaving the screen resets the static selection that setUp also clears.
        lesson.onBackPressed();
        assertNull(LessonAdapter.selectedPosition);
    }

    @Test
    public void sliderOfLessonZeroScrollsListAndEndOfDragHidesTitle() {
        Book_Activity_detal lesson = open("0");
        FluidSlider slider = lesson.findViewById(R.id.fluidSlider);
        LinearLayoutManager rows = (LinearLayoutManager) lesson.recyclerView.getLayoutManager();
        // Index of the last row; before any drag it must lie past the visible range.
        int last = lesson.adapter.getItemCount() - 1;
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertTrue(rows.findLastVisibleItemPosition() < last);

        // Down near the left edge, then a move to the slider's full width drags it to its maximum,
        // which must scroll the list to the last row while the title stays visible.
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, slider.getWidth(), 1, 0));
        idle();
        assertEquals(last, rows.findLastVisibleItemPosition());
        assertEquals(View.VISIBLE, lesson.titleView.getVisibility());

        // Only lifting the finger hides the title.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), 1, 0));
        assertEquals(View.INVISIBLE, lesson.titleView.getVisibility());
    }
}
