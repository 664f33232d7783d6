/*
 * Fills a RecyclerView with lesson cards, one per Phrase in items. onCreateViewHolder inflates
 * R.layout.row into an ImageCardHolder. onBindViewHolder then sets the number label from the
 * phrase, a caption and an image chosen by position, and loads that image through a request
 * builder keyed by the app's version. Last, it attaches a LessonClickListener that opens the
 * lesson. The images and texts lists are filled while binding rather than in the constructor, and
 * getItemCount follows items alone.
 */
package app.lesson.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.h_2;
import c.d.a.h_2$a;
import c.d.a.i;
import c.d.a.m.g_2;
import c.d.a.m.p.b.j;
import c.d.a.m.p.b.n;
import c.d.a.q.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import phrase.model.Phrase;
import rendania.ru.explain.R;

public class ImageCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Phrase> items;
    /**
     * Image resources and captions indexed by adapter position; only onBindViewHolder adds to
     * them, and entries are never removed.
     */
    public ArrayList<Integer> images;
    public ArrayList<String> texts;


    public ImageCardAdapter(Context context, List<Phrase> items) {
        this.images = new ArrayList<>();
        this.texts = new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row, parent, false);
        return new ImageCardHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageCardHolder imageCardHolder = (ImageCardHolder) holder;
        context.getString(R.string.dic);

        // Each call appends 35 entries: name1 then nam2 when i is 0, 4, 8, 12 or 16, and nam2
        // alone otherwise. Indices 0, 5, 10, 15 and 20 therefore hold name1 and every other index
        // nam2, and because later binds only append, every bind reads the same prefix.
        for (int i = 0;i<30;i++){

            if (i==0 || i==4 || i==8 || i==12|| i==16){
                images.add(R.drawable.name1);
            }

            images.add(R.drawable.nam2);
        }

        // Appends 30 copies of one caption, so every position shows the same lesson caption.
        for (int i = 0; i<30;i++){
            texts.add("دَرْسٌ");
        }

        // Both fonts are read from assets on every bind; a missing asset file makes
        // createFromAsset throw.
        Typeface numberTypeface = Typeface.createFromAsset(context.getAssets(), "impact.ttf");
        Typeface lessonTypeface = Typeface.createFromAsset(context.getAssets(), "trado.ttf");
        imageCardHolder.lessonText.setText(texts.get(position));
        // The number label shows the phrase text at this position, while the caption comes from
        // texts.
        imageCardHolder.numberText.setText(items.get(position).text);
        imageCardHolder.numberText.setTypeface(numberTypeface);
        imageCardHolder.lessonText.setTypeface(lessonTypeface);

        // load the lesson image into the card, signed with the app version
        i glide = c.d.a.c_2.d(context);
        Integer imageRes = images.get(position);
        Context glideContext = glide.b_4;
        h_2 builder = new h_2(glide.a_4, glide, Drawable.class, glideContext);
        builder.h = imageRes;
        builder.i = true;
        String packageName = glideContext.getPackageName();
        // The signature is cached per package name in a shared map, so it is built once per
        // process and reused by later binds.
        g_2 signature = c.d.a.r.a.a.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = glideContext.getPackageManager().getPackageInfo(glideContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + glideContext.getPackageName(), e);
                packageInfo = null;
            }
            // The versionCode becomes the key text, e.g. 12 gives "12"; when package info cannot
            // be read, a random UUID is used instead, so each new process gets a different key.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new c.d.a.r.c_2(version);
            // putIfAbsent keeps whichever signature reached the map first, so binds racing here
            // end up with the same object.
            g_2 existing = c.d.a.r.a.a.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        builder.a(new d_2().l(signature));
        ImageView imageView = imageCardHolder.image;
        j downsample = j.c_4;
        c.d.a.s.h_2.a();
        // The row layout must contain the image view; a null view throws before any request is
        // made.
        if (imageView == null) {
            throw new NullPointerException("Argument must not be null");
        }
        d_2 options = builder.f;
        // Options change only when d_2.f(options.a, 2048) is false, options.n is true and the view
        // has a scale type. Each case works on a clone, so builder.f stays unchanged; cases 2 and
        // 6 apply the same pairing, cases 3 to 5 share another, and unlisted ordinals keep the
        // options.
        if (!d_2.f(options.a, 2048) && options.n && imageView.getScaleType() != null) {
            d_2 copy;
            c.d.a.m.p.b.h_2 transformation;
            switch (h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                case 1:
                    options = options.clone().g(j.b, new c.d.a.m.p.b.g_2());
                    break;
                case 2:
                    copy = options.clone();
                    transformation = new c.d.a.m.p.b.h_2();
                    options = copy.g(downsample, transformation);
                    options.z = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = options.clone().g(j.a, new n());
                    options.z = true;
                    break;
                case 6:
                    copy = options.clone();
                    transformation = new c.d.a.m.p.b.h_2();
                    options = copy.g(downsample, transformation);
                    options.z = true;
                    break;
                default:
                    break;
            }
        }
        Class resourceClass = builder.c_4;
        c.d.a.q.g.d_2 target;
        // A Bitmap resource class gets one target type, any Drawable subtype another, and any
        // other class throws IllegalArgumentException.
        if (Bitmap.class.equals(resourceClass)) {
            target = new c.d.a.q.g.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException("Unhandled class: " + resourceClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.d.a.q.g.c_2(imageView);
        }
        builder.c(target, null, options);
        // The listener keeps the position as bound and uses it later as the index into items.
        imageCardHolder.cardView.setOnClickListener(new LessonClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class ImageCardHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView image;
        public TextView numberText, lessonText;


        public ImageCardHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.number);
            image = itemView.findViewById(R.id.image);
            lessonText = itemView.findViewById(R.id.urok);
            cardView = itemView.findViewById(R.id.cardview_id);


        }

    }
}
