package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.RomEntry;
import app.resources.LayoutIds;

import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;

/**
 * Base for list items that bind one RomEntry to an icon, a title, two chip groups and a progress
 * button. Subclasses implement setModel and the bind pass.
 */
public abstract class ChipProgressBinding extends ViewDataBinding {
    // variables
    @Nullable
    public RomEntry model;
    @NonNull
    public final com.google.android.material.chip.ChipGroup firstChipGroup;
    @NonNull
    public final com.google.android.material.chip.ChipGroup secondChipGroup;
    @NonNull
    public final ProgressButton progressButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public ChipProgressBinding(Object bindingComponent, View view, int dynamicLayoutVariableCount,
            com.google.android.material.chip.ChipGroup firstChipGroup,
            com.google.android.material.chip.ChipGroup secondChipGroup,
            com.renvelia.video_game_pro.arp004.arp001.ProgressButton progressButton,
            androidx.appcompat.widget.AppCompatImageView iconImage,
            androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        // Each view is stored once; subclasses decide which slot fills each one.
        super(bindingComponent, view, dynamicLayoutVariableCount);
        this.firstChipGroup = firstChipGroup;
        this.secondChipGroup = secondChipGroup;
        this.progressButton = progressButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Sets the {@link RomEntry} variable on this binding.
     * @param model New value.
     */
    public abstract void setModel(@Nullable RomEntry model);

    /**
     * Inflates a {@link ChipProgressBinding} instance.
     * @param inflater The LayoutInflater to use when inflating the View.
     * @param root An optional parent view to be the parent of the inflated hierarchy.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @return The inflated binding.
     */
    @NonNull
    public static ChipProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates a {@link ChipProgressBinding} instance.
     * @param inflater The LayoutInflater to use when inflating the View.
     * @param root An optional parent view to be the parent of the inflated hierarchy.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
     * @param bComponent A bindable component to pass to the binding created.
     * @return The inflated binding.
     */
    @NonNull
    public static ChipProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bComponent) {
        // The cast holds only while the chip_progress_item layout yields a ChipProgressBinding
        // subclass. With attachToRoot false, root only supplies layout parameters.
        return (ChipProgressBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chip_progress_item, root, attachToRoot, bComponent);
    }
}
