/*
 * Handles taps for three selector lists, chosen by kind: geometry icons, single emojis and emoji
 * group tabs. A geometry tap may move the adapter highlight, hides any open slider, then either
 * sets an opacity level on the main activity or resets the pattern config and restarts its worker.
 * It then shows the linear or circular control when the geometry needs one. An emoji tap forwards
 * its image to the selector's listener, and a tab tap updates the presenter's group selection and
 * resyncs the view.
 */
package app.ui.selector;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.j_2;
import com.obrara.emojiwall.R;
import com.obrara.emojiwall.data.model.AdvancedEmoji;
import com.obrara.emojiwall.data.model.EmojiGeometry;
import com.obrara.emojiwall.ui.widget.MyFloatingActionButton;
import com.obrara.emojiwall.ui.widget.circular_seekbar.CustomCircularSeekBarView;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorHandle;
import com.obrara.emojiwall.ui.widget.emoji_selector.EmojiSelectorView;
import com.obrara.emojiwall.ui.widget.geometry_selector.CustomEmojiGeometrySelectorView;
import com.obrara.emojiwall.ui.widget.slider_view.CustomSliderView;

import controls.ConfigHolder;

import app.mainscreen.MainFragment;
import app.mainscreen.MainScreenActions;

import app.config.EmojiConfig;

import app.emoji.selection.ColorSelectorPresenter;

import app.util.GeometryTypeResolver;

public final class SelectorClickHandler implements View.OnClickListener {
    // 0: geometry item, 1: emoji item, otherwise: emoji group tab
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object target;
    public final Object data;

