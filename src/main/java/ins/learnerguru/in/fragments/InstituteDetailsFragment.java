/*
 * Renders the institute's profile page: name, logo, banner, promo video, address, contacts, social
 * links, home page and map entry. All values are read from the shared static
 * LGConstants.selectedInstituteData. init starts an institute details request for
 * BuildConfig.INSTITUTE_ID and draws right away from whatever selection already exists.
 * setInstituteResponse replaces that selection with the first returned institute and draws again.
 * setValues fills the texts, then checkClick decides which media and map views stay visible and
 * wires the tap actions.
 */
package ins.learnerguru.in.fragments;

import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.newpojo.response.InstituteResponse;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_institute_details)
public class InstituteDetailsFragment extends Fragment {

    private static final String TAG = InstituteDetailsFragment.class.getName();
    @ViewById(R.id.insBanner)
    ImageView insBanner;
    @ViewById(R.id.logoLayout)
    RelativeLayout logoLayout;
    @ViewById(R.id.insLogo)
    ImageView insLogo;
    @ViewById(R.id.insLogoText)
    TextView insLogoText;
    @ViewById(R.id.insName)
    TextView insName;
    @ViewById(R.id.insDetails)
    LinearLayout insDetails;
    @ViewById(R.id.homePageView)
    MathJaxWebView homePageView;
    @ViewById(R.id.locationLayout)
    RelativeLayout locationLayout;
    @ViewById(R.id.insAddress)
    TextView insAddress;
    @ViewById(R.id.mailLayout)
    RelativeLayout mailLayout;
    @ViewById(R.id.insEmail)
    TextView insEmail;
    @ViewById(R.id.phoneLayout)
    RelativeLayout phoneLayout;
    @ViewById(R.id.insPhone)
    TextView insPhone;
    @ViewById(R.id.twitterLayout)
    RelativeLayout twitterLayout;
    @ViewById(R.id.insTwitter)
    TextView insTwitter;
    @ViewById(R.id.fbLayout)
    RelativeLayout fbLayout;
    @ViewById(R.id.insFb)
    TextView insFb;
    @ViewById(R.id.webLayout)
    RelativeLayout webLayout;
    @ViewById(R.id.insWeb)
    TextView insWeb;
    @ViewById(R.id.maplayout)
    RelativeLayout maplayout;
    @ViewById(R.id.videoLayout)
    RelativeLayout videoLayout;
    @ViewById(R.id.insVideo)
    ImageView insVideo;
    /**
     * Set in init by casting the host activity. Later it is passed to every helper and intent
     * call, so the host must be an InstituteDetailsActivity_.
     */
    InstituteDetailsActivity_ activity;

    @AfterViews
    public void init() {
        activity = (InstituteDetailsActivity_) getActivity();
        // The request is only started here. setValues runs straight after, so the first draw shows
        // any selection left from before, or empty fields when there is none.
        InsCommonApiCalls.getInstituteDetails(BuildConfig.INSTITUTE_ID, activity);
        setValues();
    }

