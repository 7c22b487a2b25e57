package cache;

import com.caverock.androidsvg.SVG;

import java.util.HashMap;
import java.util.Map;

/**
 * Parsed SVG documents by cache key (the asset name), so that a recycled emoji cell shows a
 * document parsed once without reading its asset again.
 */
public final class SvgCache {
    public static SvgCache instance;

    public final Map<String, SVG> entries = new HashMap<>();
}