    /**
     * holder, target and data are cast in onClick according to kind, so a mismatched combination
     * throws ClassCastException.
     */
    public SelectorClickHandler(RecyclerView.ViewHolder holder, Object target, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int position;
        MainFragment screen;
        EmojiGeometry geometry;

        switch (this.kind) {
            case 0:

                j_2 listener = (j_2) this.target;
                geometry = (EmojiGeometry) data;
                // The position is read at click time, not captured at bind, so it follows the row
                // after inserts or moves. During a layout pass it can be NO_POSITION (-1), which
                // then highlights no row.
                position = holder.getAdapterPosition();
                // Geometries matching type 23 leave the highlighted row unchanged, but the rest of
                // the tap still runs.
                if (!GeometryTypeResolver.matches(geometry.rows, 23)) {
                    GeometryAdapter adapter2 = ((CustomEmojiGeometrySelectorView) listener.b).adapter;
                    // notifyDataSetChanged rebinds every row, so the old highlight is cleared and
                    // the new one tinted.
                    adapter2.selectedIndex = position;
                    adapter2.notifyDataSetChanged();
                }

                screen = ((MainScreenActions) ((CustomEmojiGeometrySelectorView) listener.b).listener).screen;
                MainFragment mainFragment = screen;
                // Any open control is closed first, so only the control for the newly tapped
                // geometry can be shown below.
                if (mainFragment.slider.getVisibility() == View.VISIBLE) {
                    mainFragment.buttonsHelper.hideSlider();
                }

                if (mainFragment.circularSlider.getVisibility() == View.VISIBLE) {
                    ((CustomCircularSeekBarView) mainFragment.buttonsHelper.circularSeekBarView).setVisibility(View.GONE);
                }

                // resolve maps geometry.rows to a type. 22 resets the pattern, 0 to 10 pass the
                // same number to setOpacity (type 4 calls setOpacity(4)), and any other value
                // changes neither.
                int type = GeometryTypeResolver.resolve(geometry.rows);
                if (type != 22) {
                    switch (type) {
                        case 0:
                            mainFragment.getMainActivity().setOpacity(0);
                            break;
                        case 1:
                            mainFragment.getMainActivity().setOpacity(1);
                            break;
                        case 2:
                            mainFragment.getMainActivity().setOpacity(2);
                            break;
                        case 3:
                            mainFragment.getMainActivity().setOpacity(3);
                            break;
                        case 4:
                            mainFragment.getMainActivity().setOpacity(4);
                            break;
                        case 5:
                            mainFragment.getMainActivity().setOpacity(5);
                            break;
                        case 6:
                            mainFragment.getMainActivity().setOpacity(6);
                            break;
                        case 7:
                            mainFragment.getMainActivity().setOpacity(7);
                            break;
                        case 8:
                            mainFragment.getMainActivity().setOpacity(8);
                            break;
                        case 9:
                            mainFragment.getMainActivity().setOpacity(9);
                            break;
                        case 10:
                            mainFragment.getMainActivity().setOpacity(10);
                            break;
                    }
                } else {
                    // The config returned by getConfig is edited in place and handed back through
                    // setConfig before startWorkerThread runs.
                    EmojiConfig config = mainFragment.patternView.getConfig();
                    config.zoom = 2f;
                    config.spacingX = 3f;
                    config.spacingY = 3f;
                    config.angle = 0f;
                    config.sizeEntropy = 0f;
                    config.angleEntropy = 0f;
                    config.rotation = 0f;
                    config.dispersal = 0.2f;
                    config.angleRotation = 0f;
                    config.startAngle = 0f;
                    config.sizeIncrease = 1f;

                    mainFragment.patternView.setConfig(mainFragment.patternView.getConfig());
                    mainFragment.patternView.startWorkerThread();
                }

                // position is reused to hold geometry.columns. A value of 2 or 3 shows the linear
                // slider, 4 shows the circular one, and any other value shows neither.
                position = geometry.columns;
                if (position != 3 && position != 2) {
                    if (position == 4) {
                        ConfigHolder buttonsHelper = mainFragment.buttonsHelper;
                        CustomCircularSeekBarView seekBarView = (CustomCircularSeekBarView) buttonsHelper.circularSeekBarView;
                        // The data is bound and the fade-in played only when the control turns
                        // visible. A control that is still visible keeps its current geometry.
                        if (seekBarView.getVisibility() != View.VISIBLE) {
                            seekBarView.setVisibility(View.VISIBLE);
                            seekBarView.setData(geometry);
                            seekBarView.startAnimation(AnimationUtils.loadAnimation((Context) buttonsHelper.context, R.anim.anim_incr_alpha));
                        }
                    }
                } else {
                    ConfigHolder buttonsHelper = mainFragment.buttonsHelper;
                    CustomSliderView sliderView = (CustomSliderView) buttonsHelper.sliderView;
                    if (sliderView.getVisibility() != View.VISIBLE) {
                        sliderView.setVisibility(View.VISIBLE);
                        sliderView.setData(geometry);
                        // The same context supplies the push-up distance in pixels, which is
                        // negated because translationY grows downward.
                        Context context = (Context) buttonsHelper.context;
                        sliderView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_incr_alpha));
                        // Push the floating button up so the slider stays visible
                        ((MyFloatingActionButton) buttonsHelper.fabButton).animate()
                                .translationY(-context.getResources().getDimensionPixelSize(R.dimen.fab_push_up_anim))
                                .setDuration(400L);
                    }
                }
                return;
            case 1:
                // Emoji taps need no adapter position. Only the item's image is forwarded, with
                // false as the second argument.
                EmojiSelectorHandle emojiSelectorView = (EmojiSelectorHandle) this.target;
                AdvancedEmoji emoji = (AdvancedEmoji) this.data;
                emojiSelectorView.selector.listener.selectEmoji(emoji.getImage(), false);
                return;
            default:
                EmojiSelectorHandle presenter = (EmojiSelectorHandle) this.target;

                // Tab index 0 selects all groups and any other index filters by group. The work is
                // skipped when the tapped tab is already selected.
                position = holder.getAdapterPosition();
                ColorSelectorPresenter colorSelectorPresenter =
                        presenter.selector.listener;
                if (colorSelectorPresenter.selection != position) {
                    colorSelectorPresenter.selection = position;
                    if (position == 0) {
                        colorSelectorPresenter.selectAll();
                    } else {
                        colorSelectorPresenter.filterByGroup(false);
                    }
                }
                // This runs even when the selection did not change, so the view is resynced with
                // the presenter on every tab tap.
                colorSelectorPresenter.view.setSelectedGroup(colorSelectorPresenter.selection);
                return;
        }
    }
}
