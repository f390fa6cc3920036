package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Facts about this build and install: its channel, package name and build switches.
 */
public class DeviceUtil {
    /** Build switch: the device-dependent rows and tools are offered. */
    public static boolean deviceEnabled = true;

    public static boolean isEnabled() {
        return deviceEnabled;
    }

    /** Build switch: the calculator shows its about image. */
    public static boolean isAboutVisible() {
        return true;
    }

    /** Build switch: the alternate build with its own policy pages. */
    public static boolean isAlternateBuild() {
        return false;
    }

    /** The distribution channel named by the manifest's CHANNEL meta-data. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.getString("CHANNEL") != null) {
                return metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "default";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Opens the store page of the package, in the given market app when one is named. */
    public static void openAppStore(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (marketPackage != null && !marketPackage.isEmpty()) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
