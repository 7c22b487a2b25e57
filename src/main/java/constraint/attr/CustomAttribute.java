/*
 * Holds one typed value read from a custom XML attribute. parseAttributes reads a single element's
 * attributes through a TypedArray, collects a name, a value and a type code, and stores a new
 * CustomAttribute in the caller's map under that name. Both constructors pass the value to
 * setValue, which picks the field to fill from GeometryTypeResolver.resolveType(type), so the
 * runtime class of value must match that case.
 */
package constraint.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

import app.util.GeometryTypeResolver;

import com.obrara.emojiwall.R;

public final class CustomAttribute {
    public float floatValue;
    public int colorValue;
    public boolean boolValue;
    public int intValue;
    public String stringValue;
    public boolean hasValue = false;
    public final int type;

    public CustomAttribute(String name, int attributeType, Object value, boolean hasValue) {
        this.type = attributeType;
        this.hasValue = hasValue;
        setValue(value);
    }

    /**
     * Copies only the type from source, and hasValue always starts false here.
     */
    public CustomAttribute(CustomAttribute source, Object value) {
        this.hasValue = false;
        this.type = source.type;
        setValue(value);
    }

    /**
     * Resolved cases 0 and 7 fill colorValue, 1 and 6 floatValue, 2 and 3 intValue, 4 stringValue,
     * and 5 boolValue. Any other result stores nothing. A value whose class differs from the cast
     * for its case throws ClassCastException.
     */
    public final void setValue(Object value) {
        switch (GeometryTypeResolver.resolveType(this.type)) {
            case 0:
            case 7:
                this.colorValue = ((Integer) value).intValue();
                return;
            case 1:
            case 6:
                this.floatValue = ((Float) value).floatValue();
                return;
            case 2:
            case 3:
                this.intValue = ((Integer) value).intValue();
                return;
            case 4:
                this.stringValue = (String) value;
                return;
            case 5:
                this.boolValue = ((Boolean) value).booleanValue();
                return;
            default:
                return;
        }
    }

    public static void parseAttributes(Context context, XmlResourceParser parser, HashMap<String, CustomAttribute> attributes) {
        String attrName = null;
        Object value = null;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        int count = a.getIndexCount();
        int attrType = 0;
        boolean fromString = false;
        // Attributes are handled in index order, so if several name or value attributes appear,
        // the last one read wins for both the name and the type code.
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                // Capitalizes only the first character, so "alpha" becomes "Alpha". An empty or
                // null name is left as is.
                attrName = a.getString(attr);
                if (attrName != null && attrName.length() > 0) {
                    attrName = Character.toUpperCase(attrName.charAt(0)) + attrName.substring(1);
                }
            } else if (attr == 10) {
                attrName = a.getString(attr);
                // A name taken from this index is used unchanged and marks the entry, and the
                // constructor stores that mark as hasValue.
                fromString = true;
            } else if (attr == 1) {
                value = Boolean.valueOf(a.getBoolean(attr, false));
                attrType = 6;
            } else {
                if (attr == 3) {
                    attrType = 3;
                    value = Integer.valueOf(a.getColor(attr, 0));
                } else if (attr == 2) {
                    attrType = 4;
                    value = Integer.valueOf(a.getColor(attr, 0));
                } else if (attr == 7) {
                    attrType = 7;
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dimension read here is scaled
                    // again by the display density.
                    value = Float.valueOf(TypedValue.applyDimension(1, a.getDimension(attr, 0.0f), context.getResources().getDisplayMetrics()));
                } else if (attr == 4) {
                    attrType = 7;
                    value = Float.valueOf(a.getDimension(attr, 0.0f));
                } else if (attr == 5) {
                    attrType = 2;
                    value = Float.valueOf(a.getFloat(attr, Float.NaN));
                } else if (attr == 6) {
                    attrType = 1;
                    value = Integer.valueOf(a.getInteger(attr, -1));
                } else if (attr == 9) {
                    attrType = 5;
                    value = a.getString(attr);
                } else if (attr == 8) {
                    // Prefers a resource id and falls back to a plain integer, giving -1 when
                    // neither is present.
                    int tmp = a.getResourceId(attr, -1);
                    if (tmp == -1) {
                        tmp = a.getInt(attr, -1);
                    }
                    attrType = 8;
                    value = Integer.valueOf(tmp);
                }
            }
        }
        // An entry is added only when both a name and a value were found. HashMap.put replaces any
        // earlier entry with the same name.
        if (!(attrName == null || value == null)) {
            attributes.put(attrName, new CustomAttribute(attrName, attrType, value, fromString));
        }
        a.recycle();
    }
}
