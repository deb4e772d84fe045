/*
 * Shows a list of sent SMS records. Each row gets the mobile number, the receiver's image and full
 * name, and a message line taken from the stored response text. When the status equals the YES
 * code, the success JSON's message content is shown. Otherwise the raw failure text is checked for
 * the words "warnings" and then "error", and the first entry's message is shown, or the line is
 * hidden if neither word appears. Each of the three parse helpers returns an empty string on a
 * JSONException. The whole bind runs inside a catch, so a bad record leaves its row partly filled
 * instead of throwing.
 */
package ins.learnerguru.in.adapters.smslist;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.CommonResponse.SmsList;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsListAdapter extends RecyclerView.Adapter<SmsListViewHolder> {

    private static final String TAG = SmsListAdapter.class.getCanonicalName();
    private Activity activity;
    private List<SmsList> smsLists;

    public SmsListAdapter(Activity activity, List<SmsList> smsLists) {
        this.activity = activity;
        this.smsLists = smsLists;
    }

    @NonNull
    @Override
    public SmsListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.adapter_smslist, viewGroup, false);

        return new SmsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmsListViewHolder viewHolder, int position) {
        try {
            SmsList smsList = smsLists.get(position);
            String userMobile = smsList.getMobile_number();
            viewHolder.userMobile.setText(userMobile);

            // An empty string is passed whenever the receiver or its image is missing, so
            // setImageFromUrl is never handed a null from this line.
            String userImage = smsList.getReceiver() != null && smsList.getReceiver().getProfile_image() != null ? smsList.getReceiver().getProfile_image() : "";
            BaseActivity.setImageFromUrl(userImage, viewHolder.userImg);

            // A missing receiver falls back to an empty name, like the line above.
            LGStringUtils.checkAndsetView(viewHolder.userName, smsList.getReceiver() != null ? LGValidationUtils.joinName(smsList.getReceiver().getF_name(), smsList.getReceiver().getL_name()) : "");
            // The view is made visible before the branches because a recycled holder may still be
            // hidden from an earlier row that took the last else.
            viewHolder.userMessage.setVisibility(View.VISIBLE);
            // Only the status decides which response field is read. A YES status with a malformed
            // success body still shows the view, with empty text.
            if (smsList.getStatus() == EGeneralStatus.YES.getCode()) {
                String sucessMessage = parseSucessMessage(smsList.getSucess_response());
                viewHolder.userMessage.setText(sucessMessage);
            } else {
                // contains() is a plain substring test on the raw text, not a JSON key check.
                // Because "warnings" is tested first, a body holding both words is parsed as a
                // warnings response. A null failure response throws here and ends the bind in the
                // catch below.
                if (smsList.getFailure_response().contains("warnings")) {
                    String failureMessage = parseFailureMessage(smsList.getFailure_response());
                    viewHolder.userMessage.setText(failureMessage);
                } else if (smsList.getFailure_response().contains("error")) {
                    String errorMessage = parseErrorMessage(smsList.getFailure_response());
                    viewHolder.userMessage.setText(errorMessage);
                } else {
                    // The message view is hidden here and set visible again on the next bind.
                    viewHolder.userMessage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception in the bind is printed and swallowed. The steps after the failing one
            // are skipped for this row only.
            e.printStackTrace();
        }
    }

    /**
     * The response must be an object whose "message" member is an object with a string "content".
     * For example, {"message":{"content":"Queued"}} gives "Queued". Any other shape returns "".
     */
    private String parseSucessMessage(String sucessResponse) {
        String sucessMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(sucessResponse);
            sucessMessage = jsonObject.getJSONObject("message").getString("content");
            Log.d(TAG, sucessMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sucessMessage;
    }

    /**
     * The message is read from the first element of the "errors" array. For example,
     * {"errors":[{"message":"Invalid number"}]} gives "Invalid number". A missing key, an empty
     * array or text that is not JSON returns "".
     */
    private String parseErrorMessage(String failureResponse) {
        String errorMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(failureResponse);
            errorMessage = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message");
            Log.d(TAG, errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return errorMessage;
    }

    /**
     * This follows the same pattern as the error parser but reads the "warnings" array. Only
     * element 0 is used, so any later warnings are not shown.
     */
    private String parseFailureMessage(String failureResponse) {
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(failureResponse);
            message = jsonObject.getJSONArray("warnings").getJSONObject(0).getString("message");
            Log.d(TAG, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so binding never indexes into it.
        return smsLists != null && !smsLists.isEmpty() ? smsLists.size() : 0;
    }
}
