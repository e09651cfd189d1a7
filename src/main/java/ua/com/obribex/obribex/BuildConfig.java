/**
 * Automatically generated file. DO NOT MODIFY
 */
package ua.com.obribex.obribex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ua.com.obribex.obribex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 51;
  public static final String VERSION_NAME = "3.0.5.1";
  // Fields from build type: release
  public static final String[] ADS_LIST = new String[]{"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"};
  // The backend's base URL: the system property "obribex.base_url", else the app's own server.
  public static final String BASE_URL = System.getProperty("obribex.base_url", "https://service.example/");
}
