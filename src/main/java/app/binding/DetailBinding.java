/*
 * Binds a RomEntry model onto the detail screen. The static table maps view ids to slots 10 to 25;
 * slots 0 to 9 have no entry and hold the views whose tags are cleared. setModel and setVariable
 * set bit 0 of dirtyFlags, invalidateAll sets bit 1, and both request a rebind. executeBindings
 * then takes and clears the flags under the lock, reads the model's strings, formats the header
 * and writes text and images into the bound views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import unnamed.BoxArtLoader;
import unnamed.Defaults;
import unnamed.RomEntry;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


public class DetailBinding extends DetailBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dividerTop, 10);
        sViewsWithIds.put(ViewIds.appBarLayout, 11);
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.scrollView, 13);
        sViewsWithIds.put(ViewIds.genreChips, 14);
        sViewsWithIds.put(ViewIds.tagChips, 15);
        sViewsWithIds.put(ViewIds.dividerBottom, 16);
        sViewsWithIds.put(ViewIds.actionButton2, 17);
        sViewsWithIds.put(ViewIds.frameLayout, 18);
        sViewsWithIds.put(ViewIds.topLayout, 19);
        sViewsWithIds.put(ViewIds.labelText, 20);
        sViewsWithIds.put(ViewIds.contentLayout, 21);
        sViewsWithIds.put(ViewIds.playFab, 22);
        sViewsWithIds.put(ViewIds.progressButton, 23);
        sViewsWithIds.put(ViewIds.actionButton1, 24);
        sViewsWithIds.put(ViewIds.favoriteFab, 25);
    }

    public final ConstraintLayout rootLayout;
    public final TextView descriptionText;
    public final TextView developerText;
    public final TextView alternateNameText;
    public final TextView systemText;

    public DetailBinding(DataBindingComponent component, View root) {
        // 26 is the array size: the highest slot, 25 (favoriteFab), plus one.
        this(component, root, mapBindings(component, root, 26, null, sViewsWithIds));
    }

    public DetailBinding(
        DataBindingComponent component, View root, Object[] bindings
    ) {
        // Arguments follow DetailBindingBase's parameter list rather than slot order. For example,
        // slot 19 goes to topLayout, slot 7 to bottomLayout and slot 1 to titleText.
        super(component,
            root,
            0,
            (LinearLayout) bindings[19],
            (LinearLayout) bindings[7],
            (AppBarLayout) bindings[11],
            (FrameLayout) bindings[18],
            (ConstraintLayout) bindings[21],
            (ChipGroup) bindings[14],
            (ChipGroup) bindings[15],
            (FloatingActionButton) bindings[25],
            (ProgressButton) bindings[23],
            (FloatingActionButton) bindings[22],
            (ImageView) bindings[8],
            (AppCompatTextView) bindings[9],
            (NestedScrollView) bindings[13],
            (AppCompatImageView) bindings[2],
            (AppCompatTextView) bindings[20],
            (AppCompatTextView) bindings[1],
            (MaterialButton) bindings[24],
            (Toolbar) bindings[12],
            (MaterialButton) bindings[17],
            (View) bindings[10],
            (View) bindings[16]
        );

        // Slots 7, 8, 9, 2 and 1 are the base-class views outside the id table, and their tags are
        // cleared once they are mapped.
        bottomLayout.setTag(null);
        coverImage.setTag(null);
        headerText.setTag(null);
        screenshotImage.setTag(null);
        titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // These four text views exist only in this subclass; slots 4, 5, 6 and 3 feed them, and
        // executeBindings sets their text.
        alternateNameText = (TextView) bindings[4];
        alternateNameText.setTag(null);
        developerText = (TextView) bindings[5];
        developerText.setTag(null);
        descriptionText = (TextView) bindings[6];
        descriptionText.setTag(null);
        systemText = (TextView) bindings[3];
        systemText.setTag(null);

        setRootTag(root);
        // This leaves the flags at 0x2, so the first executeBindings() binds even before any model is set.
        invalidateAll();
    }

    /**
     * Takes the pending dirty flags and binds the model's values to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen in one locked step, so a setModel that runs during
        // binding leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
        // The model is read outside the lock, so the values bound are the ones present at this
        // moment.
        RomEntry model = getModel();
        // The mask keeps bit 0 (setModel) and bit 1 (invalidateAll), and either one alone makes
        // dirty nonzero. For example, 0x2 & 0x3 = 2.
        long dirty = dirtyFlags & 0x3L;
        String labelString = null, titleString = null, altString = null, devString = null,
            descriptionString = null, systemString = null, headerString = null;

        if (dirty != 0) {
            // With a null model every string stays null, and the header is still formatted from
            // those nulls.
            if (model != null) {
                labelString = model.getLabel();
                titleString = model.getTitle();
                altString = model.getAlternateName();
                devString = model.getDeveloper();
                descriptionString = model.getDescription();
                systemString = model.getSystem();
            }
            // The format arguments are title, system, alternate name and developer, in that order;
            // the label feeds only the two image loads.
            headerString = headerText.getResources().getString(StringIds.headerFormat, titleString,
                systemString, altString, devString);
        }

        if (dirty != 0) {
            // The cover image and the screenshot image are both loaded from the same label, title
            // and system strings.
            BoxArtLoader.loadBoxArt(coverImage, labelString, titleString, systemString);
            headerText.setText(headerString);
            BoxArtLoader.loadBoxArt(screenshotImage, labelString, titleString, systemString);
            titleText.setText(titleString);
            alternateNameText.setText(altString);
            developerText.setText(devString);
            descriptionText.setText(descriptionString);
            systemText.setText(systemString);
        }
    }


    /**
     * Returns whether any dirty flags are set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and setModel use.
        synchronized(this) { if (dirtyFlags == 0) return false; }
        return true;
    }

    @Override
    public void setModel(RomEntry entry) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.model = entry;
        synchronized(this) { dirtyFlags |= 0x1L; }
        // Passes the id held in Defaults.initialValue to notifyPropertyChanged before the rebind
        // is requested.
        notifyPropertyChanged(Defaults.initialValue);
        super.requestRebind();
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until the constructor's invalidateAll()
     * replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public void invalidateAll() {
        // Assigns instead of ORing, so a pending bit 0 is replaced. executeBindings() treats either bit the
        // same, so a rebind still happens.
        synchronized(this) { dirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only unnamed.BR.model is accepted, and any other id returns false. A value that is not a
        // RomEntry fails the cast with a ClassCastException.
        if (variableId != unnamed.BR.model) return false;
        setModel((RomEntry) variable);
        return true;
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so field changes never mark the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
