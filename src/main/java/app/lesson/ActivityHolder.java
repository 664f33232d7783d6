package app.lesson;

import f.f.a.b_2;

import rendania.ru.explain.Book_Activity_detal;

/**
 * Holds the lesson screen it is given. The reference is final and set only once, in the
 * constructor.
 */
public final class ActivityHolder implements b_2 {
    public final Book_Activity_detal activity;

    public ActivityHolder(Book_Activity_detal serviceActivity) {
        this.activity = serviceActivity;
    }
}
