/*
 * Pairs a ContentCaptureSession with the View that hosts it and forwards content-capture events to
 * that session through SessionApi. Every public method checks for Q first and otherwise does
 * nothing or returns null. The host's autofill id is looked up again through
 * AutofillViewUtils.getAutofillHolder on each call. Instances come from
 * AutofillViewUtils.getContentCaptureWrapper, which creates one only when the view has a session.
 */
package app.autofill;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public class ContentCaptureWrapper {

    /**
     * Stored as Object and cast back on each use inside the Q-guarded branches.
     */
    private final Object session;
    private final View view;

    private ContentCaptureWrapper(ContentCaptureSession session, View view) {

        this.session = session;
        this.view = view;
    }

    public static ContentCaptureWrapper of(ContentCaptureSession session, View view) {
        return new ContentCaptureWrapper(session, view);
    }

    /**
     * At Q and above getAutofillHolder cannot return null, since Q is above O; the call reports a
     * single virtual child id, Long.MIN_VALUE, under the host view's id.
     */
    public void notifyViewsDisappeared() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            SessionApi.notifyViewsDisappeared(((ContentCaptureSession) session),
                    AutofillViewUtils.getAutofillHolder(view).getAutofillId(), new long[]{Long.MIN_VALUE});
        }
    }

    /**
     * Derives a virtual-child autofill id from the host view's id and the given id; returns null
     * below Q.
     */
    public AutofillId newAutofillId(long id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            return SessionApi.newAutofillId((ContentCaptureSession) session,
                    AutofillViewUtils.getAutofillHolder(view).getAutofillId(), id);
        }

        return null;
    }

    /**
     * Creates a virtual view structure for the given id and wraps it; returns null below Q, so
     * callers must null-check.
     */
    public ViewStructureWrapper newVirtualStructure(AutofillId autofillId, long id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            return ViewStructureWrapper.of(SessionApi.newVirtualViewStructure(((ContentCaptureSession) session), autofillId, id));
        }

        return null;
    }

    /**
     * Takes the raw ViewStructure, for example the one exposed by
     * ViewStructureWrapper.getViewStructure.
     */
    public void notifyViewAppeared(ViewStructure viewStructure) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SessionApi.notifyViewAppeared(((ContentCaptureSession) session), viewStructure);
        }

    }

    public void notifyViewDisappeared(AutofillId autofillId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SessionApi.notifyViewDisappeared(((ContentCaptureSession) session), autofillId);
        }
    }

    public void notifyViewTextChanged(AutofillId id, CharSequence text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SessionApi.notifyViewTextChanged(((ContentCaptureSession) session), id, text);
        }
    }

    /**
     * Holds the direct ContentCaptureSession calls, which are reached only from branches already
     * checked for Q.
     */
    private static abstract class SessionApi {

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id,
                                                 CharSequence text) {

            session.notifyViewTextChanged(id, text);
        }

        static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId id,
                                           long[] virtualChildrenIds) {

            session.notifyViewsDisappeared(id, virtualChildrenIds);
        }

        static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {

            session.notifyViewDisappeared(id);
        }

        static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {

            session.notifyViewAppeared(structure);
        }

        static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
                                                     AutofillId id, long scopeId) {

            return session.newVirtualViewStructure(id, scopeId);
        }

        static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long scopeId) {
            return session.newAutofillId(hostId, scopeId);
        }
    }
}
