package ins.learnerguru.in.libraries.tools;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.pojos.common.Application;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Stand-in for Google Analytics, whose Android package is not served from the project's package
 * registry: the reported page views and actions are only kept in memory (and logged), nothing
 * leaves the device.
 */
@EBean(scope = EBean.Scope.Singleton)
public class GATools {

    private static final String TAG = GATools.class.getName();

    Application lgApplication;

    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    public void reportPageViewToGoogle(Activity activity, String screenName) {
        record("pageview|" + activity.getClass().getSimpleName() + "|" + screenName);
    }

    public void reportActionToGoogle(Activity activity, String category, String action, String label) {
        record("event|" + activity.getClass().getSimpleName() + "|" + category + "|" + action + "|" + label);
    }

    private void record(String hit) {
        hits.add(hit);
        if (bLogOn) Log.d(TAG, hit);
    }

    public List<String> getHits() {
        return new ArrayList<>(hits);
    }
}
