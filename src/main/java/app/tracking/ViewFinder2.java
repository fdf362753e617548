/*
 * Adapts positional argument lists to ViewFinder calls. Each static method passes the list, an
 * index and an expected class to m0_2.g, casts what comes back and forwards it to ViewFinder:
 * findContentView, findFirst, findFirstInActivity for a WebView, or isVisibleOnScreen. The results
 * are returned unchanged, with the WebView result cast.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.tracking.m0_2;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder2 extends m0_2 {
    public static View findRootView(List list) {
        return ViewFinder.findContentView((Activity) m0_2.g(list, 0, Activity.class));
    }

    public static View findViewByClass(List list) {
        return ViewFinder.findFirst((View) m0_2.g(list, 0, View.class), (Class) m0_2.g(list, 1, Class.class), (Boolean) m0_2.g(list, 2, Boolean.class));
    }

    public static WebView createWebView(List list) {
        Activity activity = (Activity) m0_2.g(list, 0, Activity.class);
        // Optional arguments go by position: index 1 sets windowIndex, 2 the string tag and 3 the
        // extras list. Each is read only when all earlier ones are present, and absent ones
        // default to −1, null and an empty list.
        int windowIndex = -1;
        List extras = new ArrayList();
        String jsTag = null;
        if (list.size() > 1) {
            windowIndex = ((Integer) m0_2.g(list, 1, Integer.class)).intValue();
            if (list.size() > 2) {
                jsTag = (String) m0_2.g(list, 2, String.class);
                if (list.size() > 3) {
                    extras = (List) m0_2.g(list, 3, List.class);
                }
            }
        }
        return (WebView) ViewFinder.findFirstInActivity(activity, WebView.class, windowIndex, extras, jsTag);
    }

    public static boolean isViewVisible(List list) {
        return ViewFinder.isVisibleOnScreen((View) m0_2.g(list, 0, View.class));
    }
}
