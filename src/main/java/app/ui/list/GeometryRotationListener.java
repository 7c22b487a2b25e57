package app.ui.list;

import controls.ConfigHolder;

import p4.CircularSeekBarListener;

/**
 * The rotation dial's listener: it only holds the config holder that applyAngle writes through.
 */
public final class GeometryRotationListener implements CircularSeekBarListener {

    public final ConfigHolder configHolder;

    public GeometryRotationListener(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
