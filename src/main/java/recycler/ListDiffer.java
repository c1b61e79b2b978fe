package recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list an adapter currently shows.
 */
public final class ListDiffer {

    /**
     * Starts empty, so getItemCount is 0 before the first submit.
     */
    public List currentList = new ArrayList();
}
