/*
 * Scans QR codes produced by MyQRActivity and opens the details of the user they name. Each result
 * is decrypted with LGEncrytor.decryptAES, URL-decoded and split into an institute id and a user
 * id. handleResult rejects the scanning user's own code, builds a GetQRUser for another member of
 * the same institute and sends it through UserApiCalls.getQRUserDetails. setUserResponse then
 * either re-enables scanning or opens UserDetailsActivity_. The two share the isScanning flag so
 * only one lookup runs at a time, and the camera runs only between onResume and onPause.
 */
package ins.learnerguru.in.activity.quickresponsecode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.Result;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetQRUser;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGEncrytor;

import java.io.Serializable;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.qr_scanner)

public class QRScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    static final String TAG = QRScannerActivity.class.getName();
    @ViewById(R.id.mScannerView)
    ZXingScannerView mScannerView;
    /**
     * True from the moment a lookup is sent until setUserResponse gets a null or failed response.
     * A successful response closes the activity instead of clearing it.
     */
    boolean isScanning=false;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    /**
     * Relies on mScannerView having been bound from the layout during creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();// Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Results arriving during a pending lookup are dropped, and the preview is resumed before
        // returning so later codes are still read.
        if(isScanning){
            mScannerView.resumeCameraPreview(this);
            return;
        }
        // Resuming right away lets further codes be read, for example after an invalid scan shows
        // its toast.
        mScannerView.resumeCameraPreview(this);
        // A code that resolves to the current user's own QR is rejected.
        if(isQRValid(rawResult)){
            LGTools.showToast("Invalid QR Code ");
        }else{
            // Null for any text that is not two digit-only parts or that names another institute.
            // The same toast as for the user's own code is shown.
            GetQRUser qrUser=initQRUser(rawResult);
            if(qrUser!=null){
                isScanning=true;
                UserApiCalls.getQRUserDetails(qrUser,this);
            }else{
                LGTools.showToast("Invalid QR Code ");
            }
        }
    }

    private GetQRUser initQRUser(Result rawResult) {
        Log.v(TAG,rawResult.getText());
        Log.v(TAG,rawResult.getBarcodeFormat().toString());
        // If decryption or decoding throws, temp keeps this dash-free value and the length check
        // below returns null.
        String temp="";
        try{
            String strDecryptQR= LGEncrytor.decryptAES(rawResult.getText());
            temp= URLDecoder.decode(strDecryptQR,StandardCharsets.UTF_8.name());
        }catch (Exception e){
            e.printStackTrace();
        }
        GetQRUser qrUser=new GetQRUser();
        // Example: "12-345" splits into "12" and "345". "12-34-5" gives three parts and "12-"
        // gives one, since split drops trailing empty strings, so both return null.
        String[] qrArray = temp.split("-");
        if (qrArray.length != 2) {
            return null;
        } else {
            String strInsId = qrArray[0];
            String strUserId = qrArray[1];
            // The digit check rejects signs, spaces and letters before parseInt sees the text.
            if(!TextUtils.isDigitsOnly(strInsId)){
                Log.v(TAG + "strInsId", rawResult.getText());
                return null;
            }else if(!TextUtils.isDigitsOnly(strUserId)){
                Log.v(TAG + "strUserId", rawResult.getText());
                return null;
            }else{
                int insId = Integer.parseInt(strInsId);
                Log.v(TAG, String.valueOf(LGConstants.newActiveUser.getUsers().getInstitute_id()));
                // Only users of the scanning user's own institute can be looked up.
                if (insId != LGConstants.newActiveUser.getUsers().getInstitute_id()) {
                    Log.v(TAG + "insId!=", rawResult.getText());
                    return null;
                } else {
                    int userId = Integer.parseInt(strUserId);
                    qrUser.setInstitute_id(insId);
                    qrUser.setUser_id(userId);
                    // The fetch fields describe who is scanning, taken from the scanning user's
                    // record rather than from the code.
                    qrUser.setFetch_user_type(LGConstants.newActiveUser.getUsers().getUser_type());
                    qrUser.setFetch_user_id(LGConstants.newActiveUser.getUsers().getId());
                }
            }
        }
        return qrUser;
    }

    /**
     * Returns true only when the code decodes to the scanning user's own institute and
     * getUsers().getId(). Every parse or match failure returns false, which sends handleResult on
     * to initQRUser. Example: user 345 of institute 12 scanning "12-345" gets true.
     */
    private boolean isQRValid(Result rawResult) {
        Log.v(TAG,rawResult.getText());
        Log.v(TAG,rawResult.getBarcodeFormat().toString());
        String temp="";
        try{
            String strDecryptQR=LGEncrytor.decryptAES(rawResult.getText());
             temp=URLDecoder.decode(strDecryptQR, StandardCharsets.UTF_8.name());
        }catch (Exception e){
            e.printStackTrace();
        }
        String[] qrArray=temp.split("-");
            if(qrArray.length!=2){
                Log.v(TAG+"qrArray",rawResult.getText());
                return false;
            }else{
                String strInsId=qrArray[0];
                String strUserId=qrArray[1];
                Log.v(TAG,strInsId);
                Log.v(TAG,strUserId);
                if(!TextUtils.isDigitsOnly(strInsId)){
                    Log.v(TAG+"strInsId",rawResult.getText());
                    return false;
                }else if(!TextUtils.isDigitsOnly(strUserId)){
                    Log.v(TAG+"strUserId",rawResult.getText());
                    return false;
                }else{
                    int insId=Integer.parseInt(strInsId);
                    Log.v(TAG,String.valueOf(LGConstants.newActiveUser.getUsers().getInstitute_id()));
                    if(insId!=LGConstants.newActiveUser.getUsers().getInstitute_id()){
                        Log.v(TAG+"insId!=",rawResult.getText());
                        return false;
                    }
                    else{
                        int userId=Integer.parseInt(strUserId);
                        if(userId!=LGConstants.newActiveUser.getUsers().getId()){
                            Log.v(TAG+"userId!=",rawResult.getText());
                            return false;
                        }
                    }
                }
        }
        return true;
    }

    /**
     * A null or unsuccessful response clears isScanning so the next scan is processed, with a
     * toast only when a response exists. On success, the first entry of getData() must exist and
     * implement Serializable; it goes to UserDetailsActivity_ under the "userItem" extra.
     */
    public void setUserResponse(UserResponse userResponse){
        if(userResponse==null || !userResponse.isSuccess()){
            isScanning=false;
            if(userResponse!=null){
                LGTools.showToast(userResponse.getDescription());
            }
        }else{
            // The camera is stopped here before the details screen opens, and onPause calls
            // stopCamera again.
            mScannerView.stopCameraPreview();
            mScannerView.stopCamera();
            Intent intent = new Intent(this, UserDetailsActivity_.class);
            intent.putExtra("userItem", (Serializable) userResponse.getData().get(0));
            startActivity(intent);
            // Finishing removes the scanner, so going back from the details screen does not return
            // here.
            finish();
        }
    }
}
