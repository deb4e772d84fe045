package ins.learnerguru.in;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ins.learnerguru.in.demo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demo";
  public static final int VERSION_CODE = 9768;
  public static final String VERSION_NAME = "3.5.0";
  public static final String CONTENT_BASE_URL = "https://www.lms.example/cdn/college/";
  public static final int INSTITUTE_ID = 1;
  public static final int INSTITUTE_TYPE = 2;
  public static final boolean LOG_ENABLED = true;
  public static final String REST_BASE_URL = "https://www.lms.example/api/";
}
