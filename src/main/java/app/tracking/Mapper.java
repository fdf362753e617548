/*
 * Maps one input object to a list through map.
 */
package app.tracking;

import java.util.List;

public interface Mapper {

    List map(Object data);

}
