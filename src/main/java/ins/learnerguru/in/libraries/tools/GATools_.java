/*
 * Supplies the single GATools instance. The first getInstance_ call builds it on the application
 * context and sets lgApplication from Application_.getInstance(); later calls return that instance
 * and ignore their argument.
 */
package ins.learnerguru.in.libraries.tools;

import android.content.Context;

import ins.learnerguru.in.pojos.common.Application_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GATools_
    extends GATools
{

    private Context context_;
    private static GATools_ instance_;

    private GATools_(Context context) {
        context_ = context;
    }

    public static GATools_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside while the instance is built and then put back.
            OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new GATools_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        }
        return instance_;
    }

    private void init_() {
        lgApplication= Application_.getInstance();
    }

}
