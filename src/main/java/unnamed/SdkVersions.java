/*
 * Answers Android API-level questions by comparing Build.VERSION.SDK_INT with fixed or
 * caller-given bounds, the flags being set once at class load.
 */
package unnamed;

import android.os.Build;

public final class SdkVersions
{
  public static final boolean isAtLeastSdk5 = Build.VERSION.SDK_INT >= 5;
  public static final boolean isAtLeastSdk8 = Build.VERSION.SDK_INT >= 8;
  public static final boolean isAtLeastSdk9 = Build.VERSION.SDK_INT >= 9;
  public static final boolean isAtLeastSdk11 = Build.VERSION.SDK_INT >= 11;
  public static final boolean isAtLeastSdk14 = Build.VERSION.SDK_INT >= 14; // ics

  /**
   * Both bounds are inclusive: isAndroidVersion(9, 10) is true on levels 9 and 10 only, and a min
   * above max always yields false.
   */
  public static boolean isAndroidVersion(int minVersion, int maxVersion)
  {
    return Build.VERSION.SDK_INT >= minVersion && Build.VERSION.SDK_INT <= maxVersion;
  }

  public static boolean isAndroidVersionOrHigher(int minVersion)
  {
    return Build.VERSION.SDK_INT >= minVersion;
  }

  public static boolean isAndroidVersionOrLower(int maxVersion)
  {
    return Build.VERSION.SDK_INT <= maxVersion;
  }
}
