package app.lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rendania.ru.explain.Book_Activity_detal;

/**
 * Holds the lesson screen it is given. The reference is final and set only once, in the
 * constructor.
 */
public final class ActivityHolder implements Function1<Float, Unit> {
    public final Book_Activity_detal activity;

    public ActivityHolder(Book_Activity_detal activity) {
        this.activity = activity;
    }

    /**
     * The slider's position 0..1 is shown as 1..23; value 1 is the list's first row.
     */
    @Override
    public Unit invoke(Float position) {
        activity.scrollToItem(Math.round(position * 22));
        return Unit.INSTANCE;
    }
}
