/*
 * Wraps a ConfigHolder as both a HolderCallback and a SliderChangeListener, adding no methods of
 * its own.
 */
package app.ui.list;

import controls.ConfigHolder;
import callbacks.HolderCallback;
import app.ui.slider.SliderChangeListener;

public final class ItemHolderWrapper implements HolderCallback, SliderChangeListener {

    public final ConfigHolder delegate;

    public ItemHolderWrapper(ConfigHolder holderWrapper) {
        this.delegate = holderWrapper;
    }

}
