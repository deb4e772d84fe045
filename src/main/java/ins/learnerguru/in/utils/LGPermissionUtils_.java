/*
 * Lazily creates one shared LGPermissionUtils_ for the process, holding the application context
 * taken from the caller's context instead of the caller itself. The view-change notifier is set to
 * null while the constructor and init_ run, then whatever was registered before is put back.
 */
package ins.learnerguru.in.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGPermissionUtils_
  extends LGPermissionUtils
{

  private static LGPermissionUtils_ instance_;
  private Context context_;

  private LGPermissionUtils_(Context context_) {
    this.context_ = context_;
  }

  public static LGPermissionUtils_ getInstance_(Context context_) {
    if (instance_ == null) {
      // replaceNotifier returns the notifier it replaces, so saving it here lets the restore on
      // the line after init_ reinstate the caller's notifier unchanged.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new LGPermissionUtils_(context_.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }

}
