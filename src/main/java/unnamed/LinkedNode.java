/*
 * A named node that links given lists of parents and children.
 */
package unnamed;

import java.util.List;

public interface LinkedNode {
    String getName();

    void linkChildren(List<LinkedNode> parents, List<LinkedNode> children);
}
