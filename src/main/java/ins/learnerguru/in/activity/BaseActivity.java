/*
 * Base activity for the app's screens. On creation it publishes itself through
 * LGConstants.mBaseActivity and builds one non-cancelable ProgressDialog, which the show and hide
 * helpers reuse. It also offers navigation with a "fromScreen" extra, image loading through a
 * shared, lazily created LGImageUtils, and logout. It clears all notifications on destroy, resets
 * the Firebase instance ID on a background thread, and shows a toast when a network callback
 * reports anything other than a Wi-Fi or mobile-data connection.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.iid.FirebaseInstanceId;

import ins.learnerguru.in.R;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.fcm.FCMRegistrationIntentService;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.OnNetworkChangeListener;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.io.IOException;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity

implements OnNetworkChangeListener {

            int onStartCount = 0;

            private String TAG = getClass().getName();

            /**
             * Static, so all activities share one loader; setImageFromUrl creates it on first use.
             */
            static LGImageUtils lgImageUtils;

            @Override

                protected void onCreate(@Nullable Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);

                // Each activity's onCreate overwrites this, so it always points at the most
                // recently created activity.
                LGConstants.mBaseActivity = this;

                // Must run before any show or hide helper, because they dereference
                // mprogressdialog without a null check.
                initializeProgressDialog();

                if (!LGTools.checkInternetStatus()) {

                            }

                        }

public void OnLogout(){

                    LGSupport.onLogout(this);

                        }

public static void setImageFromUrl(String imageUrl, ImageView imageView) {

                // A null target is ignored; imageUrl is passed to loadImageFromUrl as given, even
                // when it is null.
                if (imageView == null) {

                    return;

                            }

                if (lgImageUtils == null) {
                    lgImageUtils = new LGImageUtils();
                }
                        lgImageUtils.loadImageFromUrl(imageUrl,imageView);
                    }

                    public ProgressDialog mprogressdialog;


public void goToSelectedScreen(Activity currentActivity, Class selectedActivity) {

                    Intent intent = new Intent(currentActivity, selectedActivity);

                    // Receivers can read the launching screen's simple class name, for example
                    // "ChangeSelectedValueActivity".
                    intent.putExtra("fromScreen", currentActivity.getClass().getSimpleName().toString());

                    // The start is made from this activity; currentActivity only supplies the
                    // intent's context and the extra.
                    startActivity(intent);

                        }

public void initializeProgressDialog() {

                    mprogressdialog = new ProgressDialog(this);

                    mprogressdialog.setCanceledOnTouchOutside(false);

                    mprogressdialog.setCancelable(false);
                }



public void showProgressDialog(String message) {

                    mprogressdialog.setMessage(message);

                    mprogressdialog.show();
                }

public void showUploadProgressDialog(String message) {
                    mprogressdialog.setMessage(message);
                    // Switches the shared dialog to a horizontal bar with range 0 to 100; nothing
                    // resets the style for later showProgressDialog calls.
                    mprogressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mprogressdialog.setProgress(0);
                    mprogressdialog.setMax(100);
                    mprogressdialog.show();
                }


public void hideProgressDialog() {

                    // The guard makes hiding harmless when no dialog is showing.
                    if (mprogressdialog.isShowing())

                    mprogressdialog.dismiss();
                }

@Override
public void onDestroy() {

                    hideProgressDialog();

                    super.onDestroy();

                    NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Cancels every notification the app has posted, each time any subclass is
                    // destroyed.
                    nMgr.cancelAll();
                }

/**
 * Drops a request when this screen is destroyed.
 */
public void unsubscribeOnDestroy(final Subscription subscription) {

                    getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY)
                                subscription.unsubscribe();
                        }
                    });
                }

public static void unRegisterGcm(final BaseActivity activity){

                    // A separate thread is used because deleteInstanceId blocks on network I/O and
                    // must not run on the main thread.
                    new Thread(new Runnable(){

@Override
public void run(){

                            try {

                                // Delete the Firebase instance ID

                                FirebaseInstanceId.getInstance().deleteInstanceId();

                                // Start the registration service again

                                FCMRegistrationIntentService reg = new FCMRegistrationIntentService();

                                // The service object is created only to get its class for the
                                // intent.
                                Intent intent = new Intent(activity, reg.getClass());

                                activity.startService(intent);

                            } catch (IOException e) {

                                // On failure the error is only printed, and the registration
                                // service is not started.
                                e.printStackTrace();

                            }

                        }

                    }).start();

                }

@Override

public void onChange(String networkStatus) {

                    // Both connected strings fall through to break; any other status string,
                    // including an unexpected one, shows the no-internet toast.
                    switch (networkStatus) {

                        case "Connected to Internet with WIFI":

                        case "Connected to Internet with Mobile Data":

                            break;

                        default:

                            LGTools.showToast(getString(R.string.noInternetMsg));

                }

            }

         }
