/*
 * Shows phrase rows whose Arabic text can be tapped to expand a translation panel and play a
 * matching audio clip. Expansion lives in each PhraseItem's selected flag: the click handler flips
 * flags and calls notifyItemChanged, and onBindViewHolder turns the flag into the panel's
 * visibility. The static selectedPosition, playingPosition and mediaPlayer are shared by every
 * instance of the adapter, so one selected row and one player are tracked at a time.
 */
package app.lesson.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.metrica.YandexMetrica;

import java.util.List;

import phrase.model.PhraseItem;
import rendania.ru.explain.R;

public class LessonAdapter extends RecyclerView.Adapter {
    public static Integer playingPosition;
    public static MediaPlayer mediaPlayer;
    public Context context;
    public List<PhraseItem> items;
    public int rawResId;
    public static Integer selectedPosition = null;


    public LessonAdapter(Context context, List<PhraseItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_listview_detal, parent, false);
        return new LessonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
        // Visibility is set from the flag on every bind, so a recycled view never keeps the panel
        // state of the row it showed before.
        boolean isExpanded = items.get(position).selected;

        lessonViewHolder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        Log.i("Поззнач", position + "");
        Log.i("1знач", items.get(position).translation + "");

        Typeface arabTypeface = Typeface.createFromAsset(context.getAssets(), "trado.ttf");
        // Category 10 text is drawn at size 20, every other category at 35.
        if (items.get(position).categoryId == 10) {
            lessonViewHolder.arabText.setTextSize(20);
        } else {
            lessonViewHolder.arabText.setTextSize(35);
        }

        lessonViewHolder.arabText.setText(items.get(position).text);
        lessonViewHolder.translationText.setText(items.get(position).translation);
        lessonViewHolder.arabText.setTypeface(arabTypeface);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView translationText, arabText;
        public ConstraintLayout expandableLayout;

        public LessonViewHolder(View itemView) {
            super(itemView);
            translationText = itemView.findViewById(R.id.russ);
            arabText = itemView.findViewById(R.id.arab);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);

            arabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // collapse the previously expanded row
                    if (selectedPosition != null) {
                        items.get(selectedPosition).selected = false;
                        notifyItemChanged(selectedPosition);
                    }

                    playingPosition = getAdapterPosition();

                    Log.i("Позиция", selectedPosition + "");

                    boolean isExpanded = items.get(playingPosition).selected;
                    items.get(playingPosition).selected = !isExpanded;

                    notifyItemChanged(playingPosition);

                    selectedPosition = playingPosition;

                    // The earlier clip is released before a new one is created, so the static
                    // field refers only to the latest player.
                    releaseMediaPlayer();
                    YandexMetrica.reportEvent("Нажал озвучить");
                    if (items.get(playingPosition).transcription != null) {
                        try {
                            // The transcription text names a raw resource; if the lookup, creation
                            // or start fails, the Throwable is caught and the tap still expands
                            // the row, without sound.
                            rawResId = context.getResources().getIdentifier(items.get(playingPosition).transcription, "raw", context.getOpPackageName());
                            mediaPlayer = MediaPlayer.create(context, rawResId);
                            mediaPlayer.start();
                        } catch (Throwable t) {
                        }

                    }
                }

            });


        }

        private void releaseMediaPlayer() {
            if (mediaPlayer != null) {
               try {
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                   e.printStackTrace();
                }

            }

        }


    }



}
