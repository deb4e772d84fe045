package ins.learnerguru.in.utils;

import ins.learnerguru.in.BuildConfig;

/**
 * Switch for debug logs, imported statically as bLogOn; follows BuildConfig.LOG_ENABLED.
 */
public class LogFlag {
    public static boolean bLogOn = BuildConfig.LOG_ENABLED;
}
