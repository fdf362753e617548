/*
 * Wraps a ViewStructure, stored as an Object field, and forwards each getter and setter to it
 * through ViewStructureApi after a cast. The wrapper itself checks no API level. Instances created
 * by ContentCaptureWrapper.newVirtualStructure exist only on Q and above.
 */
package app.autofill;

import android.os.Bundle;
import android.view.ViewStructure;

public class ViewStructureWrapper {

    private final Object structure;

    private ViewStructureWrapper(ViewStructure structure) {
        this.structure = structure;
    }

    public static ViewStructureWrapper of(ViewStructure structure) {
        return new ViewStructureWrapper(structure);
    }

    /**
     * Returns the extras Bundle straight from the wrapped structure.
     */
    public Bundle getExtras() {
        return ViewStructureApi.getExtras(((ViewStructure) structure));
    }

    public void setClassName(String className) {

        ViewStructureApi.setClassName(((ViewStructure) structure), className);
    }

    public void setContentDescription(CharSequence name) {

        ViewStructureApi.setContentDescription(((ViewStructure) structure), name);
    }

    /**
     * Arguments are passed through in the same order the platform expects: left, top, scroll
     * offsets, then width and height.
     */
    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {

        ViewStructureApi.setDimens(((ViewStructure) structure), left, top, scrollX, scrollY, width, height);
    }

    public void setId(int id, String packageName, String typeName, String entryName) {

        ViewStructureApi.setId(((ViewStructure) structure), id, packageName, typeName, entryName);
    }

    public void setText(CharSequence name) {

        ViewStructureApi.setText(((ViewStructure) structure), name);
    }

    /**
     * Callers give the background color before the foreground color; ViewStructureApi.setTextStyle
     * reorders them to the platform order of foreground, then background.
     */
    public void setTextStyle(float size, int bgColor, int fgColor, int style) {

        ViewStructureApi.setTextStyle(((ViewStructure) structure), size, bgColor, fgColor, style);
    }

    /**
     * Exposes the unwrapped structure for APIs that need it, such as
     * ContentCaptureWrapper.notifyViewAppeared.
     */
    public ViewStructure getViewStructure() {
        return (ViewStructure) structure;
    }

    /**
     * Keeps every direct ViewStructure call in one place, separate from the wrapper's
     * cast-and-forward methods.
     */
    private static abstract class ViewStructureApi {

        static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }

        static void setId(ViewStructure structure, int id, String packageName,
                          String typeName, String entryName) {

            structure.setId(id, packageName, typeName, entryName);
        }

        static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {

            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        static void setClassName(ViewStructure structure, String className) {

            structure.setClassName(className);
        }

        static void setContentDescription(ViewStructure structure, CharSequence name) {

            structure.setContentDescription(name);
        }

        static void setText(ViewStructure structure, CharSequence name) {

            structure.setText(name);
        }

        static void setTextStyle(ViewStructure structure, float size, int bgColor, int fgColor, int style) {

            structure.setTextStyle(size, fgColor, bgColor, style);
        }
    }
}
