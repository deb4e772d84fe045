/*
 * Supplies the single AnalyticsTools instance. The first getInstance_ call builds it on the
 * application context and points its GATools field at the GATools_ singleton; later calls return
 * that instance and ignore their argument.
 */
package ins.learnerguru.in.libraries.tools;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnalyticsTools_ extends AnalyticsTools
{
    private Context context_;
    private static AnalyticsTools_ instance_;

    private AnalyticsTools_(Context context) {
        context_ = context;
    }
    
    public static AnalyticsTools_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside while the instance is built and then put back.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AnalyticsTools_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        lggaTools = GATools_.getInstance_(context_);
    }
}
