/*
 * A singleton bean that passes page views and click events on to the injected GATools instance.
 */
package ins.learnerguru.in.libraries.tools;

import android.app.Activity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsTools {

    @Bean
    GATools lggaTools;

    public void reportPageViews(Activity activity, String message) {
        lggaTools.reportPageViewToGoogle(activity, message);
    }

    public void reportEvents(Activity activity, String message) {
        try {
            // Events are sent with the fixed strings UX and Click; any exception is caught and
            // dropped, so the caller carries on.
            lggaTools.reportActionToGoogle(activity, "UX", "Click", message);
        } catch (Exception ex) {
        }
    }
}
