/*
 * Fetches and submits account registers, account types, payments and receipts for the accounting
 * screens. Each static method takes the calling Activity, which both hosts the progress dialog and
 * receives the result. Every method runs the same sequence: cast the Activity to BaseActivity,
 * show a progress dialog, call RestTools.init() and then RestTools.get() to issue the request on
 * the io scheduler, and handle the reply on the Android main thread. The read calls pass the body
 * to a setter on the known screen whose simple class name matches the caller, and pass a newly
 * built empty response on failure. The write calls finish the Activity instead, and the class
 * keeps no state besides its log tag.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.account.AccountPaymentListActivity;
import ins.learnerguru.in.activity.account.AccountPaymentListActivity_;
import ins.learnerguru.in.activity.account.AccountReceiptListActivity;
import ins.learnerguru.in.activity.account.AccountReceiptListActivity_;
import ins.learnerguru.in.activity.account.AccountSummaryActivity;
import ins.learnerguru.in.activity.account.AccountSummaryActivity_;
import ins.learnerguru.in.activity.account.AddAccountPaymentActivity;
import ins.learnerguru.in.activity.account.AddAccountPaymentActivity_;
import ins.learnerguru.in.activity.account.AddAccountReceiptActivity;
import ins.learnerguru.in.activity.account.AddAccountReceiptActivity_;
import ins.learnerguru.in.activity.account.ChooseLedgerActivity;
import ins.learnerguru.in.activity.account.ChooseLedgerActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAccountPayment;
import ins.learnerguru.in.newpojo.request.AddAccountReceipt;
import ins.learnerguru.in.newpojo.request.GetAccountPayment;
import ins.learnerguru.in.newpojo.request.GetAccountReceipt;
import ins.learnerguru.in.newpojo.response.AccountPaymentResponse;
import ins.learnerguru.in.newpojo.response.AccountReceiptResponse;
import ins.learnerguru.in.newpojo.response.AccountRegisterResponse;
import ins.learnerguru.in.newpojo.response.AccountTypeResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

public class AccountApiCalls {
    /**
     * getName() gives the fully qualified class name, so log lines carry the package as well as
     * the class.
     */
    private static final String TAG = AccountApiCalls.class.getName();

    /**
     * Loads the registers of one institute and delivers them to whichever of five screens made the
     * call: payment list, add payment, receipt list, add receipt or ledger chooser. Any other
     * caller only sees the dialog appear and disappear, because no branch matches it.
     */
    public static void getAccountRegisters(int instituteId, Activity activity) {
        // This line logs at error level on every call, whether or not bLogOn is set.
        Log.e(TAG, "getAccountRegisters"+instituteId);
        // The cast throws ClassCastException before any dialog or request if the caller is not a
        // BaseActivity, and the same holds for every method in this class.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog is shown before subscribing and hidden in both onError and onNext, so it
        // stays up until one of those two callbacks runs.
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        // RestTools.init() is called before get() on every request, so each call gets the service
        // only after init has run.
        RestTools.init();
        // subscribeOn(io) keeps the network request off the UI thread. observeOn(mainThread)
        // brings every callback back to the UI thread, so hiding the dialog and calling the screen
        // setters can touch views.
        RestTools.get().getAccountRegisterByInstitute(instituteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountRegisterResponse>>() {
                    // onCompleted only logs. Hiding the dialog and delivering the result are done
                    // in onError and onNext, and one of those two ends each request.
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a Retrofit Response wrapper, onError fires on network or conversion
                        // failure. HTTP error statuses still arrive through onNext.
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // The match compares getSimpleName() with the underscore-suffixed class,
                        // and the cast then uses the type without the underscore. A new empty
                        // AccountRegisterResponse is sent so that the matched screen still gets
                        // its setter call when the request fails.
                        if (activity.getClass().getSimpleName().equals(AccountPaymentListActivity_.class.getSimpleName()))
                            ((AccountPaymentListActivity) activity).setAccountRegisterResponse(new AccountRegisterResponse());
                        else if (activity.getClass().getSimpleName().equals(AddAccountPaymentActivity_.class.getSimpleName()))
                            ((AddAccountPaymentActivity) activity).setAccountRegisterResponse(new AccountRegisterResponse());
                        else if (activity.getClass().getSimpleName().equals(AccountReceiptListActivity_.class.getSimpleName()))
                            ((AccountReceiptListActivity) activity).setAccountRegisterResponse(new AccountRegisterResponse());
                        else if (activity.getClass().getSimpleName().equals(AddAccountReceiptActivity_.class.getSimpleName()))
                            ((AddAccountReceiptActivity) activity).setAccountRegisterResponse(new AccountRegisterResponse());
                        else if (activity.getClass().getSimpleName().equals(ChooseLedgerActivity_.class.getSimpleName()))
                            ((ChooseLedgerActivity) activity).setAccountRegisterResponse(new AccountRegisterResponse());
                    }

                    @Override
                    public void onNext(Response<AccountRegisterResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // Retrofit's response.body() is null when the HTTP status is not
                        // successful, because such payloads go to errorBody(). So each setter here
                        // can receive null as well as a filled response.
                        if (activity.getClass().getSimpleName().equals(AccountPaymentListActivity_.class.getSimpleName()))
                            ((AccountPaymentListActivity) activity).setAccountRegisterResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(AddAccountPaymentActivity_.class.getSimpleName()))
                            ((AddAccountPaymentActivity) activity).setAccountRegisterResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(AccountReceiptListActivity_.class.getSimpleName()))
                            ((AccountReceiptListActivity) activity).setAccountRegisterResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(AddAccountReceiptActivity_.class.getSimpleName()))
                            ((AddAccountReceiptActivity) activity).setAccountRegisterResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(ChooseLedgerActivity_.class.getSimpleName()))
                            ((ChooseLedgerActivity) activity).setAccountRegisterResponse(response.body());
                    }
                });
    }

    /**
     * Once a reply arrives the activity is finished, on any HTTP status alike. On network failure
     * the screen stays open and shows a message. The LGResponse body is never read, so a rejected
     * payment still closes the screen.
     */
    public static void addAccountPayment(AddAccountPayment addAccountPayment, Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        // As in every method here, the R.string.fetching text is shown even though this call sends
        // data rather than fetching it.
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().addAccountPayment(addAccountPayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // The screen stays open on failure so the entry is kept, and the user is
                        // told it was not saved.
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // No result is set before finish(), so the new payment is not handed back
                        // to any screen from this code.
                        activity.finish();
                    }
                });
    }

    /**
     * Same flow as addAccountPayment: the screen closes when a reply arrives, stays open with a
     * message on network failure, and the reply body is ignored.
     */
    public static void addAccountReceipt(AddAccountReceipt addAccountReceipt, Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().addAccountReceipt(addAccountReceipt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // As with payments, finish() also runs on an HTTP error status, because
                        // those replies arrive here and not in onError.
                        activity.finish();
                    }
                });
    }

    /**
     * Loads the account types for one register and refType and delivers them to the add-payment,
     * add-receipt or ledger-chooser screen. Unlike getAccountRegisters, the two list screens are
     * not served here. The two ints are passed to the service unchanged.
     */
    public static void getAccountType(int registerId, int refType, Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAccountType(registerId, refType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountTypeResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // This uses the same empty-object fallback as the register lookup, so each
                        // of these three screens gets a setAccountTypeResponse call whether the
                        // request succeeds or fails.
                        if (activity.getClass().getSimpleName().equals(AddAccountPaymentActivity_.class.getSimpleName()))
                            ((AddAccountPaymentActivity) activity).setAccountTypeResponse(new AccountTypeResponse());
                        else if (activity.getClass().getSimpleName().equals(AddAccountReceiptActivity_.class.getSimpleName()))
                            ((AddAccountReceiptActivity) activity).setAccountTypeResponse(new AccountTypeResponse());
                        else if (activity.getClass().getSimpleName().equals(ChooseLedgerActivity_.class.getSimpleName()))
                            ((ChooseLedgerActivity) activity).setAccountTypeResponse(new AccountTypeResponse());
                    }

                    @Override
                    public void onNext(Response<AccountTypeResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // Here too a non-successful HTTP status yields a null body, and it is
                        // passed on as is.
                        if (activity.getClass().getSimpleName().equals(AddAccountPaymentActivity_.class.getSimpleName()))
                            ((AddAccountPaymentActivity) activity).setAccountTypeResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(AddAccountReceiptActivity_.class.getSimpleName()))
                            ((AddAccountReceiptActivity) activity).setAccountTypeResponse(response.body());
                        else if (activity.getClass().getSimpleName().equals(ChooseLedgerActivity_.class.getSimpleName()))
                            ((ChooseLedgerActivity) activity).setAccountTypeResponse(response.body());
                    }
                });
    }

    /**
     * Loads the payments that match the request object, for AccountPaymentListActivity_ only. It
     * delivers them through setResponse, not through the summary setter that
     * getAccountPaymentByType uses.
     */
    public static void getAccountPayment(GetAccountPayment getAccountPayment, Activity activity) {
        // The request's toString is logged at error level on every call, regardless of bLogOn.
        Log.e(TAG, "getAccountPayment"+getAccountPayment.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAccountPayment(getAccountPayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountPaymentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // Only the payment list screen gets the empty AccountPaymentResponse on
                        // failure; any other caller gets nothing.
                        if (activity.getClass().getSimpleName().equals(AccountPaymentListActivity_.class.getSimpleName()))
                            ((AccountPaymentListActivity) activity).setResponse(new AccountPaymentResponse());
                    }

                    @Override
                    public void onNext(Response<AccountPaymentResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AccountPaymentListActivity_.class.getSimpleName()))
                            ((AccountPaymentListActivity) activity).setResponse(response.body());
                    }
                });
    }

    /**
     * Calls the service's receipt-by-type endpoint and feeds the result only to
     * AccountSummaryActivity_, through setAccountReceiptResponse.
     */
    public static void getAccountReceiptByType(GetAccountReceipt getAccountReceipt,Activity activity) {
        Log.e(TAG, "getAccountPayment"+getAccountReceipt.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAccountReceiptByType(getAccountReceipt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountReceiptResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // On failure the summary screen gets an empty AccountReceiptResponse, so
                        // its receipt setter runs on either outcome.
                        if (activity.getClass().getSimpleName().equals(AccountSummaryActivity_.class.getSimpleName()))
                            ((AccountSummaryActivity) activity).setAccountReceiptResponse(new AccountReceiptResponse());
                    }

                    @Override
                    public void onNext(Response<AccountReceiptResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        // This logs the body instead of the Response wrapper, so the HTTP status
                        // does not appear in this log line.
                        if (bLogOn) Log.d(TAG, "onNext" + response.body());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AccountSummaryActivity_.class.getSimpleName()))
                            ((AccountSummaryActivity) activity).setAccountReceiptResponse(response.body());
                    }
                });
    }

    /**
     * The payment counterpart of getAccountReceiptByType. It uses the same GetAccountPayment
     * request type as getAccountPayment but calls the by-type endpoint. If the summary screen
     * starts both by-type calls, they are separate subscriptions, and nothing here orders their
     * replies.
     */
    public static void getAccountPaymentByType(GetAccountPayment getAccountPayment, Activity activity) {
        Log.e(TAG, "getAccountPayment"+getAccountPayment.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAccountPaymentByType(getAccountPayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountPaymentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // The summary screen gets an empty AccountPaymentResponse on failure, in
                        // line with the receipt path above.
                        if (activity.getClass().getSimpleName().equals(AccountSummaryActivity_.class.getSimpleName()))
                            ((AccountSummaryActivity) activity).setAccountPaymentResponse(new AccountPaymentResponse());
                    }

                    @Override
                    public void onNext(Response<AccountPaymentResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AccountSummaryActivity_.class.getSimpleName()))
                            ((AccountSummaryActivity) activity).setAccountPaymentResponse(response.body());
                    }
                });
    }

    /**
     * Loads receipts for AccountReceiptListActivity_ through setResponse. The summary screen uses
     * getAccountReceiptByType instead.
     */
    public static void getAccountReceipt(GetAccountReceipt getAccountReceipt, Activity activity) {
        Log.e(TAG, "getAccountPayment"+getAccountReceipt.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAccountReceipt(getAccountReceipt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AccountReceiptResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // The receipt list screen gets an empty AccountReceiptResponse on failure,
                        // so it is called back whatever the outcome.
                        if (activity.getClass().getSimpleName().equals(AccountReceiptListActivity_.class.getSimpleName()))
                            ((AccountReceiptListActivity) activity).setResponse(new AccountReceiptResponse());
                    }

                    @Override
                    public void onNext(Response<AccountReceiptResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.body());
                        baseActivity.hideProgressDialog();
                        // The body passed here is null on a non-successful HTTP status.
                        if (activity.getClass().getSimpleName().equals(AccountReceiptListActivity_.class.getSimpleName()))
                            ((AccountReceiptListActivity) activity).setResponse(response.body());
                    }
                });
    }


}
