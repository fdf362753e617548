package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import q0.a_2;

public abstract class CompatResources {
    public static Drawable getDrawable(Context context, int id) {
        return androidx.appcompat.widget.T_2.h().j(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return a_2.d(context, id);
    }
}
