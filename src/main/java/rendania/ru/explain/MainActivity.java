/*
 * Home screen. It reads rows 1 to 23 of the home table into a two-column staggered grid and
 * schedules a broadcast that repeats daily at 20:00. It also wires a buy button to a purchase
 * flow. The click handler asks billingProcessor for a purchase bundle; on response 0 it launches
 * the returned PendingIntent with request code 32459, and onActivityResult handles results
 * carrying that same code. Both the result path and the already-owned path end by writing
 * key=value into the package_prefs preferences. onDestroy unbinds the processor's service
 * connection.
 */
package rendania.ru.explain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.t;
import c.c.a.a.a.c_2;
import c.c.a.a.a.e_2;
import c.c.a.a.a.g_2;

import app.lesson.adapter.ImageCardAdapter;
import phrase.db.PhraseDatabase;
import phrase.model.Phrase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements c_2.c_3 {
    public c_2 billingProcessor;
    public Button buyButton;
    public PhraseDatabase database ;
    public List<String> productIds = new ArrayList<>();
    /**
     * The single product id used by the buy button.
     */
    public String productId = "explain";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2 processor = billingProcessor;
        // Stays true only when this method consumed a purchase result. Any other result falls
        // through to super at the end.
        boolean handled = true;
        // 32459 is the request code passed to startIntentSenderForResult in the buy handler, so
        // only that flow's results are processed here.
        if (requestCode == 32459) {
            if (data != null) {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
                        Integer.valueOf(responseCode)));
                // -1 is Activity.RESULT_OK. For example, a cancelled purchase arrives with
                // resultCode 0, so its responseCode goes to processor.j unchanged.
                if (resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        // A null or malformed purchase string makes the JSONObject constructor
                        // throw. The outer catch turns that into processor.j(110, e).
                        JSONObject purchase = new JSONObject(purchaseData);
                        String purchasedProductId = purchase.getString("productId");
                        // Проверка подписи покупки открытым ключом
                        boolean verified;
                        try {
                            // When processor.d is empty, verified becomes true without calling
                            // t.f0. Otherwise t.f0 decides, and any exception it throws counts as
                            // not verified.
                            verified = TextUtils.isEmpty(processor.d)
                                    || t.f0(purchasedProductId, processor.d, purchaseData, dataSignature);
                        } catch (Exception e) {
                            verified = false;
                        }
                        if (!verified) {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            processor.j(102, null);
                        } else {
                            String lastPurchase = processor.c(processor.b() + ".purchase.last.v2_6", null);
                            // The result is "subs" when the looked-up value starts with "subs" or
                            // the purchase JSON has autoRenewing, and "inapp" otherwise.
                            // Buy-button payloads have the form inapp:explain:<UUID>.
                            String purchaseType = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs")
                                    || purchase.has("autoRenewing")) ? "subs" : "inapp";
                            (purchaseType.equals("subs") ? processor.f : processor.e)
                                    .i(purchasedProductId, purchaseData, dataSignature);
                            c_2.c_3 handler = processor.g;
                            if (handler != null) {
                                String parsedValue = new e_2(purchaseData, dataSignature).c_4.c_4;
                                // The cast requires the handler to be a MainActivity; a
                                // ClassCastException would end in the outer catch.
                                Context context = (MainActivity) handler;
                                SharedPreferences.Editor editor = context.getSharedPreferences("package_prefs", 0)
                                        .edit();
                                editor.putString("key", "value");
                                editor.apply();
                                context.getSharedPreferences("package_prefs", 0).getString("key", "DNF");
                            }
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        processor.j(110, e);
                    }
                    // Runs after a verified purchase, after a failed signature and after a caught
                    // exception, but not when the result codes were not both success.
                    processor.k(null);
                } else {
                    processor.j(responseCode, null);
                }
            } else {
                Log.e("iabv3", "handleActivityResult: data is null!");
                handled = false;
            }
        } else {
            handled = false;
        }
        if (!handled) super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        database = PhraseDatabase.getInstance(this);
        // Must run before the query so that db is open.
        database.openDatabase();


        // Добавялем список картинок
        int recyclerViewId = getResources().getIdentifier("recyclerviews", "id", getPackageName());
        ArrayList<Phrase> lessons = new ArrayList<>();
        // The bounds are inclusive, so at most 23 rows are read.
        Cursor cursor = database.db.rawQuery("SELECT * FROM home where id>=" + 1 + " and id<=" + 23, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lessons.add(new Phrase(cursor.getInt(0), cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        ImageCardAdapter adapter = new ImageCardAdapter(this, lessons);

        RecyclerView recyclerView =  findViewById(recyclerViewId);
        recyclerView.setAdapter(adapter);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);



            // The cursor is closed and the adapter holds plain objects, so closing the shared
            // connection does not affect the list. The detail screen reopens it through
            // openDatabase.
            if (database.db != null)
                database.db.close();

        // Runs on every onCreate. The cancel inside replaces any earlier alarm rather than adding
        // a second one.
        scheduleDailyAlarm(this);
        // This activity is passed as both the first and the third constructor argument.
        billingProcessor = new c_2(this, null, this);
        buyButton = findViewById(R.id.btnBuy);
        productIds.add(productId);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity activity = MainActivity.this;
                c_2 billingProcessor1 = activity.billingProcessor;
                String productId1 = activity.productId;
                g_2 purchaseInfo = null;

                    // Fixed to "inapp", so the emptiness check on it below always passes.
                    String productType = "inapp";

                    // Если процессор готов, а продукт и тип продукта не пустые, продолжаем
                    if (billingProcessor1.g() && !TextUtils.isEmpty(productId1) && !TextUtils.isEmpty(productType)) {
                            try {
                                String key = productType + ":" + productId1;
                                // For example, "inapp:explain:" followed by a random UUID, which
                                // keeps each purchase attempt's payload distinct.
                                String developerPayload = key + ":" + UUID.randomUUID().toString();

                                // Сохраняем developerPayload
                                billingProcessor1.k(developerPayload);

                                // Запрашиваем покупку
                                Bundle bundle = billingProcessor1.b.d(
                                        3, billingProcessor1.c_4, productId1, productType, developerPayload);

                                // A null bundle ends the click without calling j.
                                if (bundle == null) return;

                                int response = bundle.getInt("RESPONSE_CODE");

                                if (response == 0) { // в случае успеха

                                    // получаем intent PendingIntent для покупки
                                    PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");

                                    // если есть активити, и мы можем запустить pendingIntent
                                    if (activity != null && pendingIntent != null) {
                                        // запускаем покупку
                                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(),
                                                0, 0, 0);
                                    } else { // или вызываем обработчик ошибок
                                        billingProcessor1.j(103, null);
                                    }

                                } else if (response == 7) {

                                    // Если продукт у юзера в инвентаре - восстанавливаем транзакцию
                                    c.c.a.a.a.b_2 productsCache = billingProcessor1.e;
                                    // Checks processor.e and then processor.f for the product id,
                                    // calling j() on each first. h() runs only when neither holds
                                    // the id.
                                    productsCache.j();
                                    if (!productsCache.b.containsKey(productId1)) {
                                        c.c.a.a.a.b_2 subscriptionsCache = billingProcessor1.f;
                                        subscriptionsCache.j();
                                        if (!subscriptionsCache.b.containsKey(productId1)) {
                                            billingProcessor1.h();
                                        }
                                    }

                                    // The e(purchaseInfo) check below sees only the lookup from
                                    // processor.e; the fallback to processor.f happens afterwards.
                                    purchaseInfo = billingProcessor1.f(productId1, billingProcessor1.e);

                                    // Уведомление пользователя об ошибке
                                    if (!billingProcessor1.e(purchaseInfo)) {
                                        Log.i("iabv3", "Invalid or tampered merchant id!");
                                        billingProcessor1.j(104, null);
                                        return;
                                    }

                                    // With no g set, the owned item is not saved.
                                    if (billingProcessor1.g == null) { // если нет слушателя
                                        return;
                                    }

                                    if (purchaseInfo == null) {
                                        purchaseInfo = billingProcessor1.f(productId1, billingProcessor1.f);
                                    }

                                    // g must be a MainActivity for this cast. An exception from
                                    // savePurchase is reported as j(110, e).
                                    MainActivity source = (MainActivity) billingProcessor1.g;
                                    try {
                                        source.savePurchase(productId1, purchaseInfo);
                                    } catch (Exception e) {
                                        Log.e("iabv3", "Error in purchase", e);
                                        billingProcessor1.j(110, e);
                                    }
                                } else { // если ответ не 0 и не 7
                                    // Any response other than 0 or 7 is reported as 101.
                                    billingProcessor1.j(101, null);
                                }
                            } catch (Exception e) {
                                Log.e("iabv3", "Error in purchase", e);
                                billingProcessor1.j(110, e);
                            }
                    }
                }
        });
    }

    @Override
    public void onDestroy() {
        c_2 processor = billingProcessor;
        // Nothing is released when the processor is null, g() is false or h is null.
        if (processor != null && processor.g()) {
            ServiceConnection connection = processor.h;
            if (connection != null) {
                try {
                    processor.a_4.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                // Cleared even when unbindService threw, because the exception is caught and only
                // logged.
                processor.b = null;
            }
        }
        super.onDestroy();
    }

    public void scheduleDailyAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent("baga.daily");
        // Action "baga.daily" with request code 111 identifies the PendingIntent.
        // FLAG_UPDATE_CURRENT returns the existing matching one, so the cancel below targets the
        // alarm set on earlier runs.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set alarm to run daily at specific time
        int toDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar calendar = Calendar.getInstance();
        // At 21:15 on the 10th the first trigger is the 11th at 20:00; at 19:00 it is the same day
        // at 20:00. On the 31st, Calendar's lenient mode rolls day 32 into the 1st of the next
        // month.
        if(calendar.get(Calendar.HOUR_OF_DAY)>=20) { toDay = toDay + 1;
            calendar.set(Calendar.DAY_OF_MONTH, toDay);}
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        alarmManager.cancel(pendingIntent);

        // RTC_WAKEUP fires on wall-clock time even if the device sleeps, and INTERVAL_DAY repeats
        // every 24 hours.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }




    /**
     * вызываем после успешной покупки
     */
    public void savePurchase(String productId, g_2 detail) {
        // Writes the same key and value whatever productId and detail are. The read back returns
        // "DNF" only if the key is absent.
        SharedPreferences preferences = getSharedPreferences("package_prefs", MODE_PRIVATE);


        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key", "value");
        editor.apply();

        preferences = getSharedPreferences("package_prefs", MODE_PRIVATE);
        String value = preferences.getString("key", "DNF");
        // If any data is not found an alternate value will be returned
    }

    }
