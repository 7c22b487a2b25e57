package values;

import java.util.List;

/**
 * A list of values that may hold nothing worth reading.
 */
public interface ValueList {
    List getList();

    boolean isEmpty();
}
