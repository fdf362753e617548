/*
 * Holds an AutofillId in a field typed Object and casts it back when read; instances are made only
 * through of.
 */
package app.autofill;

import android.view.autofill.AutofillId;

public class AutofillIdHolder {

    private final Object autofillId;

    private AutofillIdHolder(AutofillId id) {
        this.autofillId = id;
    }

    public static AutofillIdHolder of(AutofillId id) {
        return new AutofillIdHolder(id);
    }

    public AutofillId getAutofillId() {
        return ((AutofillId) autofillId);
    }

}
