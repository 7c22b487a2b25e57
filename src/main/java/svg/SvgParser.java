package svg;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/** AndroidSVG's parser, whose own class is package-private: parse reads one SVG document. */
public final class SvgParser {
    public SVG parse(InputStream inputStream) throws SVGParseException {
        return SVG.getFromInputStream(inputStream);
    }
}