    public void setInstituteResponse(InstituteResponse insResponse) {
        try {
            // Only the first element of the data list is used; a null or empty list leaves the
            // current selection and screen untouched. Any exception is printed and swallowed, so a
            // bad response never reaches the caller.
            if (insResponse != null && insResponse.getData() != null && !insResponse.getData().isEmpty()) {
                // This overwrites the shared selection that the about-us and facilities fragments
                // also read.
                LGConstants.selectedInstituteData = insResponse.getData().get(0);
                setValues();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setValues() {

        try {
            // A null selection is logged as "null" and each field below falls back to an empty
            // string.
            Log.d(TAG, String.valueOf(LGConstants.selectedInstituteData));
            String instituteName = LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getIns_name();
            String instituteShortName = LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getInstitute_short_name();
            LGStringUtils.checkAndsetView(locationLayout, insAddress, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getIns_address());
            LGStringUtils.checkAndsetView(mailLayout, insEmail, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getIns_email_id());
            LGStringUtils.checkAndsetView(phoneLayout, insPhone, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getIns_contact_number());
            // insName is passed as both the container and the text view, since the name has no
            // wrapping layout of its own.
            LGStringUtils.checkAndsetView(insName, insName, instituteName);
            LGStringUtils.checkAndsetView(fbLayout, insFb, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getFb_url());
            LGStringUtils.checkAndsetView(twitterLayout, insTwitter, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getTwitter_url());
            // The home page text is shown only if the page exists and
            // LGValidationUtils.validateString accepts it. Otherwise the web view is hidden.
            if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getInstitute_page() != null && LGValidationUtils.validateString(LGConstants.selectedInstituteData.getInstitute_page().getHome_page())) {
                homePageView.setText(LGConstants.selectedInstituteData.getInstitute_page().getHome_page());
                homePageView.setVisibility(View.VISIBLE);
            } else {
                homePageView.setVisibility(View.GONE);
            }
            LGStringUtils.checkAndsetView(webLayout, insWeb, LGConstants.selectedInstituteData == null ? "" : LGConstants.selectedInstituteData.getIns_website_url());
            // With no selection the logo URL is "". The institute name is passed alongside as the
            // other argument.
            LGSupport.checkAndSetImageCircular(insLogo, insLogoText, LGConstants.selectedInstituteData != null ? LGConstants.selectedInstituteData.getLogo_url() : "", instituteName, activity);
            // Because this runs inside the same try, an exception from any earlier step skips
            // checkClick, leaving the banner, video and map visibility and all tap actions unset.
            checkClick();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void checkClick() {
        // The banner loads only for a non-empty URL that URLUtil.isValidUrl accepts. Otherwise the
        // banner is hidden.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getBanner_url() != null && !LGConstants.selectedInstituteData.getBanner_url().isEmpty()
                && URLUtil.isValidUrl(LGConstants.selectedInstituteData.getBanner_url())) {
            Glide.with(getActivity()).load(LGConstants.selectedInstituteData.getBanner_url()).into(insBanner);
        } else {
            insBanner.setVisibility(View.GONE);
        }

        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getVideo_url() != null && !LGConstants.selectedInstituteData.getVideo_url().isEmpty()
                && URLUtil.isValidUrl(LGConstants.selectedInstituteData.getVideo_url())) {
            // The URL check is on the video URL, but the thumbnail loaded is the poster URL.
            Glide.with(getActivity()).load(LGConstants.selectedInstituteData.getPoster_url()).into(insVideo);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click handler reads LGConstants.selectedInstituteData when tapped, not
                    // when it was attached, so it acts on whatever institute is selected at that
                    // moment.
                    LGIntentUtils.viewVideo(LGConstants.selectedInstituteData.getVideo_url(), activity);
                }
            });
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        // The website action is attached whenever a selection exists, whatever the URL holds.
        if (LGConstants.selectedInstituteData != null) {
            webLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LGIntentUtils.openUrlInBrowser(activity, LGConstants.selectedInstituteData.getIns_website_url());
                }
            });
        }

        // Both coordinates must be present and neither may be exactly 0.0. For example, latitude
        // 12.9 with longitude 0.0 hides the map entry, while 12.9 with 77.6 shows it and opens the
        // maps app at that point.
        if (LGConstants.selectedInstituteData != null && LGConstants.selectedInstituteData.getLatitude() != null && LGConstants.selectedInstituteData.getLongitude() != null && LGConstants.selectedInstituteData.getLatitude() != 0.0 && LGConstants.selectedInstituteData.getLongitude() != 0.0) {
            maplayout.setVisibility(View.VISIBLE);
            maplayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LGIntentUtils.openMapsApp(activity, LGConstants.selectedInstituteData.getLatitude(), LGConstants.selectedInstituteData.getLongitude());
                }
            });
        } else {
            maplayout.setVisibility(View.GONE);
        }

        // The phone and mail actions are attached on every call, with no check on the selection or
        // on the number and address.
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LGIntentUtils.callPhone(activity, LGConstants.selectedInstituteData.getIns_contact_number());
            }
        });

        mailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LGIntentUtils.sendMail(LGConstants.selectedInstituteData.getIns_email_id(), activity);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
