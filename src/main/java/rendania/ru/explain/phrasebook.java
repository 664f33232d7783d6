/*
 * Sets up the Yandex Metrica analytics library when the application starts, before any activity is
 * created.
 */
package rendania.ru.explain;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class phrasebook extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The configuration holds only the API key string passed to the builder.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_METRICA_API_KEY")
                .build();
        YandexMetrica.activate(getApplicationContext(), config);
        // Enables automatic activity tracking on top of the activation above.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
