package ins.learnerguru.in.service;

import ins.learnerguru.in.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the LGRestService that get() hands out. Each init picks a server: init() the institute
 * server, initLG() the content-library server, initYoutubeApi() the YouTube data API. A base URL
 * is replaced by the system property named beside it, read when the init runs.
 */
public class RestTools {

    private static final String LG_BASE_URL = "https://www.lms.example/lg/";
    private static final String YOUTUBE_BASE_URL = "https://www.googleapis.com/";
    private static LGRestService restService;

    private static void build(String property, String defaultUrl) {
        restService = new Retrofit.Builder()
                .baseUrl(System.getProperty(property, defaultUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(LGRestService.class);
    }

    public static void init() {
        build("lg.rest.base.url", BuildConfig.REST_BASE_URL);
    }

    public static void initLG() {
        build("lg.lg.base.url", LG_BASE_URL);
    }

    /**
     * The endpoint path starts with youtube/v3/, so the base is the API host alone.
     */
    public static void initYoutubeApi() {
        build("lg.youtube.base.url", YOUTUBE_BASE_URL);
    }

    public static LGRestService get() {
        return restService;
    }
}
