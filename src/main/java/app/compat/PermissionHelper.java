package app.compat;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.impl.H1_2;

import contexts.ContextHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionHelper extends ContextHelper {
  /**
   * Throws IllegalArgumentException on any null or empty entry before anything is requested.
   */
  public static void requestPermissionsFiltered(Activity activity, String[] origPermissions, int requestCode) {
      Set<Integer> skipped = new HashSet<>();
      String[] permissions = origPermissions;

      for (int cor = 0; cor < permissions.length; cor++) {
          if (TextUtils.isEmpty(permissions[cor])) {
              throw new IllegalArgumentException(H1_2.j(new StringBuilder("Permission request for permissions "),
                      Arrays.toString(permissions), " must not contain null or empty values"));
          }
          // Below API 33, the indices of POST_NOTIFICATIONS entries are collected for skipping.
          if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[cor], "android.permission.POST_NOTIFICATIONS")) {
              skipped.add(cor);
          }
      }

      int removedNotificationCount = skipped.size();
      if (removedNotificationCount > 0) {
          String[] fPermissions = new String[permissions.length - removedNotificationCount];
          // When every entry was skipped, nothing is requested. For example,
          // ["android.permission.POST_NOTIFICATIONS"] on API 32 returns here.
          if (fPermissions.length == 0) {
              return;
          }

          int cor = 0;
          for (int cand = 0; cand < permissions.length; cand++) {
              if (!skipped.contains(cand)) {
                  fPermissions[cor] = permissions[cand];
                  cor++;
              }
          }
          permissions = fPermissions;
      }

      if (activity instanceof RequestCodeValidator) {
          ((RequestCodeValidator) activity).getClass();
      }
      activity.requestPermissions(permissions, requestCode);
  }
}
