/*
 * Requests runtime permissions from an activity after checking and filtering the list. A null or
 * empty entry throws IllegalArgumentException before any request is made. Below API 33 each
 * POST_NOTIFICATIONS entry is dropped, since that permission only exists from API 33. If dropping
 * leaves nothing, the method returns without any request.
 */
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
  public static void requestPermissionsFiltered(Activity activity, String[] origPermissions, int requestCode) {
      // Holds indices rather than names, so each duplicate POST_NOTIFICATIONS entry is tracked and
      // removed on its own.
      Set<Integer> skipped = new HashSet<>();
      String[] permissions = origPermissions;

      for (int i = 0; i < permissions.length; i++) {
          if (TextUtils.isEmpty(permissions[i])) {
              throw new IllegalArgumentException(H1_2.j(new StringBuilder("Permission request for permissions "),
                      Arrays.toString(permissions), " must not contain null or empty values"));
          }
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
              skipped.add(i);
          }
      }

      int removedNotificationCount = skipped.size();
      if (removedNotificationCount > 0) {
          // Example below API 33: [CAMERA, POST_NOTIFICATIONS] gives skipped {1}, so filtered has
          // length 1 and holds CAMERA.
          String[] filtered = new String[permissions.length - removedNotificationCount];
          if (filtered.length == 0) {
              return;
          }

          int next = 0;
          for (int i = 0; i < permissions.length; i++) {
              if (!skipped.contains(i)) {
                  filtered[next] = permissions[i];
                  next++;
              }
          }
          permissions = filtered;
      }

      if (activity instanceof RequestCodeValidator) {
          activity.getClass();
      }
      // Uses the filtered array when something was removed, otherwise the caller's array
      // unchanged.
      activity.requestPermissions(permissions, requestCode);
  }
}
