/*
 * Builds the start side of a TextInputLayout as a horizontal strip holding an icon button followed
 * by a prefix text view, both configured once from the styled attributes given to the constructor.
 * The strip's own visibility is derived from its children in updateVisibility, which runs after
 * construction and whenever the icon is shown or hidden. updatePrefixPadding keeps the prefix's
 * paddings in step with the edit text on every measure pass, and getPrefixOffset adds the icon and
 * padding widths into one start spacing. setStartIconDrawable is the path here that shows or hides
 * the icon, through setStartIconVisible.
 */
package app.onboarding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.obrara.emojiwall.R;

import n6.k_2;

public final class TextInputStartIconView extends LinearLayout {
    public final AppCompatTextView prefixTextView;
    public View.OnLongClickListener startIconLongClickListener;
    public ImageView.ScaleType startIconScaleType;
    public final CheckableImageButton startIconView;
    public final TextInputLayout textInputLayout;
    /**
     * When true, updateVisibility keeps the prefix text GONE even if prefixText is set.
     */
    public boolean hidden;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Last minimum size applied to the icon; it starts at 0, so a configured size of 0 leaves the
     * button's own minimum width and height untouched.
     */
    public int startIconMinSize;
    /**
     * Null whenever the configured prefix is empty; updateVisibility treats null as no prefix.
     */
    public CharSequence prefixText;

    public TextInputStartIconView(TextInputLayout textInputLayout, TintTypedArray attrs) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated with attachToRoot false so it is added explicitly below, ahead of the prefix
        // view.
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        k_2.l1(startIconView);
        prefixTextView = new AppCompatTextView(getContext(), null);
        // When this check on the context passes, the icon's end margin is zeroed, which also drops
        // it from the sum in getPrefixOffset.
        if (k_2.v0(getContext())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();

            if (android.os.Build.VERSION.SDK_INT >= 17) {
                MarginLayoutParamsCompat.setMarginEnd(lp, 0);
            } else {
                lp.rightMargin = 0;
            }


        }
        // Reset the click listeners.
        startIconView.setOnClickListener(null);
        k_2.p1(startIconView, startIconLongClickListener);
        startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        k_2.p1(this.startIconView, null);

        // Tint list and mode are read before the drawable so that setStartIconDrawable has them
        // when it shows the icon.
        if (attrs.hasValue(69)) {
            startIconTintList =
                    MaterialResources.getColorStateList(getContext(), attrs, 69);
        }
        if (attrs.hasValue(70)) {
            startIconTintMode =
                    ViewUtils.parseTintMode(attrs.getInt(70, -1), null);
        }
        if (attrs.hasValue(66)) {
            setStartIconDrawable(attrs.getDrawable(66));
            if (attrs.hasValue(65)) {
                CharSequence startIconContentDescription = attrs.getText(65);
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }
            startIconView.setCheckable(attrs.getBoolean(64, true));
        }

        // Defaults to the Material minimum touch target size when the attribute is absent.
        int startIconSize =
                attrs.getDimensionPixelSize(
                        67,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Example: a 48 px size against the initial 0 sets both minimums to 48; an equal value
        // changes nothing.
        if (startIconSize != startIconMinSize) {
            startIconMinSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }

        if (attrs.hasValue(68)) {
            startIconView.setScaleType(startIconScaleType = k_2.x(attrs.getInt(68, -1)));
        }

                /*
                 Prefix TextView
                */
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        // Live region 1 is polite, so accessibility services announce prefix changes without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
        TextViewCompat.setTextAppearance(
                prefixTextView, attrs.getResourceId(60, 0));

        if (attrs.hasValue(61)) {
            prefixTextView.setTextColor(attrs.getColorStateList(61));
        }
        CharSequence prefix = attrs.getText(59);
        // An empty or null prefix is stored as null, so the prefix view stays GONE even though its
        // text is still set below.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixTextView.setText(prefix);
        updateVisibility();


        //Add views
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Returns the total spacing given from this layout to the start side of the edit text.
     */
    public final int getPrefixOffset() {
        View startIconView = this.startIconView;
        int offset = 0;
        if (startIconView.getVisibility() == VISIBLE) {
            // Uses the measured width, so the result only holds after a measure pass; example: no
            // container padding, a visible 48 px icon with 0 end margin and prefix start padding 0
            // give 48.
            int startIconWidth = startIconView.getMeasuredWidth();
            MarginLayoutParams startIconMarginLayoutParams =
                    (MarginLayoutParams) startIconView.getLayoutParams();

            int startIconMarginSpacing;

            if (android.os.Build.VERSION.SDK_INT >= 17) {
                startIconMarginSpacing = MarginLayoutParamsCompat.getMarginEnd(startIconMarginLayoutParams);
            } else {
                startIconMarginSpacing = startIconMarginLayoutParams.rightMargin;
            }
            offset = startIconWidth + startIconMarginSpacing;
        }
        // With the icon GONE only the two paddings count, and the prefix padding then carries the
        // edit text's start padding, e.g. 0 + 0 + 16 = 16.
        return ViewCompat.getPaddingStart(this) + offset + ViewCompat.getPaddingStart(prefixTextView);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-synced after every measure so the prefix follows padding changes of the edit text.
        updatePrefixPadding();
    }

    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.getEditText();
        // Nothing to align the prefix with until the edit text is attached.
        if (editText == null) {
            return;
        }

        int paddingStart = 0;
        // Only adjust padding when there is no start icon
        boolean isStartIconVisible = startIconView.getVisibility() == VISIBLE;
        if (!isStartIconVisible) {
            // With no icon the prefix takes over the edit text's start padding; with the icon
            // shown the icon supplies the spacing and the prefix start padding stays 0.
            paddingStart = ViewCompat.getPaddingStart(editText);
        }
        // Top and bottom match the edit text's compound paddings so the prefix lines up with the
        // typed text, and the end gap is a fixed dimension.
        ViewCompat.setPaddingRelative(
                prefixTextView,
                paddingStart,
                editText.getCompoundPaddingTop(),
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // Example: prefix "$" with hidden false and the icon GONE shows both container and prefix;
        // a null prefix with the icon GONE collapses the whole strip.
        int prefixTextVisibility = prefixText == null || hidden ? GONE : VISIBLE;
        boolean isStartIconVisible = startIconView.getVisibility() == VISIBLE;

        // If any part of the prefix area is visible, show the container
        setVisibility(isStartIconVisible || prefixTextVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextVisibility);

        // Let the TextInputLayout react to the visibility change
        textInputLayout.requestLayout();
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // The stored tint list and mode are passed on here, before the icon is made visible.
            k_2.d(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            k_2.d1(textInputLayout, startIconView, startIconTintList);
        } else {
            // A null drawable hides the icon and clears its click and long-click listeners and its
            // content description.
            setStartIconVisible(false);
            startIconView.setOnClickListener(null);
            k_2.p1(startIconView, startIconLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            k_2.p1(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        boolean wasVisible = startIconView.getVisibility() == VISIBLE;
        // Returns without work when the state is unchanged; otherwise padding is updated before
        // the container visibility, which also requests a layout of the host.
        if (wasVisible != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

}
