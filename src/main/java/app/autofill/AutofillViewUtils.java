/*
 * Gates View content-capture and autofill calls behind API-level checks: Q for the session, O for
 * the autofill id and R for capture importance. Below those levels the getters return null and the
 * setter does nothing. The platform calls themselves sit in the nested classes.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class AutofillViewUtils {

    /**
     * Returns null both below Q and when the view has no session, so callers must null-check
     * before using the wrapper.
     */
    public static ContentCaptureWrapper getContentCaptureWrapper(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentCaptureSession session = ContentCaptureSessionApi.getContentCaptureSession(view);
            return session == null ? null : ContentCaptureWrapper.of(session, view);
        }

        return null;
    }

    /**
     * At O and above it always returns a holder, even when the view's own autofill id is null.
     */
    public static AutofillIdHolder getAutofillHolder(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            return AutofillIdHolder.of(AutofillIdApi.getAutofillId(view));
        }

        return null;
    }

    /**
     * Below R the importance value is ignored without any error.
     */
    public static void setImportantForContentCapture(View view, int value) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            ImportanceApi.setImportance(view, value);
        }
    }

    private abstract static class ImportanceApi {
        static void setImportance(View view, int value) {
            view.setImportantForContentCapture(value);
        }
    }

    private abstract static class ContentCaptureSessionApi {
        static ContentCaptureSession getContentCaptureSession(View view) {

            return view.getContentCaptureSession();
        }
    }

    abstract static class AutofillIdApi {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }

}
